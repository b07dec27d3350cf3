package com.appbrain.a;

/**
 * Hands events of one kind to their handler.
 */
abstract class EventDispatcher {
    /**
     * Kind of event this dispatcher handles, fixed at construction.
     */
    final int kind;

    EventDispatcher(int kind) {
        this.kind = kind;
    }

    public abstract void dispatch(e0.K_2 event, h0.s_2 handler);
}
