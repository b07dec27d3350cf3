/*
 * Keeps a named set of string and long preferences in memory and persists them to a binary file,
 * one shared instance per name. On first access it loads that file or, if it is absent, imports a
 * platform SharedPreferences file of the same name. A change is recorded by incrementing
 * writeCount and calling scheduleSave, as migrateFrom does. scheduleSave posts at most one delayed
 * commit at a time. saveToFile writes a snapshot only when writeCount has passed the last saved
 * count.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import encoding.DataFormatException;
import encoding.DataInput;
import encoding.DataOutput;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import util.IoUtils;

public final class PersistentPrefs {
   /**
    * Per-name cache guarded by its own lock, so callers with the same name share one object.
    */
   private static final HashMap<String, PersistentPrefs> instances = new HashMap<>();
   final HashMap<String, String> strings = new HashMap<>();
   final HashMap<String, Long> longs = new HashMap<>();
   /**
    * Set by scheduleSave's compareAndSet, so repeated calls while it is true post no further
    * commit.
    */
   final AtomicBoolean scheduled = new AtomicBoolean();
   final AtomicInteger writeCount = new AtomicInteger(0);
   /**
    * Starts at -1, so even with writeCount 0 the first save writes (0 > -1). saveToFile also locks
    * on this object so that saves never overlap.
    */
   private final AtomicInteger savedCount = new AtomicInteger(-1);
   Runnable saveTask = new PrefsFileWriter(this);
   final File file;

   /**
    * For a name such as "user" the file is ab/user.dat in the files directory. Creation, loading
    * and migration all run under the instances lock.
    */
   public static PersistentPrefs getInstance(Context context, String name) {
      synchronized (instances) {
         PersistentPrefs prefs = instances.get(name);
         if (prefs == null) {
            File filesDir = context.getFilesDir();
            File dir = new File(filesDir, "ab");
            dir.mkdirs();
            File dataFile = new File(dir, name + ".dat");
            prefs = new PersistentPrefs(dataFile);
            if (dataFile.exists()) {
               prefs.load();
            } else {
               // Migrate from the platform SharedPreferences file if one exists
               File prefsDir = new File(context.getFilesDir().getParent(), "shared_prefs");
               // Migration happens only when no .dat file exists but shared_prefs/<name>.xml does,
               // beside the files directory.
               if ((new File(prefsDir, name + ".xml")).exists()) {
                  prefs.migrateFrom(context.getSharedPreferences(name, Context.MODE_PRIVATE));
               }
            }

            instances.put(name, prefs);
         }
         return prefs;
      }
   }

   private PersistentPrefs(File file) {
      this.file = file;
   }

   /**
    * The default comes before the key here, unlike getLong. A stored long outside int range is
    * truncated by intValue.
    */
   public final synchronized int getInt(int defaultValue, String key) {
      Long value = this.longs.get(key);
      return value == null ? defaultValue : value.intValue();
   }

   public final synchronized long getLong(String key, long defaultValue) {
      Long value = this.longs.get(key);
      return value == null ? defaultValue : value;
   }

   public final SharedPreferences.Editor edit() {
      return new PrefsEditor(this);
   }

   public final synchronized String getString(String key, String defaultValue) {
      String value = this.strings.get(key);
      return value != null ? value : defaultValue;
   }

   /**
    * True whether "expbits" was stored as a string or as a long.
    */
   public final synchronized boolean hasExpBits() {
      return this.strings.containsKey("expbits") || this.longs.containsKey("expbits");
   }

   /**
    * Ints widen to longs and booleans become 1 or 0. Other types, such as floats or string sets,
    * are logged and dropped.
    */
   private synchronized void migrateFrom(SharedPreferences preferences) {
      for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
         Object value = entry.getValue();
         if (value instanceof String) {
            this.strings.put(entry.getKey(), (String)value);
         } else if (value instanceof Integer) {
            this.longs.put(entry.getKey(), ((Integer)value).longValue());
         } else if (value instanceof Long) {
            this.longs.put(entry.getKey(), (Long)value);
         } else if (value instanceof Boolean) {
            this.longs.put(entry.getKey(), ((Boolean)value).booleanValue() ? 1L : 0L);
         } else {
            androidx.core.content.k_2.c("Unhandled value type:  " + entry.getKey() + " " + value + " " + value.getClass());
         }
      }

      // Counts the import as one write so the migrated data reaches the .dat file on the next
      // save.
      this.writeCount.incrementAndGet();
      scheduleSave(this);
   }

   static void saveToFile(PersistentPrefs prefs, File target) throws IOException {
      synchronized (prefs.savedCount) {
         // Read before the snapshot, so edits made after it leave writeCount above the saved value
         // and trigger a later save.
         int count = prefs.writeCount.get();
         if (count > prefs.savedCount.get()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(32768);
            DataOutput output = DataOutput.newInstance(buffer);
            HashMap<String, String> stringsCopy;
            HashMap<String, Long> longsCopy;
            synchronized (prefs) {
               stringsCopy = new HashMap<>(prefs.strings);
               longsCopy = new HashMap<>(prefs.longs);
            }

            // File layout: key/value string pairs, the marker, key/long pairs, then the marker
            // again. load reads it back in that order.
            for (Map.Entry<String, String> entry : stringsCopy.entrySet()) {
               output.writeString(entry.getKey());
               output.writeString(entry.getValue());
            }
            // Marks the end of a section
            output.writeString("~~%%!!");

            for (Map.Entry<String, Long> entry : longsCopy.entrySet()) {
               output.writeString(entry.getKey());
               output.writeLong(entry.getValue());
            }
            output.writeString("~~%%!!");
            output.flush();
            buffer.close();
            byte[] bytes = buffer.toByteArray();
            // Writes to a .tmp file and renames it so the target is replaced whole. If the rename
            // fails, it deletes the target and retries, and as a last resort writes the target
            // directly.
            File tempFile = new File(target.getPath() + ".tmp");
            makeWritable(tempFile);
            FileOutputStream out = null;
            try {
               out = new FileOutputStream(tempFile);
               out.write(bytes);
            } finally {
               IoUtils.closeQuietly(out);
            }

            makeWritable(target);
            if (!tempFile.renameTo(target)) {
               androidx.core.content.k_2.c("rename " + tempFile + " to " + target + " failed.");
               if (!target.delete()) {
                  androidx.core.content.k_2.c("unable to delete file " + target);
               }

               boolean renamed;
               if (!tempFile.exists()) {
                  androidx.core.content.k_2.c("temp file is gone after failed rename " + tempFile);
                  renamed = false;
               } else {
                  renamed = tempFile.renameTo(target);
                  if (renamed) {
                     androidx.core.content.k_2.c("rename succeeded after deleting target file");
                  }
               }

               if (!renamed) {
                  // Fall back to overwriting the target in place
                  androidx.core.content.k_2.c("writing file directly");
                  makeWritable(target);
                  FileOutputStream directOut = null;
                  try {
                     directOut = new FileOutputStream(target);
                     directOut.write(bytes);
                  } finally {
                     IoUtils.closeQuietly(directOut);
                  }
               }
            }

            // Reached only if no IOException was thrown; otherwise savedCount stays behind
            // writeCount and the next save tries again.
            prefs.savedCount.set(count);
         }
      }
   }

   /**
    * Touches only files that exist and are read-only; the result of setWritable is not checked.
    */
   private static void makeWritable(File file) {
      if (file.exists() && !file.canWrite()) {
         androidx.core.content.k_2.c("making file " + file + " writable.");
         file.setWritable(true);
      }
   }

   /**
    * Reads the layout written by saveToFile. Entries read before an error stay in the maps.
    */
   private void load() {
      try (InputStream in = new BufferedInputStream(new FileInputStream(this.file), 32768)) {
         DataInput input = DataInput.newInstance(in);
         synchronized (this) {
            while (true) {
               String key = input.readString();
               if ("~~%%!!".equals(key)) {
                  break;
               }

               String value = input.readString();
               this.strings.put(key, value);
            }

            while (true) {
               String key = input.readString();
               if ("~~%%!!".equals(key)) {
                  break;
               }

               long value = input.readLong();
               this.longs.put(key, value);
            }
         }
      } catch (Exception e) {
         androidx.core.content.k_2.d("Error reading from " + this.file, e);
         // A malformed file is deleted, so the next save starts with a fresh file.
         if (e instanceof DataFormatException) {
            try {
               this.file.delete();
            } catch (Exception ignored) {
            }
         }
      }
   }

   /**
    * Coalesces saves: only the call that flips scheduled from false to true posts a commit, 100 ms
    * later.
    */
   static void scheduleSave(PersistentPrefs prefs) {
      if (prefs.scheduled.compareAndSet(false, true)) {
         TaskScheduler.runDelayed(new PrefsCommitRunnable(prefs), 100L);
      }
   }
}
