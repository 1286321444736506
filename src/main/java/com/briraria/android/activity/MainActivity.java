/*
 * Launches the intro unless the preference "app_intro_inactive" is true, then fills a list with
 * every live match from the tournament data. FirebaseRealTimeDB.listenToTournaments starts in
 * onCreate, and its results arrive as TournamentEvent through EventBus, but only while the
 * activity is registered between onStart and onStop. A tap on a row opens LiveMatchDetailsActivity
 * with that match's id. Menu picks either start another activity or swap a fragment into
 * R.id.container on the back stack, and a back stack listener hides the list while such a fragment
 * is shown.
 */
package com.briraria.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briraria.android.FirebaseEvents.FirebaseRealTimeDB;
import com.briraria.android.FirebaseEvents.TournamentEvent;
import com.briraria.android.R;
import com.briraria.android.fragment.VmixSyncFragment;
import com.briraria.android.fragment.YoutubeChannelFragment;
import com.briraria.android.model.LiveMatchInfo;
import com.briraria.android.utility.Utility;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher: lists every live match of every tournament, and opens the intro until it has been
 * skipped or finished. The options menu shows the YouTube channels and the vMix panel over the
 * list, and opens the chart and the about screen.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Set by ButterKnife.bind in onCreate through MainActivity_ViewBinding, so it is null before
     * that call.
     */
    @BindView(R.id.lv_matches)
    ListView lv_matches;

    /**
     * Replaced wholesale on each TournamentEvent; rows show LiveMatchInfo.toString, which is the
     * match name.
     */
    private ArrayAdapter<LiveMatchInfo> matchesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the key is missing the default false applies, so a first launch starts the intro.
        // This activity still runs the rest of onCreate and stays below the intro.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("app_intro_inactive", false)) {
            startActivity(new Intent(this, IntroActivity.class));
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        matchesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        lv_matches.setAdapter(matchesAdapter);
        lv_matches.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, LiveMatchDetailsActivity.class);
                // The position indexes the adapter, so the row tapped and the match sent always
                // agree; the id goes under the key "match_id".
                intent.putExtra("match_id", matchesAdapter.getItem(position).getMatch_id());
                startActivity(intent);
            }
        });
        // The list hides while a fragment from the menu is shown, and comes back with Back.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // A count of 0 means no menu fragment is open. For example, opening the channels
                // and then vMix makes the count 2, and the list comes back only after Back is
                // pressed twice.
                int count = getSupportFragmentManager().getBackStackEntryCount();
                lv_matches.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Started here rather than in onStart, so it runs once per creation, while its events
        // reach this activity only while it is registered.
        FirebaseRealTimeDB.listenToTournaments();
    }

    /**
     * MAIN delivery puts the handler on the UI thread, where touching the adapter is allowed.
     * Clearing first means the list shows only the latest tournament snapshot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTournamentEvent(TournamentEvent event) {
        matchesAdapter.clear();
        matchesAdapter.addAll(Utility.liveMatches(event.tournaments));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_youtube_channels:
                // Both arguments are empty strings.
                showFragment(YoutubeChannelFragment.newInstance("", ""));
                return true;
            case R.id.action_vmix_sync:
                showFragment(new VmixSyncFragment());
                return true;
            case R.id.action_chart:
                startActivity(new Intent(this, ChartActivity.class));
                return true;
            case R.id.action_about_developer:
                startActivity(new Intent(this, AboutDeveloperActivity.class));
                return true;
            default:
                // Items not handled here go to the superclass, which returns its own result.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * replace removes whatever fragment is in the container. addToBackStack(null) adds one back
     * stack entry per menu pick, so Back pops it and fires the listener set in onCreate.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop mirrors the registration in onStart, so no event
        // reaches a stopped activity.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
