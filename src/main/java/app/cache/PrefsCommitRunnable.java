package app.cache;

final class PrefsCommitRunnable implements Runnable {
   final PersistentPrefs prefs;

   PrefsCommitRunnable(PersistentPrefs prefs) {
      this.prefs = prefs;
   }

   @Override
   public final void run() {
      PersistentPrefs p = prefs;
      // Cleared before the save runs so later applies can schedule another save.
      p.scheduled.set(false);
      BackgroundTask.executeOnPool(p.saveTask);
   }
}
