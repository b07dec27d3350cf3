/*
 * Creates threads named with a counter that starts at 1, so the first is "BackgroundTask #1". The
 * atomic counter keeps names distinct under concurrent calls.
 */
package app.cache;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the pool's threads "BackgroundTask #n".
 */
final class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "BackgroundTask #" + count.getAndIncrement());
    }
}
