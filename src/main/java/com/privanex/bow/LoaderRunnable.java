/*
 * Runs on the UI thread after LoaderThread posts it, and opens the consent dialog for the activity
 * reached through the thread's owner.
 */
package com.privanex.bow;

final class LoaderRunnable implements Runnable {

	final LoaderThread thread;

    LoaderRunnable(LoaderThread loaderThread) {
        this.thread = loaderThread;
    }

	public void run() {
        // Display the consent dialog
        new ConsentDialogHelper(thread.owner.activity).showConsentDialog();
	}
}
