/*
 * Background thread whose only work is to post a LayoutOrFinishRunnable with argument 1 to the
 * activity's UI thread.
 */
package com.privanex.bow;

final class AdShowThread extends Thread {
    final AdScene owner;

    AdShowThread(AdScene adScene) {
        this.owner = adScene;
    }

    @Override
    public final void run() {
        this.owner.activity.runOnUiThread(new LayoutOrFinishRunnable(this, 1));
    }
}
