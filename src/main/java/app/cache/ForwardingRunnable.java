/*
 * Runnable that, when run, hands its stored runnable to TaskQueue.enqueue along with its queue.
 */
package app.cache;

final class ForwardingRunnable implements Runnable {
      final TaskQueue queue;
      final Runnable runnable;

      ForwardingRunnable(TaskQueue queue, Runnable runnable) {
         this.queue = queue;
         this.runnable = runnable;
      }

      @Override
      public final void run() {
         TaskQueue.enqueue(queue, runnable);
      }
   }
