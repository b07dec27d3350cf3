package com.appbrain.a;

/**
 * A cached B_2 result (a) and when it expires on the elapsedRealtime clock (b).
 */
final class A_2 {
    final y_2 a;
    final long b;

    A_2(y_2 result, long expiry) {
        this.a = result;
        this.b = expiry;
    }
}
