// Stand-in for the ad library's outside message library: named string fields, encoded as name/value string pairs.
package message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import encoding.DataOutput;

public final class Message {
    private final Map<String, String> fields;

    Message(Map<String, String> fields) {
        this.fields = fields;
    }

    public String get(String name) {
        return fields.get(name);
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutput out = DataOutput.newInstance(bytes);
        try {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                out.writeString(field.getKey());
                out.writeString(field.getValue());
            }
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
