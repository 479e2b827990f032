/*
 * Robolectric tests for the main screen's notification list. They open MainActivity, lay out its
 * RecyclerView so rows exist, and act on a row by tapping it, long-pressing it, or pressing its
 * button, including in the archive view. Each test then checks the stored data, read again from
 * CachedJsonStorage, and the posted notifications. openMain and row are public and static so other
 * tests, such as SettingsAndTileTest, can open the main screen the same way.
 */
package com.vellalor.valentin.notificationmaker2.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.vellalor.valentin.notificationmaker2.AppTest;
import com.vellalor.valentin.notificationmaker2.R;
import com.vellalor.valentin.notificationmaker2.data.model.Notification;
import com.vellalor.valentin.notificationmaker2.data.storage.CachedJsonStorage;
import com.vellalor.valentin.notificationmaker2.data.storage.JsonData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class NotificationListItemTest extends AppTest {

    /**
     * setup() takes the activity through create, start and resume. settle() then runs callbacks
     * the activity posted, so its views are ready before a test inspects them.
     */
    public static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /**
     * A RecyclerView binds no rows until it is measured and laid out. measure(0, 0) passes
     * UNSPECIFIED specs, and layout then gives the list a 1080x1920 area. getChildAt counts
     * attached child views, so it matches the adapter position only while the list sits at its
     * top, as it does right after opening. It gives null when fewer rows are shown.
     */
    public static View row(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    /**
     * settle() runs first so writes triggered from the UI have happened. The storage singleton is
     * then invalidated before get(app), so the data is fetched again rather than taken from what
     * was handed out before.
     */
    private JsonData reloaded() {
        settle();
        return CachedJsonStorage.getInstance().invalidate().get(app);
    }

    /** Long-presses the row and clicks the context menu entry at index (0 Edit, 1 Copy, 2 Delete). */
    private void contextMenu(MainActivity main, int index) {
        // Only the first row is pressed. The long-press opens an AlertDialog, and getLatestDialog
        // returns the most recent one. settle() runs after the click so the toast and the storage
        // change caused by the chosen entry are in place before asserting.
        row(main, 0).performLongClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(index);
        settle();
    }

    @Test
    public void webLinkOpensTheBrowserFromRowAndNotification() {
        Notification n = stored("Read", "see www.example.com");
        MainActivity main = openMain();

        row(main, 0).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.example.com", browser.getDataString());

        // The posted notification's contentIntent is a PendingIntent. Its shadow returns the
        // wrapped Intent, which must carry the same view action and address as the row tap.
        app.getNotificationManager().startNotification(n);
        Intent content = shadowOf(posted().getNotification(n.getId()).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, content.getAction());
        assertEquals("http://www.example.com", content.getDataString());
    }

    @Test
    public void contextMenuCopiesAndDeletes() {
        Notification n = stored("Milk", "two litres");
        // The notification is started first so that after the copy and the delete there are posted
        // notifications to check.
        app.getNotificationManager().startNotification(n);
        MainActivity main = openMain();

        contextMenu(main, 1);
        assertEquals("Notification copied", ShadowToast.getTextOfLatestToast());
        // After the copy, two active entries must exist with different ids. Only the first one's
        // title is checked.
        List<Notification> active = new ArrayList<>(reloaded().getActiveNotifications());
        assertEquals(2, active.size());
        assertNotEquals(active.get(0).getId(), active.get(1).getId());
        assertEquals("Milk", active.get(0).getTitle());

        // The delete acts on row 0 again, and the test does not assume which of the two entries
        // that row showed.
        contextMenu(main, 2);
        assertEquals("Notification deleted", ShadowToast.getTextOfLatestToast());
        List<Notification> left = reloaded().getActiveNotifications();
        assertEquals(1, left.size());
        // The deleted id is whichever of the two ids did not survive. For example, with active ids
        // 4 and 7 and 7 left, deleted is 4. Its posted notification must be gone while the
        // survivor's must stay.
        int deleted = active.get(0).getId() == left.get(0).getId() ? active.get(1).getId() : active.get(0).getId();
        assertNull(posted().getNotification(deleted));
        assertNotNull(posted().getNotification(left.get(0).getId()));
    }

    @Test
    public void checkButtonArchives() {
        Notification n = stored("Milk", "");
        app.getNotificationManager().startNotification(n);
        MainActivity main = openMain();

        // The button inside the row, not the row itself, is clicked. Afterwards the entry must be
        // absent from the active list, found among archived notifications under the same id, and
        // no longer posted.
        row(main, 0).findViewById(R.id.button).performClick();
        JsonData data = reloaded();
        assertEquals(0, data.getActiveNotifications().size());
        assertEquals("Milk", data.getArchivedNotification(n.getId()).getTitle());
        assertNull(posted().getNotification(n.getId()));
    }

    @Test
    public void archiveViewBringsANotificationBack() {
        Notification n = stored("Milk", "");
        // The change is saved before opening, so MainActivity reads it from storage when it
        // starts.
        data().switchNotification(n);
        CachedJsonStorage.getInstance().save(app);
        MainActivity main = openMain();

        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_archive));
        // The main looper clock is advanced by 300 ms so tasks posted with a delay up to that long
        // run. settle() then handles what they post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle();

        ViewGroup toolbar = main.findViewById(R.id.toolbar);
        // The toolbar's title is read from its TextView child. The loop keeps the text of the last
        // TextView it finds.
        String title = null;
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof TextView)
                title = ((TextView) toolbar.getChildAt(i)).getText().toString();
        assertEquals("Archive", title);

        View row = row(main, 0);
        assertEquals("Milk", ((TextView) row.findViewById(R.id.title)).getText().toString());
        ImageView button = row.findViewById(R.id.button);
        // In the archive view the row's button must show the refresh icon. This is checked by the
        // resource id the drawable was created from.
        assertEquals(R.drawable.ic_refresh, shadowOf(button.getDrawable()).getCreatedFromResId());

        // Pressing the refresh button must make n active again and post its notification.
        button.performClick();
        assertNotNull(reloaded().getActiveNotification(n.getId()));
        assertNotNull(posted().getNotification(n.getId()));
    }
}
