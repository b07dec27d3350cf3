/*
 * Writes edits straight into the owner's strings and longs maps under the owner's lock, so they
 * are visible at once, before any save. Booleans, floats, ints and longs share the longs map;
 * apply and commit only count the write and schedule a save.
 */
package app.cache;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * Editor that writes into a {@link PersistentPrefs} object and schedules a save on apply.
 */
final class PrefsEditor implements SharedPreferences.Editor {
   final PersistentPrefs owner;

   PrefsEditor(PersistentPrefs prefs) {
      owner = prefs;
   }

   @Override
   public final void apply() {
      owner.writeCount.incrementAndGet();
      PersistentPrefs.scheduleSave(owner);
   }

   @Override
   public final SharedPreferences.Editor clear() {
      synchronized (owner) {
         owner.strings.clear();
         owner.longs.clear();
      }
      return this;
   }

   @Override
   public final boolean commit() {
       // Does not wait for the save and always reports success.
       apply();
       return true;
   }

   @Override
   public final SharedPreferences.Editor putBoolean(String key, boolean value) {
      synchronized (owner) {
         // Stored as 1 for true and 0 for false.
         owner.longs.put(key, value ? 1L : 0L);
      }
      return this;
   }

   @Override
   public final SharedPreferences.Editor putFloat(String key, float value) {
      synchronized (owner) {
         // Keeps the raw IEEE bit pattern, so 1.0f is stored as 1065353216, not as 1.
         owner.longs.put(key, (long) Float.floatToIntBits(value));
      }
      return this;
   }

   @Override
   public final SharedPreferences.Editor putInt(String key, int value) {
      synchronized (owner) {
         owner.longs.put(key, (long) value);
      }
      return this;
   }

   @Override
   public final SharedPreferences.Editor putLong(String key, long value) {
      synchronized (owner) {
         owner.longs.put(key, value);
      }
      return this;
   }

   @Override
   public final SharedPreferences.Editor putString(String key, String value) {
      synchronized (owner) {
         owner.strings.put(key, value);
      }
      return this;
   }

   @Override
   public final SharedPreferences.Editor putStringSet(String key, Set values) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final SharedPreferences.Editor remove(String key) {
      // Drops the key from both maps, since the editor does not record which type was used for it.
      synchronized (owner) {
         owner.strings.remove(key);
         owner.longs.remove(key);
      }
      return this;
   }
}
