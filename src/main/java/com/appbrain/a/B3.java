package com.appbrain.a;

import api.AdListener;

final class B3 implements Runnable {
    final int t;
    final AdListener u;

    B3(int id, AdListener adListener) {
        this.t = id;
        this.u = adListener;
    }

    @Override
    public final void run() {
        // Registering replaces any earlier state for the same ID, resetting its presented and
        // clicked flags.
        F3.a.put(this.t, new D3(this.u));
    }
}
