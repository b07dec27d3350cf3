/*
 * Background thread that posts a LoaderRunnable to the activity's UI thread and then sleeps
 * briefly. The sleep comes after the post, so it does not delay the dialog.
 */
package com.privanex.bow;

final class LoaderThread extends Thread {

    final StartupTimerCallback owner;

    LoaderThread(StartupTimerCallback startupCallback) {
        super();
        this.owner = startupCallback;
    }

    @Override
    public void run() {
        try {
            owner.activity.runOnUiThread(new LoaderRunnable(this));
            sleep(10);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }
}
