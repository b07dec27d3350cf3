package com.appbrain.a;

import api.AdListener;

/**
 * A registered listener and whether its ad was presented (b) and clicked (c).
 */
final class D3 {
    final AdListener a;
    boolean b;
    boolean c;

    D3(AdListener listener) {
        this.a = listener;
    }
}
