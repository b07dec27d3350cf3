package app.cache;

final class RunOnPoolTask implements Runnable {
    final Runnable task;

    /**
     * Only holds the task; nothing runs at construction.
     */
    RunOnPoolTask(Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Moves the wrapped task onto the background pool.
        BackgroundTask.executeOnPool(task);
    }
}
