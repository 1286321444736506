package com.briraria.android.model;

/**
 * The second innings, read from all_match/<match_id>/i0_innings_2.
 */
public class Inings2 extends Inings1 {
}
