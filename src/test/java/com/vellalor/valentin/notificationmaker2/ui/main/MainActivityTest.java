/*
 * Runs MainActivity under Robolectric from app start onward. The tests cover notification channels
 * and the job manager, the empty active list, the intro shown only on first start, and migrating
 * old-format preferences once. They also cover the intents the drawer items start, donating
 * through a rewarded ad, and a rating pop-up that waits for enough days and notifications. Each
 * test builds a fresh activity with start() or a controller, and settle() drains pending work
 * before each check. Shared state lives in preferences and JSON storage, so a second start in the
 * same test sees what the first one wrote.
 */
package com.vellalor.valentin.notificationmaker2.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.job.JobManager;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.navigation.NavigationView;
import com.miteno.myaboutlibrary.AboutAppActivity;
import com.rubengees.introduction.IntroductionActivity;
import com.vellalor.valentin.notificationmaker2.AppTest;
import com.vellalor.valentin.notificationmaker2.R;
import com.vellalor.valentin.notificationmaker2.data.model.Notification;
import com.vellalor.valentin.notificationmaker2.data.storage.CachedJsonStorage;
import com.vellalor.valentin.notificationmaker2.data.storage.JsonData;
import com.vellalor.valentin.notificationmaker2.helper.MySettings;
import com.vellalor.valentin.notificationmaker2.notifications.NotificationManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class MainActivityTest extends AppTest {

    @Test
    public void appStartShowsTheEmptyActiveList() {
        // The channels and the JobManager are checked before any activity is built, so something
        // other than MainActivity creates them.
        android.app.NotificationManager system = app.getSystemService(android.app.NotificationManager.class);
        assertNotNull(system.getNotificationChannel(NotificationManager.CHANNEL_ID_NORMAL));
        assertNotNull(system.getNotificationChannel(NotificationManager.CHANNEL_ID_TIMED));
        assertNotNull(JobManager.instance());

        MainActivity main = start();

        // The toolbar's first child is its title view.
        assertEquals(main.getString(R.string.toolbar_active), ((TextView) ((ViewGroup) main.findViewById(R.id.toolbar)).getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_no_content).getVisibility());
        assertEquals(main.getString(R.string.no_content_active),
                ((TextView) main.findViewById(R.id.no_content_placeholder)).getText().toString());
        // getCreatedFromResId shows which drawable resource the placeholder icon was built from.
        assertEquals(R.drawable.ic_flaticon_idea, shadowOf(((ImageView) main.findViewById(R.id.no_content_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** Selects a drawer item as the user does and returns the activity it started. */
    private Intent drawer(MainActivity main, int id) {
        // Calling onNavigationItemSelected directly skips opening the drawer. Idling the looper
        // for 300 ms lets any work posted with up to that delay run before the started intent is
        // read.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle();
        // Returns null when nothing was started, which the no-mail-app check relies on.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertStarts(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void introShownOnFirstStartOnlyAndAgainFromAbout() {
        Intent intro = shadowOf(start()).getNextStartedActivity();
        assertStarts(IntroductionActivity.class, intro);
        IntroductionActivity slides = Robolectric.buildActivity(IntroductionActivity.class, intro).setup().get();
        // On each slide, child 1 of the page holds the title and child 3 moves to the next slide;
        // after the third click the intro finishes.
        ViewGroup page = (ViewGroup) ((ViewGroup) slides.findViewById(android.R.id.content)).getChildAt(0);
        for (int title : new int[]{R.string.intro_one_title, R.string.intro_two_title, R.string.intro_three_title}) {
            assertEquals(app.getString(title), ((TextView) page.getChildAt(1)).getText().toString());
            assertFalse(slides.isFinishing());
            page.getChildAt(3).performClick();
        }
        assertTrue(slides.isFinishing());

        MainActivity second = start();
        // A second start launches nothing, so the first-start state persisted between starts.
        assertNull(shadowOf(second).getNextStartedActivity());

        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class, drawer(second, R.id.nav_about)).setup().get();
        assertEquals(app.getString(R.string.about_app_name), ((TextView) about.findViewById(R.id.about_app_title)).getText().toString());
        // With checkActivities(true), Robolectric refuses intents that no activity handles, so
        // feedback finds no mail app and shows a toast instead.
        shadowOf(app).checkActivities(true);
        about.findViewById(R.id.about_feedback).performClick();
        assertEquals("no mail app", "No email app found", ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.about_show_intro).performClick();
        assertStarts(IntroductionActivity.class, shadowOf(about).getNextStartedActivity());
    }

    @Test
    public void oldNotificationsAreMovedOnce() {
        // Writes one active and one inactive list to the old "notifications" preferences, with
        // colours that should map to colorsFive and colorsThree.
        app.getSharedPreferences("notifications", Context.MODE_PRIVATE).edit()
                .putString("active", "[{\"id\":7,\"title\":\"Old\",\"subTitle\":\"still on\",\"color\":"
                        + Color.parseColor("#FF9900") + ",\"active\":true}]")
                .putString("inactive", "[{\"id\":8,\"title\":\"Done\",\"subTitle\":\"archived\",\"color\":"
                        + Color.parseColor("#89E894") + ",\"active\":false}]")
                .commit();
        start();
        // Starting twice shows that the second start does not import again: each list still holds
        // one entry afterwards.
        start();

        CachedJsonStorage.getInstance().invalidate();
        JsonData stored = data();
        assertEquals(1, stored.getActiveNotifications().size());
        assertEquals(1, stored.getArchivedNotifications().size());
        Notification old = stored.getActiveNotifications().get(0);
        assertEquals("Old", old.getTitle());
        assertEquals(app.getColor(R.color.colorsFive), old.getColor());
        assertEquals("Done", stored.getArchivedNotifications().get(0).getTitle());
        assertEquals(app.getColor(R.color.colorsThree), stored.getArchivedNotifications().get(0).getColor());

        // Only the active notification is posted, and it keeps its old id 7.
        List<android.app.Notification> shown = posted().getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Old", shown.get(0).extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString());
        assertEquals(7, posted().getActiveNotifications()[0].getId());
    }

    @Test
    public void drawerSharesRatesMailsAndOpensAbout() {
        MainActivity main = start();
        // Drops the intro intent from this first start, so each drawer check reads its own intent.
        shadowOf(main).getNextStartedActivity();
        // Both the share text and the rating uri end with this store path, which is built from the
        // package name.
        String store = "details?id=" + app.getPackageName();

        Intent chooser = drawer(main, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps ACTION_SEND in a chooser, so the send intent sits in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(app.getString(R.string.share_text)));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));

        Intent rate = drawer(main, R.id.nav_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://" + store, rate.getDataString());

        Intent mail = drawer(main, R.id.nav_feedback);
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        // The pattern checks only the shape of a mailto uri: an address containing @ and a
        // non-empty subject.
        assertTrue(mail.getDataString().matches("mailto:[^?]+@[^?]+\\?subject=.+"));

        Intent about = drawer(main, R.id.nav_about);
        assertStarts(AboutAppActivity.class, about);
        // The about screen is set up through these extra keys, which carry its texts and logo
        // resource.
        assertEquals(app.getString(R.string.about_app_name), about.getStringExtra("key_app_title"));
        assertEquals(app.getString(R.string.about_feedback_title), about.getStringExtra("key_feedback_title"));
        assertEquals(app.getString(R.string.about_error_title), about.getStringExtra("key_error_title"));
        assertEquals(R.drawable.ic_flaticon_speech_bubble, about.getIntExtra("key_drawable_app_logo", 0));

        shadowOf(app).checkActivities(true);
        assertNull("no mail app", drawer(main, R.id.nav_feedback));
        assertEquals("No email app found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void donateShowsErrorWithoutAdAndThanksAfterAd() {
        MainActivity main = start();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Before any donation, the donate item has no icon.
        assertNull(toolbar.getMenu().findItem(R.id.action_donate).getIcon());

        shadowOf(main).clickMenuItem(R.id.action_donate);
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.button_donate).performClick();
        // With no ad available, the donate button only shows an error toast, and the sheet is
        // dismissed before the next try.
        assertEquals(app.getString(R.string.toast_ad_error), ShadowToast.getTextOfLatestToast());
        sheet.dismiss();

        RewardedAd.setTestAdAvailable(true);
        shadowOf(main).clickMenuItem(R.id.action_donate);
        settle();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.button_donate).performClick();
        settle();
        // After the ad the sheet swaps the donate layout for the thanks layout.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.layout_donate_thanks).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.layout_donate).getVisibility());
        // The last donate time is stamped within the past minute, and both the toolbar and drawer
        // donate items get the heart icon.
        assertTrue(System.currentTimeMillis() - MySettings.getInstance().getTimeLastDonate() < 60_000);
        assertEquals(R.drawable.ic_heart, shadowOf(toolbar.getMenu().findItem(R.id.action_donate).getIcon()).getCreatedFromResId());
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals(R.drawable.ic_heart, shadowOf(nav.getMenu().findItem(R.id.nav_donate).getIcon()).getCreatedFromResId());
    }

    private void installedDaysAgo(int days) {
        app.getSharedPreferences("rating_manager", Context.MODE_PRIVATE).edit()
                .putLong("first_seen", System.currentTimeMillis() - days * 86_400_000L).commit();
    }

    /** The user leaves the app and comes back; returns the rating pop-up's message, if one shows. */
    private String resumeAndGetRatingMessage(ActivityController<MainActivity> main) {
        // Pausing and resuming the activity runs the rating check again. A dismissed earlier
        // dialog counts as no pop-up, so the method returns null.
        main.pause().resume();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void ratingDialogOnlyAfterFourDaysAndFiveNotifications() {
        for (int i = 0; i < 4; i++)
            stored("Note " + i, "");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        installedDaysAgo(5);
        // With four notifications and five days there is no pop-up, so enough days alone are not
        // enough.
        assertNull(resumeAndGetRatingMessage(main));

        stored("Fifth", "");
        installedDaysAgo(3);
        // With five notifications but only three days there is still no pop-up.
        assertNull(resumeAndGetRatingMessage(main));

        installedDaysAgo(5);
        // With five notifications and five days the initial message shows.
        assertEquals(app.getString(R.string.rating_initial_popup_msg), resumeAndGetRatingMessage(main));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(app.getString(R.string.rating_popup_msg),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
