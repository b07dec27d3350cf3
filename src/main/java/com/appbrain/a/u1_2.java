package com.appbrain.a;

/**
 * Closes the offerwall's activity.
 */
final class u1_2 implements Runnable {
    final B1_2 a;

    u1_2(B1_2 fragment) {
        this.a = fragment;
    }

    @Override
    public final void run() {
        a.o().finish();
    }
}
