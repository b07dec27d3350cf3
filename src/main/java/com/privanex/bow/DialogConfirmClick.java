package com.privanex.bow;

import android.view.View;

/**
 * Confirm button: marks the dialog as dismissed before closing it, so DialogCancelListener skips
 * its own refresh.
 */
final class DialogConfirmClick implements View.OnClickListener { final DialogController controller;
    DialogConfirmClick(DialogController controller) { this.controller = controller; }
    public final void onClick(View view) {
		// Must be set before dismiss(), because dismiss triggers the dismiss listener
		// synchronously.
		controller.dismissed = true;
		controller.dialog.dismiss();
		Thread closeThread = new DelayedPostThread(this);
		closeThread.start();
    } 
}
