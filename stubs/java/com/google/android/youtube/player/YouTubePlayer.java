package com.google.android.youtube.player;

/** Stand-in for the YouTube Android Player API (not served): only the player style that callers name. */
public interface YouTubePlayer {
    enum PlayerStyle {
        DEFAULT
    }
}
