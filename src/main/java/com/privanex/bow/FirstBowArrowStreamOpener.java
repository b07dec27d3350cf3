package com.privanex.bow;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

// Opens assets/bow_1/arrow.png.
final class FirstBowArrowStreamOpener implements IInputStreamOpener {

    final FirstBowScene scene;

    FirstBowArrowStreamOpener(FirstBowScene scene) {
        this.scene = scene;
    }

    /**
     * Each call opens a new asset stream. A missing file throws IOException.
     */
    @Override
    public InputStream open() throws IOException {
        // Read through mainActivity, so the scene must have it set before loading.
        return this.scene.mainActivity.getAssets().open("bow_1/arrow.png");
    }
}
