package app.cache;

/**
 * A delayed run that is due: it leaves the pending map and joins the queue.
 */
final class DelayedRunnable implements Runnable {
    final TaskQueue queue;
    final Runnable runnable;

    DelayedRunnable(TaskQueue queue, Runnable runnable) {
        this.queue = queue;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Removed from pending before it is queued, so it is not left listed as pending.
        queue.pending.remove(runnable);
        TaskQueue.enqueue(queue, runnable);
    }
}
