/*
 * Drives notification actions and broadcasts from end to end. Notifications are stored and posted
 * through the app's NotificationManager, and then their Finish and Edit actions, their delete
 * intents and a boot broadcast are fired. Each result is checked in the posted notifications,
 * through Robolectric's shadow, and in a fresh read of the stored files, which shows what the
 * receivers saved.
 */
package com.vellalor.valentin.notificationmaker2.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import com.vellalor.valentin.notificationmaker2.AppTest;
import com.vellalor.valentin.notificationmaker2.R;
import com.vellalor.valentin.notificationmaker2.data.model.Notification;
import com.vellalor.valentin.notificationmaker2.data.model.NotificationRepeater;
import com.vellalor.valentin.notificationmaker2.data.storage.CachedJsonStorage;
import com.vellalor.valentin.notificationmaker2.data.storage.JsonData;
import com.vellalor.valentin.notificationmaker2.ui.create.CreateNotificationActivity;
import com.vellalor.valentin.notificationmaker2.ui.edit.EditNotificationDialogActivity;
import com.vellalor.valentin.notificationmaker2.ui.main.NotificationListItemTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.Date;

public class ReceiversTest extends AppTest {

    private static final long DAY = 86400000L;
    /**
     * Starts at 500, apart from the ids AppTest hands out from 100.
     */
    private int nextId = 500;

    /**
     * Saves and settles right away, so the stored file holds the notification before anything
     * reloads it.
     */
    private Notification add(String title, Date showOn, boolean persistent, NotificationRepeater repeater) {
        Notification n = new Notification(title, "", null, showOn, 0, nextId++, persistent, repeater);
        data().addNotification(n);
        CachedJsonStorage.getInstance().save(app);
        settle();
        return n;
    }

    private JsonData reloaded() {
        settle();
        return CachedJsonStorage.getInstance().invalidate().get(app);
    }

    /**
     * Finds a posted action by its visible label; a missing label fails the test.
     */
    private PendingIntent action(Notification n, String title) {
        for (android.app.Notification.Action a : posted().getNotification(n.getId()).actions)
            if (title.equals(a.title.toString())) return a.actionIntent;
        throw new AssertionError("no action " + title);
    }

    private String postedTitle(Notification n) {
        return posted().getNotification(n.getId()).extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void finishAndSwipeArchiveOrRepeat() throws Exception {
        Notification persistent = add("Finish me", null, true, null);
        Notification plain = add("Swipe me", null, false, null);
        // whole seconds, as the stored dates keep no milliseconds
        Date threeDaysAgo = new Date((System.currentTimeMillis() - 3 * DAY) / 1000 * 1000);
        Notification repeating = add("Daily", threeDaysAgo, false, new NotificationRepeater(
                NotificationRepeater.REPEAT_END.NEVER, NotificationRepeater.REPEAT_CYCLES.DAY, 1, null, 0));
        for (Notification n : new Notification[]{persistent, plain, repeating})
            app.getNotificationManager().startNotification(n);

        // Finish on the persistent notification and a swipe on the plain one both archive the
        // notification and remove it from the shown notifications.
        action(persistent, "Finish").send();
        posted().getNotification(plain.getId()).deleteIntent.send();
        // Swiping the daily repeater moves it forward instead: its date from three days ago gains
        // one day, and it is posted again.
        posted().getNotification(repeating.getId()).deleteIntent.send();

        JsonData data = reloaded();
        assertNotNull(data.getArchivedNotification(persistent.getId()));
        assertNotNull(data.getArchivedNotification(plain.getId()));
        assertNull(posted().getNotification(persistent.getId()));
        assertNull(posted().getNotification(plain.getId()));
        Calendar next = Calendar.getInstance();
        next.setTime(threeDaysAgo);
        next.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(next.getTime(), data.getActiveNotification(repeating.getId()).getDateShownOn());
        assertNotNull(posted().getNotification(repeating.getId()));
    }

    @Test
    public void editActionOpensQuickEditOrTheFullEditor() throws Exception {
        Notification n = add("Milk", null, true, null);
        app.getNotificationManager().startNotification(n);

        // With quick edit left at its default, Edit starts the dialog activity with the id in
        // notification_id.
        action(n, "Edit").send();
        settle();
        Intent quick = shadowOf(app).getNextStartedActivity();
        assertEquals(EditNotificationDialogActivity.class.getName(), quick.getComponent().getClassName());
        assertEquals(n.getId(), quick.getIntExtra("notification_id", 0));

        // The started intent is replayed into a real dialog, and a new title is saved through it.
        EditNotificationDialogActivity dialog = Robolectric.buildActivity(EditNotificationDialogActivity.class, quick).setup().get();
        ((EditText) dialog.findViewById(R.id.edit_title)).setText("Bread");
        dialog.findViewById(R.id.button_save).performClick();
        assertEquals("Bread", reloaded().getActiveNotification(n.getId()).getTitle());
        // Saving also changes the title of the posted notification.
        assertEquals("Bread", postedTitle(n));

        // With settings_edit_dialog off, Edit opens CreateNotificationActivity instead, with the
        // id under data_edit_notification_id.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("settings_edit_dialog", false).commit();
        action(n, "Edit").send();
        settle();
        Intent full = shadowOf(app).getNextStartedActivity();
        assertEquals(CreateNotificationActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(n.getId(), full.getIntExtra("data_edit_notification_id", 0));

        // The first row of the main list shows the edited title too.
        TextView row = NotificationListItemTest.row(NotificationListItemTest.openMain(), 0).findViewById(R.id.title);
        assertEquals("Bread", row.getText().toString());
    }

    @Test
    public void rebootPostsDueNotifications() {
        long now = System.currentTimeMillis();
        Notification immediate = add("Now", null, false, null);
        Notification past = add("Past", new Date(now - 3600000L), false, null);
        Notification future = add("Later", new Date(now + DAY), false, null);
        // The cache is dropped so the boot handling reads the stored files rather than the objects
        // added above.
        CachedJsonStorage.getInstance().invalidate();

        // After boot, the notification with no date and the one with a past date are posted; the
        // one a day ahead is not.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        settle();

        assertNotNull(posted().getNotification(immediate.getId()));
        assertNotNull(posted().getNotification(past.getId()));
        assertNull(posted().getNotification(future.getId()));
    }
}
