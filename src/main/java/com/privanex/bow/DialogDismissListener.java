/*
 * Dismiss handler for the consent dialog. Unless the helper's dismissed flag is set, it refreshes
 * ads and sets currentSceneName back to "startScene".
 */
package com.privanex.bow;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener
{
    final ConsentDialogHelper helper;

    DialogDismissListener(ConsentDialogHelper helper)
    {
        this.helper = helper;
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        // ConsentDialogHelper sets this flag in consentMode 0, so a first-run dismissal changes
        // nothing here.
        if (!this.helper.dismissed) {
            helper.activity.refreshAds();

            helper.activity.currentSceneName = "startScene";
        }
    }
}
