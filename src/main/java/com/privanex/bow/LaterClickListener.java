/*
 * Dialog button handler that only calls savePreferences on the activity and sets no field of its
 * own before saving.
 */
package com.privanex.bow;

import android.content.DialogInterface;

final class LaterClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	LaterClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.savePreferences();
	}
}
