/*
 * Opens the video list of one channel against a YoutubeApiStandIn that serves
 * stubs/server/videos.tsv, with youtube_api_url pointed at it before each test and the server
 * stopped after. The screen loads its list in the background, so each test waits with await for
 * the adapter or for the message view. One test checks the list order and that tapping a video
 * starts the player with its id; the other checks that a request with an empty key shows the
 * message.
 */
package com.briraria.android;

import static com.briraria.android.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.briraria.android.activity.YoutubeVideoActivity;
import com.briraria.standin.YoutubeApiStandIn;
import com.thefinestartist.ytpa.YouTubePlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class YoutubeVideoTest {
    private YoutubeApiStandIn api;

    @Before
    public void startTheApi() throws Exception {
        api = new YoutubeApiStandIn(0, Paths.get("stubs/server/videos.tsv"));
        // The activity reads the API address from this preference, so it must be written before
        // open builds the screen.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("youtube_api_url", "http://127.0.0.1:" + api.port() + "/").commit();
    }

    @After
    public void stopTheApi() {
        api.stop();
    }

    /**
     * Channel UC123 is fixed; only the key changes between tests.
     */
    private YoutubeVideoActivity open(String apiKey) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubeVideoActivity.class)
                .putExtra("channel_id", "UC123").putExtra("api_key", apiKey);
        return Robolectric.buildActivity(YoutubeVideoActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheChannelsVideosNewestFirstAndPlaysATappedOne() throws Exception {
        YoutubeVideoActivity activity = open("k1");
        final ListView list = activity.findViewById(R.id.lv_videos);
        // The videos arrive after setup returns, so the test waits until the list has an adapter.
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // The final is newer than the semi-final, so it comes first.
        assertEquals("City Cup final highlights", list.getAdapter().getItem(0));
        assertEquals("City Cup semi-final highlights", list.getAdapter().getItem(1));
        // Tapping the second entry starts the player with that video's id, v_semi.
        list.performItemClick(null, 1, 1);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("v_semi", player.getStringExtra("video_id"));
    }

    @Test
    public void aRefusedRequestShowsTheMessage() throws Exception {
        // An empty key makes the request fail, and the screen shows its message view instead of a
        // list.
        final YoutubeVideoActivity activity = open("");
        await(() -> activity.findViewById(R.id.tv_message).getVisibility() == View.VISIBLE);
    }
}
