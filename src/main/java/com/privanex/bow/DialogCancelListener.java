package com.privanex.bow;

import android.content.DialogInterface;

/**
 * Refreshes ads on dismissal unless the Give or Withdraw Consent link already handled it.
 */
final class DialogCancelListener implements DialogInterface.OnDismissListener { final DialogController controller;
    DialogCancelListener(DialogController controller) { this.controller = controller; }
    public final void onDismiss(DialogInterface dialog) { 
	if (!controller.dismissed) {
	    controller.activity.refreshAds();
	    controller.activity.currentSceneName = "startScene";
	}
    }
}
