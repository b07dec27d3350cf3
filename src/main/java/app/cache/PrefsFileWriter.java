/*
 * Runnable that saves the owning prefs to their file, logging any exception instead of letting it
 * escape the thread.
 */
package app.cache;

import androidx.core.content.Log;

/**
 * Runnable that writes the preferences to their file.
 */
final class PrefsFileWriter implements Runnable {
   final PersistentPrefs prefs;

    PrefsFileWriter(PersistentPrefs prefs) {
        this.prefs = prefs;
    }

   @Override
   public final void run() {
      try {
         PersistentPrefs.saveToFile(prefs, prefs.file);
      } catch (Exception e) {
          Log.d("Couldn't write to " + prefs.file, e);
      }
   }
}
