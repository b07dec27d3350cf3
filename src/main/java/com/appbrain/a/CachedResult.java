package com.appbrain.a;

/**
 * A cached SharedRequestCache result and when it expires on the elapsedRealtime clock.
 */
final class CachedResult {
    final RequestResult result;
    /**
     * elapsedRealtime is monotonic, so wall-clock changes do not affect expiry.
     */
    final long expiry;

    CachedResult(RequestResult result, long expiry) {
        this.result = result;
        this.expiry = expiry;
    }
}
