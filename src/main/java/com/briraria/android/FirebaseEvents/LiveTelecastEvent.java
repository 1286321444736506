/*
 * Event that carries a video id from match data to subscribers.
 */
package com.briraria.android.FirebaseEvents;

public class LiveTelecastEvent {
    public String videoId = "";

    public LiveTelecastEvent(String id) {
        this.videoId = id;
    }
}
