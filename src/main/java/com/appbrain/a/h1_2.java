package com.appbrain.a;

import android.app.Activity;
import android.content.SharedPreferences;

import app.cache.ExecutorHolder;

/**
 * Notes in the prefs when the app's activity went to the background.
 */
final class h1_2 implements Runnable {
    final Activity a;

    h1_2(Activity activity) {
        this.a = activity;
    }

    @Override
    public final void run() {
        SharedPreferences.Editor edit = ExecutorHolder.get().getPrefs().edit();
        edit.putLong("last_background_time", System.currentTimeMillis());
        ExecutorHolder.applyEditor(edit);
    }
}
