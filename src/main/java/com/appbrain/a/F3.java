package com.appbrain.a;

import android.util.SparseArray;

import common.MainThread;

/**
 * Ad listeners by listener ID, and the posting of their events; both on the main thread.
 */
final class F3 {
    static final SparseArray a = new SparseArray();

    /** Delivers the event (an E3 value) to the listener with the ID. */
    static void b(int id, int event) {
        MainThread.post(new A3(id, event));
    }
}
