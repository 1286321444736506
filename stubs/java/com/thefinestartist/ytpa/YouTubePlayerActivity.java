package com.thefinestartist.ytpa;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Plain stand-in for the YouTube player activity library (not served; the player itself is
 * Google's and can't run here): shows the id of the video it was asked to play, from the extra
 * "video_id".
 */
public class YouTubePlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Playing video " + getIntent().getStringExtra("video_id"));
        setContentView(text);
    }
}
