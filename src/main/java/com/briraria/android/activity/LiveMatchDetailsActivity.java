/*
 * Live match screen. It hosts a single LiveMatchDetailsFragment through FragNavController and
 * starts the Firebase match listener for the match_id extra. While started, it takes
 * LiveTelecastEvent posts from the EventBus to show or hide a button that opens the stream in
 * YouTubePlayerActivity. The Firebase listener runs from onCreate to onDestroy, while EventBus
 * delivery runs only from onStart to onStop, so events posted while the screen is stopped do not
 * reach it.
 */
package com.briraria.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briraria.android.FirebaseEvents.FirebaseRealTimeDB;
import com.briraria.android.FirebaseEvents.LiveTelecastEvent;
import com.briraria.android.R;
import com.briraria.android.fragment.LiveMatchDetailsFragment;
import com.google.android.youtube.player.YouTubePlayer;
import com.ncapdevi.fragnav.FragNavController;
import com.thefinestartist.ytpa.YouTubePlayerActivity;
import com.thefinestartist.ytpa.enums.Orientation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LiveMatchDetailsActivity extends AppCompatActivity
        implements
        NavigationView.OnNavigationItemSelectedListener,
        LiveMatchDetailsFragment.OnFragmentInteractionListener,
        FragNavController.RootFragmentListener {
    /**
     * Bound by ButterKnife in onCreate; its click calls watchLive.
     */
    @BindView(R.id.fab_live_stream)
    FloatingActionButton fab_live_stream;

    private FragNavController fragNavController;
    /**
     * The last non-empty video id received; it stays "" until such an event arrives.
     */
    String videoId = "";

    /**
     * Builds an Intent for YouTubePlayerActivity from the id and fixed options: default player
     * style, automatic orientation, audio UI on, error handling on, and no enter or exit
     * animation.
     */
    void playYouTubeVideo (String youtubeId) {
        Intent intent = new Intent(this, YouTubePlayerActivity.class);

        // YouTube video ID
        intent.putExtra("video_id", youtubeId);

        // Player style
        intent.putExtra("player_style", YouTubePlayer.PlayerStyle.DEFAULT);

        // YouTube Player Orientation
        intent.putExtra("orientation", Orientation.AUTO);

        // Show audio interface when user plays a video
        intent.putExtra("show_audio_ui", true);

        // Handle the error
        intent.putExtra("handle_error", true);

        // Enter & Exit Animations
        intent.putExtra("anim_enter", "none");
        intent.putExtra("anim_exit", "none");

        // Starts the player with FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @Override
    public Fragment getRootFragment(int index) {
        // Index 0 is the only one handled; any other index falls through to the exception.
        switch (index) {
            case 0:
                return LiveMatchDetailsFragment.newInstance("", "");

        }
        throw new IllegalStateException("Need to send an index that we know");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_match_details);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        String match_id = intent.getStringExtra("match_id");

        // One root fragment, so the navigation controller has a single tab, index 0.
        List<Fragment> fragments = new ArrayList<>(1);
        fragments.add(LiveMatchDetailsFragment.newInstance("", ""));
        // Passing savedInstanceState lets the controller restore its fragment state when the
        // activity is recreated.
        FragNavController.Builder builder = FragNavController.newBuilder(savedInstanceState, getSupportFragmentManager(), R.id.container);
        builder.rootFragments(fragments);
        fragNavController = builder.build();
        fragNavController.switchTab(0);
        // The listener is attached on every onCreate, including recreation, and
        // FirebaseRealTimeDB's static fields then point at the newest listener; onDestroy removes it.
        FirebaseRealTimeDB.listenToMatch(match_id);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveTelecastEvent(LiveTelecastEvent event) {
        // A null or empty id hides the button but keeps the earlier videoId field unchanged.
        if (event.videoId == null || event.videoId.isEmpty()) {
            fab_live_stream.setVisibility(View.INVISIBLE);
        } else {
            fab_live_stream.setVisibility(View.VISIBLE);
            videoId = event.videoId;
        }
    }

    @OnClick(R.id.fab_live_stream)
    public void watchLive() {
        // Plays whatever id was stored last.
        playYouTubeVideo(videoId);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false means no navigation item is handled here.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        boolean retVal = true;
        switch (itemId) {
            case android.R.id.home:
                finish();
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps subscriber calls to the time the
        // activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Removes the listener now held in FirebaseRealTimeDB's static fields, which is the one
        // set by the most recent listenToMatch call.
        FirebaseRealTimeDB.matchRef.removeEventListener(FirebaseRealTimeDB.matchListener);
        super.onDestroy();
    }
}
