/*
 * Turns JSON strings into model objects by reading one named key of a top-level JSON object with
 * Gson, gathers the live matches of a list of tournaments, logs a select_content analytics event
 * and fetches a URL's body as text. The four parse methods differ only in the key and target type
 * they pass to the shared parse helper, so callers must be ready for a null result. No state is
 * kept between calls: each parse builds its own Gson.
 */
package com.briraria.android.utility;

import android.content.Context;
import android.os.Bundle;

import com.briraria.android.model.Inings1;
import com.briraria.android.model.Inings2;
import com.briraria.android.model.LiveMatchInfo;
import com.briraria.android.model.Tournament;
import com.briraria.android.model.YoutubeChannel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Parses the JSON that FirebaseRealTimeDB and YoutubeChannelFragment wrap under one key, and logs
 * analytics events. Each parse returns null for JSON it can't read.
 */
public class Utility {

    public static Tournament parseTournament(String json) {
        return parse(json, "Tournament", Tournament.class);
    }

    public static Inings1 parseInnings1(String json) {
        return parse(json, "i1_innings_1", Inings1.class);
    }

    public static Inings2 parseInnings2(String json) {
        return parse(json, "i0_innings_2", Inings2.class);
    }

    public static ArrayList<YoutubeChannel> parseYoutubeChannels(String json) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // YoutubeChannel objects rather than maps.
        return parse(json, "videos", new TypeToken<ArrayList<YoutubeChannel>>() {}.getType());
    }

    /**
     * Every live match of every tournament. Firebase drops empty lists, so a tournament without
     * live matches has none.
     */
    public static ArrayList<LiveMatchInfo> liveMatches(ArrayList<Tournament> tournaments) {
        ArrayList<LiveMatchInfo> matches = new ArrayList<>();
        for (Tournament tournament : tournaments) {
            if (tournament.getMatches() != null) {
                matches.addAll(tournament.getMatches());
            }
        }
        return matches;
    }

    /**
     * The steps that can fail are the parse of the text, the cast to an object and the Gson
     * mapping; any RuntimeException from them, including a null json, becomes null. A missing key
     * gives null too, because get returns null and Gson maps a null element to null. For example,
     * {"i1_innings_1": [1, 2]} fails because an array cannot become an Inings1.
     */
    private static <T> T parse(String json, String key, Type type) {
        try {
            return new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject().get(key), type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The id is logged as a string under item_id, so id 1 is stored as "1".
     */
    public static void logEvent(Context context, int id, String name, FirebaseAnalytics analytics) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", String.valueOf(id));
        bundle.putString("item_name", name);
        analytics.logEvent("select_content", bundle);
    }

    /**
     * Reads a URL's body with a GET, off the main thread. Any status but 200 throws.
     */
    public static String httpGet(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            // getResponseCode sends the request, so a failed connection or a time-out throws here
            // before any body is read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(url + " answered " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; the bytes are decoded
            // only once the whole body is collected, so a UTF-8 character split across two reads
            // still decodes correctly.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } finally {
            // Runs on both the return and the throw, so a non-200 answer also releases the
            // connection.
            connection.disconnect();
        }
    }
}
