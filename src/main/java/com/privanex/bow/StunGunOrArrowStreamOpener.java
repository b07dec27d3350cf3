package com.privanex.bow;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * IInputStreamOpener that dispatches on {@code selector}: 0 opens gfx/stungun.png
 * from a MainActivity owner, any other value opens bow_2/arrow.png from a SecondBowScene owner.
 */
final class StunGunOrArrowStreamOpener implements IInputStreamOpener {
    /**
     * 0 selects the stungun asset; any other value selects the arrow asset and changes the owner
     * type that is expected.
     */
    public final int selector;
    final Object owner;

    public StunGunOrArrowStreamOpener(Object owner, int selector) {
	this.selector = selector;
	this.owner = owner;
    }

    @Override
    public InputStream open() throws IOException {
	MainActivity activity;
	InputStream stream;
	switch (this.selector) {
	    case 0: {
		// The owner must be a MainActivity when the selector is 0, or this cast throws
		// ClassCastException.
		activity = (MainActivity) this.owner;
		stream = activity.getAssets().open("gfx/stungun.png");
		break;
	    }
	    default: {
		// The owner must be a SecondBowScene for non-zero selectors, or this cast throws.
		SecondBowScene host = (SecondBowScene) this.owner;
		activity = host.mainActivity;
		stream = activity.getAssets().open("bow_2/arrow.png");
	    }
	}
	return stream;
    }
}
