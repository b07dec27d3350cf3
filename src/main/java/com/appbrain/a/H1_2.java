package com.appbrain.a;

/**
 * Hands events of one kind (a) to their handler.
 */
abstract class H1_2 {
    final int a;

    H1_2(int kind) {
        this.a = kind;
    }

    public abstract void d(e0.K_2 event, h0.s_2 handler);
}
