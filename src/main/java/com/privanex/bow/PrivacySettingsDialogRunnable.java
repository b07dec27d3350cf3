/*
 * Runs on the UI thread, posted by DialogThread, and assembles an AlertDialog around a scrolling
 * vertical list: the privacy message, the current consent status, at most one consent link, then
 * privacy policy and EULA links. Which consent link appears depends on act.consentMode: 1 shows
 * withdraw, 2 shows give, and any other value shows neither. Every link listener and the dismiss
 * listener share one DialogController, which receives the created dialog. Ads are hidden and the
 * scene name switched before the dialog is shown.
 */
package com.privanex.bow;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

// Builds and shows the privacy dialog with consent, privacy policy and EULA links.
final class PrivacySettingsDialogRunnable implements Runnable {

    final DialogThread holder;

    PrivacySettingsDialogRunnable(DialogThread holder) {
	super();
	this.holder = holder;
    }

    @Override
    public void run() {
	MainActivity act = holder.source.owner.activity;
	DialogController controller = new DialogController(act);
	AlertDialog.Builder builder = new AlertDialog.Builder(act.context);
	builder.setTitle(R.string.privacy_title);
	ScrollView scrollView = new ScrollView(act.getApplicationContext());
	LinearLayout layout = new LinearLayout(act.getApplicationContext());
	layout.setOrientation(LinearLayout.VERTICAL);
	scrollView.addView(layout);
	TextView messageView = new TextView(act.context);
	messageView.setText(R.string.privacy_message);
	layout.addView(messageView);
	TextView statusView = new TextView(act.context);
	// Status reads given only for mode 1; every other mode, including 0 and 3, reads not given.
	if (act.consentMode == 1) {
	    statusView.setText("\n" + act.getResources().getString(R.string.consent_status) + ": "
		    + act.getResources().getString(R.string.consent_given));
	} else {
	    statusView.setText("\n" + act.getResources().getString(R.string.consent_status) + ": "
		    + act.getResources().getString(R.string.consent_not_given));
	}
	layout.addView(statusView);
	TextView withdrawView = new TextView(act.context);
	// The leading newline spaces the link from the line above, and the underline covers the whole
	// text.
	SpannableString withdrawText = new SpannableString("\nWithdraw Consent");
	withdrawText.setSpan(new UnderlineSpan(), 0, withdrawText.length(), 0);
	withdrawView.setText(withdrawText);
	withdrawView.setOnClickListener(new WithdrawConsentClickListener(controller));
	// The withdraw view is always built, but it is attached only in mode 1.
	if (act.consentMode == 1) {
	    layout.addView(withdrawView);
	}
	TextView giveView = new TextView(act.context);
	SpannableString giveText = new SpannableString("\nGive Consent");
	giveText.setSpan(new UnderlineSpan(), 0, giveText.length(), 0);
	giveView.setText(giveText);
	giveView.setOnClickListener(new GiveConsentClickListener(controller));
	if (act.consentMode == 2) {
	    layout.addView(giveView);
	}
	TextView privacyView = new TextView(act.context);
	SpannableString privacyText = new SpannableString("\nPrivacy Policy");
	privacyText.setSpan(new UnderlineSpan(), 0, privacyText.length(), 0);
	privacyView.setText(privacyText);
	privacyView.setOnClickListener(new PrivacyPolicyClickListener(controller));
	layout.addView(privacyView);
	TextView eulaView = new TextView(act.context);
	// Unlike the other links, this one has no leading newline, so it sits directly below the
	// privacy policy line.
	SpannableString eulaText = new SpannableString("EULA");
	eulaText.setSpan(new UnderlineSpan(), 0, eulaText.length(), 0);
	eulaView.setText(eulaText);
	eulaView.setOnClickListener(new EulaClickListener(controller));
	layout.addView(eulaView);
	builder.setView(scrollView);
	builder.setPositiveButton("OK", new NoOpConfirmListener());
	// The dismiss listener runs however the dialog closes, including through the OK button.
	builder.setOnDismissListener(new DialogCancelListener(controller));
	// The created dialog is stored on the shared controller so its link and dismiss listeners can
	// reach it.
	act.hideAds();
	act.currentSceneName = "alertDialogScene";
	(controller.dialog = builder.create()).show();
    }
}
