/*
 * Robolectric tests for two ways into other screens. The quick-settings tile must start the create
 * screen in a new task. Settings changed on the settings screen must reach MySettings. The
 * settings test opens the main screen through NotificationListItemTest.openMain and picks Settings
 * in the navigation menu. It then builds SettingsActivity from the intent that choice started, and
 * taps preferences in the list of the PreferenceFragment it shows.
 */
package com.vellalor.valentin.notificationmaker2.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;
import com.vellalor.valentin.notificationmaker2.AppTest;
import com.vellalor.valentin.notificationmaker2.R;
import com.vellalor.valentin.notificationmaker2.helper.MySettings;
import com.vellalor.valentin.notificationmaker2.ui.create.CreateNotificationActivity;
import com.vellalor.valentin.notificationmaker2.ui.main.MainActivity;
import com.vellalor.valentin.notificationmaker2.ui.main.NotificationListItemTest;
import com.vellalor.valentin.notificationmaker2.ui.tiles.AddNotificationTile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class SettingsAndTileTest extends AppTest {

    @Test
    public void tileOpensTheCreateScreen() {
        // The tile service is created and its onClick called directly. The started intent is read
        // from the application's shadow. It must carry FLAG_ACTIVITY_NEW_TASK, which Android
        // requires when an activity is started from a context that is not an activity.
        Robolectric.buildService(AddNotificationTile.class).create().get().onClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CreateNotificationActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** Taps the preference's row in the settings list. */
    private static void tap(ListView list, String key) {
        // The adapter's items include entries that are not Preferences, so they are skipped by
        // type. The first Preference with a matching key is clicked.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                // performItemClick with position and id both set to i goes to the list's item
                // click listener, which handles the tap on that preference.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // A key missing from the list fails the test rather than letting it pass without tapping
        // anything.
        fail("not shown: " + key);
    }

    @Test
    public void settingsChangedOnTheScreenReachMySettings() {
        MainActivity main = NotificationListItemTest.openMain();
        // Intents already started while the main screen opened are cleared, so the next one read
        // is the one caused by choosing Settings.
        shadowOf(main).clearNextStartedActivities();
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_settings));
        // The main looper clock is advanced by 300 ms so a delayed task posted by the navigation
        // choice can run and start the settings screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());

        // The activity is built from the captured intent, so it receives the same extras the app
        // passed.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        settle();
        // The fragment is found in android.R.id.content, and its preferences are rows of the
        // ListView with id android.R.id.list.
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        ListView list = fragment.getView().findViewById(android.R.id.list);

        // One tap on this preference is expected to leave shouldShowQuickEditDialog() false.
        tap(list, "settings_edit_dialog");
        // Tapping the vibration length preference opens a list dialog of its entries.
        tap(list, "settings_vibrate_length");
        // lets the dialog attach: it closes through a callback posted on its view
        settle();
        // the third entry has the value "3"
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
        settle();

        assertFalse(MySettings.getInstance().shouldShowQuickEditDialog());
        // The test expects the stored value "3" to read back through MySettings as
        // VIBRATION_LENGTH.LONG.
        assertEquals(MySettings.VIBRATION_LENGTH.LONG, MySettings.getInstance().getVibrationLength());
    }
}
