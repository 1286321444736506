package com.briraria.android.model;

/**
 * One live match of a tournament, as listed under all_tournament/<key>/matches.
 */
public class LiveMatchInfo {
    private String match_id;
    private String match_name;

    public String getMatch_id() {
        return match_id;
    }

    public String getMatch_name() {
        return match_name;
    }

    @Override
    public String toString() {
        return match_name;
    }
}
