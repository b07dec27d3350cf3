package app.cache;

/**
 * Hands a background result to its task on the main thread.
 */
final class ResultRunnable implements Runnable {
    final BackgroundTask task;
    final Object result;

    /**
     * result may be null; it is passed on unchanged.
     */
    ResultRunnable(BackgroundTask task, Object result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        BackgroundTask.finish(task, result);
    }
}
