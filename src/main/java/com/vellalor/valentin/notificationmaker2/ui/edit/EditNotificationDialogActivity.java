/*
 * Lets the user change a stored notification's title and subtitle on a small screen. onCreate
 * finds the notification through the cached JSON storage by the id extra and fills the two fields.
 * Save checks the title, builds a copy of the old notification with the new texts, and has
 * GeneralViewModel remove the old entry and add the copy before the screen closes. Cancel closes
 * without any change.
 */
package com.vellalor.valentin.notificationmaker2.ui.edit;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.vellalor.valentin.notificationmaker2.R;
import com.vellalor.valentin.notificationmaker2.data.model.Notification;
import com.vellalor.valentin.notificationmaker2.data.model.NotificationBuilder;
import com.vellalor.valentin.notificationmaker2.data.storage.CachedJsonStorage;
import com.vellalor.valentin.notificationmaker2.data.viewmodel.GeneralViewModel;
import com.vellalor.valentin.notificationmaker2.databinding.DialogEditNotificationBinding;

/**
 * Quick edit of a notification's title and subtitle, started from the Edit action of a persistent
 * notification with the id in the "notification_id" extra.
 */
public class EditNotificationDialogActivity extends AppCompatActivity {

    public static final String EXTRA_NOTIFICATION_ID = "notification_id";

    private DialogEditNotificationBinding binding;
    private GeneralViewModel generalViewModel;
    private Notification notificationToEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id comes from the intent extra and is 0 when the extra is missing. The lookup runs
        // before the layout is set, because the fields below are filled from this object.
        notificationToEdit = CachedJsonStorage.getInstance().get(this)
                .getNotification(getIntent().getIntExtra(EXTRA_NOTIFICATION_ID, 0));
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_edit_notification);
        // The view model is scoped to this activity, and both steps of a save go through it.
        generalViewModel = ViewModelProviders.of(this).get(GeneralViewModel.class);

        binding.editTitle.setText(notificationToEdit.getTitle());
        binding.editSubtitle.setText(notificationToEdit.getSubTitle());

        binding.buttonCancel.setOnClickListener(e -> finish());
        binding.buttonSave.setOnClickListener(e -> onSaveClicked());
    }

    private void onSaveClicked() {
        // An empty title stops the save with a toast and keeps the dialog open. A title made only
        // of spaces is not equal to "" and passes.
        if (binding.editTitle.getText().toString().equals("")) {
            Toast.makeText(this, R.string.toast_no_title_in_create_notification, Toast.LENGTH_LONG).show();
            return;
        }

        // Keeps the id and all other settings, so the shown notification is replaced in place
        Notification newNotification = new NotificationBuilder(notificationToEdit)
                .setTitle(binding.editTitle.getText().toString())
                .setSubTitle(binding.editSubtitle.getText().toString())
                .createNotification();

        // The old entry is dropped by id before the copy with that same id is added. ReceiversTest
        // checks that the stored title and the shown notification's title both change.
        generalViewModel.removeNotification(notificationToEdit.getId());
        generalViewModel.addNotification(newNotification);
        Toast.makeText(this, R.string.toast_notification_edited, Toast.LENGTH_LONG).show();
        // The screen closes only after a save; the empty-title path returns earlier and leaves it
        // open.
        finish();
    }
}
