// Stands in for the introduction library's IntroductionActivity: shows the slides one after another.
package com.rubengees.introduction;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.List;

public class IntroductionActivity extends AppCompatActivity {
    static final String EXTRA_SLIDES = "com.rubengees.introduction.slides";

    private List<Slide> slides;
    private int index;

    private LinearLayout root;
    private ImageView image;
    private TextView title, description;
    private Button next;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slides = (List<Slide>) getIntent().getSerializableExtra(EXTRA_SLIDES);

        int padding = dp(24);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);

        image = new ImageView(this);
        root.addView(image, new LinearLayout.LayoutParams(dp(160), dp(160)));

        title = new TextView(this);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, padding, 0, padding / 2);
        root.addView(title);

        description = new TextView(this);
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        description.setTextColor(Color.WHITE);
        description.setGravity(Gravity.CENTER);
        root.addView(description);

        next = new Button(this);
        next.setOnClickListener(v -> {
            if (index == slides.size() - 1) {
                finish();
            } else {
                index++;
                showSlide();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = padding;
        root.addView(next, params);

        setContentView(root);
        showSlide();
    }

    private void showSlide() {
        Slide slide = slides.get(index);
        root.setBackgroundColor(ContextCompat.getColor(this, slide.color));
        image.setImageResource(slide.image);
        title.setText(slide.title);
        description.setText(slide.description);
        next.setText(index == slides.size() - 1 ? "Done" : "Next");
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
