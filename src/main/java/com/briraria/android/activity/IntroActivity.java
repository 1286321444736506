/*
 * Onboarding screen of four pages. Skip and Finish each log an analytics event, store a flag and
 * open MainActivity.
 */
package com.briraria.android.activity;

import android.content.Intent;
import android.os.Bundle;

import com.chyrta.onboarder.OnboarderActivity;
import com.chyrta.onboarder.OnboarderPage;
import com.briraria.android.R;
import com.briraria.android.utility.Utility;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import me.alexrs.prefs.lib.Prefs;

public class IntroActivity extends OnboarderActivity {
    /**
     * Built in onCreate and handed to the onboarder base class.
     */
    List<OnboarderPage> pages;
    /**
     * Set in onCreate.
     */
    FirebaseAnalytics analytics;

    /**
     * onSkipButtonPressed() logs event 1 "Skipped" and, unlike onFinishButtonPressed(), first
     * runs the superclass onSkipButtonPressed(). Neither method calls finish(), so this screen
     * stays on the back stack.
     */
    @Override
    public void onSkipButtonPressed() {
        super.onSkipButtonPressed();
        Utility.logEvent(getApplicationContext(), 1, "Intro Screen - Skipped", analytics);
        // Skip stores the same app_intro_inactive flag as Finish, so both ways out of the intro
        // leave the same saved state.
        Prefs.with(getApplicationContext()).save("app_intro_inactive", true);
        // Skip and Finish both start MainActivity with a plain Intent and no extras.
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * onFinishButtonPressed() logs event 2 "Finished". The ids 1 and 2 keep the two outcomes apart
     * in analytics.
     */
    @Override
    public void onFinishButtonPressed() {
        Utility.logEvent(getApplicationContext(), 2, "Intro Screen - Finished", analytics);
        // The flag is saved before MainActivity starts.
        Prefs.with(getApplicationContext()).save("app_intro_inactive", true);
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pages = new ArrayList<>();
        // analytics must be set here, because both onSkipButtonPressed() and
        // onFinishButtonPressed() pass it to Utility.logEvent.
        analytics = FirebaseAnalytics.getInstance(this);
        // Each page takes a title, a description and a drawable resource id.
        OnboarderPage onboarderPage1 = new OnboarderPage("BriraRia","Instant cricket score on mobile app", R.drawable.icon_app_logo);
        OnboarderPage onboarderPage2 = new OnboarderPage("Real Time Updates", "Get all live match updates on CriCLive official app", R.drawable.icon_ob_live);
        OnboarderPage onboarderPage3 = new OnboarderPage("Instant Cricket Score", "Real time scores. Complete match statistics", R.drawable.icon_ob_score);
        OnboarderPage onboarderPage4 = new OnboarderPage("Watch Actions", "Watch all videos of your favourite matches on the app", R.drawable.icon_ob_video);

        // Colors are passed as resource ids (R.color), not as resolved color ints.
        onboarderPage1.setTitleColor(R.color.white);
        onboarderPage1.setDescriptionColor(R.color.white);
        onboarderPage1.setBackgroundColor(R.color.belizehole);

        onboarderPage2.setTitleColor(R.color.white);
        onboarderPage2.setDescriptionColor(R.color.white);
        onboarderPage2.setBackgroundColor(R.color.midnightblue);

        onboarderPage3.setTitleColor(R.color.white);
        onboarderPage3.setDescriptionColor(R.color.white);
        onboarderPage3.setBackgroundColor(R.color.carrot);

        onboarderPage4.setTitleColor(R.color.white);
        onboarderPage4.setDescriptionColor(R.color.white);
        onboarderPage4.setBackgroundColor(R.color.wetasphalt);

        // Pages go to the base class in the order they are added, from the logo page to the video
        // page.
        pages.add(onboarderPage1);
        pages.add(onboarderPage2);
        pages.add(onboarderPage3);
        pages.add(onboarderPage4);
        // Called last, once all four pages are built and styled.
        setOnboardPagesReady(pages);
    }
}
