/*
 * When the dialog it is attached to is dismissed, it refreshes the activity's ads and records
 * startScene as the current scene name.
 */
package com.privanex.bow;

import android.content.DialogInterface;

final class DismissStartSceneListener implements DialogInterface.OnDismissListener {
	final MainActivity activity;

	DismissStartSceneListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		activity.refreshAds();

		activity.currentSceneName = "startScene";
	}
}
