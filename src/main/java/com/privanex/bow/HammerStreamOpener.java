/*
 * Implements AndEngine's IInputStreamOpener by opening the hammer image from the activity's
 * assets; each call opens a new stream, and a missing asset throws IOException.
 */
package com.privanex.bow;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

// Opens assets/gfx/hammer.png.
final class HammerStreamOpener implements IInputStreamOpener {

    final MainActivity activity;

    HammerStreamOpener(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public InputStream open() throws IOException {
        return activity.getAssets().open("gfx/hammer.png");
    }
}
