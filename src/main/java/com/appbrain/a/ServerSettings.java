/*
 * Stores the settings map the server sends in the settings store that ExecutorHolder holds, and
 * hands that same store out to readers wrapped in a SettingsHolder.
 */
package com.appbrain.a;

import android.content.SharedPreferences;

import java.util.Map;

import app.cache.ExecutorHolder;

/**
 * Keeps the settings the server sends in the settings store.
 */
final class ServerSettings {
    static final ServerSettings instance = new ServerSettings();
    static final int b = 0;

    /**
     * Keys absent from the map keep their old values, and an empty map changes nothing.
     */
    final void store(Map<String, String> settings) {
        SharedPreferences.Editor editor = ExecutorHolder.get().getSettings().edit();
        for (Map.Entry<String, String> entry : settings.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    /** The current settings. */
    final SettingsHolder current() {
        return new SettingsHolder(ExecutorHolder.get().getSettings());
    }
}
