/*
 * Opens one stored notification by the id in its launch intent and shows its image under a toolbar
 * titled with the notification's title. createIntent builds that intent. onCreate loads the
 * notification from CachedJsonStorage and hands the image URI to Glide. onOptionsItemSelected
 * handles Up, starting MainActivity first when the launch came from the shown notification.
 */
package com.vellalor.valentin.notificationmaker2.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vellalor.valentin.notificationmaker2.R;
import com.vellalor.valentin.notificationmaker2.data.model.Notification;
import com.vellalor.valentin.notificationmaker2.data.storage.CachedJsonStorage;
import com.vellalor.valentin.notificationmaker2.databinding.ActivityImageDetailBinding;
import com.vellalor.valentin.notificationmaker2.ui.main.MainActivity;

/**
 * Shows the image of one notification under its title.
 */
public class ImageDetailActivity extends AppCompatActivity {

    /**
     * Extra keys shared by createIntent and the reads in onCreate and onOptionsItemSelected.
     */
    private static final String EXTRA_NOTIFICATION_ID = "extra_notification_id";
    private static final String EXTRA_FROM_NOTIFICATION = "extra_from_notification";

    private ActivityImageDetailBinding binding;

    /**
     * fromNotification is true when opened by tapping the shown notification; Up then leads to
     * the main screen, since there is none below this one.
     */
    public static Intent createIntent(Context context, int notificationId, boolean fromNotification) {
        Intent intent = new Intent(context, ImageDetailActivity.class);
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        intent.putExtra(EXTRA_FROM_NOTIFICATION, fromNotification);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_detail);

        setSupportActionBar(binding.toolbar);
        // The Up arrow this enables arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Without the extra, the id defaults to 0. The notification returned must not be null,
        // since its title is read next.
        Notification notification = CachedJsonStorage.getInstance().get(this)
                .getNotification(getIntent().getIntExtra(EXTRA_NOTIFICATION_ID, 0));
        getSupportActionBar().setTitle(notification.getTitle());
        // centerInside scales the image down to fit the view when needed and never enlarges it.
        Glide.with(binding.image)
                .load(Uri.parse(notification.getImagePath()))
                .apply(RequestOptions.centerInsideTransform())
                .into(binding.image);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Without the extra the flag is false, and Up only finishes this activity.
                if (getIntent().getBooleanExtra(EXTRA_FROM_NOTIFICATION, false)) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
