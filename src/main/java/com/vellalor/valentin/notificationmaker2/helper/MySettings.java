/*
 * Process-wide holder for user preferences read from the default SharedPreferences, plus six
 * colour values loaded from resources. getInstance creates the single object on first use. setup
 * must run with a Context before the getters see stored values; until then most getters return
 * fixed fallbacks rather than the preference defaults.
 */
package com.vellalor.valentin.notificationmaker2.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.vellalor.valentin.notificationmaker2.R;

public class MySettings {

  private static final String PREFS_ADS_ENABLED = "prefs_key_ads_enabled";
  
  private SharedPreferences prefs;

  /**
   * setup fills this in order, from colorsOne to colorsSix.
   */
  private int[] colors = new int[6];

  public static MySettings instance;

  private MySettings() {
  }

  public void setup(Context context) {
    this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    colors[0] = context.getResources().getColor(R.color.colorsOne);
    colors[1] = context.getResources().getColor(R.color.colorsTwo);
    colors[2] = context.getResources().getColor(R.color.colorsThree);
    colors[3] = context.getResources().getColor(R.color.colorsFour);
    colors[4] = context.getResources().getColor(R.color.colorsFive);
    colors[5] = context.getResources().getColor(R.color.colorsSix);
  }

  public boolean shouldShowLEDLight() {
    if (prefs == null) {
      // Before setup this reports true, although once setup has run an unset preference yields
      // false.
      return true;
    }

    return prefs.getBoolean("settings_led_light_on_off", false);
  }

  public boolean shouldShowFinishedButton() {
    if (prefs == null) {
      return true;
    }

    return prefs.getBoolean("settings_persistent_finished_button", true);
  }

  public boolean shouldShowEditButton() {
    if (prefs == null) {
      return true;
    }

    return prefs.getBoolean("settings_persistent_edit_button", true);
  }

  public boolean shouldShowQuickEditDialog() {
    if (prefs == null) {
      return true;
    }

    return prefs.getBoolean("settings_edit_dialog", true);
  }

  public boolean shouldPlayRingtone() {
    // Unlike the getters around it, this has no fallback, so setup must have run first.
    return prefs.getBoolean("settings_ringtone", false);
  }

  public Uri getRingtone() {
    if (prefs == null) {
      return Uri.EMPTY;
    }

    // An unset preference parses the placeholder text into a Uri instead of returning Uri.EMPTY.
    return Uri.parse(prefs.getString("settings_ringtone_selection", "DEFAULT_VALUE"));
  }

  public boolean shouldVibrate() {
    if (prefs == null) {
      return false;
    }

    return prefs.getBoolean("settings_vibrate", true);
  }

  public VIBRATION_LENGTH getVibrationLength() {
    // Stored values are 1-based: the default "1" maps to index 0, SHORT, and "3" maps to LONG.
    return VIBRATION_LENGTH.values()[Integer.parseInt(prefs.getString("settings_vibrate_length", "1")) - 1];
  }

  public void setTimeLastDonate(long timeInMillis) {
    if (prefs == null) {
      return;
    }

    prefs.edit().putLong("prefs_time_last_donate", timeInMillis).apply();
  }

  public Long getTimeLastDonate() {
    if (prefs == null) {
      return 0L;
    }

    return prefs.getLong("prefs_time_last_donate", 0);
  }

  public static MySettings getInstance() {
    if (MySettings.instance == null) {
      MySettings.instance = new MySettings();
    }

    return MySettings.instance;
  }

  public enum VIBRATION_LENGTH {
    /**
     * Each pattern starts with a delay and then alternates vibration and pause times in
     * milliseconds; MEDIUM waits 0 ms, vibrates 300 ms, pauses 200 ms, then vibrates 300 ms.
     */
    SHORT(new long[] {0, 200}), MEDIUM(new long[] {0, 300, 200, 300}), LONG(new long[] {0, 400, 250, 400});

    private long[] vibrationPattern;

    VIBRATION_LENGTH(long[] vibrationPattern) {
      this.vibrationPattern = vibrationPattern;
    }

    public long[] getVibrationPattern() {
      return vibrationPattern;
    }
  }
}
