/*
 * Runs in a fixed order: save an address, sync, pick a match, then send. Sync GETs the /api/ state
 * XML on a single-thread executor; parseState turns it into the Input array stored in inputs.
 * TournamentEvent refills liveMatches, and picking a match calls listenToMatch, whose
 * FirebaseEvent sets innings1 and innings2. Each button checks synced() and the innings, then send
 * finds the input by title and queues its HTTP calls. Only the executor performs network calls.
 * inputs and the innings fields are written only on the main thread, through mainHandler or MAIN
 * event delivery.
 */
package com.briraria.android.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briraria.android.FirebaseEvents.FirebaseEvent;
import com.briraria.android.FirebaseEvents.FirebaseRealTimeDB;
import com.briraria.android.FirebaseEvents.TournamentEvent;
import com.briraria.android.R;
import com.briraria.android.model.Inings1;
import com.briraria.android.model.LiveMatchInfo;
import com.briraria.android.utility.Utility;
import com.briraria.android.vmix.Input;
import com.briraria.android.vmix.VmixRoot;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.IOException;
import java.io.StringReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The vMix panel: syncs with vMix's HTTP API at the address vmix_address, then sends the score of
 * the picked match, batsman and bowler to vMix's title inputs (Scoreboard, TeamNames,
 * RequiredRuns, InningsInfo, Batsman, Bowler) and brings each into overlay 1.
 */
public class VmixSyncFragment extends Fragment {
    /**
     * The three tv_selected_* views hold the picked item's text and double as the selection state:
     * empty text means nothing is picked.
     */
    @BindView(R.id.tv_selected_match)
    TextView tv_selected_match;
    @BindView(R.id.tv_selected_batsman)
    TextView tv_selected_batsman;
    @BindView(R.id.tv_selected_bowler)
    TextView tv_selected_bowler;
    @BindView(R.id.btn_vmix_sync)
    AppCompatButton btn_vmix_sync;

