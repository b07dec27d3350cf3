package com.appbrain.a;

/**
 * Starts building the request data off the main thread.
 */
final class t1_2 implements Runnable {
    final B1_2 a;

    t1_2(B1_2 fragment) {
        this.a = fragment;
    }

    @Override
    public final void run() {
        a.n.get();
    }
}
