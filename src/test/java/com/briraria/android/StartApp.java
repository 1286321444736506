package com.briraria.android;

import static com.briraria.android.TestSupport.idle;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;

import com.briraria.android.activity.MainActivity;
import com.briraria.standin.YoutubeApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

/**
 * Starts the app under Robolectric (no test): puts stubs/sample-data.json into the Firebase
 * stand-in, starts the YouTube Data API stand-in and points youtube_api_url at it, launches
 * MainActivity as Android would and prints the texts its screen shows.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.putSampleData();
        YoutubeApiStandIn api = new YoutubeApiStandIn(0, Paths.get("stubs/server/videos.tsv"));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("youtube_api_url", "http://127.0.0.1:" + api.port() + "/").commit();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View screen = main.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        System.out.println("MainActivity shows:");
        for (String text : TestSupport.texts(screen)) {
            System.out.println("  " + text);
        }
        api.stop();
    }
}
