package com.privanex.bow;

import android.content.DialogInterface;

/**
 * Refreshes ads on dismissal unless DialogConfirmClick already handled it.
 */
final class DialogCancelListener implements DialogInterface.OnDismissListener { final DialogController dialogHelper;
    DialogCancelListener(DialogController controller) { this.dialogHelper = controller; }
    public final void onDismiss(DialogInterface dialog) { 
	DialogController self = dialogHelper;
	if (!self.dismissed) {
	    self.activity.refreshAds();
	    self.activity.currentSceneName = "startScene";
	}
    }
}
