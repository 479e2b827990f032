package com.vellalor.valentin.notificationmaker2.ui.intro;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.rubengees.introduction.IntroductionBuilder;
import com.rubengees.introduction.Slide;
import com.vellalor.valentin.notificationmaker2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the introduction slides at most once per install, remembering this through a flag in the
 * default shared preferences.
 */
public class MyIntro {

    /**
     * The flag means "intro still due"; a missing key reads as true, so a fresh install shows the
     * intro.
     */
    private static final String PREFS_SHOULD_LAUNCH_INTRO = "prefs_should_launch_intro";

    /**
     * Creates a list that contains all the slides
     * @return a list of all slides
     */
    private static List<Slide> generateSlides() {
        // Slides appear in the order they are added here.
        List<Slide> slides = new ArrayList<>();

        slides.add(new Slide()
                .withTitle(R.string.intro_one_title)
                .withDescription(R.string.intro_one_desc)
                .withColorResource(R.color.colorPrimary)
                .withImage(R.drawable.ic_flaticon_bell));

        slides.add(new Slide()
                .withTitle(R.string.intro_two_title)
                .withDescription(R.string.intro_two_desc)
                .withColorResource(R.color.colorsSix)
                .withImage(R.drawable.ic_flaticon_clock));

        slides.add(new Slide()
                .withTitle(R.string.intro_three_title)
                .withDescription(R.string.intro_three_desc)
                .withColorResource(R.color.colorsTwo)
                .withImage(R.drawable.ic_flaticon_photo));

        return slides;
    }

    /**
     * Shows the intro if it hasn't been shown before
     * @param activity the current activity
     */
    public static void showIntroIfRequired(AppCompatActivity activity) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(activity);
        // The flag is cleared right after the intro starts, not when it finishes, so leaving the
        // intro midway still counts as shown.
        if (shouldShowIntro(preferences)) {
            forceShowIntro(activity);
            setHasShownIntroFlag(preferences);
        }
    }

    /**
     * Opens the intro irrespective of whether it was shown before
     * @param activity the current activity
     */
    public static void forceShowIntro(AppCompatActivity activity) {
        // Used both for the first launch and for reopening from the about screen; it never touches
        // the flag.
        IntroductionBuilder introductionBuilder =
                new IntroductionBuilder(activity)
                        .withSlides(generateSlides());
        introductionBuilder.introduceMyself();
    }

    /**
     * Checks whether the intro has been shown before
     * @param preferences the preferences
     * @return true if the intro needs to be shown
     */
    private static boolean shouldShowIntro(SharedPreferences preferences) {
        return preferences.getBoolean(PREFS_SHOULD_LAUNCH_INTRO, true);
    }

    /**
     * Remembers that the intro has been shown
     * @param preferences the preferences
     */
    private static void setHasShownIntroFlag(SharedPreferences preferences) {
        // apply() writes to disk in the background, but the in-memory preferences update at once,
        // so a second call in the same process already reads false.
        preferences.edit().putBoolean(PREFS_SHOULD_LAUNCH_INTRO, false).apply();
    }
}
