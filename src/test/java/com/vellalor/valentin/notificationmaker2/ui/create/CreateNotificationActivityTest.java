/*
 * Runs the create screen end to end under Robolectric. Each case starts the screen from a
 * MainActivity button or row, or opens it directly. It fills in the views, saves with the create
 * button, then checks both the JSON storage and the notifications posted to the system. Timed and
 * repeating cases go through their picker dialogs. The timed case follows android-job's alarm into
 * PlatformAlarmServiceExact until the notification appears. Image cases cover the gallery pick,
 * the camera permission flow with a FileProvider output uri, and the detail screen. settle() runs
 * between steps so that queued work finishes before the assertions.
 */
package com.vellalor.valentin.notificationmaker2.ui.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.v14.PlatformAlarmServiceExact;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.vellalor.valentin.notificationmaker2.AppTest;
import com.vellalor.valentin.notificationmaker2.R;
import com.vellalor.valentin.notificationmaker2.data.storage.CachedJsonStorage;
import com.vellalor.valentin.notificationmaker2.helper.GeneralHelper;
import com.vellalor.valentin.notificationmaker2.notifications.NotificationManager;
import com.vellalor.valentin.notificationmaker2.notifications.ShowNotificationOnJob;
import com.vellalor.valentin.notificationmaker2.ui.detail.ImageDetailActivity;
import com.vellalor.valentin.notificationmaker2.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CreateNotificationActivityTest extends AppTest {

    /** The view model factory keeps the first test's Application in a static field (AppTest should reset it). */
    private MainActivity main() {
        // setup drives the activity through create, start and resume; settle then lets pending
        // work, such as loading the list, finish.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** Builds the create screen from the intent MainActivity started. */
    private CreateNotificationActivity create(MainActivity main) {
        // getNextStartedActivity removes the intent it returns, so each started intent can be read
        // only once.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateNotificationActivity.class.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    private static CreateNotificationActivity open(Intent intent) {
        // A null intent, as several tests pass, opens the screen with no extras at all.
        CreateNotificationActivity create = Robolectric.buildActivity(CreateNotificationActivity.class, intent).setup().get();
        settle();
        return create;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The include's id hides the button's own id, so the Button is the include's child. */
    private static void clickCreate(Activity a) {
        ((ViewGroup) a.findViewById(R.id.button_create)).getChildAt(0).performClick();
        // Settling after the click lets saving and posting finish before the caller checks
        // storage, toasts or posted notifications.
        settle();
    }

    /** The active list as read back from the JSON files. */
    private List<com.vellalor.valentin.notificationmaker2.data.model.Notification> storedActive() {
        settle();
        // Invalidating the cache makes the next read go back to the files, so the test sees what
        // was written rather than the in-memory copy.
        CachedJsonStorage.getInstance().invalidate();
        return data().getActiveNotifications();
    }

    private static View firstRow(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // Under Robolectric the list has no size until it is measured and laid out. The 1080 by
        // 1920 box gives it room to bind its first row, so the row can be read as child 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void fabTextCreatesAndPostsANotification() {
        MainActivity main = main();
        main.findViewById(R.id.fab_text).performClick();
        CreateNotificationActivity create = create(main);
        type(create, R.id.edit_title, "Milk");
        type(create, R.id.edit_subtitle, "two litres");
        // Tapping color_three should store the colorsThree palette value, which is compared after
        // saving.
        create.findViewById(R.id.color_three).performClick();
        create.findViewById(R.id.checkbox_persistent).performClick();
        clickCreate(create);

        assertEquals(create.getString(R.string.toast_notification_created), ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());
        var active = storedActive();
        assertEquals(1, active.size());
        assertEquals("Milk", active.get(0).getTitle());
        assertEquals("two litres", active.get(0).getSubTitle());
        assertEquals(app.getResources().getColor(R.color.colorsThree), active.get(0).getColor());
        assertTrue(active.get(0).isPersistent());

        // The posted notification is looked up by the stored notification's id, so both use the
        // same id.
        Notification n = posted().getNotification(active.get(0).getId());
        assertEquals(NotificationManager.CHANNEL_ID_NORMAL, n.getChannelId());
        assertEquals("Milk", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("two litres", n.extras.getString(Notification.EXTRA_TEXT));
        // A normal notification carries exactly two actions, in the order Finish then Edit.
        assertEquals(2, n.actions.length);
        assertEquals("Finish", n.actions[0].title.toString());
        assertEquals("Edit", n.actions[1].title.toString());
    }

    @Test
    public void anEmptyTitleIsRefused() {
        CreateNotificationActivity create = open(null);
        type(create, R.id.edit_subtitle, "no title");
        clickCreate(create);

        assertEquals(create.getString(R.string.toast_no_title_in_create_notification), ShadowToast.getTextOfLatestToast());
        // With an empty title the screen stays open, and nothing is stored or posted.
        assertFalse(create.isFinishing());
        assertTrue(storedActive().isEmpty());
        assertTrue(posted().getAllNotifications().isEmpty());
    }

    @Test
    public void timedNotificationIsPostedWhenItsAlarmRuns() throws Exception {
        CreateNotificationActivity create = open(null);
        type(create, R.id.edit_title, "Dentist");
        create.findViewById(R.id.layout_time_date).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Starting from now plus three days keeps the 9:30 moment in the future at whatever hour
        // the test runs.
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, 3);
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) dialog.findViewById(R.id.time_picker)).setHour(9);
        ((TimePicker) dialog.findViewById(R.id.time_picker)).setMinute(30);
        dialog.findViewById(R.id.button_ok).performClick();
        // The pickers set only the hour and minute, so seconds and milliseconds are zeroed to
        // match the saved moment exactly.
        when.set(Calendar.HOUR_OF_DAY, 9);
        when.set(Calendar.MINUTE, 30);
        when.set(Calendar.SECOND, 0);
        when.set(Calendar.MILLISECOND, 0);
        assertEquals(GeneralHelper.formatDate(when.getTime()), text(create.findViewById(R.id.text_date_time)));

        clickCreate(create);
        // The date is stored, but nothing is posted yet, because saving only scheduled one job
        // under ShowNotificationOnJob's tag.
        assertEquals(when.getTime(), storedActive().get(0).getDateShownOn());
        assertTrue(posted().getAllNotifications().isEmpty());
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(ShowNotificationOnJob.TAG).size());

        // android-job plans exact jobs as an alarm whose broadcast starts PlatformAlarmServiceExact.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Alarm triggers count in elapsed realtime, so the wall-clock gap is compared with trigger
        // minus elapsedRealtime, allowing 5000 ms for time passing during the test. For example, a
        // trigger at 1,000,000 with elapsed time now at 400,000 gives 600,000, which must lie
        // within 5000 of the gap to the picked moment.
        assertEquals(when.getTimeInMillis() - System.currentTimeMillis(),
                alarm.getTriggerAtMs() - SystemClock.elapsedRealtime(), 5000);
        // Sending the alarm's PendingIntent delivers its broadcast, which in turn starts the
        // service intent read next.
        alarm.operation.send();
        settle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PlatformAlarmServiceExact.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(PlatformAlarmServiceExact.class, service).create().startCommand(0, 1);
        // The job's work may finish only after several passes, so the loop settles up to 100 times
        // and stops as soon as a notification is posted.
        for (int i = 0; i < 100 && posted().getAllNotifications().isEmpty(); i++) settle();

        Notification n = posted().getAllNotifications().get(0);
        // A notification posted from the job uses the timed channel, not the normal one.
        assertEquals(NotificationManager.CHANNEL_ID_TIMED, n.getChannelId());
        assertEquals("Dentist", n.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void repeatingNotificationMovesOnInsteadOfArchiving() {
        CreateNotificationActivity create = open(null);
        type(create, R.id.edit_title, "Water plants");
        create.findViewById(R.id.layout_repeat).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((MaterialSpinner) dialog.findViewById(R.id.spinner_repeat_cycle)).setSelectedIndex(1);
        ((EditText) dialog.findViewById(R.id.spinner_repeat_cycle_value)).setText("2");
        dialog.findViewById(R.id.layout_radio_count).performClick();
        ((EditText) dialog.findViewById(R.id.edit_count_value)).setText("");
        dialog.findViewById(R.id.button_ok).performClick();
        assertTrue("an empty count keeps the dialog open", dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edit_count_value)).setText("3");
        dialog.findViewById(R.id.button_ok).performClick();
        assertEquals("Every 2 weeks for 3 times", text(create.findViewById(R.id.text_repeat)));
        clickCreate(create);

        // This is the first date, read before the row's button is pressed.
        Date first = storedActive().get(0).getDateShownOn();
        // main() builds a fresh MainActivity, whose list reads the stored repeating notification
        // as its first row.
        View row = firstRow(main());
        assertEquals("Every 2 weeks for 3 times", text(row.findViewById(R.id.repeat)));
        // For a repeating notification the row's button keeps it active and moves its date forward
        // by one cycle, here two weeks, instead of archiving it.
        row.findViewById(R.id.button).performClick();

        var active = storedActive();
        assertEquals(1, active.size());
        assertTrue(data().getArchivedNotifications().isEmpty());
        Calendar next = Calendar.getInstance();
        next.setTime(first);
        // Adding 2 to WEEK_OF_YEAR moves the date fourteen days on and keeps the time of day.
        next.add(Calendar.WEEK_OF_YEAR, 2);
        assertEquals(next.getTime(), active.get(0).getDateShownOn());
    }

    @Test
    public void galleryImageMakesABigPictureNotification() throws Exception {
        // A real 4 by 4 PNG in the cache directory gives the create screen an image that decodes,
        // so the notification can carry a big picture.
        File png = new File(app.getCacheDir(), "dot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = main();
        main.findViewById(R.id.fab_image).performClick();
        // The image button asks for a document with ACTION_OPEN_DOCUMENT; the test answers with
        // the PNG's file uri as the picked result.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        CreateNotificationActivity create = create(main);
        // The picked uri reaches the create screen as a string extra, in the same form
        // Uri.toString produces.
        assertEquals(Uri.fromFile(png).toString(), create.getIntent().getStringExtra(CreateNotificationActivity.DATA_IMAGE_FILE));
        type(create, R.id.edit_title, "Look");
        clickCreate(create);

        Notification n = posted().getAllNotifications().get(0);
        assertNotNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));
        // The content intent saved in the notification's PendingIntent targets
        // ImageDetailActivity; building that screen from it lets the test check the toolbar title.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ImageDetailActivity.class.getName(), tap.getComponent().getClassName());
        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, tap).setup().get();
        assertEquals("Look", text(((ViewGroup) detail.findViewById(R.id.toolbar)).getChildAt(0)));
        // Pressing home on the detail screen starts MainActivity.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // The row's image opens the same screen
        MainActivity again = main();
        // Building another MainActivity shows the saved notification in the first row, and tapping
        // its image also starts ImageDetailActivity.
        firstRow(again).findViewById(R.id.image).performClick();
        assertEquals(ImageDetailActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cameraAsksForStorageThenStartsTheCameraApp() {
        MainActivity main = main();
        main.findViewById(R.id.fab_camera).performClick();
        // Tapping camera first requests WRITE_EXTERNAL_STORAGE, and Robolectric also records that
        // request as a started activity with ACTION_REQUEST_PERMISSIONS.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivityForResult().intent.getAction());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registering a ResolveInfo for ACTION_IMAGE_CAPTURE makes the capture intent resolve to
        // an activity before the grant is delivered.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Calling the result callback directly acts as the user granting the permission.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output is a content uri under the app's FileProvider authority rather than a file
        // uri.
        assertEquals("content", output.getScheme());
        assertEquals("com.vellalor.valentin.notificationmaker2.fileprovider", output.getAuthority());

        // Started with the force flag, the camera opens once; its photo still opens the editor
        // after the activity was recreated meanwhile.
        ActivityController<MainActivity> forced = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra(MainActivity.DATA_FORCE_IMAGE_NOTIFICATION_FLAG, true)).setup();
        // With the force flag set, setup alone starts the camera, without a button press.
        ShadowActivity.IntentForResult photo = shadowOf(forced.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.intent.getAction());
        forced.recreate();
        // After the activity is recreated, this loop drains every intent started for a result and
        // fails if any is a second capture, so the camera opens only once.
        for (ShadowActivity.IntentForResult again; (again = shadowOf(app).getNextStartedActivityForResult()) != null; )
            assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, again.intent.getAction());
        while (shadowOf(app).getNextStartedActivity() != null);
        // RESULT_OK with no data still leads to the editor, which receives the EXTRA_OUTPUT uri
        // from the first capture intent as its image extra.
        shadowOf(forced.get()).receiveResult(photo.intent, Activity.RESULT_OK, null);
        Intent edit = shadowOf(forced.get()).getNextStartedActivity();
        assertEquals(photo.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString(),
                edit.getStringExtra(CreateNotificationActivity.DATA_IMAGE_FILE));
    }

    @Test
    public void tappingARowEditsAndReplacesIt() {
        // Storing a notification before MainActivity starts gives its list a first row to tap.
        stored("Milk", "two litres");
        MainActivity main = main();
        firstRow(main).performClick();
        CreateNotificationActivity edit = create(main);
        // Tapping a row passes the notification's id as an extra, and the screen opens with the
        // title and subtitle filled in.
        assertTrue(edit.getIntent().hasExtra(CreateNotificationActivity.DATA_EDIT_NOTIFICATION_ID));
        assertEquals("Milk", text(edit.findViewById(R.id.edit_title)));
        assertEquals("two litres", text(edit.findViewById(R.id.edit_subtitle)));
        // CenteredToolbar shows its title in a text view of its own.
        ViewGroup toolbar = edit.findViewById(R.id.toolbar);
        String title = null;
        // The toolbar title is taken from the last TextView child, because the toolbar puts its
        // title in a text view of its own.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof TextView) title = text(toolbar.getChildAt(i));
        assertEquals(edit.getString(R.string.edit_mode_toolbar_title), title);

        type(edit, R.id.edit_title, "Oat milk");
        clickCreate(edit);

        var active = storedActive();
        assertEquals(1, active.size());
        assertEquals("Oat milk", active.get(0).getTitle());
        // Saving an edit replaces the notification: there is still one stored and one posted, and
        // the posted one shows the new title under the stored id.
        assertEquals(1, posted().getAllNotifications().size());
        assertEquals("Oat milk", posted().getNotification(active.get(0).getId()).extras.getString(Notification.EXTRA_TITLE));
    }
}
