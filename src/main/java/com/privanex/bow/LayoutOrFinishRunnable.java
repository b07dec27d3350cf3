/*
 * Runnable whose action is chosen by kind. With 0 it casts target to MainActivity and requests a
 * new layout of its adContainer. With any other value it casts target to AdShowThread and finishes
 * the activity held by that thread's owner.
 */
package com.privanex.bow;

final class LayoutOrFinishRunnable implements Runnable {
    final Object target;
    public final int kind;

    public LayoutOrFinishRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                ((MainActivity) this.target).adContainer.requestLayout();

                return;
            }
            // target must match kind, or the cast throws a ClassCastException.
            default: {
                final AdShowThread thread = (AdShowThread) this.target;
                thread.owner.activity.finish();

                return;
            }
        }
    }

}
