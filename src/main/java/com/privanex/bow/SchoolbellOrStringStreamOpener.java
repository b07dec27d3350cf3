package com.privanex.bow;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens one of two assets; kind selects which one and also how owner is cast.
 */
final class SchoolbellOrStringStreamOpener implements IInputStreamOpener {
    final Object owner;
    public final int kind;

    public SchoolbellOrStringStreamOpener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final InputStream open() throws IOException {
        switch (kind) {
            // Kind 0 expects a MainActivity. Any other kind expects a BowScene2, and a wrong
            // type throws ClassCastException.
            case 0:
                return ((MainActivity) owner).getAssets().open("gfx/schoolbell.png");
            default:
                return ((BowScene2) owner).mainActivity.getAssets().open("bow_2/string.png");
        }
    }
}
