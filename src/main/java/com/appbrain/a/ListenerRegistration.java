/*
 * Runnable that, when run, stores a fresh ListenerState for the listener under its ID. This
 * replaces any entry already held for that ID.
 */
package com.appbrain.a;

import api.AdListener;

final class ListenerRegistration implements Runnable {
    final int id;
    final AdListener listener;

    ListenerRegistration(int id, AdListener listener) {
        this.id = id;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ListenerRegistry.listeners.put(this.id, new ListenerState(this.listener));
    }
}
