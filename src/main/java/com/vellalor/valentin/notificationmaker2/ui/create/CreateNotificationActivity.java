/*
 * Screen for creating a notification or editing an existing one, driven by intent extras. The
 * extras carry an edit id, a preset title and subtitle, and an image path. An edit id that matches
 * a stored notification switches the screen into edit mode and pre-fills the form. Color and date
 * live in CreateNotificationViewModel as LiveData and are observed to refresh the views. The
 * repeat rule is kept in a field that RepeatDialog replaces. Pressing the button assembles a
 * Notification with NotificationBuilder and hands it to GeneralViewModel. In edit mode the old
 * entry is removed by id before the new one is added.
 */
package com.vellalor.valentin.notificationmaker2.ui.create;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vellalor.valentin.notificationmaker2.R;
import com.vellalor.valentin.notificationmaker2.data.model.Notification;
import com.vellalor.valentin.notificationmaker2.data.model.NotificationBuilder;
import com.vellalor.valentin.notificationmaker2.data.model.NotificationRepeater;
import com.vellalor.valentin.notificationmaker2.data.storage.CachedJsonStorage;
import com.vellalor.valentin.notificationmaker2.data.storage.JsonData;
import com.vellalor.valentin.notificationmaker2.data.viewmodel.CreateNotificationViewModel;
import com.vellalor.valentin.notificationmaker2.data.viewmodel.GeneralViewModel;
import com.vellalor.valentin.notificationmaker2.databinding.ActivityCreateBinding;
import com.vellalor.valentin.notificationmaker2.databinding.ContentCreateBinding;
import com.vellalor.valentin.notificationmaker2.databinding.PartialButtonCreateBinding;
import com.vellalor.valentin.notificationmaker2.helper.GeneralHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Responsible for showing all possible settings, for a notification, to the user.
 */
public class CreateNotificationActivity extends AppCompatActivity {

    /**
     * Intent extra holding the int id of the notification to edit.
     */
    public static final String DATA_EDIT_NOTIFICATION_ID = "data_edit_notification_id";
    public static final String DATA_TITLE_EXTRA = "data_title_extra";
    public static final String DATA_SUB_TITLE_EXTRA = "data_sub_title_extra";
    /**
     * Intent extra holding an image path; Uri.parse turns it into a Uri for display.
     */
    public static final String DATA_IMAGE_FILE = "data_image_file_key";

    private GeneralViewModel generalViewModel;
    private CreateNotificationViewModel createNotificationViewModel;

    /**
     * Maps each resolved color value to its swatch view; setColor looks swatches up by the exact
     * color int stored in a notification.
     */
    private HashMap<Integer, ImageView> colorViews = new HashMap<>();
    /**
     * Null means the notification does not repeat; set by RepeatDialog or copied from the edited
     * notification.
     */
    private NotificationRepeater repeater;

    private ContentCreateBinding bindingContent;
    private ActivityCreateBinding bindingActivity;
    private PartialButtonCreateBinding bindingCreateButton;

    /**
     * Non-null exactly when the screen is in edit mode; see isInEditMode.
     */
    private Notification notificationToEdit;

    /**
     * Tracks which of the two image card heights (100 dp or 350 dp) the next click animates away
     * from.
     */
    private boolean isImageBig = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(hasNotificationToEditIdExtra()) {
            // Stays null when the id is in neither the active nor the archived list, and the
            // screen then behaves as a create screen.
            notificationToEdit = getEditNotification(getNotificationToEditIDExtra());//get the notification to edit
        }

        bindingActivity = DataBindingUtil.setContentView(this, R.layout.activity_create);
        bindingContent = bindingActivity.content;
        bindingCreateButton = bindingActivity.buttonCreate;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs before the view models are assigned; this works because the click listeners read
        // createNotificationViewModel only when a swatch is tapped.
        setupColors();
        generalViewModel = ViewModelProviders.of(this).get(GeneralViewModel.class);
        createNotificationViewModel = ViewModelProviders.of(this).get(CreateNotificationViewModel.class);

        bindingCreateButton.buttonCreate.setOnClickListener(e -> onCreateButtonClicked());
        bindingContent.layoutTimeDate.setOnClickListener(e -> showTimeDateDialog());
        bindingContent.layoutRepeat.setOnClickListener(e -> showRepeatDialog());

