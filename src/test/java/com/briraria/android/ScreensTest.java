/*
 * Drives the app's screens under Robolectric with the sample data loaded into Firebase: the intro,
 * the main list of live matches and its menu, the live match details, the YouTube channels, the
 * chart and the about screen. Each test builds its activities, calls idle so that posted work and
 * database callbacks run, then checks the views through TestSupport.texts and the intents each
 * screen starts. The started helper consumes the next started intent, so a test calls it once to
 * drain the intro that MainActivity opens before checking what a menu item starts.
 */
package com.briraria.android;

import static com.briraria.android.TestSupport.idle;
import static com.briraria.android.TestSupport.put;
import static com.briraria.android.TestSupport.putSampleData;
import static com.briraria.android.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.briraria.android.activity.AboutDeveloperActivity;
import com.briraria.android.activity.ChartActivity;
import com.briraria.android.activity.IntroActivity;
import com.briraria.android.activity.LiveMatchDetailsActivity;
import com.briraria.android.activity.MainActivity;
import com.briraria.android.activity.YoutubeVideoActivity;
import com.briraria.android.fragment.YoutubeChannelFragment;
import com.briraria.android.utility.Utility;
import com.thefinestartist.ytpa.YouTubePlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import me.ithebk.barchart.BarChart;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * getNextStartedActivity removes the intent it returns, so two calls in a row report two
     * different launches, and null means nothing more was started.
     */
    private static String started(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void introSkipAndFinishStoreThePrefLogAndOpenTheMainScreen() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.onSkipButtonPressed();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(intro).getBoolean("app_intro_inactive", false));
        assertEquals(MainActivity.class.getName(), started(intro));
        intro.onFinishButtonPressed();
        assertEquals(MainActivity.class.getName(), started(intro));
        // The two analytics events arrive in order: skip logs item 1 and finish logs item 2.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAnalytics");
        assertTrue(logs.get(0).msg.contains("item_id=1") && logs.get(0).msg.contains("Intro Screen - Skipped"));
        assertTrue(logs.get(1).msg.contains("item_id=2") && logs.get(1).msg.contains("Intro Screen - Finished"));
    }

    @Test
    public void mainListsLiveMatchesOpensOneAndShowsTheIntroOnlyUntilItIsDone() throws Exception {
        putSampleData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the sample data reach the list before its adapter is read.
        idle();
        assertEquals(IntroActivity.class.getName(), started(main));
        ListView list = main.findViewById(R.id.lv_matches);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Eagles vs Sharks", list.getAdapter().getItem(1).toString());
        // Position 1 is the second live match, "Eagles vs Sharks", whose id m2 travels as the
        // match_id extra.
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveMatchDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("m2", intent.getStringExtra("match_id"));

        // commit writes the flag at once, so the MainActivity built next already sees the intro as
        // done and opens nothing.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("app_intro_inactive", true).commit();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(started(again));
    }

    @Test
    public void mainMenuOpensEachScreenAndBackReturnsToTheList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the intro launch so the checks below see only what the menu starts.
        started(main);
        shadowOf(main).clickMenuItem(R.id.action_youtube_channels);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof YoutubeChannelFragment);
        // The channels fragment takes over the container and hides the match list; pressing back
        // below brings the list back.
        assertEquals(View.GONE, main.findViewById(R.id.lv_matches).getVisibility());
        main.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lv_matches).getVisibility());
        shadowOf(main).clickMenuItem(R.id.action_chart);
        assertEquals(ChartActivity.class.getName(), started(main));
        shadowOf(main).clickMenuItem(R.id.action_about_developer);
        assertEquals(AboutDeveloperActivity.class.getName(), started(main));
    }

    @Test
    public void tournamentsThatCannotBeReadAreDropped() throws Exception {
        putSampleData();
        // Overwrites tournament t0 with a bare string, which cannot be read as a tournament; the
        // list still shows 3 matches, so that entry does not stop the rest from loading.
        put("all_tournament/t0", "\"not a tournament\"");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(3, ((ListView) main.findViewById(R.id.lv_matches)).getAdapter().getCount());
        assertNull(Utility.parseInnings1("{\"i1_innings_1\": [1, 2]}"));
        // Text that is not JSON also gives null instead of an exception.
        assertNull(Utility.parseYoutubeChannels("not json"));
    }

    @Test
    public void liveMatchShowsTheInningsAndPlaysTheStreamWhileThereIsOne() throws Exception {
        putSampleData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveMatchDetailsActivity.class).putExtra("match_id", "m1");
        ActivityController<LiveMatchDetailsActivity> controller = Robolectric.buildActivity(LiveMatchDetailsActivity.class, intent).setup();
        LiveMatchDetailsActivity activity = controller.get();
        idle();
        List<String> lines = texts(activity.findViewById(R.id.ll_innings));
        // Each innings lists its total, then its batsmen, then its bowler, first innings before
        // second.
        assertEquals("[Lions 152/6 (20.0), Ali 40 (31), Ben 55 (38), Sam 2/30 (4), Tigers 130/4 (17.2), Raj 61 (44), Tom 1/25 (3.2)]",
                lines.toString());
        View fab = activity.findViewById(R.id.fab_live_stream);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("abc123", player.getStringExtra("video_id"));

        // Emptying the second innings' youtube_id hides the live-stream button, so the screen
        // follows the database while it is open.
        put("all_match/m1/i0_innings_2/youtube_id", "\"\"");
        assertEquals(View.INVISIBLE, fab.getVisibility());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());

        // Once a match's screen is gone, that match's changes no longer reach the next one.
        controller.destroy();
        // The same intent is reused with match_id m2, so this screen follows a different match.
        LiveMatchDetailsActivity other = Robolectric.buildActivity(LiveMatchDetailsActivity.class, intent.putExtra("match_id", "m2")).setup().get();
        idle();
        put("all_match/m1/i1_innings_1/runs", "153");
        // m2 has only a first innings, so its lines stay the same after m1's runs change to 153.
        assertEquals("[Eagles 48/1 (6.3), Kai 30 (20), Leo 1/18 (2)]", texts(other.findViewById(R.id.ll_innings)).toString());
    }

    @Test
    public void youtubeChannelsListTheChannelsAndTheMainChannel() throws Exception {
        putSampleData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        started(main);
        shadowOf(main).clickMenuItem(R.id.action_youtube_channels);
        idle();
        RecyclerView list = main.findViewById(R.id.rv);
        // The RecyclerView binds its rows only after a measure and layout, so without these its
        // item views would be missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals("[City Cup, MAIN CHANNEL STREAM]", texts(list).toString());
        // The first row opens the channel's videos, passing the channel id and the API key from
        // the data.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(YoutubeVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("UC123", intent.getStringExtra("channel_id"));
        assertEquals("k1", intent.getStringExtra("api_key"));
        idle();
        // The last row, the main channel, opens a web link to the YouTube channel page instead.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("https://www.youtube.com/channel/"));

        // Once the screen is left, changes no longer reach its old views.
        RecyclerView.LayoutManager manager = list.getLayoutManager();
        main.onBackPressed();
        putSampleData();
        // Reloading the data after back leaves the old list's layout manager untouched.
        assertSame(manager, list.getLayoutManager());
        shadowOf(main).clickMenuItem(R.id.action_youtube_channels);
        idle();

        // With the videos node set to null the title still shows.
        put("videos", "null");
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_title).getVisibility());
    }

    @Test
    public void chartShowsItsTwoBars() {
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class).setup().get();
        BarChart bars = chart.findViewById(R.id.bar_chart_vertical);
        // The bar chart shows two bars, labelled 100 and 30.
        assertEquals("[100, 30]", texts(bars).toString());
    }

    @Test
    public void aboutShowsNameVersionAndDeveloperAndHomeCloses() {
        AboutDeveloperActivity about = Robolectric.buildActivity(AboutDeveloperActivity.class).setup().get();
        assertEquals("[BriraRia, Version 1.0, " + about.getString(R.string.about_developer) + "]",
                texts(about.findViewById(android.R.id.content)).toString());
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }
}
