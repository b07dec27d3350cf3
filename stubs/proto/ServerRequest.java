// Stand-in for the ad library's protocol message types: a request to the ad server.
package proto;

public final class ServerRequest {
    private final String action;

    public ServerRequest(String action) {
        this.action = action;
    }
}
