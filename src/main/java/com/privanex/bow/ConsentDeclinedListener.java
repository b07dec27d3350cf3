/*
 * Serves as the withdraw dialog's positive button: it sets consentMode to 2, saves preferences and
 * stores the localized decline text as the consent result.
 */
package com.privanex.bow;

import android.content.DialogInterface;

final class ConsentDeclinedListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;

    ConsentDeclinedListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog,
                              final int which)
    {
        // The mode changes first, so savePreferences runs with consentMode already at 2.
        activity.consentMode = 2;
        activity.savePreferences();
        activity.saveConsentResult(
            activity.getResources().getString(R.string.consent_decline));
    }
}
