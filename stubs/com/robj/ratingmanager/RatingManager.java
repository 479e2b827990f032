// Stands in for the rating-manager library's RatingManager: asks for a store rating or feedback once its rules allow.
package com.robj.ratingmanager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class RatingManager {
    private static final String PREFS_NAME = "rating_manager";
    private static final String KEY_FIRST_SEEN = "first_seen";
    private static final String KEY_LATER = "later";
    private static final String KEY_FEEDBACK = "feedback";
    private static final String KEY_NEVER = "never";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    public interface CustomRule {
        boolean isValid();
    }

    private final Context context;
    private final SharedPreferences prefs;
    private int minDaysSinceInstall, minDaysSinceFeedback, minDaysSinceAskLater;
    private RatingDialogOptions options;
    private boolean feedbackEnabled;
    private String feedbackEmail;
    private final List<CustomRule> rules = new ArrayList<>();

    private RatingManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void showDialogIfRequired() {
        if (!prefs.contains(KEY_FIRST_SEEN))
            prefs.edit().putLong(KEY_FIRST_SEEN, System.currentTimeMillis()).apply();
        if (prefs.getBoolean(KEY_NEVER, false)
                || !daysPassed(KEY_FIRST_SEEN, minDaysSinceInstall)
                || !daysPassed(KEY_LATER, minDaysSinceAskLater)
                || !daysPassed(KEY_FEEDBACK, minDaysSinceFeedback))
            return;
        for (CustomRule rule : rules)
            if (!rule.isValid())
                return;

        show(builder()
                .setMessage(options.initialMessage)
                .setPositiveButton(options.initialPositive, (d, w) -> showRatingPopup())
                .setNegativeButton(options.initialNegative, (d, w) -> {
                    if (feedbackEnabled) showFeedbackPopup();
                    else saveNever();
                })
                .setNeutralButton(options.initialLater, (d, w) -> saveNow(KEY_LATER)));
    }

    private void showRatingPopup() {
        show(builder()
                .setTitle(options.ratingTitle)
                .setMessage(options.ratingMessage)
                .setPositiveButton(options.ratingPositive, (d, w) -> {
                    saveNever();
                    openStorePage();
                })
                .setNeutralButton(options.ratingLater, (d, w) -> saveNow(KEY_LATER))
                .setNegativeButton(options.ratingNever, (d, w) -> saveNever()));
    }

    private void showFeedbackPopup() {
        show(builder()
                .setTitle(options.feedbackTitle)
                .setMessage(options.feedbackMessage)
                .setPositiveButton(options.feedbackPositive, (d, w) -> {
                    saveNow(KEY_FEEDBACK);
                    sendFeedbackMail();
                })
                .setNeutralButton(options.feedbackLater, (d, w) -> saveNow(KEY_LATER))
                .setNegativeButton(options.feedbackNegative, (d, w) -> saveNever()));
    }

    private AlertDialog.Builder builder() {
        return new AlertDialog.Builder(context, options.themeResId);
    }

    private void show(AlertDialog.Builder builder) {
        builder.show();
    }

    private void openStorePage() {
        String id = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    private void sendFeedbackMail() {
        try {
            context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + feedbackEmail)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No email app found", Toast.LENGTH_LONG).show();
        }
    }

    /** True if the time stored under key is at least minDays ago, or nothing is stored. */
    private boolean daysPassed(String key, int minDays) {
        long time = prefs.getLong(key, 0);
        return time == 0 || System.currentTimeMillis() - time >= minDays * DAY_MS;
    }

    private void saveNow(String key) {
        prefs.edit().putLong(key, System.currentTimeMillis()).apply();
    }

    private void saveNever() {
        prefs.edit().putBoolean(KEY_NEVER, true).apply();
    }

    public static class Builder {
        private final RatingManager manager;

        public Builder(Context context) {
            manager = new RatingManager(context);
        }

        public Builder setMinDaysSinceInstall(int days) {
            manager.minDaysSinceInstall = days;
            return this;
        }

        public Builder setMinDaysSinceFeedback(int days) {
            manager.minDaysSinceFeedback = days;
            return this;
        }

        public Builder setMinDaysSinceAskLater(int days) {
            manager.minDaysSinceAskLater = days;
            return this;
        }

        public Builder setRatingDialogOptions(RatingDialogOptions options) {
            manager.options = options;
            return this;
        }

        public Builder showFeedbackOption(boolean enabled, String email) {
            manager.feedbackEnabled = enabled;
            manager.feedbackEmail = email;
            return this;
        }

        public Builder addCustomRule(CustomRule rule) {
            manager.rules.add(rule);
            return this;
        }

        public RatingManager build() {
            return manager;
        }
    }
}
