package com.briraria.android.model;

/**
 * Shown as "name runs (balls)", e.g. "Ali 40 (31)".
 */
public class Batsman {
    private String name;
    private int runs;
    private int balls;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + " " + runs + " (" + balls + ")";
    }
}
