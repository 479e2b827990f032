/*
 * Tests JsonData's in-memory lists and the loading of stored dates. The first test follows the
 * active list's order (undated notifications ahead of dated ones, each new or returning entry at
 * the front of its group), moves between active and archive, lookup and removal. The second writes
 * raw files into the files folder, drops the cache, checks the loaded dates and tries the date
 * adapter on its own.
 */
package com.vellalor.valentin.notificationmaker2.data.storage;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.MyDateTypeAdapter;
import com.vellalor.valentin.notificationmaker2.AppTest;
import com.vellalor.valentin.notificationmaker2.data.model.Notification;
import com.vellalor.valentin.notificationmaker2.data.model.NotificationRepeater;
import com.vellalor.valentin.notificationmaker2.data.model.NotificationRepeater.REPEAT_CYCLES;
import com.vellalor.valentin.notificationmaker2.data.model.NotificationRepeater.REPEAT_END;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class JsonDataTest extends AppTest {

    private static Notification note(int id, Date showOn) {
        return new Notification("n" + id, null, null, showOn, 0, id, false, null);
    }

    private static List<Integer> ids(List<Notification> list) {
        List<Integer> ids = new ArrayList<>();
        for (Notification n : list) ids.add(n.getId());
        return ids;
    }

    @Test
    public void listsSortAddSwitchRemoveAndFind() {
        // All dated notifications share this date, so their order shows only where new entries are
        // inserted.
        Date date = new Date(1_900_000_000_000L);
        JsonData data = new JsonData(new ArrayList<>(Arrays.asList(note(1, date), note(2, null))), new ArrayList<>());
        // The constructor sorts the list, so the undated 2 moves ahead of the dated 1.
        assertEquals(Arrays.asList(2, 1), ids(data.getActiveNotifications()));

        data.addNotification(note(3, null));
        data.addNotification(note(4, date));
        // Each addition goes to the front of its group: the undated 3 lands ahead of 2, and the
        // dated 4 lands ahead of 1.
        assertEquals(Arrays.asList(3, 2, 4, 1), ids(data.getActiveNotifications()));

        Notification repeated = new Notification("r", null, null, date, 0, 5, false,
                new NotificationRepeater(REPEAT_END.COUNT, REPEAT_CYCLES.DAY, 1, null, 1));
        data.addNotification(repeated);
        // repeat() uses up the count of 1 before the notification is archived.
        repeated.repeat();
        data.switchNotification(repeated);
        data.switchNotification(data.getActiveNotification(2));
        // The archive lists the most recently switched entry first, so 2 comes ahead of 5.
        assertEquals(Arrays.asList(2, 5), ids(data.getArchivedNotifications()));
        assertEquals(Arrays.asList(3, 4, 1), ids(data.getActiveNotifications()));
        assertTrue(data.isArchivedNotification(repeated));
        assertTrue("switching resets the counter", repeated.repeat());

        data.switchNotification(repeated);
        // Back in the active list, 5 goes to the front of the dated group, ahead of 4.
        assertEquals(Arrays.asList(3, 5, 4, 1), ids(data.getActiveNotifications()));
        assertEquals(Arrays.asList(2), ids(data.getArchivedNotifications()));
        assertFalse(data.isArchivedNotification(repeated));

        // getNotification searches both lists (2 is archived at this point) and returns the stored
        // object itself. An unknown id gives null.
        assertSame(repeated, data.getNotification(5));
        assertEquals(2, data.getNotification(2).getId());
        assertNull(data.getNotification(99));

        // Removal by id works on either list: 2 was archived and 4 was active.
        data.removeNotification(2);
        data.removeNotification(4);
        assertTrue(data.getArchivedNotifications().isEmpty());
        assertEquals(Arrays.asList(3, 5, 1), ids(data.getActiveNotifications()));
    }

    /**
     * Writes the active file directly, then drops the cache so the next data() call parses it.
     */
    private void activeFile(String json) throws Exception {
        Files.write(new File(app.getFilesDir(), "json_active_notifications").toPath(), json.getBytes("UTF-8"));
        CachedJsonStorage.getInstance().invalidate();
    }

    @Test
    public void datesThePlainParserRejectsLoadThroughTheAdapter() throws Exception {
        // The archive file is an empty list, so only the active file's content matters.
        Files.write(new File(app.getFilesDir(), "json_archive_notifications").toPath(), "[]".getBytes());
        // A showOn given as a number of milliseconds loads as exactly that Date.
        activeFile("[{\"title\":\"a\",\"id\":1,\"showOn\":1900000000000}]");
        assertEquals(new Date(1_900_000_000_000L), data().getActiveNotification(1).getDateShownOn());

        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new MyDateTypeAdapter()).create();
        // JSON null and a null Date map to each other.
        assertNull(gson.fromJson("null", Date.class));
        assertEquals("null", gson.toJson(null, Date.class));
        Date odd = new Date(1_234_567_890_123L);
        // A date with milliseconds survives the adapter's round trip.
        assertEquals(odd, gson.fromJson(gson.toJson(odd, Date.class), Date.class));
        assertEquals("plain Gson reads what the adapter writes", odd, new Gson().fromJson(gson.toJson(odd, Date.class), Date.class));

        // Newer runtimes write a narrow no-break space before PM
        activeFile("[{\"title\":\"b\",\"id\":2,\"showOn\":\"Dec 12, 2026, 11:55:58\u202fPM\"}]");
        // 11:55:58 PM becomes 23:55:58 on 12 December 2026 in the default time zone.
        assertEquals(new GregorianCalendar(2026, Calendar.DECEMBER, 12, 23, 55, 58).getTime(),
                data().getActiveNotification(2).getDateShownOn());
    }
}
