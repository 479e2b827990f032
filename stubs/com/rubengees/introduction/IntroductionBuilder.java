// Stands in for the introduction library's IntroductionBuilder: starts IntroductionActivity with the slides.
package com.rubengees.introduction;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class IntroductionBuilder {
    private final Activity activity;
    private List<Slide> slides = new ArrayList<>();

    public IntroductionBuilder(Activity activity) {
        this.activity = activity;
    }

    public IntroductionBuilder withSlides(List<Slide> slides) {
        this.slides = slides;
        return this;
    }

    public void introduceMyself() {
        Intent intent = new Intent(activity, IntroductionActivity.class);
        intent.putExtra(IntroductionActivity.EXTRA_SLIDES, new ArrayList<>(slides));
        // This stub starts the activity without a request code, unlike the library, which starts
        // it for a result.
        activity.startActivity(intent);
    }
}
