package me.alexrs.prefs.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Stand-in for the Prefs library (not served): a thin writer over the default SharedPreferences. */
public class Prefs {
    private final SharedPreferences preferences;

    private Prefs(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Prefs with(Context context) {
        return new Prefs(context);
    }

    /** Stores a boolean. */
    public void save(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
