package com.appbrain.a;

/**
 * Loads the offerwall page with its request data.
 */
final class x1 implements Runnable {
    final B1_2 a;

    x1(B1_2 fragment) {
        this.a = fragment;
    }

    @Override
    public final void run() {
        a.f.loadUrl(a.h + "?" + a.n.get());
    }
}
