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

/**
 * Skipping and finishing end the same way: both store app_intro_inactive=true and start
 * MainActivity. Only the analytics event differs.
 */
public class IntroActivity extends OnboarderActivity {
    List<OnboarderPage> pages;
    FirebaseAnalytics analytics;

    /**
     * f() logs event 1 "Skipped" and, unlike g(), first runs the superclass f(). Neither method
     * calls finish(), so this screen stays on the back stack.
     */
    @Override
    public void f() {
        super.f();
        Utility.logEvent(getApplicationContext(), 1, "Intro Screen - Skipped", analytics);
        Prefs.a(getApplicationContext()).a("app_intro_inactive", true);
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * g() logs event 2 "Finished". The ids 1 and 2 keep the two outcomes apart in analytics.
     */
    @Override
    public void g() {
        Utility.logEvent(getApplicationContext(), 2, "Intro Screen - Finished", analytics);
        Prefs.a(getApplicationContext()).a("app_intro_inactive", true);
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pages = new ArrayList<>();
        // analytics must be set here, because both f() and g() pass it to Utility.logEvent.
        analytics = FirebaseAnalytics.getInstance(this);
        OnboarderPage onboarderPage1 = new OnboarderPage("BriraRia","Instant cricket score on mobile app", R.drawable.icon_app_logo);
        OnboarderPage onboarderPage2 = new OnboarderPage("Real Time Updates", "Get all live match updates on CriCLive official app", R.drawable.icon_ob_live);
        OnboarderPage onboarderPage3 = new OnboarderPage("Instant Cricket Score", "Real time scores. Complete match statistics", R.drawable.icon_ob_score);
        OnboarderPage onboarderPage4 = new OnboarderPage("Watch Actions", "Watch all videos of your favourite matches on the app", R.drawable.icon_ob_video);

        onboarderPage1.a(R.color.white);
        onboarderPage1.b(R.color.white);
        onboarderPage1.c(R.color.belizehole);

        onboarderPage2.a(R.color.white);
        onboarderPage2.b(R.color.white);
        onboarderPage2.c(R.color.midnightblue);

        onboarderPage3.a(R.color.white);
        onboarderPage3.b(R.color.white);
        onboarderPage3.c(R.color.carrot);

        onboarderPage4.a(R.color.white);
        onboarderPage4.b(R.color.white);
        onboarderPage4.c(R.color.wetasphalt);

        pages.add(onboarderPage1);
        pages.add(onboarderPage2);
        pages.add(onboarderPage3);
        pages.add(onboarderPage4);
        a(pages);
    }
}
