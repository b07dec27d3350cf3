package app.cache;

/**
 * Status code and body of an HTTP answer.
 */
final class HttpResponse {
    private final int code;
    private final byte[] body;

    HttpResponse(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }

    int getCode() {
        return code;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    byte[] getBody() {
        return body;
    }
}
