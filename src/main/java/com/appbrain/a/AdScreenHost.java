package com.appbrain.a;

import android.app.Activity;

/**
 * The activity an AdScreen is shown in.
 */
interface AdScreenHost {
    /**
     * AdScreen calls this for every context, activity and finishing check.
     */
    Activity getActivity();
}
