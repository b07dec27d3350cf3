package com.privanex.bow;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens the asset "bow_2/body.png" for a texture, through the owning scene's activity. Each call
 * returns a fresh stream.
 */
final class BodyStreamOpener implements IInputStreamOpener {

    final BowScene2 owner;

    BodyStreamOpener(BowScene2 owner) {
        this.owner = owner;
    }

    @Override
    public final InputStream open() throws IOException {
        BowScene2 scene = owner;
        MainActivity activity = scene.mainActivity;
        AssetManager assets = activity.getAssets();
        return assets.open("bow_2/body.png");
    }
}
