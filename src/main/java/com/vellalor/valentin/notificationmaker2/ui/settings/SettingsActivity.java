/*
 * Shows the preference screen from the preferences XML resource, using a framework
 * PreferenceFragment placed in the activity's content view.
 */
package com.vellalor.valentin.notificationmaker2.ui.settings;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import androidx.appcompat.app.AppCompatActivity;

import com.vellalor.valentin.notificationmaker2.R;

/**
 * Edits the default shared preferences that MySettings reads.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment itself
        if (savedInstanceState == null) {
            // The framework fragment manager is needed here, not the support one, because
            // PreferenceFragment is a framework fragment.
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }

    @SuppressWarnings("deprecation")
    public static class SettingsFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A framework PreferenceFragment reads and writes the default shared preferences.
            addPreferencesFromResource(R.xml.preferences);
        }
    }
}
