package com.appbrain.a;

import android.app.Activity;
import android.content.SharedPreferences;

import app.cache.ExecutorHolder;

/**
 * Notes in the prefs when the app's activity went to the background.
 */
final class BackgroundTimeRecorder implements Runnable {
    final Activity activity;

    BackgroundTimeRecorder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SharedPreferences.Editor edit = ExecutorHolder.get().getPrefs().edit();
        // Wall-clock milliseconds, so the value moves if the device clock is changed.
        edit.putLong("last_background_time", System.currentTimeMillis());
        // Written in the background; the call returns before it is on disk.
        ExecutorHolder.applyEditor(edit);
    }
}
