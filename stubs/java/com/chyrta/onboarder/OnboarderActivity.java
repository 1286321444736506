package com.chyrta.onboarder;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the Onboarder library (not served): shows one page at a time (image, title,
 * description, colours) with Skip and Next; Next on the last page reads Finish. Skip calls
 * onSkipButtonPressed(), which moves to the last page; Finish calls onFinishButtonPressed().
 */
public abstract class OnboarderActivity extends AppCompatActivity {
    private List<OnboarderPage> pages;
    private int current;
    private LinearLayout layout;
    private ImageView image;
    private TextView title;
    private TextView description;
    private Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        image = new ImageView(this);
        title = new TextView(this);
        title.setTextSize(24);
        description = new TextView(this);
        Button skip = new Button(this);
        skip.setText("Skip");
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipButtonPressed();
            }
        });
        next = new Button(this);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current == pages.size() - 1) {
                    onFinishButtonPressed();
                } else {
                    show(current + 1);
                }
            }
        });
        layout.addView(image);
        layout.addView(title);
        layout.addView(description);
        layout.addView(skip);
        layout.addView(next);
        setContentView(layout);
    }

    /** Sets the pages and shows the first. */
    public void setOnboardPagesReady(List<OnboarderPage> pages) {
        this.pages = pages;
        show(0);
    }

    /** Skip: moves to the last page. */
    public void onSkipButtonPressed() {
        show(pages.size() - 1);
    }

    /** Finish, pressed on the last page. */
    public abstract void onFinishButtonPressed();

    private void show(int index) {
        current = index;
        OnboarderPage page = pages.get(index);
        image.setImageResource(page.imageResId);
        title.setText(page.title);
        title.setTextColor(ContextCompat.getColor(this, page.titleColor));
        description.setText(page.description);
        description.setTextColor(ContextCompat.getColor(this, page.descriptionColor));
        layout.setBackgroundColor(ContextCompat.getColor(this, page.backgroundColor));
        next.setText(index == pages.size() - 1 ? "Finish" : "Next");
    }
}
