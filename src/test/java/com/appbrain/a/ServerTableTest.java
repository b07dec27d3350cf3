/*
 * Tests ServerTable's built-in URLs and their overrides from settings, and RetryingPoster's
 * failover against a local HttpServer on a free port. The handler takes the first path segment as
 * the status code to answer with, counts hits per segment, and echoes the request URI and body.
 * post writes the pserver host list and ppath, then posts "ping" through ServerTable.api. tearDown
 * stops the server and removes every settings key the tests write, so the default URLs return for
 * the next test.
 */
package com.appbrain.a;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import app.cache.AppContext;
import app.cache.ExecutorHolder;
import app.cache.RetryingPoster;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server table on ConfigUrls, and RetryingPoster against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ServerTableTest {
    private HttpServer server;
    private String base;
    /**
     * Keyed by the status segment, for example "500". A concurrent map is used because the handler
     * runs on the server's threads.
     */
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws IOException {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Port 0 lets the system choose a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The first path segment is the status to answer with; the body echoes the request.
        server.createContext("/", exchange -> {
            // getPath drops the query, so "/500/api?action=ping" splits into "", "500", "api", and
            // index 1 is "500".
            String host = exchange.getRequestURI().getPath().split("/")[1];
            hits.computeIfAbsent(host, k -> new AtomicInteger()).incrementAndGet();
            byte[] body = (exchange.getRequestURI() + " " + new String(
                    exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            int code = Integer.parseInt(host);
            // A 204 is sent with length -1, meaning no body, so nothing is written for it.
            exchange.sendResponseHeaders(code, code == 204 ? -1 : body.length);
            if (code != 204) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        // base ends in a slash, so base + "200" makes "200" the first path segment.
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
        SharedPreferences.Editor editor = ExecutorHolder.get().getSettings().edit();
        for (String key : List.of("pserver", "ppath", "adserver", "owserver", "offer_url")) {
            editor.remove(key);
        }
        editor.apply();
    }

    private byte[] post(String... hosts) {
        // pserver takes a comma-separated host list. apply updates the in-memory preferences at
        // once, so the post below already sees the new values.
        ExecutorHolder.get().getSettings().edit().putString("pserver", String.join(",", hosts))
                .putString("ppath", "/api?action=").apply();
        return new RetryingPoster(ServerTable.api).postWithRetry("ping", "hi".getBytes(StandardCharsets.UTF_8));
    }

    private static String closedPort() throws IOException {
        // The socket closes when the try block ends, which leaves the URL pointing at a port
        // nothing listens on, so a post there fails with a connection error.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    private static void assertPostFails(Runnable post, String message) {
        Exception e = assertThrows(Exception.class, post::run);
        // The error must be an IOException whose message contains the text. With "" any non-null
        // message passes.
        assertTrue(e instanceof IOException && e.getMessage().contains(message));
    }

    @Test
    public void posterSendsToTheHostTheSettingsName() {
        // The echo is the path and query built from host, ppath and "ping", then a space and the
        // body: "/200/api?action=ping hi".
        assertEquals("/200/api?action=ping hi", new String(post(base + "200"), StandardCharsets.UTF_8));
        // A 204 answer gives null rather than an empty array.
        assertNull(post(base + "204"));
    }

    @Test
    public void serverTableHasItsHostsAndPathsUnlessSettingsOverrideThem() {
        assertEquals(List.of("https://sdk.appbrain.com/api/pb?action=",
                "https://sdk-b.apptornado.com/api/pb?action="), ServerTable.api.getUrls());
        assertEquals(List.of("https://applift-a.apptornado.com/api/pb?action=",
                "https://applift-b.apptornado.com/api/pb?action="), ServerTable.adApi.getUrls());
        assertEquals("https://applift-a.apptornado.com/offerwall/", ServerTable.offerwall.toString());
        assertEquals("https://applift-a.apptornado.com/no-google-play", ServerTable.noGooglePlay.toString());

        // adserver takes a comma-separated host list; ppath replaces the API path, and owserver
        // with offer_url sets the offerwall.
        ExecutorHolder.get().getSettings().edit().putString("adserver", base + "a," + base + "b")
                .putString("ppath", "/p?").putString("owserver", base + "ow")
                .putString("offer_url", "/wall/").apply();
        assertEquals(List.of(base + "a", base + "b"), ServerTable.adServer.getUrls());
        // Each adserver host gets the overridden ppath, for example base + "a" + "/p?".
        assertEquals(List.of(base + "a/p?", base + "b/p?"), ServerTable.adApi.getUrls());
        // api keeps its default host and takes only the new path.
        assertEquals("https://sdk.appbrain.com/p?", ServerTable.api.toString());
        assertEquals(base + "ow/wall/", ServerTable.offerwall.toString());
        // noGooglePlay follows owserver but keeps its own fixed path.
        assertEquals(base + "ow/no-google-play", ServerTable.noGooglePlay.toString());
    }

    @Test
    public void posterMovesOnAfterServerAndIoErrorsButNotAfterClientErrors() throws IOException {
        // All three hosts fail: each is tried once, whichever comes first.
        String closed = closedPort();
        assertPostFails(() -> post(base + "500", closed, base + "503"), "");
        assertEquals(1, hits.get("500").get());
        assertEquals(1, hits.get("503").get());
        // Hits accumulate across posts. Here the 500 and the closed port are passed over and the
        // 200 host answers, and its echo starts with "/200/".
        assertTrue(new String(post(base + "500", closed, base + "200"), StandardCharsets.UTF_8).startsWith("/200/"));

        // A 404 ends the post at once, with the status in the exception message, after one hit.
        assertPostFails(() -> post(base + "404"), "404");
        assertEquals(1, hits.get("404").get());
    }
}
