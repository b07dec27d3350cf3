package com.appbrain.a;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a clicked offer: its URL, or else the store page of its package.
 */
final class OfferOpener {
    static void open(Activity activity, String url, OfferClick click) {
        // A null url falls back to the market details page of click.packageName.
        Uri uri = url != null ? Uri.parse(url) : Uri.parse("market://details?id=" + click.packageName);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // A missing handler for the URI is only logged, so the click never throws here.
            androidx.core.content.k_2.c("no activity for " + uri);
        }
    }
}
