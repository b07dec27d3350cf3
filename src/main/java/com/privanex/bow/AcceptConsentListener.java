package com.privanex.bow;

import android.content.DialogInterface;

final class AcceptConsentListener implements DialogInterface.OnClickListener
{
    final ConsentDialogHelper consentHelper;

    AcceptConsentListener(ConsentDialogHelper consentHelper)
    {
        this.consentHelper = consentHelper;
    }

    @Override
    public final void onClick(final DialogInterface dialog,
                              final int which)
    {
        int consentMode = this.consentHelper.activity.consentMode;
        MainActivity activityRef = this.consentHelper.activity;
        // The mode is set to 1 before startLoadingTasks runs, so that call already sees the
        // accepted state rather than 0.
        if (consentMode == 0) {
            activityRef.consentMode = 1;

            activityRef.startLoadingTasks();
        } else
            activityRef.consentMode = 1;
        // Both branches reach this point, so preferences and the result are saved whether or not
        // loading was started.
        activityRef.savePreferences();
        activityRef.saveConsentResult(
            "I accept");
    }
}
