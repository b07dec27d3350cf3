/*
 * Background thread that posts a kind-1 StartupRunnable to the UI thread and then sleeps 10 ms. An
 * InterruptedException during the sleep is only printed.
 */
package com.privanex.bow;

final class DelayedPostThread extends Thread {
    final GiveConsentClickListener owner;

    DelayedPostThread(GiveConsentClickListener owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            owner.controller.activity.runOnUiThread(new StartupRunnable(this, 1));
            Thread.sleep(10L);
        } catch (final InterruptedException e) {
            e.printStackTrace();
        }

    }

}
