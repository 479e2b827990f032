// Stands in for the rating-manager library's RatingDialogOptions: theme and texts of the rating pop-ups.
package com.robj.ratingmanager;

import android.content.Context;

public class RatingDialogOptions {
    int themeResId;
    String initialMessage, initialPositive, initialNegative, initialLater;
    String ratingTitle, ratingMessage, ratingPositive, ratingLater, ratingNever;
    String feedbackTitle, feedbackMessage, feedbackPositive, feedbackLater, feedbackNegative;

    public static class Builder {
        private final RatingDialogOptions options = new RatingDialogOptions();

        public Builder(Context context) {
        }

        public Builder setDialogThemeResId(int themeResId) {
            options.themeResId = themeResId;
            return this;
        }

        public Builder setInitialPopupMessage(String text) {
            options.initialMessage = text;
            return this;
        }

        public Builder setInitialPopupPositiveBtnText(String text) {
            options.initialPositive = text;
            return this;
        }

        public Builder setInitialPopupNegativeBtnText(String text) {
            options.initialNegative = text;
            return this;
        }

        public Builder setInitialPopupLaterBtnText(String text) {
            options.initialLater = text;
            return this;
        }

        public Builder setRatingPopupTitle(String text) {
            options.ratingTitle = text;
            return this;
        }

        public Builder setRatingPopupMessage(String text) {
            options.ratingMessage = text;
            return this;
        }

        public Builder setRatingPopupPositiveBtnText(String text) {
            options.ratingPositive = text;
            return this;
        }

        public Builder setRatingPopupLaterBtnText(String text) {
            options.ratingLater = text;
            return this;
        }

        public Builder setRatingPopupNeverBtnText(String text) {
            options.ratingNever = text;
            return this;
        }

        public Builder setFeedbackPopupTitle(String text) {
            options.feedbackTitle = text;
            return this;
        }

        public Builder setFeedbackPopupMessage(String text) {
            options.feedbackMessage = text;
            return this;
        }

        public Builder setFeedbackPopupPositiveBtnText(String text) {
            options.feedbackPositive = text;
            return this;
        }

        public Builder setFeedbackPopupLaterBtnText(String text) {
            options.feedbackLater = text;
            return this;
        }

        public Builder setFeedbackPopupNegativeBtnText(String text) {
            options.feedbackNegative = text;
            return this;
        }

        public RatingDialogOptions build() {
            return options;
        }
    }
}
