// Stand-in for the ad library's protocol message types: the ad server's answer, whose result is a set of settings.
package proto;

import java.util.Map;

public final class ServerResponse {
    private final Map<String, String> result;

    /** A null result means the server had none. */
    public ServerResponse(Map<String, String> result) {
        this.result = result;
    }

    public boolean hasResult() {
        return result != null;
    }

    public Map<String, String> getResult() {
        return result;
    }
}
