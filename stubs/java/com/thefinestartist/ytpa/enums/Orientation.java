package com.thefinestartist.ytpa.enums;

/** Stand-in for the YouTube player activity library (not served): the player's orientation. */
public enum Orientation {
    AUTO
}
