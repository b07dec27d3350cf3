/*
 * Tests the background-work classes in app.cache, using the Robolectric main looper together with
 * real pool threads. BackgroundTask runs its work off the main thread and delivers the result on
 * it; TaskQueue runs tasks one at a time, and a delayed run replaces the one scheduled before it.
 * LoadCoordinator is driven against a local HttpServer so the test can count real requests and see
 * that callers asking for the same URL at once share a single fetch.
 */
package app.cache;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** BackgroundTask, TaskQueue, LoadCoordinator with FetchTask. */
@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {
    /**
     * Advances the looper clock by ms, sleeps 100 ms of real time so pool threads can post their
     * results, then runs whatever they posted.
     */
    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backgroundTaskWorksOffTheMainThreadAndPostsItsResultThere() {
        // Records the thread of each callback, so the test can check where the work and the result
        // delivery ran.
        List<Thread> threads = new ArrayList<>();
        BackgroundTask task = new BackgroundTask() {
            @Override
            protected Object doInBackground() {
                threads.add(Thread.currentThread());
                return "done";
            }

            @Override
            protected void onPostExecute(Object result) {
                threads.add(Thread.currentThread());
                assertEquals("done", result);
            }
        };
        task.execute();
        Loop.until(() -> threads.size() == 2);
        assertNotSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertSame(Looper.getMainLooper().getThread(), threads.get(1));
        // A task can be executed only once, so a second execute throws IllegalStateException.
        assertThrows(IllegalStateException.class, task::execute);
    }

    @Test
    public void queueRunsOneTaskAtATimeInOrder() throws Exception {
        TaskQueue queue = new TaskQueue();
        // The latch holds the first task open, which shows whether the second one waits for it.
        CountDownLatch release = new CountDownLatch(1);
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        queue.execute(() -> {
            ran.add("first");
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ran.add("first done");
        });
        queue.execute(() -> ran.add("second"));
        Loop.until(() -> !ran.isEmpty());
        // The first task is still blocked here, so the second must not have started.
        idle(100);
        assertEquals(List.of("first"), ran);
        release.countDown();
        Loop.until(() -> ran.size() == 3);
        assertEquals(List.of("first", "first done", "second"), ran);
    }

    @Test
    public void aDelayedRunReplacesTheEarlierOne() throws Exception {
        TaskQueue queue = new TaskQueue();
        AtomicInteger runs = new AtomicInteger();
        Runnable job = runs::incrementAndGet;
        // At 600 ms the job is scheduled again for 1000 ms later, which replaces the first run:
        // nothing runs at 1200 ms, it runs once at 1600 ms, and the 5000 ms that follow bring no
        // second run.
        queue.executeDelayed(job, 1000);
        idle(600);
        queue.executeDelayed(job, 1000);
        idle(600);
        assertEquals(0, runs.get());
        idle(400);
        Loop.until(() -> runs.get() == 1);
        idle(5000);
        assertEquals(1, runs.get());
    }

    @Test
    public void concurrentRequestsForOneKeyShareOneFetch() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        // Port 0 makes the server bind to any free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            String path = exchange.getRequestURI().getPath();
            // Each path picks its status code (200, 500 or 404), and every reply carries the same
            // 3-byte body.
            exchange.sendResponseHeaders(path.equals("/a") ? 200 : path.equals("/error") ? 500 : 404, 3);
            exchange.getResponseBody().write(new byte[] {1, 2, 3});
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            LoadCoordinator coordinator = new LoadCoordinator();
            List<FetchResult> results = new ArrayList<>();
            coordinator.request(base + "/a", v -> results.add((FetchResult) v));
            // The second request for the same URL comes before the first is answered, so both
            // share one fetch: the server sees one hit and both callbacks get the same
            // FetchResult.
            coordinator.request(base + "/a", v -> results.add((FetchResult) v));
            Loop.until(() -> results.size() == 2);
            assertEquals(1, hits.get());
            assertArrayEquals(new byte[] {1, 2, 3}, results.get(0).getData());
            assertSame(results.get(0), results.get(1));

            // Once answered, the key fetches afresh; a 404, a 500 page and an unreachable host give
            // no data.
            coordinator.request(base + "/a", v -> results.add((FetchResult) v));
            coordinator.request(base + "/missing", v -> results.add((FetchResult) v));
            coordinator.request(base + "/error", v -> results.add((FetchResult) v));
            // Nothing answers on port 1, so this request never reaches the server: four hits in
            // all, and of the four new results only the /a one carries data.
            coordinator.request("http://127.0.0.1:1/", v -> results.add((FetchResult) v));
            Loop.until(() -> results.size() == 6);
            assertEquals(4, hits.get());
            assertEquals(1, results.subList(2, 6).stream().filter(r -> r.getData() != null).count());
        } finally {
            server.stop(0);
        }
    }
}
