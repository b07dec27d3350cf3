package com.appbrain.a;

import android.util.SparseArray;

import common.MainThread;

/**
 * Ad listeners by listener ID, and the posting of their events; both on the main thread.
 */
final class ListenerRegistry {
    /**
     * SparseArray is not thread-safe, so it is touched only on the main thread.
     */
    static final SparseArray<ListenerState> listeners = new SparseArray<>();

    /** Delivers the event (a ListenerEvent value) to the listener with the ID. */
    static void post(int id, int event) {
        MainThread.post(new ListenerEventDelivery(id, event));
    }
}
