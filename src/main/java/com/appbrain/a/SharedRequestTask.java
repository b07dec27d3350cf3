package com.appbrain.a;

import android.os.SystemClock;

import app.cache.BackgroundTask;
import proto.ServerRequest;

/**
 * The one server request for a SharedRequestCache key; a result is cached for an hour, then handed
 * to every waiting callback.
 */
final class SharedRequestTask extends BackgroundTask {
    /**
     * One hour: 60 × 60 × 1000 = 3,600,000 ms.
     */
    private static final long TTL_MS = 60 * 60 * 1000L;

    final SharedRequestCache cache;
    final RequestKey key;

    SharedRequestTask(SharedRequestCache cache, RequestKey key) {
        this.cache = cache;
        this.key = key;
    }

    @Override
    protected final Object doInBackground() {
        try {
            return new RequestResult(AdServer.get().request(new ServerRequest(key.toString())));
        } catch (Exception e) {
            // Any failure becomes a null response, which is delivered but not cached, so the next
            // request for the key fetches again.
            return new RequestResult(null);
        }
    }

    @Override
    protected final void onPostExecute(Object value) {
        RequestResult result = (RequestResult) value;
        if (result.response != null) {
            cache.results.put(key, new CachedResult(result, SystemClock.elapsedRealtime() + TTL_MS));
        }
        SharedRequestCache.deliver(cache, key, result);
    }
}
