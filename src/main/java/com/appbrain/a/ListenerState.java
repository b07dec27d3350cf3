package com.appbrain.a;

import api.AdListener;

/**
 * A registered listener and whether its ad was presented and clicked.
 */
final class ListenerState {
    final AdListener listener;
    /**
     * Both flags start false and are set once by event delivery.
     */
    boolean presented;
    boolean clicked;

    ListenerState(AdListener listener) {
        this.listener = listener;
    }
}
