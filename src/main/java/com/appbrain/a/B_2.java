package com.appbrain.a;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cache.Callback;
import proto.SourceType;

public final class B_2 {
    private static B_2 d;
    public static final int e;
    String c;
    final HashMap a = new HashMap();
    final HashMap b = new HashMap();

    static {
        e = 0;
    }

    public static B_2 a() {
        // Unsynchronized lazy creation; callers must use one thread.
        if (d == null) {
            d = new B_2();
        }
        return d;
    }

    static void access$1000(B_2 cache, z_2 startupKey, y_2 result) {
        // The pending list is removed before callbacks run, so a callback that requests again
        // starts a new fetch.
        for (Callback callback : (List<Callback>) cache.b.remove(startupKey)) {
            callback.accept(result);
        }
    }

    // a fresh cached result is delivered at once; otherwise the callback waits for one shared request
    public final void e(SourceType jsonSrc, Integer appId, String packageName, Callback callback) {
        z_2 startupKey = new z_2(jsonSrc, appId, packageName);
        A_2 startupValue = (A_2) a.get(startupKey);
        // An entry counts only while its expiry, on the elapsedRealtime clock, is ahead.
        if (startupValue != null && startupValue.b > SystemClock.elapsedRealtime()) {
            callback.accept(startupValue.a);
            return;
        }
        HashMap hashMap = b;
        boolean containsKey = hashMap.containsKey(startupKey);
        List list = (List) hashMap.get(startupKey);
        if (list == null) {
            list = new ArrayList();
            hashMap.put(startupKey, list);
        }
        list.add(callback);
        // Only the first waiter for a key starts a request; later ones join its list.
        if (!containsKey) {
            SystemClock.elapsedRealtime();
            new x_2(this, startupKey).execute(new Void[0]);
        }
    }
}
