package com.privanex.bow;

import android.content.DialogInterface;

/**
 * Records that feedback was shown and saves that before opening the Play Store.
 */
final class PurchaseDialogClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	PurchaseDialogClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.feedbackShown = true;

		activity.savePreferences();

		activity.openPlayStore();
	}
}
