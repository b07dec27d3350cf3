/*
 * Supplies gfx/spray.png from the app assets as a new input stream on each open() call, for
 * AndEngine code that takes an IInputStreamOpener.
 */
package com.privanex.bow;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class SprayStreamOpener implements IInputStreamOpener {
    final MainActivity activity;

    SprayStreamOpener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final InputStream open() throws IOException {
        return this.activity.getAssets().open("gfx/spray.png");
    }
}
