/*
 * Opens bow_2/body.png from the assets of the scene's activity whenever a texture asks for its
 * image data.
 */
package com.privanex.bow;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class SecondBowBodyStreamOpener implements IInputStreamOpener {

    final SecondBowScene scene;

    SecondBowBodyStreamOpener(SecondBowScene scene) {
        this.scene = scene;
    }

    @Override
    public final InputStream open() throws IOException {
        // Each call opens a fresh stream; a missing asset makes this throw IOException.
        return scene.mainActivity.getAssets().open("bow_2/body.png");
    }
}
