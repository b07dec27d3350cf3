/*
 * Started by InfoIcon on each press, it hands dialog construction to the UI thread through the
 * owning menu's activity and then sleeps 10 ms.
 */
package com.privanex.bow;

// Posts the privacy settings dialog to the UI thread.
final class DialogThread extends Thread {

    final InfoIcon source;

    DialogThread(InfoIcon source) {
        super();
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.owner.activity.runOnUiThread(new PrivacySettingsDialogRunnable(this));
            Thread.sleep(10L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
