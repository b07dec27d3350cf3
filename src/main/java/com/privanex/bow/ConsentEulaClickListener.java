package com.privanex.bow;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ConsentEulaClickListener implements View.OnClickListener {
	final ConsentDialogHelper owner;

	ConsentEulaClickListener(ConsentDialogHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Any failure in opening the EULA URL is ignored, so a tap with no browser does
		// nothing.
		try
		{
			// The URL is the morebowgamesUrl string resource, read on each tap.
			String urlString = owner.activity.getResources().getString(R.string.morebowgamesUrl);

			// The URL opens without a chooser or any extra flags.
			owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlString)));
		}
		catch (Exception exc)
		{

		}
	}
}
