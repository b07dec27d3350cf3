/*
 * Shares one server request among callers asking for the same source, app id and package.
 * request() answers from results until an entry expires; otherwise it queues the callback in
 * waiting, and only a caller that finds no queue starts a SharedRequestTask, whose finish calls
 * deliver() to hand one result to every queued callback.
 */
package com.appbrain.a;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cache.Callback;
import proto.SourceType;

public final class SharedRequestCache {
    private static SharedRequestCache instance;
    public static final int e;
    String c;
    final HashMap<RequestKey, CachedResult> results = new HashMap<>();
    final HashMap<RequestKey, List<Callback>> waiting = new HashMap<>();

    static {
        e = 0;
    }

    public static SharedRequestCache get() {
        if (instance == null) {
            instance = new SharedRequestCache();
        }
        return instance;
    }

    static void deliver(SharedRequestCache cache, RequestKey key, RequestResult result) {
        // Removing the queue before the callbacks run lets the next caller for this key start a
        // new request.
        for (Callback callback : cache.waiting.remove(key)) {
            callback.accept(result);
        }
    }

    // a fresh cached result is delivered at once; otherwise the callback waits for one shared request
    public final void request(SourceType source, Integer appId, String packageName, Callback callback) {
        RequestKey key = new RequestKey(source, appId, packageName);
        CachedResult cached = results.get(key);
        // An expiry equal to the current time already counts as stale.
        if (cached != null && cached.expiry > SystemClock.elapsedRealtime()) {
            callback.accept(cached.result);
            return;
        }
        // Read before the put below: an existing queue means a request for this key is already in
        // flight, so this caller only joins it.
        boolean containsKey = waiting.containsKey(key);
        List<Callback> list = waiting.get(key);
        if (list == null) {
            list = new ArrayList<>();
            waiting.put(key, list);
        }
        list.add(callback);
        if (!containsKey) {
            SystemClock.elapsedRealtime();
            new SharedRequestTask(this, key).execute(new Void[0]);
        }
    }
}
