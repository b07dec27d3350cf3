package app.cache;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Utility class for general background processing that returns the result on the main thread,
 * similar to {@link AsyncTask}. If this task is cancelled, the result is not handed to
 * {@link #onPostExecute(Object)}.
 */
public abstract class BackgroundTask {
    private static volatile ExecutorService executor;

    /**
     * Pool of background threads, sized at twice the number of processors.
     */
    public static final ExecutorService THREAD_POOL = Executors.newFixedThreadPool(
            // Minimum is always 4
            // Maximum is always 16
            Math.min(16, Math.max(4, PlatformCompat.getInstance().getCpuCount() * 2)),
            new NamedThreadFactory());

    static {
        new LinkedList<>();
        executor = THREAD_POOL;
    }

    /**
     * Indicates the current status of the task. Each status will be set only once during the
     * lifetime of a task.
     */
    private static final int PENDING = 1, RUNNING = 2, FINISHED = 3;

    /** Track the current status of the task. */
    volatile int status = PENDING;

    /** Whether the task was cancelled. */
    final AtomicBoolean cancelled = new AtomicBoolean();

    /** Whether the result is already posted. */
    final AtomicBoolean resultPosted = new AtomicBoolean();

    private final TaskWorker worker = new TaskWorker(this);
    private final FutureTask future = new TaskFuture(this, worker);

    public static void executeOnPool(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Background operation. This is not executed on the main thread.
     */
    protected abstract Object doInBackground();

    /**
     * Handle the result on the UI thread. Runs iff this task has not been cancelled.
     *
     * @param result the result of the background operation
     */
    protected abstract void onPostExecute(Object result);

    static void postResult(BackgroundTask task, Object result) {
        TaskScheduler.mainHandler.post(new ResultRunnable(task, result));
    }

    static void postResultIfNotPosted(BackgroundTask task, Object result) {
        // Check then post is not atomic, so the result may be posted twice if two threads race
        // here.
        if (!task.resultPosted.get()) {
            TaskScheduler.mainHandler.post(new ResultRunnable(task, result));
        }
    }

    /** Hands the result to {@link #onPostExecute(Object)} unless cancelled and marks the task finished. */
    static void finish(BackgroundTask task, Object result) {
        // Status becomes FINISHED even when a cancelled task skips onPostExecute.
        if (!task.cancelled.get()) {
            task.onPostExecute(result);
        }
        task.status = FINISHED;
    }

    /**
     * Starts the execution of the background task on the default thread pool.
     *
     * @param params the parameters used during the execution of the background task
     * @throws IllegalStateException if the task has already been executed once, or if a background
     * task is already running.
     */
    public final void execute(Object... params) {
        // Status is checked and set without a lock, so concurrent execute calls on one task may
        // both pass.
        switch (status) {
        case PENDING:
            break; // good
        case RUNNING:
            throw new IllegalStateException("Cannot execute task:"
                    + " the task is already running.");
        case FINISHED:
            throw new IllegalStateException("Cannot execute task:"
                    + " the task has already been executed"
                    + " (a task can be executed only once)");
        }
        status = RUNNING;
        // Params are set before the future is submitted so the worker sees them.
        worker.params = params;
        executor.execute(future);
    }
}
