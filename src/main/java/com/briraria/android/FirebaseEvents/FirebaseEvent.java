/*
 * Event object that carries live match data; FirebaseRealTimeDB posts it on the EventBus with
 * matches set to null and either innings left null when missing.
 */
package com.briraria.android.FirebaseEvents;

import com.briraria.android.model.Inings1;
import com.briraria.android.model.Inings2;
import com.briraria.android.model.LiveMatchInfo;

import java.util.ArrayList;

public class FirebaseEvent {
    public ArrayList<LiveMatchInfo> matches;
    public Inings1 innings1;
    public Inings2 innings2;

    public FirebaseEvent(ArrayList<LiveMatchInfo> matches, Inings1 innings1, Inings2 innings2) {
        this.matches = matches;
        this.innings1 = innings1;
        this.innings2 = innings2;
    }

}
