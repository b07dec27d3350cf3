package app.cache;

final class ForwardingRunnable implements Runnable {
      final TaskQueue owner;
      final Runnable runnable;

      ForwardingRunnable(TaskQueue queue, Runnable enqueued) {
         owner = queue;
         runnable = enqueued;
      }

      @Override
      public final void run() {
         // Runs the task through the queue so it can account for it.
         TaskQueue.enqueue(owner, runnable);
      }
   }
