/*
 * One instance for the whole app. Each call looks up the private "sp_helper" preference file
 * through BaseApp.application, so it works only once that field is set. Writes go through apply,
 * which updates memory at once and writes to disk in the background.
 */
package com.common.library.util.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.library.BaseApp;

/** The app's key-value settings (login token, flags, counters), kept in SharedPreferences. */
public class SPHelper {
    private static final SPHelper INSTANCE = new SPHelper();

    public static SPHelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return BaseApp.application.getSharedPreferences("sp_helper", Context.MODE_PRIVATE);
    }

    /** Stores a Boolean, Integer, Long or (as text) any other value; null removes the key. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        // A missing key gives 0; a key stored under another type, such as a Long from put, throws
        // ClassCastException.
        return sp().getInt(key, 0);
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    /**
     * The two boolean readers differ only in what a missing key gives: true here and false below.
     */
    public boolean getTrueBoolean(String key) {
        return sp().getBoolean(key, true);
    }

    public boolean getFalseBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public void clear() {
        sp().edit().clear().apply();
    }
}
