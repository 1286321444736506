/*
 * Shows a list of YouTube channel entries read from the "videos" node of Firebase Realtime
 * Database and opens the one the user taps. onCreateView binds the views, builds a FastAdapter
 * with an ItemAdapter, and calls loadVideos, which registers a persistent value listener. Each
 * data change rebuilds videoList and replaces the adapter's items, while an empty result or a
 * cancelled read shows tv_title instead. The click handler opens the appended main-stream entry
 * with a view intent and sends other entries to YoutubeVideoActivity. onDestroyView removes the
 * listener, relying on onCreateView having set videosReference and videosListener.
 */
package com.briraria.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briraria.android.R;
import com.briraria.android.activity.YoutubeVideoActivity;
import com.briraria.android.model.YoutubeChannel;
import com.briraria.android.utility.Utility;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link YoutubeChannelFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class YoutubeChannelFragment extends Fragment {
    FirebaseAnalytics firebaseAnalytics;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Each data change assigns a new parsed list to this field, so the reference loadVideos
     * returns is the list as it stood at registration.
     */
    ArrayList<YoutubeChannel> videoList = new ArrayList<>();
    private FastAdapter<YoutubeChannel> fastAdapter;
    private ItemAdapter<YoutubeChannel> itemAdapter;
    private FirebaseDatabase database;
    private DatabaseReference videosReference;
    private ValueEventListener videosListener;
    /**
     * Argument keys written by newInstance and read back in onCreate into param1 and param2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String param1;
    private String param2;
    public YoutubeChannelFragment() {
        // Required empty public constructor
    }
    /**
     * Storing the strings in the argument Bundle lets onCreate restore them, including when the
     * system recreates the fragment.
     */
    public static YoutubeChannelFragment newInstance(String param1, String param2) {
        YoutubeChannelFragment fragment = new YoutubeChannelFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    public ArrayList<YoutubeChannel> loadVideos(DatabaseReference videosReference, FirebaseDatabase database) {
        // The listener stays registered until onDestroyView, so this runs once with the current
        // data and again on every change under the reference.
        videosListener= videosReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The snapshot value is turned back into JSON and wrapped under a "videos" key for
                // Utility.parseYoutubeChannels; for example, a value that serializes to [a,b]
                // reaches the parser as {"videos":[a,b]}.
                String value = new Gson().toJson(dataSnapshot.getValue());
                value = "{\"videos\":" + value + "}";
                if (videoList !=null)
                    videoList.clear();
                videoList= Utility.parseYoutubeChannels(value);
                // A null parse result is treated the same as an empty one: both go to the else
                // branch that shows tv_title.
                if (videoList!=null && videoList.size()>0){
                    // An extra main-stream entry is appended last, borrowing the first parsed
                    // entry's cover image, which is why it is added only when at least one entry
                    // was parsed; its tournament name is what the click handler matches.
                    YoutubeChannel youtubeChannel =new YoutubeChannel();
                    youtubeChannel.setTournament_name("MAIN CHANNEL STREAM");
                    youtubeChannel.setChannel_id("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/live");
                    youtubeChannel.setCover_image(videoList.get(0).getCover_image());
                    videoList.add(youtubeChannel );
                    // The layout manager and adapter are set again on every data change.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(itemAdapter.wrap(fastAdapter));
                    // Removes up to 9999 items left from the previous update so that the new list
                    // replaces the old one instead of being added after it.
                    itemAdapter.removeRange(0, 9999);
                    itemAdapter.add(videoList);
                    progressBar.setVisibility(View.GONE);
                }
                else
                {
                    tv_title.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }

            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled or denied read is shown the same way as an empty result.
                tv_title.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
        return videoList;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, final  ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_youtube_channel, container, false);
        ButterKnife.bind(this, view);
        try {
            // Empties entries kept from an earlier view of this fragment instance before the new
            // listener fills the list.
            videoList.clear();
        }catch (Exception e){

        }
        // Selection is on and several items can be selected, but a long press does not select.
        fastAdapter = new FastAdapter<>();
        fastAdapter.withSelectable(true);
        fastAdapter.withMultiSelect(true);
        fastAdapter.withSelectOnLongClick(false);
        itemAdapter = new ItemAdapter<>();
        database = FirebaseDatabase.getInstance();
        // This reference must be set here because onDestroyView uses it to remove the listener.
        videosReference = database.getReference("videos");
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        loadVideos(videosReference, database);
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<YoutubeChannel>() {
            @Override
            public boolean onClick(View v, IAdapter<YoutubeChannel> adapter, YoutubeChannel item, int position) {
                // The entry appended in loadVideos carries this exact name; its channel_id holds a
                // full URL, so it is opened with ACTION_VIEW instead of the in-app player.
                if (item.getTournament_name().equals("MAIN CHANNEL STREAM")) {
                    Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getChannel_id()));
                    startActivity(appIntent);
                }
                else{
                    // Other entries pass channel_id and api_key as extras to YoutubeVideoActivity.
                    Intent intent =new Intent(getActivity(), YoutubeVideoActivity.class);
                    intent.putExtra("channel_id",item.getChannel_id());
                    intent.putExtra("api_key",item.getApi_key());
                    startActivity(intent);
                }
                // Returning true tells FastAdapter the click was handled.
                return true;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the listener stops later data changes from touching views that are being
        // destroyed.
        videosReference.removeEventListener(videosListener);
        super.onDestroyView();
    }

}
