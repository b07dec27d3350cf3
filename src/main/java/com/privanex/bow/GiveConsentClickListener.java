package com.privanex.bow;

import android.view.View;

/**
 * Give Consent link: marks the dialog as dismissed before closing it, so DialogCancelListener skips
 * its own refresh.
 */
final class GiveConsentClickListener implements View.OnClickListener { final DialogController controller;
    GiveConsentClickListener(DialogController controller) { this.controller = controller; }
    public final void onClick(View view) {
		// Must be set before dismiss(), because dismiss triggers the dismiss listener
		// synchronously.
		controller.dismissed = true;
		controller.dialog.dismiss();
		// The follow-up work runs on its own thread, so onClick returns to the UI thread without
		// waiting for it.
		Thread closeThread = new DelayedPostThread(this);
		closeThread.start();
    } 
}
