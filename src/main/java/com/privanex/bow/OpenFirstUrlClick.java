package com.privanex.bow;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the offer link from resources in a browser; any failure, such as no handler, is swallowed.
 */
final class OpenFirstUrlClick implements View.OnClickListener { final DialogController dialogHelper;
    OpenFirstUrlClick(DialogController controller) { this.dialogHelper = controller; }
    public final void onClick(View v) {
	DialogController self = dialogHelper;
	try {
	    String url = self.activity.getResources().getString(R.string.offer_url_1);
	    self.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception e) {}
    }
}
