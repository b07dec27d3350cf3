package com.privanex.bow;

/**
 * Posts the withdraw confirmation dialog to the UI thread from a background thread.
 */
final class DelayedDialogThread extends Thread {
    final WithdrawConsentClickListener owner;

    DelayedDialogThread(WithdrawConsentClickListener owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            owner.controller.activity.runOnUiThread(new ShowWithdrawDialogRunnable(this));
            // The short sleep comes after posting, so it does not delay the dialog.
            Thread.sleep(10L);
        } catch (final InterruptedException e) {
            e.printStackTrace();
        }
    }

}
