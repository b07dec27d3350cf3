/*
 * Handles the decline tap of the ConsentDialogHelper's dialog. If consentMode was still 0, the
 * activity's loading tasks are also started; for any other earlier mode only the value changes.
 */
package com.privanex.bow;

import android.view.View;

/**
 * Sets consentMode to 2, saves it, stores the declined result and closes the dialog.
 */
final class DeclineConsentClickListener implements View.OnClickListener {
	final ConsentDialogHelper owner;

	DeclineConsentClickListener(final ConsentDialogHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (owner.activity.consentMode == 0)
		{
			owner.activity.consentMode = 2;
			owner.activity.startLoadingTasks();
		}
		else
		{
			owner.activity.consentMode = 2;
		}

		owner.activity.savePreferences();

		// The stored result is the text of the dontaskagain_consent_msg_ok string resource.
		String consentResult = owner.activity.getResources().getString(R.string.dontaskagain_consent_msg_ok);

		owner.activity.saveConsentResult(consentResult);

		owner.dialog.dismiss();
	}
}
