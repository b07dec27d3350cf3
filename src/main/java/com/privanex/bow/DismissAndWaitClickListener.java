package com.privanex.bow;

import android.view.View;

/**
 * Marks the dialog as dismissed, closes it, then opens the follow-up dialog from a thread.
 */
final class DismissAndWaitClickListener implements View.OnClickListener {
    final DialogController dialogHolder;

    DismissAndWaitClickListener(DialogController dialogHolder) {
        super();
        this.dialogHolder = dialogHolder;
    }

    public final void onClick(View v) {
        // dismissed is set before dismiss(), so the dismiss listener sees it.
        dialogHolder.dismissed = true;
        dialogHolder.dialog.dismiss();
        new DelayedDialogThread(this).start();
    }

}
