/*
 * Serves the rectangle image from the activity's assets to AndEngine; each call opens a new stream
 * and throws IOException when the asset is missing.
 */
package com.privanex.bow;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

// Opens assets/gfx/rectangle.png.
final class RectangleStreamOpener implements IInputStreamOpener {

    final MainActivity activity;

    RectangleStreamOpener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public InputStream open() throws IOException {
        return this.activity.getAssets().open("gfx/rectangle.png");
    }
}
