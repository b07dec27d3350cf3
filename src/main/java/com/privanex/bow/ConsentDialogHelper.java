package com.privanex.bow;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ConsentDialogHelper
{
    final MainActivity activity;
    AlertDialog dialog;
    /**
     * When true, DialogDismissListener skips refreshAds and does not set currentSceneName back to
     * "startScene".
     */
    boolean dismissed;

    public ConsentDialogHelper(MainActivity activityRef)
    {
        this.activity = activityRef;
        this.dialog = null;
        this.dismissed = false;
    }

    public final void showConsentDialog()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity.activityRef);
        builder.setTitle(R.string.consent_title);
        // In mode 0 the dialog is not cancellable, so the back key and outside taps don't close
        // it.
        if (activity.consentMode == 0)
            builder.setCancelable(false);
        // The ScrollView lets the text column scroll when it is taller than the dialog.
        ScrollView scrollView = new ScrollView(activity.getApplicationContext());
        LinearLayout layout = new LinearLayout(activity.getApplicationContext());
        layout.setOrientation(android.widget.LinearLayout.VERTICAL);
        scrollView.addView(layout);
        TextView message = new TextView(activity.activityRef);
        message.setText(R.string.consent_message);
        layout.addView(message);
        TextView declineLink = new TextView(activity.activityRef);
        declineLink.setText(R.string.consent_decline);
        declineLink.setOnClickListener(new DeclineConsentClickListener(this));
        layout.addView(declineLink);
        TextView contact = new TextView(activity.activityRef);
        contact.setText(R.string.consent_contact);
        layout.addView(contact);
        TextView privacy = new TextView(activity.activityRef);
        // The leading newline puts a blank line above the link, and the span runs from 0 to length
        // so the whole text is underlined.
        SpannableString privacyText = new SpannableString("\nPrivacy Policy");
        privacyText.setSpan(new UnderlineSpan(), 0, privacyText.length(), 0);
        privacy.setText(privacyText);
        privacy.setOnClickListener(new ConsentPrivacyPolicyClickListener(this));
        layout.addView(privacy);
        TextView eula = new TextView(activity.activityRef);
        SpannableString eulaText = new SpannableString("EULA");
        eulaText.setSpan(new UnderlineSpan(), 0, eulaText.length(), 0);
        eula.setText(eulaText);
        eula.setOnClickListener(new ConsentEulaClickListener(this));
        layout.addView(eula);
        builder.setView(scrollView);
        builder.setPositiveButton("I accept", new AcceptConsentListener(this));
        // Cancel appears only once consentMode is non-zero. Its listener does nothing, and the
        // dialog still closes because AlertDialog buttons dismiss it.
        if (activity.consentMode != 0)
            builder.setNegativeButton("Cancel", new NoOpClickListener());
        if (activity.consentMode == 0) {
            // The flag is set before the dismiss listener is attached and the dialog shown, so a
            // first-run dismissal never refreshes ads or switches the scene name.
            this.dismissed = true;
        }
        builder.setOnDismissListener(new DialogDismissListener(this));
        // Ads are hidden and the scene name set to "alertDialogScene" before show, so both are in
        // place while the dialog is up.
        activity.hideAds();
        activity.currentSceneName = "alertDialogScene";
        this.dialog = builder.create();
        this.dialog.show();
    }
}
