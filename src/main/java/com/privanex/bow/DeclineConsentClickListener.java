package com.privanex.bow;

import android.view.View;

/**
 * Sets consentMode to 2, saves it, stores the OK result and closes the dialog.
 */
final class DeclineConsentClickListener implements View.OnClickListener {
	final ConsentDialogHelper owner;

	DeclineConsentClickListener(final ConsentDialogHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		final ConsentDialogHelper consentDialogHelper = this.owner;

		// Loading tasks start only when coming from mode 0, so they are not started twice.
		if (consentDialogHelper.activity.consentMode == 0)
		{
			consentDialogHelper.activity.consentMode = 2;
			consentDialogHelper.activity.startLoadingTasks();
		}
		else
		{
			consentDialogHelper.activity.consentMode = 2;
		}

		consentDialogHelper.activity.savePreferences();

		String consentResult = consentDialogHelper.activity.getResources().getString(R.string.dontaskagain_consent_msg_ok);

		consentDialogHelper.activity.saveConsentResult(consentResult);

		consentDialogHelper.dialog.dismiss();
	}
}
