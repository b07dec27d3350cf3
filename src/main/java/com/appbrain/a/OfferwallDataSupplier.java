/*
 * Builds the offerwall's request data as a message holding the source number under "src" and the
 * option string under "options". The message is encoded by OfferwallScreen.encodeRequestData.
 */
package com.appbrain.a;

import app.cache.Supplier;
import message.MessageBuilder;

/**
 * Builds the offerwall's request data from its source and options.
 */
final class OfferwallDataSupplier implements Supplier {
    final OfferwallScreen offerwall;

    OfferwallDataSupplier(OfferwallScreen offerwall) {
        this.offerwall = offerwall;
    }

    @Override
    public final Object get() {
        MessageBuilder builder = new MessageBuilder();
        // The source number is sent as a decimal string, so a number of 3 gives "3".
        builder.set("src", Integer.toString(offerwall.source.getNumber()));
        builder.set("options", offerwall.options.getValue());
        return OfferwallScreen.encodeRequestData(builder);
    }
}
