package com.appbrain.a;

import android.app.Activity;

final class j1_2 {

	// Result of the previous check.
	private boolean a;

	final void a(final Activity host) {
		boolean newForeground = ViewHelpers.isInForeground(host);
		// The task runs only when both this check and the previous one returned false.
		if (newForeground || a) {
			// noop
		} else {
			c0.f0_2.b().h(new h1_2(host));
		}
		// Stored after the check, so the next call compares against this call's result.
		a = newForeground;
	}
}
