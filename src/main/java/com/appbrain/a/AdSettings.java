/*
 * Reads the app's ad settings once from AppProperties into an instance built lazily by get().
 * These are the child-directed flag, border size, border color and job ID, after which the fields
 * never change.
 */
package com.appbrain.a;

import android.util.Log;

import java.util.Locale;

/**
 * Contains settings for ads.
 */
public final class AdSettings {
	private static AdSettings instance = null;

	private final boolean childDirected;
	private final int borderSize;
	private final int borderColor;
	private final Integer jobId;

	private AdSettings() {
		app.cache.AppProperties properties = app.cache.AppProperties.get();
		this.childDirected = properties.isChildDirected();

		// The meta value is upper-cased with Locale.US, so lowercase input is accepted and casing
		// does not vary by device locale.
		String border = properties.getMetaString("appbrain.border_size");
		int borderSize = 0;
		if (border != null) {
			try {
				borderSize = P.A_2.c(
						border.toUpperCase(Locale.US));
			} catch (IllegalArgumentException ex) {
				// An invalid value only logs a warning, and borderSize stays 0, so construction
				// still succeeds.
				Log.println(Log.WARN, "AppBrain",
						"Invalid value for appbrain.border_size: " + border);
			}
		}
		this.borderSize = borderSize;
		this.borderColor = properties.getBorderColor();
		this.jobId = properties.getJobId();
	}

	/**
	 * Gets the singleton instance.
	 */
	public static synchronized AdSettings get() {
		if (AdSettings.instance == null) {
			AdSettings.instance = new AdSettings();
		}
		return AdSettings.instance;
	}

	final boolean isChildDirected() {
		return childDirected;
	}

	final int getBorderSize() {
		return borderSize;
	}

	final int getBorderColor() {
		return borderColor;
	}

	final Integer getJobId() {
		return jobId;
	}
}
