package com.briraria.android.model;

import java.util.ArrayList;

/**
 * One child of all_tournament: its name and its live matches.
 */
public class Tournament {
    private String tournament_name;
    private ArrayList<LiveMatchInfo> matches;

    public String getTournament_name() {
        return tournament_name;
    }

    public ArrayList<LiveMatchInfo> getMatches() {
        return matches;
    }
}
