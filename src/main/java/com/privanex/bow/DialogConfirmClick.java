package com.privanex.bow;

import android.view.View;

/**
 * Confirm button: marks the dialog as dismissed before closing it, so DialogCancelListener skips
 * its own refresh.
 */
final class DialogConfirmClick implements View.OnClickListener { final DialogController dialogHelper;
    DialogConfirmClick(DialogController controller) { dialogHelper = controller; }
    public final void onClick(View view) {
		DialogController self = dialogHelper;
		// Must be set before dismiss(), because dismiss triggers the dismiss listener
		// synchronously.
		self.dismissed = true;
		self.dialog.dismiss();
		Thread closeThread = new DelayedPostThread(this);
		closeThread.start();
    } 
}
