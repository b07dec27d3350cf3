package com.privanex.bow;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * IInputStreamOpener that dispatches on {@code selector}: 0 opens gfx/airhorn.png
 * from a MainActivity owner, any other value opens bow_3/body.png from a ThirdBowScene owner.
 */
final class AirhornOrBodyStreamOpener implements IInputStreamOpener {

    /**
     * 0 selects airhorn from a MainActivity; any other value selects bow_3/body from a
     * ThirdBowScene.
     */
    public final int selector;
    final Object owner;

    public AirhornOrBodyStreamOpener(Object owner, int selector) {
	this.selector = selector;
	this.owner = owner;
    }

    @Override
    public InputStream open() throws IOException {
	MainActivity activity;
	InputStream stream;
	switch (selector) {
	    case 0: {
		// A non-MainActivity owner with selector 0 throws ClassCastException here.
		activity = ((MainActivity) (owner));
		stream = activity.getAssets().open("gfx/airhorn.png");
		break;
	    }
	    default: {
		// A non-ThirdBowScene owner with a non-zero selector throws here.
		activity = ((ThirdBowScene) (owner)).mainActivity;
		stream = activity.getAssets().open("bow_3/body.png");
	    }
	}
	return stream;
    }
}
