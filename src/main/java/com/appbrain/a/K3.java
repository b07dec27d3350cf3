package com.appbrain.a;

import app.cache.ExecutorHolder;

/**
 * Reads an int from the settings; a missing or malformed value gives the default.
 */
final class K3 {
    static int b(int defaultValue, String key) {
        try {
            return Integer.parseInt(ExecutorHolder.get().getSettings().getString(key, Integer.toString(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
