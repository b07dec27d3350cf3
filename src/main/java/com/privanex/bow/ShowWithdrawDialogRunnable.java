/*
 * Reached through DelayedDialogThread, it follows owner.owner.controller back to the MainActivity
 * and builds the dialog on it. The dialog has a scrollable message, a Withdraw button, a Cancel
 * button handled by CancelWithdrawClickListener and an ActivityDismissListener for its dismissal.
 */
package com.privanex.bow;

import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows the withdraw confirmation dialog on the UI thread. Its positive button records declined
 * consent.
 */
final class ShowWithdrawDialogRunnable implements Runnable {
    final DelayedDialogThread owner;

    ShowWithdrawDialogRunnable(DelayedDialogThread owner) {
        this.owner = owner;
    }

    public final void run() {
        MainActivity activity = owner.owner.controller.activity;
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.withdraw_title);
        ScrollView scrollView = new ScrollView(activity.getApplicationContext());
        TextView message = new TextView(activity);
        message.setText(R.string.withdraw_message);
        scrollView.addView(message);
        builder.setView(scrollView);
        builder.setPositiveButton(R.string.withdraw, new ConsentDeclinedListener(activity));
        builder.setNegativeButton(R.string.cancel, new CancelWithdrawClickListener());
        builder.setOnDismissListener(new ActivityDismissListener(activity));
        // Ads are hidden and the scene name set to "alertDialogScene" before the dialog appears,
        // the same steps the consent dialog takes.
        activity.hideAds();
        activity.currentSceneName = "alertDialogScene";
        // builder.show() creates and shows the dialog without keeping a reference, so nothing here
        // can dismiss it later.
        builder.show();
    }

}
