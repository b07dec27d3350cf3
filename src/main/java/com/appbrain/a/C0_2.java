package com.appbrain.a;

/**
 * The install referrer (a) with its click (b) and install-begin (c) times in seconds.
 */
final class C0_2 {
    final String a;
    final int b;
    final int c;

    C0_2(String referrer, int clickTimestamp, int installBeginTimestamp) {
        this.a = referrer;
        this.b = clickTimestamp;
        this.c = installBeginTimestamp;
    }
}
