/*
 * Sends GET or POST requests through one shared instance and returns the status code with the
 * whole body. fetch rejects error statuses except 404, while post returns any status unchanged.
 * Both go through request, which opens a new connection per call and always disconnects it.
 */
package app.cache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain GET and POST over HttpURLConnection.
 */
final class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    static HttpClient getInstance() {
        return INSTANCE;
    }

    /** A 404 comes back as a response; any other error status throws. */
    HttpResponse fetch(String url) throws IOException {
        HttpResponse response = request(url, null);
        // Codes below 400 and exactly 404 are returned, so a 404 comes back with its error body,
        // while for example 500 throws IOException "Http 500".
        if (response.getCode() >= HttpURLConnection.HTTP_BAD_REQUEST
                && response.getCode() != HttpURLConnection.HTTP_NOT_FOUND) {
            throw new IOException("Http " + response.getCode());
        }
        return response;
    }

    HttpResponse post(String url, byte[] content) throws IOException {
        return request(url, content);
    }

    private static HttpResponse request(String url, byte[] content) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            // Null content keeps the connection's default GET, and any non-null array, even an
            // empty one, turns the request into a POST.
            if (content != null) {
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                // Fixed-length mode sends the array length as Content-Length and streams the body
                // instead of buffering it.
                conn.setFixedLengthStreamingMode(content.length);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(content);
                }
            }
            int code = conn.getResponseCode();
            // Statuses of 400 and above are read from the error stream, which can be null, hence
            // the null check before reading.
            InputStream in = code >= HttpURLConnection.HTTP_BAD_REQUEST ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = stream.read(buf)) > 0; ) {
                        body.write(buf, 0, n);
                    }
                }
            }
            return new HttpResponse(code, body.toByteArray());
        } finally {
            conn.disconnect();
        }
    }
}
