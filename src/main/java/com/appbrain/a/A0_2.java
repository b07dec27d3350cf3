package com.appbrain.a;

import android.content.Context;

import java.util.ArrayList;

import app.cache.Callback;

final class A0_2 implements Runnable {
    final D0_2 u;
    final Context t;

    A0_2(D0_2 cache, Context context) {
        u = cache;
        t = context;
    }

    @Override
    public final void run() {
        D0_2.access$900(u);
        // retry the referrer connection until five attempts have been made
        if (u.b == null && u.c < 5) {
            D0_2.access$1000(u, t);
            return;
        }
        // Callbacks run under the list lock; u.b is still null here if all attempts failed, and
        // they get null then.
        u.a.countDown();
        synchronized (u.d) {
            for (Callback callback : (ArrayList<Callback>) u.d) {
                callback.accept(u.b == null ? null : u.b.a);
            }
        }
    }
}
