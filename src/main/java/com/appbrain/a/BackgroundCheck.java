package com.appbrain.a;

import android.app.Activity;

/**
 * Records a background time when this check and the last both find the host not in foreground;
 * before any check, the last counts as not.
 */
final class BackgroundCheck {

	// Result of the previous check.
	private boolean wasForeground;

	final void check(final Activity host) {
		boolean newForeground = ViewHelpers.isInForeground(host);
		// The task runs only when both this check and the previous one returned false.
		if (newForeground || wasForeground) {
			// noop
		} else {
			c0.f0_2.b().h(new BackgroundTimeRecorder(host));
		}
		// Stored after the check, so the next call compares against this call's result.
		wasForeground = newForeground;
	}
}
