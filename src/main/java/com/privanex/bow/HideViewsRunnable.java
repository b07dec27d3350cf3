package com.privanex.bow;

import android.view.View;

/**
 * Hides the banner views but keeps their space, since INVISIBLE does not remove them from the
 * layout. Each view is null-checked because it may not exist yet.
 */
final class HideViewsRunnable implements Runnable {

	final MainActivity activity;
	
	HideViewsRunnable(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		
		final MainActivity mainActivity = this.activity;
		
		if (mainActivity.adView != null) mainActivity.adView.setVisibility(View.INVISIBLE);

		if (mainActivity.unityBanner != null) mainActivity.unityBanner.setVisibility(View.INVISIBLE);

		if (mainActivity.interstitialController != null) mainActivity.interstitialController.setVisibility(View.INVISIBLE);

		if (mainActivity.adContainer != null) mainActivity.adContainer.requestLayout();
	}
}
