/*
 * Supplies the bow_4/string.png asset stream for the string texture; BitmapTexture calls open to
 * read the image, and an IOException propagates to initLayout's catch.
 */
package com.privanex.bow;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class FourthBowStringStreamOpener implements IInputStreamOpener { 

    final FourthBowScene scene;

    FourthBowStringStreamOpener(final FourthBowScene scene) { 
	this.scene = scene; 
    }

    public final InputStream open() throws IOException { 
	return this.scene.mainActivity.getAssets().open("bow_4/string.png"); 
    }

}
