package com.appbrain.a;

import android.util.SparseArray;

import androidx.core.content.k_2;
import androidx.fragment.app.o0_2;

import api.AdError;
import api.AdListener;

final class A3 implements Runnable {
    final int t;
    final int u;

    A3(int id, int event) {
        this.t = event;
        this.u = id;
    }

    @Override
    public final void run() {
        SparseArray sparseArray = F3.a;
        int id = this.u;
        D3 state = (D3) sparseArray.get(id);
        int event = this.t;
        if (state == null) {
            k_2.f("Event listener ID unknown: " + E3.b(event) + " id " + id);
            return;
        }
        try {
            AdListener adListener = state.a;
            switch (C3.a[o0_2.b(event)]) {
                case 1:
                    // Presentation is reported at most once per listener ID.
                    if (!state.b) {
                        state.b = true;
                        adListener.onPresented();
                        return;
                    }
                    return;
                case 2:
                    try {
                        // A close before presentation is reported as a failure instead of a
                        // dismissal.
                        if (state.b) {
                            adListener.onDismissed(state.c);
                        } else {
                            adListener.onFailed(AdError.ERROR);
                        }
                        return;
                    } finally {
                        // The entry is removed even if the listener throws, so later events for
                        // this ID are logged as unknown.
                        F3.a.remove(id);
                    }
                case 3:
                    // Clicks are reported at most once; the flag is also passed to onDismissed.
                    if (!state.c) {
                        state.c = true;
                        adListener.onClick();
                        return;
                    }
                    return;
                case 4:
                    try {
                        adListener.onDismissed(state.c);
                        return;
                    } finally {
                        F3.a.remove(id);
                    }
                default:
                    return;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
