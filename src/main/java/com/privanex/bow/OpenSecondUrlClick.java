package com.privanex.bow;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the more-apps link from resources; failures are silently ignored.
 */
final class OpenSecondUrlClick implements View.OnClickListener { final DialogController dialogHelper;
    OpenSecondUrlClick(DialogController controller) { this.dialogHelper = controller; }
    public final void onClick(View v) {
	DialogController self = dialogHelper;
	try {
            String url = self.activity.getResources().getString(R.string.more_apps_url);
            self.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception e) {}
    }
}
