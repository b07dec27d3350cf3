/*
 * Runs Runnables one at a time through BackgroundTask workers. execute and executeDelayed forward
 * through TaskScheduler.runOnMainThread. enqueue appends and posts drainTask, and runNext starts a
 * QueueWorker only when no worker is current; clearCurrent frees that slot.
 */
package app.cache;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedList;

public final class TaskQueue {
   final LinkedList<Runnable> queue = new LinkedList<>();
   final Handler handler = new Handler(Looper.getMainLooper());
   /**
    * Maps each caller's runnable to its posted wrapper, so a reschedule can cancel the earlier
    * post.
    */
   final HashMap<Runnable, Runnable> pending = new HashMap<>();
   final Runnable drainTask = new DrainRunnable(this);
   final boolean serial = true;
   BackgroundTask current;

   /**
    * Does nothing while a worker is current, so at most one runs; the queue is polled first in,
    * first out.
    */
   final void runNext() {
      if (this.current == null) {
         Runnable runnable = this.queue.poll();
         if (runnable != null) {
            QueueWorker worker = new QueueWorker(this, runnable);
            this.current = worker;
            this.current.execute(new Void[0]);
         }
      }
   }

   static void enqueue(TaskQueue taskQueue, Runnable runnable) {
      taskQueue.queue.add(runnable);
      // serial is always true, so the direct runNext call below is never reached.
      if (taskQueue.serial) {
         TaskScheduler.mainHandler.post(taskQueue.drainTask);
         return;
      }
      taskQueue.runNext();
   }

   static void scheduleDelayed(TaskQueue taskQueue, Runnable runnable, long delay) {
      // Replace any earlier pending run of the same runnable
      Runnable previous = taskQueue.pending.remove(runnable);
      if (previous != null) {
         taskQueue.handler.removeCallbacks(previous);
      }

      DelayedRunnable delayed = new DelayedRunnable(taskQueue, runnable);
      taskQueue.pending.put(runnable, delayed);
      taskQueue.handler.postDelayed(delayed, delay);
   }

   static void clearCurrent(TaskQueue taskQueue) {
      taskQueue.current = null;
   }

   public final void execute(Runnable runnable) {
      TaskScheduler.runOnMainThread(new ForwardingRunnable(this, runnable));
   }

   public final void executeDelayed(Runnable runnable, long delay) {
      TaskScheduler.runOnMainThread(new PostDelayedTask(this, runnable, delay));
   }
}
