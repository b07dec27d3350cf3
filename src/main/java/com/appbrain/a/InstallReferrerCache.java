/*
 * Caches the app's install referrer details in one lazily created instance, whose construction
 * submits an InstallReferrerLoader to the shared executor. loadSaved restores the attempt counter
 * and any saved referrer from persistent prefs. connect bumps and persists that counter, then
 * opens an InstallReferrerClient connection whose listener receives the cache, client and context.
 * Callers block in awaitReferrer on a one-shot latch until it is released or the timeout passes,
 * then read the volatile details field, which can still be null.
 */
package com.appbrain.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.content.k_2;

import com.android.installreferrer.api.InstallReferrerClient;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.cache.Callback;
import app.cache.ExecutorHolder;
import app.cache.PersistentPrefs;

public final class InstallReferrerCache {
    private static InstallReferrerCache instance;
    volatile InstallReferrerInfo details;
    int attempts;
    /**
     * Count of one, so a single countDown releases every current and later waiter; awaitReferrer
     * only waits on it and never counts down.
     */
    final CountDownLatch loaded = new CountDownLatch(1);
    final ArrayList<Callback> waiters = new ArrayList<>();

    private InstallReferrerCache(Context context) {
        ExecutorHolder.get().execute(new InstallReferrerLoader(this, context));
    }

    public static synchronized InstallReferrerCache get(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton and its loader never hold on to an
            // activity passed in by a caller.
            instance = new InstallReferrerCache(context.getApplicationContext());
        }
        return instance;
    }

    static void loadSaved(InstallReferrerCache cache) {
        PersistentPrefs prefs = ExecutorHolder.get().getPrefs();
        cache.attempts = prefs.getInt(0, "install_referrer_attempts");
        String referrer = prefs.getString("install_referrer", null);
        // Timestamps are only read when a referrer string was saved, so details stays null until a
        // referrer exists.
        if (referrer != null) {
            cache.details = new InstallReferrerInfo(referrer, prefs.getInt(0, "referrer_click_timestamp"), prefs.getInt(0, "install_begin_timestamp"));
        }
    }

    static void connect(InstallReferrerCache cache, Context context) {
        // The attempt is counted and persisted before connecting, so it is recorded even when
        // building the client or starting the connection throws.
        cache.attempts++;
        SharedPreferences.Editor edit = ExecutorHolder.get().getPrefs().edit();
        edit.putInt("install_referrer_attempts", cache.attempts);
        ExecutorHolder.applyEditor(edit);
        try {
            SystemClock.elapsedRealtime();
            InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
            client.startConnection(new InstallReferrerListener(cache, client, context));
            return;
        } catch (Throwable th) {
            // Missing referrer library classes are treated as a setup problem, counted in
            // SdkProblems and logged. Any other throwable is only passed to k_2.g.
            if (!(th instanceof NoClassDefFoundError) && !(th instanceof ClassNotFoundException)) {
                k_2.g("conn installref", th);
                return;
            }
            SdkProblems.get().count(SdkProblems.key(1));
            Log.println(Log.ERROR, "AppBrain", "Couldn't find referrer API dependency. Please check https://bit.ly/2LjzK2N for the correct AppBrain SDK setup.");
            return;
        }
    }

    final InstallReferrerInfo awaitReferrer(int timeout, TimeUnit unit) {
        try {
            this.loaded.await(timeout, unit);
        } catch (InterruptedException unused) {
        }
        return this.details;
    }
}
