/*
 * Checks MySettings on a fresh app against the default shared preferences. It covers how a stored
 * vibration length string maps to the enum and its patterns, and checks that the last donate time
 * is kept.
 */
package com.vellalor.valentin.notificationmaker2.helper;

import static org.junit.Assert.*;

import android.preference.PreferenceManager;

import com.vellalor.valentin.notificationmaker2.AppTest;
import com.vellalor.valentin.notificationmaker2.helper.MySettings.VIBRATION_LENGTH;

import org.junit.Test;

public class MySettingsTest extends AppTest {

    private VIBRATION_LENGTH lengthFor(String value) {
        // commit stores the value before MySettings reads it on the next line.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("settings_vibrate_length", value).commit();
        return MySettings.getInstance().getVibrationLength();
    }

    @Test
    public void defaultsAfterSetupAndStoredValues() {
        MySettings settings = MySettings.getInstance();
        assertFalse(settings.shouldShowLEDLight());
        assertTrue(settings.shouldShowFinishedButton());
        assertTrue(settings.shouldShowEditButton());
        assertTrue(settings.shouldShowQuickEditDialog());
        assertFalse(settings.shouldPlayRingtone());
        assertTrue(settings.shouldVibrate());
        assertEquals(VIBRATION_LENGTH.SHORT, settings.getVibrationLength());
        // With nothing stored, the last donate time reads as 0.
        assertEquals(0L, (long) settings.getTimeLastDonate());

        // The stored strings "1", "2" and "3" select SHORT, MEDIUM and LONG.
        assertEquals(VIBRATION_LENGTH.SHORT, lengthFor("1"));
        assertEquals(VIBRATION_LENGTH.MEDIUM, lengthFor("2"));
        assertEquals(VIBRATION_LENGTH.LONG, lengthFor("3"));
        // Each pattern starts with a 0 ms delay. MEDIUM and LONG vibrate twice with a pause in
        // between, and LONG's pulses and pause are longer.
        assertArrayEquals(new long[]{0, 200}, VIBRATION_LENGTH.SHORT.getVibrationPattern());
        assertArrayEquals(new long[]{0, 300, 200, 300}, VIBRATION_LENGTH.MEDIUM.getVibrationPattern());
        assertArrayEquals(new long[]{0, 400, 250, 400}, VIBRATION_LENGTH.LONG.getVibrationPattern());

        settings.setTimeLastDonate(1_700_000_000_000L);
        assertEquals(1_700_000_000_000L, (long) settings.getTimeLastDonate());
    }
}
