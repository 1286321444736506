/*
 * Keeps Firebase Realtime Database listeners on the tournament list and on a single match, and
 * turns each snapshot into model objects through Utility. Each child value is turned into JSON by
 * Gson, wrapped under a root key, parsed, and posted on the default EventBus as a TournamentEvent,
 * FirebaseEvent or LiveTelecastEvent. Subscribers get these events in place of return values, so
 * callers only start a listen call and react to the posts.
 */
package com.briraria.android.FirebaseEvents;

import com.briraria.android.model.Inings1;
import com.briraria.android.model.Inings2;
import com.briraria.android.model.Tournament;
import com.briraria.android.utility.Utility;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The listener and reference fields are public and static, and each listen call removes the
 * previous call's listener and overwrites its values.
 */
public class FirebaseRealTimeDB {
    /**
     * Both database fields hold FirebaseDatabase.getInstance(), set again on each listen call.
     */
    private static FirebaseDatabase tournamentDatabase;
    private static FirebaseDatabase matchDatabase;
    public static ValueEventListener tournamentListener;
    public static DatabaseReference tournamentRef;
    public static ValueEventListener matchListener;
    public static DatabaseReference matchRef;
    public static ValueEventListener scoreListener;
    public static DatabaseReference scoreRef;

    public static void listenToTournaments() {
        // Removing the old listener first means a repeat call leaves one tournament listener
        // attached, not two.
        if (tournamentRef != null) {
            tournamentRef.removeEventListener(tournamentListener);
        }
        tournamentDatabase = FirebaseDatabase.getInstance();
        tournamentRef = tournamentDatabase.getReference("all_tournament/");
        tournamentListener = tournamentRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                ArrayList<Tournament> tournamentList = new ArrayList<>();
                for (DataSnapshot snapshotChild : snapshot.getChildren()) {
                    // Each child's raw value (maps, lists and primitives) is turned back into
                    // JSON, so Utility can parse it as text.
                    String json = new GsonBuilder().create().toJson(snapshotChild.getValue());
                    // The child JSON is wrapped as {"Tournament": ...}; children whose parse gives
                    // null are dropped, so the list may be shorter than the child count or empty.
                    Tournament data = Utility.parseTournament("{\"Tournament\":" + json + "}");
                    if (data != null) {
                        tournamentList.add(data);
                    }
                }
                // A TournamentEvent is posted on every change, even with an empty list.
                EventBus.getDefault().post(new TournamentEvent(tournamentList));
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    public static void logInningsFields(Inings1 object) throws IllegalAccessException {
        // getDeclaredFields covers only fields declared on the runtime class, not inherited ones;
        // setAccessible lets private fields be read.
        Field[] fields = object.getClass().getDeclaredFields();
        Map<String, String> properties = new HashMap<>();
        for (Field field : fields) {
            field.setAccessible(true);
            Object value = field.get(object);
            // Each entry reads like "- Property: name (Type: String, Value: x)", with null values
            // shown as the text "null" through String.valueOf.
            String message = MessageFormat.format("- Property: {0} (Type: {1}, Value: {2})", field.getName(), field.getType().getSimpleName(), String.valueOf(value));
            String msg = System.getProperty("line.separator") + message;
            properties.put(field.getName(), msg);
        }
    }

    public static void listenToMatch(String match_id) {
        if (matchRef != null) {
            matchRef.removeEventListener(matchListener);
        }
        matchDatabase = FirebaseDatabase.getInstance();
        // The match id is appended to the path, so each match has its own node under all_match/.
        matchRef = matchDatabase.getReference("all_match/" + match_id);
        matchListener = matchRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Inings1 inings1 = null;
                Inings2 inings2 = null;
                for (DataSnapshot snapshotChild : snapshot.getChildren()) {
                    String json = new GsonBuilder().create().toJson(snapshotChild.getValue());
                    String snapKey = snapshotChild.getKey();
                    // Child keys are matched case-insensitively; any child other than these two
                    // keys is ignored.
                    if (snapKey.equalsIgnoreCase("i1_innings_1")) {
                        inings1 = Utility.parseInnings1("{\"i1_innings_1\":" + json + "}");
                    } else if (snapKey.equalsIgnoreCase("i0_innings_2")) {
                        inings2 = Utility.parseInnings2("{\"i0_innings_2\":" + json + "}");
                    }
                }
                // A FirebaseEvent is posted on every change, even when neither innings child was
                // found and both are null.
                EventBus.getDefault().post(new FirebaseEvent(null, inings1, inings2));
                try {
                    logInningsFields(inings1);
                } catch (Exception ex) {
                }
                // The live video id comes from innings 2 when it parsed, otherwise from innings 1.
                // When neither parsed, no LiveTelecastEvent is posted.
                if (inings2 != null) {
                    EventBus.getDefault().post(new LiveTelecastEvent(inings2.getYoutube_id()));
                } else if (inings1 != null) {
                    EventBus.getDefault().post(new LiveTelecastEvent(inings1.getYoutube_id()));
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

}
