package com.privanex.bow;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

// Opens assets/bow_1/body.png.
final class FirstBowBodyStreamOpener implements IInputStreamOpener {

    /**
     * Kept only to reach mainActivity, which is read when the texture loads, not when this opener
     * is built.
     */
    final FirstBowScene scene;

    FirstBowBodyStreamOpener(FirstBowScene scene) {
        this.scene = scene;
    }

    @Override
    public InputStream open() throws IOException {
        // Needs mainActivity to be set on the scene before loading.
        return this.scene.mainActivity.getAssets().open("bow_1/body.png");
    }
}
