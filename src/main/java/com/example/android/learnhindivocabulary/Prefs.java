/*
 * Reads and writes int settings in one private SharedPreferences file named prefs; every Prefs
 * instance opens that same file.
 */
package com.example.android.learnhindivocabulary;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, kept in SharedPreferences.
 */
public class Prefs {

    private static final String FILE_NAME = "prefs";

    private final SharedPreferences preferences;

    public Prefs(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        // apply updates the in-memory value at once and writes it to disk later, so a read made
        // right after sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }
}
