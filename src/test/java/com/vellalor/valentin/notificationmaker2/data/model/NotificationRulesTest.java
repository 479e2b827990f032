/*
 * Exercises the notification model's rules using fixed dates. The tests cover how a repeater
 * counts, ends and describes itself, and how repeat() moves the shown date by day, week, month or
 * year within those limits. They also cover copying, the big-text and timing checks, equality, web
 * link detection and the id generator. START is 1 January 2030 at 10:00 in the default time zone,
 * and expected dates are built the same way.
 */
package com.vellalor.valentin.notificationmaker2.data.model;

import static org.junit.Assert.*;

import com.vellalor.valentin.notificationmaker2.AppTest;
import com.vellalor.valentin.notificationmaker2.data.model.NotificationRepeater.REPEAT_CYCLES;
import com.vellalor.valentin.notificationmaker2.data.model.NotificationRepeater.REPEAT_END;
import com.vellalor.valentin.notificationmaker2.notifications.NotificationManager;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class NotificationRulesTest extends AppTest {

    private static final Date START = new GregorianCalendar(2030, Calendar.JANUARY, 1, 10, 0).getTime();
    private static final long DAY = 86_400_000L;

    private static NotificationRepeater rep(REPEAT_END end, REPEAT_CYCLES cycle, int every, Date until, int count) {
        return new NotificationRepeater(end, cycle, every, until, count);
    }

    private static Notification note(int id, String title, String sub, Date showOn, NotificationRepeater r) {
        return new Notification(title, sub, null, showOn, 0, id, false, r);
    }

    /**
     * Builds a never-ending repeater from START, runs repeat() once and returns the new date. The
     * assert makes sure repeat() reported a move.
     */
    private static Date after(REPEAT_CYCLES cycle, int every) {
        Notification n = note(1, "t", null, START, rep(REPEAT_END.NEVER, cycle, every, null, 0));
        assertTrue(n.repeat());
        return n.getDateShownOn();
    }

    @Test
    public void repeaterLimitsCounterAndText() {
        Date now = new Date();
        // A date end allows another repeat while that date lies ahead of now: a day later passes,
        // a day earlier fails.
        assertTrue(rep(REPEAT_END.NEVER, REPEAT_CYCLES.DAY, 1, null, 0).isAnotherRepeatPossible());
        assertTrue(rep(REPEAT_END.DATE, REPEAT_CYCLES.DAY, 1, new Date(now.getTime() + DAY), 0).isAnotherRepeatPossible());
        assertFalse(rep(REPEAT_END.DATE, REPEAT_CYCLES.DAY, 1, new Date(now.getTime() - DAY), 0).isAnotherRepeatPossible());

        // With a count of 2, one counted repeat still allows another, and two do not.
        NotificationRepeater count = rep(REPEAT_END.COUNT, REPEAT_CYCLES.DAY, 1, null, 2);
        count.addToRepeatCounter();
        assertTrue(count.isAnotherRepeatPossible());
        count.addToRepeatCounter();
        assertFalse(count.isAnotherRepeatPossible());
        // The copy constructor starts its counter at 0, so the copy allows repeats while the
        // original is used up. resetCounter does the same for the original.
        assertTrue("copy starts at 0", new NotificationRepeater(count).isAnotherRepeatPossible());
        count.resetCounter();
        assertTrue(count.isAnotherRepeatPossible());

        NotificationRepeater never = rep(REPEAT_END.NEVER, REPEAT_CYCLES.DAY, 1, null, 0);
        // A never-ending repeater ignores its counter.
        never.addToRepeatCounter();
        assertTrue(never.isAnotherRepeatPossible());

        // Without an end, the text keeps a trailing space. An amount of 1 gives the unit alone
        // ("day", "month", "1 time"), larger amounts use the plural, and a date end is written as
        // dd/MM/yyyy.
        assertEquals("Every day ", rep(REPEAT_END.NEVER, REPEAT_CYCLES.DAY, 1, null, 0).getFormattedString(app));
        assertEquals("Every 2 weeks for 3 times", rep(REPEAT_END.COUNT, REPEAT_CYCLES.WEEK, 2, null, 3).getFormattedString(app));
        assertEquals("Every month for 1 time", rep(REPEAT_END.COUNT, REPEAT_CYCLES.MONTH, 1, null, 1).getFormattedString(app));
        assertEquals("Every 3 years until 05/03/2031", rep(REPEAT_END.DATE, REPEAT_CYCLES.YEAR, 3,
                new GregorianCalendar(2031, Calendar.MARCH, 5).getTime(), 0).getFormattedString(app));
    }

    @Test
    public void repeatMovesTheDateByEachCycleWithinItsLimits() {
        // Each cycle adds its amount to START: 3 days gives 4 January, 2 weeks gives 15 January, 1
        // month gives 1 February and 2 years gives 2032. The time stays 10:00 in every case.
        assertEquals(new GregorianCalendar(2030, Calendar.JANUARY, 4, 10, 0).getTime(), after(REPEAT_CYCLES.DAY, 3));
        assertEquals(new GregorianCalendar(2030, Calendar.JANUARY, 15, 10, 0).getTime(), after(REPEAT_CYCLES.WEEK, 2));
        assertEquals(new GregorianCalendar(2030, Calendar.FEBRUARY, 1, 10, 0).getTime(), after(REPEAT_CYCLES.MONTH, 1));
        assertEquals(new GregorianCalendar(2032, Calendar.JANUARY, 1, 10, 0).getTime(), after(REPEAT_CYCLES.YEAR, 2));

        // Without a repeater, repeat() returns false.
        assertFalse(note(1, "t", null, START, null).repeat());
        // A count of 1 allows one move. The second call returns false and leaves the date where
        // the first call put it.
        Notification once = note(2, "t", null, START, rep(REPEAT_END.COUNT, REPEAT_CYCLES.DAY, 1, null, 1));
        assertTrue(once.repeat());
        Date moved = once.getDateShownOn();
        assertFalse(once.repeat());
        assertEquals(moved, once.getDateShownOn());

        // Switching the notification resets its repeater's counter, so it can repeat again.
        once.switchNotification(true);
        assertTrue(once.repeat());

        // until a day: the next date may fall on that day, but not after it
        assertTrue(note(3, "t", null, START, rep(REPEAT_END.DATE, REPEAT_CYCLES.DAY, 2,
                new GregorianCalendar(2030, Calendar.JANUARY, 3).getTime(), 0)).repeat());
        // The case above ends at midnight on 3 January and still passes, because the next date is
        // 10:00 that same day. Here the end is 2 January 23:00 and the next date falls on 3
        // January, so repeat() fails and the date stays START.
        Notification untilSecond = note(4, "t", null, START, rep(REPEAT_END.DATE, REPEAT_CYCLES.DAY, 2,
                new GregorianCalendar(2030, Calendar.JANUARY, 2, 23, 0).getTime(), 0));
        assertFalse(untilSecond.repeat());
        assertEquals(START, untilSecond.getDateShownOn());
    }

    @Test
    public void copyShapeTimingAndEquality() {
        // The source uses up its single repeat before it is copied.
        Notification source = note(5, "t", "s", START, rep(REPEAT_END.COUNT, REPEAT_CYCLES.DAY, 1, null, 1));
        source.repeat();
        Notification copy = new Notification(source);
        // The copy gets a new id and its own repeater with a fresh counter, so the copy can still
        // repeat while the source cannot.
        assertNotEquals(5, copy.getId());
        assertNotSame(source.getRepeater(), copy.getRepeater());
        assertTrue(copy.repeat());
        assertFalse(source.repeat());

        // Big text needs a subtitle longer than 50 characters or one containing a line break. A
        // null subtitle and one of exactly 50 characters stay normal.
        assertFalse(note(1, "t", null, null, null).isBigTextNotification());
        assertFalse(note(1, "t", "x".repeat(50), null, null).isBigTextNotification());
        assertTrue(note(1, "t", "x".repeat(51), null, null).isBigTextNotification());
        assertTrue(note(1, "t", "a\nb", null, null).isBigTextNotification());

        long now = System.currentTimeMillis();
        // No date or a past date means show now; a date a day ahead does not.
        assertTrue(note(1, "t", null, null, null).isToBeShownImmediately());
        assertTrue(note(1, "t", null, new Date(now - 1000), null).isToBeShownImmediately());
        assertFalse(note(1, "t", null, new Date(now + DAY), null).isToBeShownImmediately());

        // Equality ignores subtitle and date here, but a different title or a different id breaks
        // it.
        assertEquals(note(1, "t", null, null, null), note(1, "t", "other", START, null));
        assertNotEquals(note(1, "t", null, null, null), note(1, "u", null, null, null));
        assertNotEquals(note(1, "t", null, null, null), note(2, "t", null, null, null));
    }

    @Test
    public void webLinkIsFoundAndCompleted() {
        assertEquals("http://example.com", note(1, "see example.com", "none", null, null).getWebLink());
        assertEquals("http://b.org", note(1, "a.com", "go to b.org", null, null).getWebLink());
        assertEquals("https://secure.net/x", note(1, "t", "https://secure.net/x", null, null).getWebLink());
        assertNull(note(1, "plain", null, null, null).getWebLink());
    }

    @Test
    public void generatedIdsFitInAPositiveInt() throws Exception {
        // The id must be positive and at most 10 digits long.
        int id = NotificationManager.generateID();
        assertTrue(id > 0);
        assertTrue(String.valueOf(id).length() <= 10);

        // parseInt is private, so it is reached by reflection. invoke boxes the int result, and
        // assertEquals compares it as an Integer.
        Method parse = NotificationManager.class.getDeclaredMethod("parseInt", String.class);
        parse.setAccessible(true);
        // from the 22nd of a month, ddHHmmssSS exceeds Integer.MAX_VALUE
        assertEquals(123595999, parse.invoke(null, "3123595999"));
        assertEquals(2123595999, parse.invoke(null, "2123595999"));
    }
}
