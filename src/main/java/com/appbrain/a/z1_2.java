package com.appbrain.a;

/**
 * Hides the offerwall's loading overlay once the page has loaded far enough.
 */
final class z1_2 implements Runnable {
    final A1_2 a;

    z1_2(A1_2 client) {
        this.a = client;
    }

    @Override
    public final void run() {
        B1_2.access$1200(a.b);
    }
}
