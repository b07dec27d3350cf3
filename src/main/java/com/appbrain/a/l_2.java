package com.appbrain.a;

import android.app.Activity;

/**
 * An ad screen whose app offers can be clicked.
 */
interface l_2 {
    /** The activity the ad is shown in. */
    Activity o();

    /** The ID of the ad's listener. */
    int m();

    /** Closes the ad. */
    void p();
}
