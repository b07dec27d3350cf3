/*
 * When the dialog is dismissed, asks MainActivity to refresh its ads and records "startScene" as
 * the current scene name.
 */
package com.privanex.bow;

import android.content.DialogInterface;

final class ActivityDismissListener implements DialogInterface.OnDismissListener { final MainActivity activity;
    ActivityDismissListener(MainActivity mainActivity) { activity = mainActivity; }
    public final void onDismiss(DialogInterface dialog) {
	MainActivity main = activity;
	main.refreshAds();
	main.currentSceneName = "startScene";
    } 
}
