package com.privanex.bow;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the privacy policy link from resources in a browser; any failure, such as no handler, is
 * swallowed.
 */
final class PrivacyPolicyClickListener implements View.OnClickListener { final DialogController controller;
    PrivacyPolicyClickListener(DialogController controller) { this.controller = controller; }
    public final void onClick(View v) {
	try {
	    // The link is read from the offer_url_1 string resource on each click, not stored in the
	    // listener.
	    String url = controller.activity.getResources().getString(R.string.offer_url_1);
	    controller.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception e) {}
    }
}
