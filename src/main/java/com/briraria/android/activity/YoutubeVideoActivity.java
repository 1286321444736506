/*
 * Builds one search URL in onCreate from a preference and two intent extras, then fetches it on a
 * plain background thread. The JSON items are read into two parallel lists, one of video ids and
 * one of titles, and handed to showVideos on the UI thread. That method either shows the failure
 * message or fills videoIds and the list. The tap handler depends on videoIds matching the list's
 * row order.
 */
package com.briraria.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briraria.android.R;
import com.briraria.android.utility.Utility;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.thefinestartist.ytpa.YouTubePlayerActivity;

import java.util.ArrayList;

/**
 * Lists a channel's newest videos from the YouTube Data API search, for the "channel_id" and
 * "api_key" extras; a tap plays the video. The API's address is the setting youtube_api_url.
 */
public class YoutubeVideoActivity extends AppCompatActivity {
    @BindView(R.id.lv_videos)
    ListView lv_videos;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_message)
    TextView tv_message;

    /**
     * Entry i is the id of row i, because ids and titles are filled in the same loop. It stays
     * empty until a load succeeds.
     */
    private final ArrayList<String> videoIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_video);
        ButterKnife.bind(this);
        // The appended path starts without a slash, so a custom youtube_api_url must end in "/",
        // as the default does. Uri.encode escapes the channel id and the key; the query asks for
        // at most 25 videos, newest first.
        final String url = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("youtube_api_url", "https://www.googleapis.com/")
                + "youtube/v3/search?part=snippet&type=video&order=date&maxResults=25"
                + "&channelId=" + Uri.encode(getIntent().getStringExtra("channel_id"))
                + "&key=" + Uri.encode(getIntent().getStringExtra("api_key"));
        lv_videos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(YoutubeVideoActivity.this, YouTubePlayerActivity.class);
                // The row position indexes videoIds; the id goes under the key "video_id" to the
                // library's player activity.
                intent.putExtra("video_id", videoIds.get(position));
                startActivity(intent);
            }
        });
        // The request runs off the main thread, since Android throws NetworkOnMainThreadException
        // for network calls made on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> titles = new ArrayList<>();
                final ArrayList<String> ids = new ArrayList<>();
                boolean loaded;
                // Any exception fails the whole load, whether from the network, from parsing, or
                // from an item lacking id.videoId or snippet.title; partly filled lists are then
                // ignored by showVideos.
                try {
                    JsonObject result = JsonParser.parseString(Utility.httpGet(url)).getAsJsonObject();
                    for (JsonElement item : result.getAsJsonArray("items")) {
                        JsonObject video = item.getAsJsonObject();
                        ids.add(video.getAsJsonObject("id").get("videoId").getAsString());
                        titles.add(video.getAsJsonObject("snippet").get("title").getAsString());
                    }
                    loaded = true;
                } catch (Exception e) {
                    loaded = false;
                }
                // loaded is assigned in two branches, so it is not effectively final; this final
                // copy is what the inner Runnable may capture.
                final boolean failed = !loaded;
                // Views may only be touched on the UI thread, so the result is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showVideos(titles, ids, failed);
                    }
                });
            }
        }).start();
    }

    /**
     * The progress bar hides in both outcomes. A response with no items gives an empty list and no
     * message.
     */
    void showVideos(ArrayList<String> titles, ArrayList<String> ids, boolean failed) {
        progressBar.setVisibility(View.GONE);
        if (failed) {
            tv_message.setVisibility(View.VISIBLE);
            return;
        }
        videoIds.addAll(ids);
        lv_videos.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }
}
