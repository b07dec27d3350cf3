/*
 * Dialog button handler that sets feedbackShown, saves preferences so the flag persists, then asks
 * the activity to open the Play Store.
 */
package com.privanex.bow;

import android.content.DialogInterface;

final class RateClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	RateClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.feedbackShown = true;

		activity.savePreferences();

		activity.openPlayStore();
	}
}
