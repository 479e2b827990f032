/*
 * Checks two parts of moving notifications from the old format. Converting an old notification
 * maps each old colour to one of the app's palette colours and keeps its id, title and subtitle.
 * The migration store reports data only when its preferences hold at least one stored
 * notification. The helpers build a MigrateNotification from a parsed colour string, or fill the
 * migration preferences and then load them.
 */
package com.vellalor.valentin.notificationmaker2.notifications.migrate;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.graphics.Color;

import com.vellalor.valentin.notificationmaker2.AppTest;
import com.vellalor.valentin.notificationmaker2.R;
import com.vellalor.valentin.notificationmaker2.data.model.Notification;

import org.junit.Test;

public class MigrateNotificationTest extends AppTest {

    /**
     * Builds an old notification with a fixed id, title and subtitle, so the colour is the only
     * input that varies, and returns the colour of the converted notification.
     */
    private int converted(String oldColor) {
        return new MigrateNotification(3, "t", "s", Color.parseColor(oldColor), false).convertToNewNotification(app).getColor();
    }

    private int res(int id) {
        return app.getResources().getColor(id);
    }

    @Test
    public void oldNotificationsConvertWithMappedColours() {
        assertEquals(res(R.color.colorsOne), converted("#FA8072"));
        assertEquals(res(R.color.colorsFive), converted("#FF9900"));
        assertEquals(res(R.color.colorsTwo), converted("#6599FF"));
        assertEquals(res(R.color.colorsOne), converted("#FF0000"));
        assertEquals(res(R.color.colorsThree), converted("#89E894"));
        assertEquals(res(R.color.colorsFour), converted("#FFDE00"));
        // A colour outside the mapped set, as here, ends up as the same palette colour as pure
        // red.
        assertEquals(res(R.color.colorsOne), converted("#123456"));

        Notification n = new MigrateNotification(42, "title", "sub", 0, false).convertToNewNotification(app);
        assertEquals(42, n.getId());
        assertEquals("title", n.getTitle());
        assertEquals("sub", n.getSubTitle());
        // The converted notification is persistent even though the last constructor argument is
        // false.
        assertTrue(n.isPersistent());
    }

    private boolean hasData(String active, String inactive) {
        SharedPreferences prefs = MigrationStorage.getMigrationSharedPrefs(app);
        // Clearing first stops keys from an earlier call from leaking into this case; a null
        // argument leaves that key absent.
        SharedPreferences.Editor editor = prefs.edit().clear();
        if (active != null) editor.putString("active", active);
        if (inactive != null) editor.putString("inactive", inactive);
        // commit writes synchronously, so the load below sees these values.
        editor.commit();
        MigrationStorage storage = new MigrationStorage(prefs);
        storage.load();
        return storage.hasData();
    }

    @Test
    public void storageHasDataOnlyWithStoredNotifications() {
        String one = "[{\"id\":1,\"title\":\"a\",\"color\":0,\"active\":true}]";
        assertFalse(hasData(null, null));
        assertFalse(hasData("[]", "[]"));
        // An empty string and empty arrays both count as no data; only a list with an entry makes
        // hasData true.
        assertFalse(hasData("", "[]"));
        assertTrue(hasData(one, null));
        assertTrue(hasData(null, one));
    }
}
