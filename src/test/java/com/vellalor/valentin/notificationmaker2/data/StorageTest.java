/*
 * Round-trips notification data through CachedJsonStorage's files and checks the helpers around
 * that storage. Each test writes or saves first. reloaded() then settles background work and drops
 * the cache, so the next get reads from disk and the assertions show what a restart would load.
 * The tests also cover the image copy task, the view model's reset and the deletion of both
 * notification channels.
 */
package com.vellalor.valentin.notificationmaker2.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.lifecycle.ViewModelProviders;

import com.vellalor.valentin.notificationmaker2.AppTest;
import com.vellalor.valentin.notificationmaker2.data.model.Notification;
import com.vellalor.valentin.notificationmaker2.data.model.NotificationRepeater;
import com.vellalor.valentin.notificationmaker2.data.storage.CachedJsonStorage;
import com.vellalor.valentin.notificationmaker2.data.storage.JsonData;
import com.vellalor.valentin.notificationmaker2.data.viewmodel.GeneralViewModel;
import com.vellalor.valentin.notificationmaker2.helper.CopyImageAsyncTask;
import com.vellalor.valentin.notificationmaker2.helper.FileHelper;
import com.vellalor.valentin.notificationmaker2.notifications.NotificationManager;
import com.vellalor.valentin.notificationmaker2.ui.main.NotificationListItemTest;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;

public class StorageTest extends AppTest {

    /**
     * settle runs first so queued work finishes before invalidate makes the next get read the
     * files again.
     */
    private JsonData reloaded() {
        settle();
        return CachedJsonStorage.getInstance().invalidate().get(app);
    }

    @Test
    public void notificationsSurviveARestart() {
        // whole seconds, as the stored dates keep no milliseconds
        Date showOn = new Date((System.currentTimeMillis() + 86400000L) / 1000 * 1000);
        // One notification with every field set: a date a day ahead, persistent, and repeating
        // every 2 weeks for 5 times. Each field can then be compared after the reload.
        data().addNotification(new Notification("Milk", "two litres", null, showOn, 7, 42, true,
                new NotificationRepeater(NotificationRepeater.REPEAT_END.COUNT, NotificationRepeater.REPEAT_CYCLES.WEEK, 2, null, 5)));
        CachedJsonStorage.getInstance().save(app);

        Notification back = reloaded().getActiveNotification(42);
        assertEquals("Milk", back.getTitle());
        assertEquals("two litres", back.getSubTitle());
        assertEquals(showOn, back.getDateShownOn());
        assertTrue(back.isPersistent());
        assertEquals(NotificationRepeater.REPEAT_CYCLES.WEEK, back.getRepeater().getTypeRepeatEvery());
        assertEquals(2, back.getRepeater().getAmountRepeatEvery());
        assertEquals(NotificationRepeater.REPEAT_END.COUNT, back.getRepeater().getTypeEndsAfter());
        assertEquals(5, back.getRepeater().getAmountOfRepeats());
    }

    @Test
    public void aMissingOrBrokenFileLeavesTheOtherList() throws Exception {
        // The archive file on its own is enough to load the archive list.
        FileHelper.writeToFile(app, "json_archive_notifications", "[{\"id\":8,\"title\":\"Done\"}]");
        assertEquals("Done", reloaded().getArchivedNotifications().get(0).getTitle());

        // A truncated active file fails to parse. The active list comes back empty, while the
        // archive written above still loads.
        FileHelper.writeToFile(app, "json_active_notifications", "[{\"id\":7,\"title\":\"Cut");
        JsonData data = reloaded();
        assertTrue(data.getActiveNotifications().isEmpty());
        assertEquals("Done", data.getArchivedNotifications().get(0).getTitle());
    }

    @Test
    public void copyImageTaskCopiesIntoTheFileProvider() throws Exception {
        // Seven known bytes let the copy be compared byte for byte after it is read back through
        // the content URI.
        byte[] bytes = {1, 2, 3, 4, 5, 6, 7};
        File source = new File(app.getCacheDir(), "picked.jpg");
        Files.write(source.toPath(), bytes);
        String[] result = new String[1];

        new CopyImageAsyncTask(app, uri -> result[0] = uri).execute(Uri.fromFile(source));
        // Each settle idles the main looper so the task's callback can run. Up to 50 rounds wait
        // for a result.
        for (int i = 0; i < 50 && result[0] == null; i++) settle();

        // The result must be a content URI of the app's file provider, not the file URI that was
        // passed in. The URI serves as the failure message.
        assertTrue(result[0], result[0].startsWith("content://com.vellalor.valentin.notificationmaker2.fileprovider/"));
        assertArrayEquals(bytes, app.getContentResolver().openInputStream(Uri.parse(result[0])).readAllBytes());

        boolean[] done = {false};
        // The source file does not exist. A done flag is needed because the expected result is
        // null, so a null result cannot tell a finished callback from one that has not run yet.
        new CopyImageAsyncTask(app, uri -> { result[0] = uri; done[0] = true; }).execute(Uri.fromFile(new File(app.getCacheDir(), "gone.jpg")));
        for (int i = 0; i < 50 && !done[0]; i++) settle();
        assertTrue(done[0]);
        assertNull("a failed copy reports no image", result[0]);
    }

    @Test
    public void resetEmptiesTheStorage() {
        // One active and one archived notification, so the reset has to empty both lists.
        stored("Milk", "");
        data().switchNotification(stored("Bread", ""));
        // The view model is taken from the main screen opened by NotificationListItemTest.
        GeneralViewModel vm = ViewModelProviders.of(NotificationListItemTest.openMain()).get(GeneralViewModel.class);

        vm.reset();
        // Reading back through reloaded() shows that the reset reached the files, not only the
        // cache.
        JsonData data = reloaded();
        assertTrue(data.getActiveNotifications().isEmpty());
        assertTrue(data.getArchivedNotifications().isEmpty());
    }

    @Test
    public void resetBothChannelsDeletesThem() {
        // Afterwards the system manager returns null for both channel ids.
        app.getNotificationManager().resetBothChannels();

        android.app.NotificationManager system = app.getSystemService(android.app.NotificationManager.class);
        assertNull(system.getNotificationChannel(NotificationManager.CHANNEL_ID_NORMAL));
        assertNull(system.getNotificationChannel(NotificationManager.CHANNEL_ID_TIMED));
    }
}
