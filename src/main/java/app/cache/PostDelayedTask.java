/*
 * Runnable that, when run, passes its runnable and delay unchanged to TaskQueue.scheduleDelayed
 * for the queue it holds.
 */
package app.cache;

final class PostDelayedTask implements Runnable {
    final TaskQueue queue;
    final Runnable runnable;
    final long delay;

    PostDelayedTask(TaskQueue queue, Runnable runnable, long delay) {
        this.queue = queue;
        this.runnable = runnable;
        this.delay = delay;
    }

    @Override
    public final void run() {
        TaskQueue.scheduleDelayed(queue, runnable, delay);
    }
}
