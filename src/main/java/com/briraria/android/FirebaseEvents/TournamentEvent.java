/*
 * Event that carries the tournament list parsed from one database snapshot.
 */
package com.briraria.android.FirebaseEvents;

import com.briraria.android.model.Tournament;

import java.util.ArrayList;

public class TournamentEvent {
    public ArrayList<Tournament> tournaments;

    public TournamentEvent(ArrayList<Tournament> tournaments) {
        this.tournaments = tournaments;
    }

}
