/*
 * Click handler that reads the more_apps_url string resource and opens it with an ACTION_VIEW
 * intent, reaching the activity through the shared DialogController.
 */
package com.privanex.bow;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the EULA link from resources; failures are silently ignored.
 */
final class EulaClickListener implements View.OnClickListener { final DialogController controller;
    EulaClickListener(DialogController controller) { this.controller = controller; }
    public final void onClick(View v) {
	try {
            String url = controller.activity.getResources().getString(R.string.more_apps_url);
            controller.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception e) {}
    }
}
