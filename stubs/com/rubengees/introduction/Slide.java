// Stands in for the introduction library's Slide: the resource ids of one intro page.
package com.rubengees.introduction;

import java.io.Serializable;

public class Slide implements Serializable {
    int title, description, color, image;

    public Slide withTitle(int titleResId) {
        title = titleResId;
        return this;
    }

    public Slide withDescription(int descriptionResId) {
        description = descriptionResId;
        return this;
    }

    public Slide withColorResource(int colorResId) {
        color = colorResId;
        return this;
    }

    public Slide withImage(int imageResId) {
        image = imageResId;
        return this;
    }
}
