/*
 * Holds one bowler's figures. overs is kept as text and printed as given, after the name and
 * wickets/runs.
 */
package com.briraria.android.model;

/**
 * Shown as "name wickets/runs (overs)", e.g. "Sam 2/30 (4)".
 */
public class Bowler {
    private String name;
    private String overs;
    private int runs;
    private int wickets;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + " " + wickets + "/" + runs + " (" + overs + ")";
    }
}
