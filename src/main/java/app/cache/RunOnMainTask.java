package app.cache;

final class RunOnMainTask implements Runnable {
    final Runnable task;

    RunOnMainTask(Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Despite the class name, the wrapped task is moved onto the background pool.
        BackgroundTask.executeOnPool(task);
    }
}
