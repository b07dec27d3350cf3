package com.privanex.bow;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Builds and shows the consent and info dialog. Its behaviour depends on activity.consentMode.
 */
public final class ConsentDialogHelper
{
    final MainActivity activity;
    AlertDialog dialog;
    boolean dismissed;

    public ConsentDialogHelper(MainActivity activityRef)
    {
        this.activity = activityRef;
        this.dialog = null;
        this.dismissed = false;
    }

    public final void showConsentDialog()
    {
        MainActivity activity = this.activity;
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity.activityRef);
        builder.setTitle(2131558461);
        // In first-run mode (0) the dialog cannot be cancelled, so the user must accept.
        if (activity.consentMode == 0)
            builder.setCancelable(false);
        ScrollView scrollView = new ScrollView(activity.getApplicationContext());
        LinearLayout layout = new LinearLayout(activity.getApplicationContext());
        layout.setOrientation(android.widget.LinearLayout.VERTICAL);
        scrollView.addView(layout);
        TextView labelsCount = new TextView(activity.activityRef);
        labelsCount.setText(2131558462);
        layout.addView(labelsCount);
        TextView rate = new TextView(activity.activityRef);
        rate.setText(2131558481);
        rate.setOnClickListener(new DeclineConsentClickListener(this));
        layout.addView(rate);
        TextView contact = new TextView(activity.activityRef);
        contact.setText(2131558526);
        layout.addView(contact);
        TextView privacy = new TextView(activity.activityRef);
        SpannableString spanString = new SpannableString("\nPrivacy Policy");
        // Underlining the whole string marks it as a link.
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        privacy.setText(spanString);
        privacy.setOnClickListener(new OpenAppUrlClickListener(this));
        layout.addView(privacy);
        TextView eula = new TextView(activity.activityRef);
        SpannableString ecMoreAppsUrl = new SpannableString("EULA");
        ecMoreAppsUrl.setSpan(new UnderlineSpan(), 0, ecMoreAppsUrl.length(), 0);
        eula.setText(ecMoreAppsUrl);
        eula.setOnClickListener(new OpenMoreAppsUrlClickListener(this));
        layout.addView(eula);
        builder.setView(scrollView);
        builder.setPositiveButton("I accept", new AcceptConsentListener(this));
        // Cancel is offered only after consent has been given once.
        if (activity.consentMode != 0)
            builder.setNegativeButton("Cancel", new NoOpClickListener());
        if (activity.consentMode == 0) {
            // In first-run mode the dismiss listener skips restoring ads, because accepting starts
            // loading instead.
            this.dismissed = true;
        }
        builder.setOnDismissListener(new DialogDismissListener(this));
        // Ads are hidden and the scene name is set before the dialog shows, so other handlers see
        // the dialog state.
        activity.hideAds();
        activity.currentSceneName = "alertDialogScene";
        this.dialog = builder.create();
        this.dialog.show();
    }
}
