package com.privanex.bow;

/**
 * Posts the rate prompt to the UI thread (the rate prompt's counterpart of LoaderThread).
 */
final class RatePromptThread extends Thread {

    final StartupTimerCallback owner;

    RatePromptThread(StartupTimerCallback startupCallback) {
        super();
        this.owner = startupCallback;
    }

    @Override
    public void run() {
        // The thread only posts. showRateDialog runs on the UI thread, and this thread ends right
        // after.
        owner.activity.runOnUiThread(owner.activity::showRateDialog);
    }
}
