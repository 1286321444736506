/*
 * Holds one innings' totals and its batsman and bowler lists, with getters only. The lists stay
 * null unless filled. toString gives the score line that the details screen and the vMix
 * Scoreboard, RequiredRuns and InningsInfo texts use.
 */
package com.briraria.android.model;

import java.util.ArrayList;

/**
 * One innings of a match, read from all_match/<match_id>/i1_innings_1. Shown as
 * "team runs/wickets (overs)", e.g. "Lions 152/6 (20.0)".
 */
public class Inings1 {
    private String team_name;
    private int runs;
    private int wickets;
    private String overs;
    private String youtube_id;
    private ArrayList<Batsman> batsmans;
    private ArrayList<Bowler> bowlers;

    public String getTeam_name() {
        return team_name;
    }

    public int getRuns() {
        return runs;
    }

    public String getYoutube_id() {
        return youtube_id;
    }

    public ArrayList<Batsman> getBatsmans() {
        return batsmans;
    }

    public ArrayList<Bowler> getBowlers() {
        return bowlers;
    }

    @Override
    public String toString() {
        return team_name + " " + runs + "/" + wickets + " (" + overs + ")";
    }
}
