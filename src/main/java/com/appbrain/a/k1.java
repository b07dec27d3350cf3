package com.appbrain.a;

import android.util.Log;

import java.util.Locale;

/**
 * Contains settings for ads.
 */
public final class k1 {
	private static k1 e = null;

	private final boolean a;
	private final int b;
	private final int c;
	private final Integer d;

	private k1() {
		app.cache.AppProperties p = app.cache.AppProperties.get();
		this.a = p.isChildDirected();

		String border = p.getMetaString("appbrain.border_size");
		int borderSize = 0;
		if (border != null) {
			try {
				// Locale.US keeps the uppercasing independent of the device locale. An unparsable
				// value is logged and the border stays 0.
				borderSize = P.A_2.c(
						border.toUpperCase(Locale.US));
			} catch (IllegalArgumentException ex) {
				Log.println(Log.WARN, "AppBrain",
						"Invalid value for appbrain.border_size: " + border);
			}
		}
		this.b = borderSize;
		this.c = p.getBorderColor();
		this.d = p.getJobId();
	}

	/**
	 * Gets the singleton instance.
	 */
	public static synchronized k1 a() {
		if (k1.e == null) {
			k1.e = new k1();
		}
		return k1.e;
	}

	final boolean b() {
		return a;
	}

	final int c() {
		return b;
	}

	final int d() {
		return c;
	}

	final Integer e() {
		return d;
	}
}
