/*
 * Runnable that, when run, calls runNext on the TaskQueue it holds.
 */
package app.cache;

final class DrainRunnable implements Runnable {
    final TaskQueue queue;

    DrainRunnable(TaskQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void run() {
        queue.runNext();
    }
}
