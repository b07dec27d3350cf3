package com.appbrain.a;

import app.cache.Supplier;
import message.MessageBuilder;

/**
 * Builds the offerwall's request data from its source and options.
 */
final class s1_2 implements Supplier {
    final B1_2 a;

    s1_2(B1_2 fragment) {
        this.a = fragment;
    }

    @Override
    public final Object get() {
        MessageBuilder builder = new MessageBuilder();
        builder.set("src", Integer.toString(a.i.getNumber()));
        builder.set("options", a.m.g());
        return B1_2.u(builder);
    }
}
