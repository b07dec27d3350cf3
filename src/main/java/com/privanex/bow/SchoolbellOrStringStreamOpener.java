package com.privanex.bow;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens one of two assets; the selector picks which one and also how owner is cast.
 */
final class SchoolbellOrStringStreamOpener implements IInputStreamOpener {
    final Object owner;
    /**
     * Only 0 is special. Any other value, negative ones too, takes the default branch.
     */
    public final int selector;

    public SchoolbellOrStringStreamOpener(Object owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final InputStream open() throws IOException {
        switch (selector) {
            // Selector 0 expects a MainActivity. Any other selector expects a SecondBowScene, and a wrong
            // type throws ClassCastException.
            case 0:
                return ((MainActivity) owner).getAssets().open("gfx/schoolbell.png");
            default:
                // The scene's mainActivity must be set by the time this runs, since the asset
                // manager is reached through it.
                return ((SecondBowScene) owner).mainActivity.getAssets().open("bow_2/string.png");
        }
    }
}
