package com.appbrain.a;

import android.content.Context;

import app.cache.Callback;

/**
 * Each run reloads prefs, then either connects again or delivers the result.
 */
final class InstallReferrerLoader implements Runnable {
    final InstallReferrerCache cache;
    final Context context;

    InstallReferrerLoader(InstallReferrerCache cache, Context context) {
        this.cache = cache;
        this.context = context;
    }

    @Override
    public final void run() {
        InstallReferrerCache.loadSaved(cache);
        // retry the referrer connection until five attempts have been made
        if (cache.details == null && cache.attempts < 5) {
            InstallReferrerCache.connect(cache, context);
            return;
        }
        // Callbacks run under the list lock; cache.details is still null here if all attempts
        // failed, and they get null then.
        cache.loaded.countDown();
        synchronized (cache.waiters) {
            for (Callback callback : cache.waiters) {
                callback.accept(cache.details == null ? null : cache.details.referrer);
            }
        }
    }
}
