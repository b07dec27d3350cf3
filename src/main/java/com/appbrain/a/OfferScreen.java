package com.appbrain.a;

import android.app.Activity;

/**
 * An ad screen whose app offers can be clicked.
 */
interface OfferScreen {
    /** The activity the ad is shown in. */
    Activity getActivity();

    /** The ID of the ad's listener. */
    int getListenerId();

    /** Closes the ad. */
    void close();
}
