package com.privanex.bow;

import android.app.AlertDialog;

/**
 * Holds one alert dialog and whether a Withdraw or Give Consent link closed it.
 */
public final class DialogController {

    AlertDialog dialog;
    final MainActivity activity;
    boolean dismissed;

    public DialogController(final MainActivity mainActivity) {
	    this.activity = mainActivity;
	    this.dialog = null;
	    this.dismissed = false;
    }
}
