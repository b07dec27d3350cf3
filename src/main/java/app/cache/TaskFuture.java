/*
 * FutureTask that, once the worker finishes or is cancelled, hands the outcome to the owning
 * BackgroundTask for posting to the main thread.
 */
package app.cache;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

final class TaskFuture extends FutureTask {
    final BackgroundTask task;

    TaskFuture(BackgroundTask task, Callable callable) {
        super(callable);
        this.task = task;
    }

    @Override
    protected final void done() {
        try {
            // Posts only if the task has not already posted a result.
            BackgroundTask.postResultIfNotPosted(task, get());
        } catch (InterruptedException e) {
            // ignore
        } catch (ExecutionException e) {
            throw new RuntimeException("An error occurred while executing doInBackground()",
                    e.getCause());
        } catch (CancellationException e) {
            // A cancelled task still posts, with a null result; finish then skips onPostExecute.
            BackgroundTask.postResultIfNotPosted(task, null);
        }
    }
}
