/*
 * Clears the prefs' scheduled flag, then submits their save task to the shared background pool.
 */
package app.cache;

final class PrefsCommitRunnable implements Runnable {
   final PersistentPrefs prefs;

   PrefsCommitRunnable(PersistentPrefs prefs) {
      this.prefs = prefs;
   }

   @Override
   public final void run() {
      prefs.scheduled.set(false);
      BackgroundTask.executeOnPool(prefs.saveTask);
   }
}
