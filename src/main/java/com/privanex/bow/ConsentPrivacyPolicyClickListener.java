/*
 * Opens the web address stored in the gameUrl string resource in a viewer app when tapped. Any
 * exception, such as no app for the link, is swallowed, so the tap then does nothing.
 */
package com.privanex.bow;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ConsentPrivacyPolicyClickListener implements View.OnClickListener {
	final ConsentDialogHelper owner;

	ConsentPrivacyPolicyClickListener(final ConsentDialogHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		try
		{
			String urlString = owner.activity.getResources().getString(R.string.gameUrl);

			owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlString)));
		}
		catch (Exception exc)
		{

		}
	}
}
