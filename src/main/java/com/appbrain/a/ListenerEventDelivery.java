/*
 * Delivers one event to the AdListener registered under an id in ListenerRegistry. The event is
 * mapped through o0_2.b and ListenerEventCases.cases to a case number. The presented and clicked
 * flags on the stored state drop repeated present and click events. Cases 2 and 4 end the
 * listener's registration by removing it in a finally block. Any throwable from a callback is
 * printed and swallowed, so it never escapes the runnable.
 */
package com.appbrain.a;

import androidx.core.content.k_2;
import androidx.fragment.app.o0_2;

import api.AdError;
import api.AdListener;

final class ListenerEventDelivery implements Runnable {
    final int event;
    final int id;

    ListenerEventDelivery(int id, int event) {
        this.event = event;
        this.id = id;
    }

    @Override
    public final void run() {
        ListenerState state = ListenerRegistry.listeners.get(id);
        if (state == null) {
            // An unknown id, such as an event arriving after case 2 or 4 removed the entry, is
            // logged and nothing is delivered.
            k_2.f("Event listener ID unknown: " + ListenerEvent.name(event) + " id " + id);
            return;
        }
        try {
            AdListener adListener = state.listener;
            switch (ListenerEventCases.cases[o0_2.b(event)]) {
                case 1:
                    // Only the first presented event reaches onPresented; later ones fall through
                    // with no call.
                    if (!state.presented) {
                        state.presented = true;
                        adListener.onPresented();
                        return;
                    }
                    return;
                case 2:
                    try {
                        // A dismissal that arrives before any presentation is reported as onFailed
                        // with AdError.ERROR instead of onDismissed.
                        if (state.presented) {
                            adListener.onDismissed(state.clicked);
                        } else {
                            adListener.onFailed(AdError.ERROR);
                        }
                        return;
                    } finally {
                        // Removal runs even when the callback throws, so the id never lingers and
                        // later events for it hit the unknown-id branch.
                        ListenerRegistry.listeners.remove(id);
                    }
                case 3:
                    if (!state.clicked) {
                        state.clicked = true;
                        adListener.onClick();
                        return;
                    }
                    return;
                case 4:
                    try {
                        adListener.onDismissed(state.clicked);
                        return;
                    } finally {
                        ListenerRegistry.listeners.remove(id);
                    }
                default:
                    return;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