    // One thread keeps the requests in order: SetText before OverlayInput1In.
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Lets code on the executor thread post UI work, such as storing inputs and showing toasts, to
     * the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SharedPreferences preferences;
    /**
     * Null until the first successful sync and replaced by each later one; synced() gates every
     * send on it.
     */
    private Input[] inputs;
    /**
     * Refilled on each TournamentEvent. showList copies its items when a dialog opens, so an open
     * dialog does not change afterwards.
     */
    private final ArrayList<LiveMatchInfo> liveMatches = new ArrayList<>();
    /**
     * The last innings received for the picked match; innings2 stays null until an event carries a
     * second innings.
     */
    private Inings1 innings1;
    private Inings1 innings2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vmix_sync, container, false);
        ButterKnife.bind(this, view);
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Starts the tournament feed so liveMatches can fill, though events reach this fragment
        // only while it is registered in onStart.
        FirebaseRealTimeDB.listenToTournaments();
        return view;
    }

    @OnClick(R.id.btn_vmix_config)
    public void showVmixConfigAlertDialog(final Button button) {
        final EditText address = new EditText(getActivity());
        address.setHint(R.string.vmix_address_hint);
        address.setText(preferences.getString("vmix_address", ""));
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.vmix_address)
                .setView(address)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = address.getText().toString().trim();
                        // A blank entry is rejected with a toast and the old address is kept.
                        if (value.isEmpty()) {
                            toast(getString(R.string.vmix_address_empty));
                            return;
                        }
                        // apply updates the in-memory preferences at once, so the next sync or
                        // send reads the new address.
                        preferences.edit().putString("vmix_address", value).apply();
                        button.setText(value);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @OnClick(R.id.btn_vmix_sync)
    public void initiateVmixSync() {
        final String address = preferences.getString("vmix_address", "");
        if (address.isEmpty()) {
            toast(getString(R.string.vmix_no_address));
            return;
        }
        // Formatted on the main thread, so the background task only has to pass a ready string to
        // toast.
        final String notAnswering = getString(R.string.vmix_not_answering, address);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any failure in the request, the XML parse or this getter chain ends in the
                    // catch below and shows the same not-answering toast.
                    final Input[] found = parseState(Utility.httpGet(apiUrl())).getVmix().getInputs().getInput();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Stored on the main thread, where every click handler reads it. The
                            // button then shows the count, for example a sync that found 6 inputs
                            // puts 6 into the vmix_synced string.
                            inputs = found;
                            btn_vmix_sync.setText(getString(R.string.vmix_synced, found.length));
                        }
                    });
                } catch (Exception e) {
                    toast(notAnswering);
                }
            }
        });
    }

    /**
     * Turns vMix's state XML into VmixRoot through Gson: vmix.inputs.input[] with each input's key
     * and title.
     */
    static VmixRoot parseState(String xml) throws Exception {
        // getElementsByTagName returns every element named input at any depth, in document order.
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))).getElementsByTagName("input");
        JsonArray input = new JsonArray();
        for (int i = 0; i < nodes.getLength(); i++) {
            Element element = (Element) nodes.item(i);
            JsonObject item = new JsonObject();
            item.addProperty("key", element.getAttribute("key"));
            item.addProperty("title", element.getAttribute("title"));
            input.add(item);
        }
        // JsonArray.toString gives JSON text, which is wrapped in the
        // {"vmix":{"inputs":{"input":[...]}}} nesting so Gson can fill VmixRoot. For example, two
        // input elements become an array of two objects with key and title.
        return new Gson().fromJson("{\"vmix\":{\"inputs\":{\"input\":" + input + "}}}", VmixRoot.class);
    }

    @OnClick(R.id.btn_select_match)
    public void showLiveMatchesList(Button button) {
        showList(R.string.select_match, liveMatches, tv_selected_match);
    }

    @OnClick(R.id.btn_batsmans)
    public void showBatsmansList() {
        // currentInnings already shows a toast when it returns null, so the method simply returns.
        Inings1 innings = currentInnings();
        if (innings != null) {
            showList(R.string.batsmen, innings.getBatsmans(), tv_selected_batsman);
        }
    }

    @OnClick(R.id.btn_bowlers)
    public void showBowlersList() {
        Inings1 innings = currentInnings();
        if (innings != null) {
            showList(R.string.bowlers, innings.getBowlers(), tv_selected_bowler);
        }
    }

    /**
     * A dialog of the items; the pick shows in target, and a picked match is listened to.
     */
    private void showList(int title, List<?> items, final TextView target) {
        // An adapter of Object lets one dialog serve matches, batsmen and bowlers; each row is its
        // item's toString.
        final ArrayAdapter<Object> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        if (items != null) {
            adapter.addAll(items);
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Object item = adapter.getItem(which);
                        target.setText(String.valueOf(item));
                        // Picking a match starts listening to it; the FirebaseEvents that follow
                        // fill innings1 and innings2.
                        if (item instanceof LiveMatchInfo) {
                            FirebaseRealTimeDB.listenToMatch(((LiveMatchInfo) item).getMatch_id());
                        }
                    }
                })
                .show();
    }

    /**
     * The second innings once it has started, else the first; null, with a message, before a
     * match's data has arrived.
     */
    private Inings1 currentInnings() {
        // Once innings2 exists it supplies the batsman and bowler lists and the scoreboard, even
        // though innings1 is still set.
        Inings1 innings = innings2 != null ? innings2 : innings1;
        if (innings == null) {
            toast(getString(R.string.select_match_first));
        }
        return innings;
    }

    @OnClick(R.id.btn_animate_default)
    public void resetScoreBoard() {
        // Sync is checked first, so an unsynced panel shows only the not-synced toast.
        if (synced()) {
            Inings1 innings = currentInnings();
            if (innings != null) {
                // The text is the score line, e.g. "Lions 152/6 (20.0)"; passing true also brings
                // the input into overlay 1.
                send("Scoreboard", innings.toString(), true);
            }
        }
    }

    @OnClick(R.id.btn_animate_team_names)
    public void animateTeamNames() {
        animateSelection("TeamNames", tv_selected_match, R.string.select_match_first);
    }

    @OnClick(R.id.btn_animate_required_runs)
    public void animateRequiredRuns() {
        if (synced() && currentInnings() != null) {
            // A target needs both innings: first-innings runs set it and second-innings runs count
            // against it.
            if (innings1 == null || innings2 == null) {
                toast(getString(R.string.second_innings_not_started));
                return;
            }
            // The target is one run more than the first innings. For example, 152 + 1 - 100 gives
            // "Tigers need 53"; once the chase passes the target, such as 160 runs, the result is
            // -7.
            int required = innings1.getRuns() + 1 - innings2.getRuns();
            send("RequiredRuns", innings2.getTeam_name() + " need " + required, true);
        }
    }

    @OnClick(R.id.btn_animate_match_details)
    public void animateInningsInfo() {
        if (synced() && currentInnings() != null) {
            // Both innings join with " | ", as in "Lions 152/6 (20.0) | Tigers 100/3 (12.2)"; with
            // only the second innings set, it stands alone.
            String info = innings1 == null ? "" : innings1.toString();
            if (innings2 != null) {
                info = info.isEmpty() ? innings2.toString() : info + " | " + innings2;
            }
            send("InningsInfo", info, true);
        }
    }

    @OnClick(R.id.btn_animate_batsman)
    public void animateBatsman() {
        animateSelection("Batsman", tv_selected_batsman, R.string.select_batsman_first);
    }

    @OnClick(R.id.btn_animate_bowler_info)
    public void animateBowler() {
        animateSelection("Bowler", tv_selected_bowler, R.string.select_bowler_first);
    }

    private void animateSelection(String title, TextView selection, int nothingSelected) {
        if (synced()) {
            // length() is the TextView's text length, which is still 0 while nothing has been
            // picked from the list.
            if (selection.length() == 0) {
                toast(getString(nothingSelected));
                return;
            }
            send(title, selection.getText().toString(), true);
        }
    }

    private boolean synced() {
        if (inputs == null) {
            toast(getString(R.string.vmix_not_synced));
        }
        return inputs != null;
    }

    /**
     * Sets the text of the title input so named and, with overlay, brings it into overlay 1.
     */
    private void send(String title, final String value, final boolean overlay) {
        Input target = null;
        // The loop does not break, so if two inputs share a title the last one wins. Titles are
        // compared exactly and are case-sensitive.
        for (Input input : inputs) {
            if (title.equals(input.getTitle())) {
                target = input;
            }
        }
        if (target == null) {
            toast(getString(R.string.vmix_missing_input, title));
            return;
        }
        // The key is read here on the main thread, and value is final, so the queued task captures
        // only fixed strings.
        final String key = target.getKey();
        final String notAnswering = getString(R.string.vmix_not_answering, preferences.getString("vmix_address", ""));
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // URLEncoder uses form encoding, so a space becomes "+" and "|" becomes "%7C".
                    String input = URLEncoder.encode(key, "UTF-8");
                    // Both calls run in one task, so the overlay request is sent only after
                    // SetText returns; if SetText throws, the overlay is skipped.
                    Utility.httpGet(apiUrl() + "?Function=SetText&Input=" + input
                            + "&SelectedName=Message.Text&Value=" + URLEncoder.encode(value, "UTF-8"));
                    if (overlay) {
                        Utility.httpGet(apiUrl() + "?Function=OverlayInput1In&Input=" + input);
                    }
                } catch (IOException e) {
                    toast(notAnswering);
                }
            }
        });
    }

    private String apiUrl() {
        // The saved address may be a host or host:port, and it is read again on each call, so a
        // change applies to the next request.
        return "http://" + preferences.getString("vmix_address", "") + "/api/";
    }

    /**
     * Shows a short message; callable from any thread.
     */
    private void toast(final String message) {
        // The context is taken on the calling thread, before the post. The application context is
        // used so the toast does not hold on to the activity.
        final Context context = getActivity().getApplicationContext();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTournamentEvent(TournamentEvent event) {
        // Only the next match dialog sees the new list.
        liveMatches.clear();
        liveMatches.addAll(Utility.liveMatches(event.tournaments));
    }

    /**
     * Keeps the picked match's innings; once synced, every change goes to the Scoreboard title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirebaseEvent(FirebaseEvent event) {
        // Both fields are overwritten on each event, so an event without a second innings clears
        // one seen earlier.
        innings1 = event.innings1;
        innings2 = event.innings2;
        Inings1 innings = innings2 != null ? innings2 : innings1;
        if (inputs != null && innings != null) {
            // Passing false updates the text only and leaves the overlay as it is. When not
            // synced, the event is dropped without a toast, unlike the buttons.
            send("Scoreboard", innings.toString(), false);
        }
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
}
