package com.appbrain.a;

import android.app.Activity;
import android.view.View;

/**
 * Handles a click on one app offer: opens it, records install-tracked clicks, notifies the
 * listener, then closes the screen.
 */
final class OfferClickListener implements View.OnClickListener {
	final OfferScreen screen;
	final AppOffer offer;
	final String placement;

	OfferClickListener(OfferScreen screen, AppOffer offer, String placement) {
		this.screen = screen;
		this.offer = offer;
		this.placement = placement;
	}

	/**
	 * Fetches the activity before screen.close() runs, then hands the same placement to both the
	 * OfferClick and, when offer.trackInstall is set, to TrackedClicks.
	 */
	@Override
	public final void onClick(View view) {
		Activity activity = screen.getActivity();
		OfferOpener.open(activity, offer.url, new OfferClick(offer.trackInstall, offer.packageName,
				placement, offer.token, offer.position));
		if (offer.trackInstall) {
			// A later tracked click on the same package replaces the stored placement and token.
			TrackedClicks.instance.add(offer.packageName, placement, offer.token);
		}
		// Runs after the click has been handed off, and before screen.close().
		ListenerRegistry.post(screen.getListenerId(), 4);
		screen.close();
	}
}
