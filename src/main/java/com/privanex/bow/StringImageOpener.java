package com.privanex.bow;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens the string image from the app's assets, on demand, when the texture loads.
 */
final class StringImageOpener implements IInputStreamOpener {
	final BowThreeScene owner;

	StringImageOpener(final BowThreeScene owner) {
		this.owner = owner;
	}

	@Override
	public final InputStream open() throws IOException {
		return this.owner.mainActivity.getAssets().open("bow_3/string.png");
	}
}
