/*
 * Supplies gfx/candle.png from the app assets as a new input stream on each open() call, for
 * AndEngine code that takes an IInputStreamOpener.
 */
package com.privanex.bow;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class CandleStreamOpener implements IInputStreamOpener {
    final MainActivity activity;

    CandleStreamOpener(MainActivity activity) {
        this.activity = activity;
    }

    public final InputStream open() throws IOException {
        return this.activity.getAssets().open("gfx/candle.png");
    }
}
