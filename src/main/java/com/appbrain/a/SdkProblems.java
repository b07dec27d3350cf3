package com.appbrain.a;

import android.content.SharedPreferences;

import app.cache.ExecutorHolder;
import app.cache.PersistentPrefs;

/**
 * Counts setup problems of the SDK in the prefs, by problem number.
 */
final class SdkProblems {
    private static final SdkProblems instance = new SdkProblems();

    static SdkProblems get() {
        return instance;
    }

    /** The prefs key of the problem's count. */
    static String key(int problem) {
        return "sdk_problem_" + problem;
    }

    /**
     * Takes a key from key(), so key(3) gives "sdk_problem_3"; a missing count starts at 0, so the
     * first call stores 1.
     */
    final void count(String key) {
        PersistentPrefs prefs = ExecutorHolder.get().getPrefs();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(key, prefs.getLong(key, 0L) + 1);
        ExecutorHolder.applyEditor(edit);
    }
}
