package com.appbrain.a;

import android.os.SystemClock;

import app.cache.BackgroundTask;
import proto.ServerRequest;

/**
 * The one server request for a B_2 key; a result is cached for an hour, then handed to every
 * waiting callback.
 */
final class x_2 extends BackgroundTask {
    private static final long TTL_MS = 60 * 60 * 1000L;

    final B_2 a;
    final z_2 b;

    x_2(B_2 cache, z_2 key) {
        this.a = cache;
        this.b = key;
    }

    @Override
    protected final Object doInBackground() {
        try {
            return new y_2(G2.c().e(new ServerRequest(b.toString())));
        } catch (Exception e) {
            return new y_2(null);
        }
    }

    @Override
    protected final void onPostExecute(Object value) {
        y_2 result = (y_2) value;
        if (result.a != null) {
            a.a.put(b, new A_2(result, SystemClock.elapsedRealtime() + TTL_MS));
        }
        B_2.access$1000(a, b, result);
    }
}