        // A null calendar means no date was picked, and refreshTimeAndDate then shows the default
        // text.
        createNotificationViewModel.getCalendar().observe(this, calendar -> {
            refreshTimeAndDate(calendar);
        });
        createNotificationViewModel.getColorSelected().observe(this, color -> {
            setColor(color);
        });
        bindingContent.editTitle.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Runs after the observers are registered, so the color and calendar it pushes into the
        // view model reach the views.
        if(isInEditMode()) fillInEditContent(notificationToEdit);
        if(hasImage()){//ifImage is available show it
            setupImage(getImage());
        }else{
            bindingContent.cardImage.setVisibility(View.GONE);
        }
        // Title and subtitle extras are applied after the edit content, so they overwrite the
        // stored texts in edit mode.
        if(hasTitleExtra()){
            setupTitleExtra(getTitleExtra());
        }
        if(hasSubTitleExtra()){
            setupSubTitleExtra(getSubTitleExtra());
        }
    }

    /**
     * Copies the stored fields into the form. Color and date go through the view model so the
     * observers update the swatch and the date text. A missing date leaves the calendar untouched.
     */
    private void fillInEditContent(Notification notification) {
        bindingContent.editTitle.setText(notification.getTitle());
        bindingContent.editSubtitle.setText(notification.getSubTitle());
        bindingCreateButton.buttonCreate.setText(R.string.button_create_edit_mode);
        bindingContent.checkboxPersistent.setChecked(notification.isPersistent());

        createNotificationViewModel.setColorSelected(notification.getColor());
        if(notification.getDateShownOn() != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(notification.getDateShownOn());
            createNotificationViewModel.setCalendar(calendar);
        }
        // The repeater field is shared, so saving without opening the repeat dialog keeps the
        // original rule.
        repeater = notification.getRepeater();
        refreshRepeatDisplay();

        getSupportActionBar().setTitle(R.string.edit_mode_toolbar_title);
    }

    private void setupSubTitleExtra(String subTitle){
        bindingContent.editSubtitle.setText(subTitle);
    }

    private void setupTitleExtra(String title){
        bindingContent.editTitle.setText(title);
    }

    /**
     * Loads the image with Glide, center-cropped. Each tap animates the card from its current
     * measured height to 350 dp when small or 100 dp when big, over 500 ms. For example, the first
     * tap has isImageBig false and grows the card to 350 dp, then sets the flag to true.
     */
    private void setupImage(String path){
        bindingContent.image.setVisibility(View.VISIBLE);
        Uri uri = Uri.parse(path);
        Glide.with(bindingContent.image).load(uri).apply(RequestOptions.centerCropTransform()).into(bindingContent.image);
        bindingContent.image.setOnClickListener(e -> {
            ValueAnimator heightAnimation = ValueAnimator.ofInt(bindingContent.cardImage.getMeasuredHeight(), GeneralHelper.convertDPtoPX(isImageBig ? 100 : 350));
            heightAnimation.addUpdateListener(animation -> {
                Integer value = (Integer)animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = bindingContent.cardImage.getLayoutParams();
                layoutParams.height = value;
                bindingContent.cardImage.setLayoutParams(layoutParams);
            });
            heightAnimation.setDuration(500);
            heightAnimation.start();//start the animation

            // Flipped after the animation starts; the target height was already read from the old
            // value.
            isImageBig = !isImageBig;
        });
    }

    /**
     * Rejects an empty title with a toast and keeps the screen open.
     */
    private void onCreateButtonClicked(){
        if(bindingContent.editTitle.getText().toString().equals("")){
            Toast.makeText(this, R.string.toast_no_title_in_create_notification, Toast.LENGTH_LONG).show();
            return;
        }

        // A repeating notification without a chosen date starts now, and a picked date always
        // wins. Repeat set with no date gives now. No repeat with a date gives that date. Neither
        // gives null.
        Date showDate = repeater != null ? new Date() : null;
        if(createNotificationViewModel.getCalendarDate() != null) showDate = createNotificationViewModel.getCalendarDate();

        NotificationBuilder notificationBuilder =
                new NotificationBuilder()
                        .setTitle(bindingContent.editTitle.getText().toString())
                        .setSubTitle(bindingContent.editSubtitle.getText().toString())
                        .setColor(createNotificationViewModel.getColorSelected().getValue())
                        .setIsPersistent(bindingContent.checkboxPersistent.isChecked())
                        .setRepeater(repeater)
                        .setShowOn(showDate);

        // The image extra is set first, so in edit mode a stored image path replaces it on the
        // next line.
        if(hasImageExtra()) notificationBuilder.setImage(getImageExtra());//if the notification includes an image extra add image extra
        if(isInEditMode() && notificationToEdit.hasImage()){//only set image when in edit mode and has an image
            notificationBuilder.setImage(notificationToEdit.getImagePath());
        }


        // In edit mode saveEditedChanges also closes the screen, so the create path below is
        // skipped.
        if(isInEditMode()){//if we are in edit mode overwrite changed content for that notification
            saveEditedChanges(notificationBuilder.createNotification());
            return;
        }
        generalViewModel.addNotification(notificationBuilder.createNotification());

        Toast.makeText(this, R.string.toast_notification_created, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Replaces the edited entry by removing it by its old id before adding the newly built
     * notification.
     */
    private void saveEditedChanges(Notification newNotification){
        generalViewModel.removeNotification(notificationToEdit.getId());
        generalViewModel.addNotification(newNotification);
        Toast.makeText(this, R.string.toast_notification_edited, Toast.LENGTH_LONG).show();
        finish();
    }

    private void showTimeDateDialog(){
        // The current calendar value may be null when no date was picked yet; the picked result
        // goes into the view model, whose observer refreshes the text.
        TimeDateDialog timeDateDialog = new TimeDateDialog(this, createNotificationViewModel.getCalendar().getValue());
        timeDateDialog.show(calendar -> {
            createNotificationViewModel.setCalendar(calendar);
        });
    }

    private void showRepeatDialog(){
        RepeatDialog repeatDialog = new RepeatDialog(this, repeater -> {
            this.repeater = repeater;
            refreshRepeatDisplay();
        });
        repeatDialog.show();
        // Must come after show, because show inflates the binding that setInformationFromRepeater
        // writes into.
        if(repeater != null) repeatDialog.setInformationFromRepeater(repeater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // The up arrow closes the screen without saving anything.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void refreshRepeatDisplay() {
        // Null repeater shows the default "no repeat" text.
        if(repeater == null){
            bindingContent.textRepeat.setText(R.string.create_repeat_default_value);
            return;
        }
        bindingContent.textRepeat.setText(repeater.getFormattedString(this));
    }


    private void refreshTimeAndDate(Calendar calendar) {
        if(calendar == null) {
            bindingContent.textDateTime.setText(R.string.create_date_time_default_value);
            return;
        }
        bindingContent.textDateTime.setText(GeneralHelper.formatDate(calendar.getTime()));
    }

    /**
     * Clears the highlight on all six swatches, then highlights the one whose key equals the given
     * color. The value must be one of the colors registered in setupColors.
     */
    public void setColor(int id){
        Stream.of(colorViews).forEach(e -> {
            e.getValue().setBackgroundColor(getResources().getColor(R.color.transparent));
        });
        colorViews.get(id).setBackgroundColor(getResources().getColor(R.color.lightGray));

    }

    /**
     * Keys are the resolved color ints, so they match what the view model and stored notifications
     * hold. If two resources resolve to the same value, the later put replaces the earlier swatch.
     */
    private void setupColors(){
        colorViews.put(getResources().getColor(R.color.colorsOne), bindingContent.colorOne);
        colorViews.put(getResources().getColor(R.color.colorsTwo), bindingContent.colorTwo);
        colorViews.put(getResources().getColor(R.color.colorsThree), bindingContent.colorThree);
        colorViews.put(getResources().getColor(R.color.colorsFour), bindingContent.colorFour);
        colorViews.put(getResources().getColor(R.color.colorsFive), bindingContent.colorFive);
        colorViews.put(getResources().getColor(R.color.colorsSix), bindingContent.colorSix);

        Stream.of(colorViews).forEach(e -> e.getValue().setOnClickListener(view -> {
                // Stores the swatch's color in the view model; the observer then calls setColor to
                // move the highlight.
                createNotificationViewModel.setColorSelected(e.getKey());
        }));
    }

    /**
     * The image extra takes priority over the edited notification's image for display. The empty
     * string is returned only when hasImage is false.
     */
    private String getImage(){
        if(hasImageExtra()) return getImageExtra();
        if(isInEditMode()) return notificationToEdit.getImagePath();
        return "";
    }

    private boolean hasImage(){
        return hasImageExtra() || (isInEditMode() && notificationToEdit.hasImage());
    }

    /**
     * Searches active notifications first, then the archive, and returns null if neither holds the
     * id.
     */
    private Notification getEditNotification(int notificationId){
        JsonData jsonData = CachedJsonStorage.getInstance().get(this);
        Notification currentNotificationToEdit = jsonData.getActiveNotification(notificationId);
        if(currentNotificationToEdit == null){
            currentNotificationToEdit = jsonData.getArchivedNotification(notificationId);
        }
        return currentNotificationToEdit;
    }

    private boolean isInEditMode(){ return notificationToEdit != null;}

    private int getNotificationToEditIDExtra(){
        Log.v("CreateNotification", "Editing the notification with the id: " + getIntent().getExtras().getInt(CreateNotificationActivity.DATA_EDIT_NOTIFICATION_ID));
        return getIntent().getExtras().getInt(CreateNotificationActivity.DATA_EDIT_NOTIFICATION_ID);
    }

    private boolean hasNotificationToEditIdExtra(){
        return getIntent().hasExtra(DATA_EDIT_NOTIFICATION_ID);
    }

    private String getSubTitleExtra(){
        return getIntent().getStringExtra(DATA_SUB_TITLE_EXTRA);
    }

    private String getTitleExtra(){
        return getIntent().getStringExtra(DATA_TITLE_EXTRA);
    }

    private boolean hasTitleExtra(){
        return getIntent().hasExtra(DATA_TITLE_EXTRA);
    }

    private boolean hasSubTitleExtra(){
        return getIntent().hasExtra(DATA_SUB_TITLE_EXTRA);
    }

    private boolean hasImageExtra(){ return getIntent().hasExtra(DATA_IMAGE_FILE); }

    private String getImageExtra(){ return getIntent().getStringExtra(DATA_IMAGE_FILE); }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the view model's live data every time the screen returns to the foreground.
        generalViewModel.loadLiveData();
    }
}
