// Stand-in for the ad library's outside request filler: puts the provider's fields into a message.
package filler;

import java.util.Map;

import message.MessageBuilder;

public final class RequestFiller {
    private final FieldProvider provider;

    public RequestFiller(FieldProvider provider) {
        this.provider = provider;
    }

    public void fill(MessageBuilder builder) {
        for (Map.Entry<String, String> field : provider.fields().entrySet()) {
            builder.set(field.getKey(), field.getValue());
        }
    }
}
