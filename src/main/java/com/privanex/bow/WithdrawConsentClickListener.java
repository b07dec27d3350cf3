/*
 * On click it marks the controller's dialog as dismissed, closes that dialog, then starts a
 * DelayedDialogThread, which posts the withdraw confirmation dialog to the UI thread.
 */
package com.privanex.bow;

import android.view.View;

final class WithdrawConsentClickListener implements View.OnClickListener {
    final DialogController controller;

    WithdrawConsentClickListener(DialogController controller) {
        super();
        this.controller = controller;
    }

    public final void onClick(View v) {
        controller.dismissed = true;
        controller.dialog.dismiss();
        new DelayedDialogThread(this).start();
    }

}
