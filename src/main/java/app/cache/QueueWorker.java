package app.cache;

/**
 * Runs one queued runnable in the background, then lets the queue start the next one.
 */
final class QueueWorker extends BackgroundTask {
    final TaskQueue queue;
    final Runnable runnable;

    QueueWorker(TaskQueue queue, Runnable runnable) {
        this.queue = queue;
        this.runnable = runnable;
    }

    @Override
    protected final Object doInBackground() {
        runnable.run();
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Current is cleared before runNext, so runNext can start the next runnable.
        TaskQueue.clearCurrent(queue);
        queue.runNext();
    }
}
