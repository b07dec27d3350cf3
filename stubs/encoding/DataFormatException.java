// Stand-in for the outside binary encoding library: thrown when the data is malformed.
package encoding;

import java.io.IOException;

public class DataFormatException extends IOException {
    public DataFormatException(String message) {
        super(message);
    }
}
