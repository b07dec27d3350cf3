// Stand-in for the ad library's outside message library: builds a Message of named string fields.
package message;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MessageBuilder {
    private final Map<String, String> fields = new LinkedHashMap<>();

    public MessageBuilder set(String name, String value) {
        fields.put(name, value);
        return this;
    }

    public Message build() {
        return new Message(new LinkedHashMap<>(fields));
    }
}
