package com.appbrain.a;

import android.app.Activity;

/**
 * The activity a z3 screen is shown in.
 */
interface x3 {
    Activity a();
}
