/*
 * Opens the bow_3/arrow.png asset from the scene's activity whenever AndEngine asks for the
 * stream. An IOException, such as for a missing asset, goes to the caller.
 */
package com.privanex.bow;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class ThirdBowArrowStreamOpener implements IInputStreamOpener {
	final ThirdBowScene scene;

	ThirdBowArrowStreamOpener(final ThirdBowScene scene) {
		this.scene = scene;
	}

	@Override
	public final InputStream open() throws IOException {
		return this.scene.mainActivity.getAssets().open("bow_3/arrow.png");
	}
}
