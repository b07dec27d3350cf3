package com.privanex.bow;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens the arrow image from assets each time the texture needs its data.
 */
final class ArrowImageOpener implements IInputStreamOpener {
	final BowThreeScene owner;

	ArrowImageOpener(final BowThreeScene owner) {
		this.owner = owner;
	}

	@Override
	public final InputStream open() throws IOException {
		return this.owner.mainActivity.getAssets().open("bow_3/arrow.png");
	}
}
