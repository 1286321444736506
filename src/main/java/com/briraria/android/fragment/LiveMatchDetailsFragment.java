/*
 * Draws a match's innings as plain TextViews in ll_innings. While started, the fragment is
 * registered on EventBus, and each FirebaseEvent clears the layout and redraws both innings from
 * the event. Each innings gets a 20sp header line from its toString, followed by one 16sp line per
 * batsman and per bowler. newInstance only stores its two strings in the arguments Bundle.
 */
package com.briraria.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briraria.android.FirebaseEvents.FirebaseEvent;
import com.briraria.android.R;
import com.briraria.android.model.Inings1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * Shows each innings of the match that LiveMatchDetailsActivity listens to: the team's score line,
 * then its batsmen and the bowlers. Every FirebaseEvent redraws it.
 */
public class LiveMatchDetailsFragment extends Fragment {
    @BindView(R.id.ll_innings)
    LinearLayout ll_innings;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Arguments kept in the Bundle are restored when the system recreates the fragment.
     */
    public static LiveMatchDetailsFragment newInstance(String param1, String param2) {
        LiveMatchDetailsFragment fragment = new LiveMatchDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_match_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirebaseEvent(FirebaseEvent event) {
        // Clearing first makes every event a full redraw rather than an append. The first innings
        // is drawn above the second.
        ll_innings.removeAllViews();
        showInnings(event.innings1);
        showInnings(event.innings2);
    }

    private void showInnings(Inings1 innings) {
        // An innings absent from the event, such as one not yet started, draws nothing.
        if (innings == null) {
            return;
        }
        addLine(innings, 20);
        addLines(innings.getBatsmans());
        addLines(innings.getBowlers());
    }

    /**
     * The wildcard lets one method take both Batsman and Bowler lists; each line is the item's
     * toString, e.g. "Ali 40 (31)". A null list adds nothing.
     */
    private void addLines(ArrayList<?> players) {
        if (players != null) {
            for (Object player : players) {
                addLine(player, 16);
            }
        }
    }

    private void addLine(Object text, int size) {
        // getActivity is non-null here because events arrive only between onStart and onStop.
        TextView line = new TextView(getActivity());
        // String.valueOf writes "null" for a null item instead of throwing.
        line.setText(String.valueOf(text));
        line.setTextSize(size);
        ll_innings.addView(line);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public interface OnFragmentInteractionListener {
    }
}
