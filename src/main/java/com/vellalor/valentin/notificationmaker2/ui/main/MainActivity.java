/*
 * Main screen that lists notifications in one of two views, active or archived, and offers ways to
 * create a notification from text, from a chosen image or from a new camera photo. onCreate wires
 * up the toolbar, drawer, floating buttons and list. It then calls setCurrentState, which points
 * both the list adapter and an empty-state observer at the view model's LiveData for the chosen
 * view. The image and camera flows leave through startActivityForResult and come back in
 * onActivityResult, which opens CreateNotificationActivity with the image URI; the camera flow
 * first passes a storage permission check. Drawer and toolbar items lead to sharing, rating,
 * about, feedback, settings and a donation sheet, and a finished donation swaps the donate icons
 * to a heart.
 */
package com.vellalor.valentin.notificationmaker2.ui.main;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.robj.ratingmanager.RatingDialogOptions;
import com.robj.ratingmanager.RatingManager;
import com.miteno.myaboutlibrary.AboutAppActivity;
import com.miteno.myaboutlibrary.MyAboutLibrary;
import com.vellalor.valentin.notificationmaker2.R;
import com.vellalor.valentin.notificationmaker2.data.model.Notification;
import com.vellalor.valentin.notificationmaker2.data.viewmodel.GeneralViewModel;
import com.vellalor.valentin.notificationmaker2.databinding.ActivityMainBinding;
import com.vellalor.valentin.notificationmaker2.helper.FileHelper;
import com.vellalor.valentin.notificationmaker2.helper.MySettings;
import com.vellalor.valentin.notificationmaker2.helper.PermissionHelper;
import com.vellalor.valentin.notificationmaker2.notifications.migrate.MigrateOldNotifications;
import com.vellalor.valentin.notificationmaker2.ui.create.CreateNotificationActivity;
import com.vellalor.valentin.notificationmaker2.ui.donate.DonationBottomSheet;
import com.vellalor.valentin.notificationmaker2.ui.intro.MyIntro;
import com.vellalor.valentin.notificationmaker2.ui.settings.SettingsActivity;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /*
     * ----------------------------------- CONSTANTS -------------------------------------------------------
     */
    public static final String DATA_FORCE_IMAGE_NOTIFICATION_FLAG = "data_force_image_notification_flag";

    /**
     * These request codes differ from each other so onActivityResult and
     * onRequestPermissionsResult can tell apart the gallery pick, the camera capture and the
     * storage permission request.
     */
    private static final int REQUEST_CODE_IMAGE = 7;
    private static final int REQUEST_PERMISSION_STORAGE = 0x01;
    private static final int REQUEST_IMAGE_CAPTURE = 0x04;
    private static final String STATE_CAMERA_PHOTO_FILE = "state_camera_photo_file";

    /*
     * ----------------------------------- ENUMS -------------------------------------------------------
     */
    public enum STATES {
        ACTIVE, ARCHIVE
    }

    /*
     * ----------------------------------- MEMBERS -------------------------------------------------------
     */
    private ActivityMainBinding binding;
    private GeneralViewModel generalViewModel;
    private NotificationListAdapter notificationListAdapter;
    /**
     * Starts as null, so the equality check in setCurrentState does not skip the first
     * setCurrentState(ACTIVE) call in onCreate.
     */
    private STATES currentState;
    /**
     * Set only by a donation finished in this activity instance, so the heart icons appear at once
     * without waiting for the stored donation time. It is not saved and is lost on recreation.
     */
    private boolean hasUserJustDonated = false;
    /**
     * Remembered so the capture result can be read from this file, since the camera writes to the
     * EXTRA_OUTPUT location. Kept in the saved state, as the activity may be recreated meanwhile.
     */
    private File currentCameraPhotoFile;
    /**
     * Built lazily by getRatingManager on the first onResume and reused afterwards.
     */
    private RatingManager ratingManager;

    /*
     * ----------------------------------------- CREATING ACTIVITY ----------------------------------
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken after super.onCreate, so the logged duration covers layout inflation and UI setup
        // but not the intro or the migration that follow the log.
        long startTime = System.currentTimeMillis();
        if (savedInstanceState != null)
            currentCameraPhotoFile = (File) savedInstanceState.getSerializable(STATE_CAMERA_PHOTO_FILE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Scoped to this activity through ViewModelProviders, so the same view model instance
        // survives configuration changes.
        generalViewModel = ViewModelProviders.of(this).get(GeneralViewModel.class);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        updateSideDrawerIcon();

        setupFAB();
        setupRecyclerView();
        // Must come after setupRecyclerView and setSupportActionBar, because setCurrentState uses
        // the adapter and the support action bar, which would still be null before them.
        setCurrentState(STATES.ACTIVE);
        navigationView.setCheckedItem(R.id.nav_active);

        Log.v("MainActivity", "(Displayed) onCreate took " + (System.currentTimeMillis() - startTime) + "ms");
        MyIntro.showIntroIfRequired(this);
        MigrateOldNotifications.migrateIfRequired(this);
        // Registers a callback so the about library can reopen the intro on demand, regardless of
        // the stored shown flag.
        MyAboutLibrary.init(() -> MyIntro.forceShowIntro(this));

        // Only the presence of the extra is checked; its value is ignored. A recreated activity
        // doesn't start the camera again.
        if (savedInstanceState == null && intentHasForceImageNotificationFlag())
            letUserTakePicture();
    }

    /*
     * -------------------------------------- OPTIONS MENU ----------------------------------------------
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar, menu);
        // Relies on the donate action being the first item in the toolbar menu. This method runs
        // again after invalidateOptionsMenu, which is how a new donation swaps the icon.
        if (hasUserDonatedRecently()) {
            MenuItem miDonate = menu.getItem(0);
            miDonate.setIcon(R.drawable.ic_heart);
        }
        return true;
    }

    /*
     * -------------------------------------- TOGGLING ARCHIVE & ACTIVE  ----------------------------------------------
     */

    private Observer<List<Notification>> noContentObserver = notificationList -> {
        // Reads currentState when a list arrives, not when the observer is registered, so this one
        // observer shows the active or archived placeholder text and icon for whichever view is
        // current.
        if (notificationList.size() == 0) {
            binding.appBarMain.content.layoutNoContent.setVisibility(View.VISIBLE);
            binding.appBarMain.content.noContentPlaceholder.setText(
                    (currentState == STATES.ACTIVE) ? R.string.no_content_active : R.string.no_content_archived
            );
            binding.appBarMain.content.noContentIcon.setImageResource(
                    (currentState == STATES.ACTIVE) ? R.drawable.ic_flaticon_idea : R.drawable.ic_flaticon_result
            );
        }
        else
            binding.appBarMain.content.layoutNoContent.setVisibility(View.GONE);
    };

    public void setCurrentState(STATES newState) {
        // Re-selecting the view already shown does nothing, so no observers are registered twice.
        if (currentState == newState)
            return;
        currentState = newState;
        // Together with setupObserve this leaves observers only on the new view's LiveData. Going
        // from ACTIVE to ARCHIVE, this line drops both the adapter's observer and
        // noContentObserver from the active data. Going from ARCHIVE to ACTIVE, setupObserve's
        // removal by owner clears both from the archived data.
        generalViewModel.getActiveNotifications().removeObservers(this);
        switch (currentState) {
            case ACTIVE:
                notificationListAdapter.setupObserve(this, generalViewModel.getActiveNotifications());
                getSupportActionBar().setTitle(R.string.toolbar_active);
                generalViewModel.getActiveNotifications().observe(this, noContentObserver);
                break;
            case ARCHIVE:
                notificationListAdapter.setupObserve(this, generalViewModel.getArchivedNotifications());
                getSupportActionBar().setTitle(R.string.toolbar_archive);
                generalViewModel.getArchivedNotifications().observe(this, noContentObserver);
                break;
        }
    }

    /*
     * -------------------------------------- UI-SETTINGS  ----------------------------------------------
     */

    private void setupRecyclerView() {
        RecyclerView recyclerView = binding.appBarMain.content.recyclerview;
        notificationListAdapter = new NotificationListAdapter(this, generalViewModel);
        recyclerView.setAdapter(notificationListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void setupFAB() {
        // coloring icons
        binding.appBarMain.fabText.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_text_white));
        binding.appBarMain.fabImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_image));
        binding.appBarMain.fabCamera.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_camera));

        // click listener
        binding.appBarMain.fabText.setOnClickListener(view -> openCreateNotificationActivity(null));
        binding.appBarMain.fabImage.setOnClickListener( view -> letUserChooseImage());
        binding.appBarMain.fabCamera.setOnClickListener( view -> letUserTakePicture());
    }

    /*
     * -------------------------------------- TAKE A PICTURE  ----------------------------------------------
     */
    private void letUserTakePicture() {
        // Without storage permission this only asks for it and returns. onRequestPermissionsResult
        // calls it again once the user answers.
        if (!PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_PERMISSION_STORAGE);

        else {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Checks that some app handles ACTION_IMAGE_CAPTURE before launching, because
            // startActivityForResult throws ActivityNotFoundException when none does.
            if (takePictureIntent.resolveActivity(getPackageManager()) == null) {
                Toast.makeText(this, "No camera app found", Toast.LENGTH_LONG).show();

            } else {
                // Create the File where the photo should go
                File photoFile = null;
                // If the file can't be created, photoFile stays null, the user gets a toast and
                // the camera is not launched.
                try {
                    photoFile = FileHelper.createImageFile(this);
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    Toast.makeText(this, "Error opening the camera", Toast.LENGTH_LONG).show();
                    Log.e("MainActivity", ex.toString());
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // URI to the file
                    currentCameraPhotoFile = photoFile;
                    Uri photoURI = FileHelper.createURIForImageURI(this, photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                }
            }
        }
    }

    /*
     * -------------------------------------- IMAGE NOTIFICATION  ----------------------------------------------
     */
    private void letUserChooseImage() {
        // The selected image's URI comes back in data.getData() under REQUEST_CODE_IMAGE.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_IMAGE);
    }

    private void openCreateNotificationActivity(Uri imageUri) {
        Intent createNotificationIntent = new Intent(this, CreateNotificationActivity.class);
        // A null URI starts a text-only notification; otherwise the URI is passed as a string
        // extra.
        if (imageUri != null)
            createNotificationIntent.putExtra(CreateNotificationActivity.DATA_IMAGE_FILE, imageUri.toString());
        startActivity(createNotificationIntent);
    }

    /*
     * -------------------------------------------- PERMISSION  ----------------------------------------------------
     */

    private void requestPermission(String type, int requestCode) {
        // requests permission
        if (!PermissionHelper.hasPermission(this, type))
            PermissionHelper.requestPermission(this, type, requestCode);
    }

    /*
     * -------------------------------------- SIDE DRAWER STUFF  ----------------------------------------------
     */
    private void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        String link = "https://play.google.com/store/apps/details?id=" + getPackageName();
        // The shared text is the app's share string, a line break, then the store page for this
        // package.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + "\n" + link);

        startActivity(Intent.createChooser(intent, "Share"));
    }

    private void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Opens the store page as a separate document task with no history entry, so it is not
        // stacked onto this app's task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Reached when no app handles the market scheme; the same listing is then opened as a
            // web page.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    private void startAboutActivity() {
        Intent intent = new Intent(this, AboutAppActivity.class);

        // Passes the app title, the feedback and error titles and the logo drawable id to
        // AboutAppActivity under these extra keys.
        intent.putExtra("key_app_title", getString(R.string.about_app_name));
        intent.putExtra("key_feedback_title", getString(R.string.about_feedback_title));
        intent.putExtra("key_error_title", getString(R.string.about_error_title));
        intent.putExtra("key_drawable_app_logo", R.drawable.ic_flaticon_speech_bubble);

        startActivity(intent);
    }

    private void openEmailFeedback() {
        final String EMAIL_ADDRESS = "feedback@notificator.example";
        final String EMAIL_SUBJECT = "Notificator Feedback";
        final String EMAIL_MESSAGE = "I've got some feedback...";

        Intent i = new Intent(Intent.ACTION_VIEW);
        // Builds a mailto URI with the subject and body as query parameters. If no app can open
        // it, a toast is shown instead of letting ActivityNotFoundException escape.
        Uri data = Uri.parse("mailto:" + EMAIL_ADDRESS + "?subject="
                + EMAIL_SUBJECT + "&body=" + EMAIL_MESSAGE);
        i.setData(data);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No email app found", Toast.LENGTH_LONG).show();
        }
    }

    /*
     * ---------------------------------- RATING MANAGER ----------------------------------------------------
     */
    private RatingManager buildRatingManager() {

        // Feedback email option
        String feedbackEmail = "feedback@notificator.example";

        RatingDialogOptions ratingDialogOptions = new RatingDialogOptions.Builder(this)
                .setDialogThemeResId(R.style.AppTheme_Dialog)
                // First pop-up (Optional)
                .setInitialPopupMessage(getString(R.string.rating_initial_popup_msg))
                .setInitialPopupPositiveBtnText(getString(R.string.rating_initial_positive_btn))
                .setInitialPopupNegativeBtnText(getString(R.string.rating_initial_negative_btn))
                .setInitialPopupLaterBtnText(getString(R.string.rating_intital_later_btn))
                // Second pop-up
                .setRatingPopupTitle(getString(R.string.rating_popup_title))
                .setRatingPopupMessage(getString(R.string.rating_popup_msg))
                .setRatingPopupPositiveBtnText(getString(R.string.rating_popup_positive))
                .setRatingPopupLaterBtnText(getString(R.string.rating_popup_later))
                .setRatingPopupNeverBtnText(getString(R.string.rating_popup_never))
                // Third pop-up (Optional)
                .setFeedbackPopupTitle(getString(R.string.rating_feedback_title))
                .setFeedbackPopupMessage(getString(R.string.rating_feedback_msg))
                .setFeedbackPopupPositiveBtnText(getString(R.string.rating_feedback_positive))
                .setFeedbackPopupLaterBtnText(getString(R.string.rating_feedback_later))
                .setFeedbackPopupNegativeBtnText(getString(R.string.rating_feedback_negative))
                .build();

        // Sets 4-day minimums since install, since feedback and since a "later" answer. It also
        // adds a custom rule that holds only once the view model counts five or more
        // notifications.
        RatingManager ratingManager = new RatingManager.Builder(this)
                .setMinDaysSinceInstall(4)
                .setMinDaysSinceFeedback(4)
                .setMinDaysSinceAskLater(4)
                .setRatingDialogOptions(ratingDialogOptions)
                .showFeedbackOption(true, feedbackEmail)
                .addCustomRule(() -> {
                    // At least 5 notifications
                    return generalViewModel.getAmountOfNotifications() >= 5;
                })
                .build();

        return ratingManager;
    }

    private RatingManager getRatingManager() {
        // Built once per activity instance, so later resumes reuse the same manager.
        if (ratingManager == null)
            ratingManager = buildRatingManager();
        return ratingManager;
    }

    /*
     * -------------------------------------- OPEN SETTINGS ----------------------------------------------
     */
    private void openSettings() {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }

    /*
     * -------------------------------------- OVERRIDDEN METHODS ----------------------------------------------
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            // An empty grantResults array counts as a denial. On denial, the dialog's OK button
            // calls letUserTakePicture again, which asks for the permission again while it is
            // still missing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                letUserTakePicture();
            else {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.permission_denied_title)
                        .setMessage(R.string.permission_denied_message)
                        .setPositiveButton(R.string.permission_denied_ok, (dialog, which) -> letUserTakePicture())
                        .show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch needs RESULT_OK, and the capture branch also needs the remembered file. Any
        // other result that is not a cancellation shows the error toast, including an unknown
        // request code or a capture with no remembered file.
        super.onActivityResult(requestCode, resultCode, data);

        // result of the about library's update request
        if (requestCode == 32142)
            return;

        else if (requestCode == REQUEST_CODE_IMAGE && resultCode == RESULT_OK)
            openCreateNotificationActivity(data.getData());
        else if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK && currentCameraPhotoFile != null) {
            // Rebuilds the URI from the file remembered at launch, has FileHelper scan it for the
            // gallery, then opens the editor with it.
            Uri uriForImage = FileHelper.createURIForImageURI(this, currentCameraPhotoFile);
            FileHelper.scanPictureForGallery(this, uriForImage);
            openCreateNotificationActivity(uriForImage);
        }
        else if (resultCode != RESULT_CANCELED)
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // close drawer
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);

        // open activity, but leave time to make the side-drawer disappear
        new Handler().postDelayed(() -> {
            // Runs on this thread's looper 250 ms after the tap. The item id picks the action, and
            // ids not listed here are ignored.
            switch (menuItem.getItemId()) {
                case R.id.nav_active:
                    setCurrentState(STATES.ACTIVE);
                    break;
                case R.id.nav_archive:
                    setCurrentState(STATES.ARCHIVE);
                    break;
                case R.id.nav_share:
                    shareApp();
                    break;
                case R.id.nav_rate:
                    rateApp();
                    break;
                case R.id.nav_about:
                    startAboutActivity();
                    break;
                case R.id.nav_donate:
                    openDonateBottomSheet();
                    break;
                case R.id.nav_feedback:
                    openEmailFeedback();
                    break;
                case R.id.nav_settings:
                    openSettings();
                    break;
            }
        }, 250);
        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_donate) {
            openDonateBottomSheet();
            return true;
        }
        // Returning false leaves every other toolbar item unhandled here.
        return false;
    }

    private void openDonateBottomSheet() {
        DonationBottomSheet sheet = new DonationBottomSheet();
        // The sheet's callback has a Kotlin function type returning Unit, so the Java lambda must
        // return Unit.INSTANCE.
        sheet.setAfterDonationCallback(() -> {updateDonationIcons(); return Unit.INSTANCE;});
        sheet.show(getSupportFragmentManager(), "com.example.learntimer.donation_bottom_sheet");
    }

    private void updateDonationIcons() {
        // The in-memory flag is set first so hasUserDonatedRecently is already true when the menu
        // is rebuilt and the drawer icon updated.
        hasUserJustDonated = true;
        invalidateOptionsMenu();
        updateSideDrawerIcon();
    }

    private void updateSideDrawerIcon() {
        // Only ever switches to the heart; nothing here switches the icon back.
        if (hasUserDonatedRecently()) {
            NavigationView navigationView = findViewById(R.id.nav_view);
            MenuItem donateMenuItem = navigationView
                    .getMenu().findItem(R.id.nav_donate);
            donateMenuItem.setIcon(R.drawable.ic_heart);
        }
    }

    private boolean hasUserDonatedRecently() {
        // True after a donation in this instance, or when the stored last donation is less than
        // 86,400,000 ms old. For example, a donation three hours ago gives 10,800,000 ms, under
        // the limit, so the heart shows; after 25 hours it no longer does.
        return (hasUserJustDonated ||
                new Date().getTime() - MySettings.getInstance().getTimeLastDonate() < 86400000L);  // one day
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when the drawer is closed does the default back
        // handling run.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /*
     * -------------------------------------- LIFECYCLE ----------------------------------------------
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the view model data every time the screen comes to the foreground, then lets the
        // rating manager decide whether to prompt.
        generalViewModel.loadLiveData();
        getRatingManager().showDialogIfRequired();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // File is Serializable, so it fits in the bundle. Null is stored when no capture is
        // pending.
        outState.putSerializable(STATE_CAMERA_PHOTO_FILE, currentCameraPhotoFile);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /*
     * -------------------------------------- OTHER ----------------------------------------------
     */
    private boolean intentHasForceImageNotificationFlag() {
        return getIntent().hasExtra(DATA_FORCE_IMAGE_NOTIFICATION_FLAG);
    }
}
