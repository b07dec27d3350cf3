/*
 * Supplies the bow_4/arrow.png asset as an IInputStreamOpener. Each open() call opens a fresh
 * stream from the activity's AssetManager, and a missing asset surfaces as an IOException.
 */
package com.privanex.bow;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class FourthBowArrowStreamOpener implements IInputStreamOpener {
    final FourthBowScene scene;

    FourthBowArrowStreamOpener(FourthBowScene scene) {
        this.scene = scene;
    }

    public final InputStream open() throws IOException {
        return this.scene.mainActivity.getAssets().open("bow_4/arrow.png");
    }
}
