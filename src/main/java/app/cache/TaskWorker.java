package app.cache;

import java.util.concurrent.Callable;

/**
 * Runs the task's background work on the pool and posts its result to the main thread.
 */
final class TaskWorker implements Callable {
    final BackgroundTask task;
    Object[] params;

    TaskWorker(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        // Set before doInBackground, so it is true even if the work throws.
        task.resultPosted.set(true);
        Object result = task.doInBackground();
        BackgroundTask.postResult(task, result);
        return result;
    }
}
