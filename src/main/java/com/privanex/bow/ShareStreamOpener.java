/*
 * Serves the share image from the activity's assets to AndEngine; every call opens a new stream
 * and throws IOException if the asset is absent.
 */
package com.privanex.bow;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

// Opens assets/gfx/share.png.
final class ShareStreamOpener implements IInputStreamOpener {

    final MainActivity activity;

    ShareStreamOpener(MainActivity activity) {
	this.activity = activity;
    }

    @Override
    public InputStream open() throws IOException {
	return this.activity.getAssets().open("gfx/share.png");
    }
}
