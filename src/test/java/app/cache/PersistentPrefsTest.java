/*
 * Checks PersistentPrefs, which keeps named key/value stores in files at ab/<name>.dat under the
 * app's files directory, and Experiments, which keeps its bits in such a store. Most tests write
 * through the editor, wait with Loop.until for the file to appear because it is written
 * asynchronously, and then call Loop.restartPrefs so that getInstance builds a fresh instance that
 * has to read the file back. The tests also cover a one-time migration from SharedPreferences,
 * recovery from truncated and unreadable files, and check that loading leaves no file handle open.
 */
package app.cache;

import static org.junit.Assert.*;

import android.content.Context;

import encoding.DataOutput;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** PersistentPrefs with PrefsEditor, and Experiments. */
@RunWith(RobolectricTestRunner.class)
public class PersistentPrefsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds the on-disk path that the tests expect a store named name to use.
     */
    private File file(String name) {
        return new File(context.getFilesDir(), "ab/" + name + ".dat");
    }

    @Test
    public void writesAreSavedAndReadBackByANewInstance() throws Exception {
        PersistentPrefs prefs = PersistentPrefs.getInstance(context, "save");
        prefs.edit().putString("s", "text").putInt("i", 7).putBoolean("b", true)
                .putLong("l", 1L << 40).putString("gone", "x").apply();
        // The removal is committed separately, so the saved file must reflect the later edit and
        // drop "gone".
        prefs.edit().remove("gone").commit();
        Loop.until(file("save")::exists);

        // Clearing the cached instances makes getInstance read from disk, and assertNotSame
        // confirms a new object was built.
        Loop.restartPrefs();
        PersistentPrefs again = PersistentPrefs.getInstance(context, "save");
        assertNotSame(prefs, again);
        assertEquals("text", again.getString("s", null));
        assertEquals(7, again.getInt(0, "i"));
        // getInt takes the default first and the key second; the stored true reads back as 1.
        assertEquals(1, again.getInt(0, "b"));
        assertEquals(1L << 40, again.getLong("l", 0));
        assertNull(again.getString("gone", null));
    }

    @Test
    public void migratesFromSharedPreferencesOnlyWhileThereIsNoFile() throws Exception {
        context.getSharedPreferences("migrate", 0).edit().putString("s", "old").putInt("i", 3)
                .putBoolean("b", false).putStringSet("set", Collections.singleton("x")).commit();
        PersistentPrefs prefs = PersistentPrefs.getInstance(context, "migrate");
        assertEquals("old", prefs.getString("s", null));
        assertEquals(3, prefs.getInt(0, "i"));
        // The migrated false reads as 0, not the default 5.
        assertEquals(0, prefs.getInt(5, "b"));
        // The string set does not come through as a string, so getString falls back to null.
        assertNull(prefs.getString("set", null));
        Loop.until(file("migrate")::exists);

        // Once the file exists, later SharedPreferences changes are ignored, and the reloaded
        // store still returns "old".
        context.getSharedPreferences("migrate", 0).edit().putString("s", "new").commit();
        Loop.restartPrefs();
        assertEquals("old", PersistentPrefs.getInstance(context, "migrate").getString("s", null));
    }

    /** Whether this process holds a handle on the file (a deleted file's link ends in " (deleted)"). */
    private static boolean isOpen(File file) throws Exception {
        // A canonical path is used because the links under /proc/self/fd resolve to canonical
        // paths.
        String path = file.getCanonicalPath();
        try (var fds = Files.list(Paths.get("/proc/self/fd"))) {
            for (Path fd : (Iterable<Path>) fds::iterator) {
                // A descriptor may be closed between listing and reading its link, so that failure
                // is skipped.
                try {
                    // startsWith, not equals, also matches a deleted file's link, which has "
                    // (deleted)" appended.
                    if (Files.readSymbolicLink(fd).toString().startsWith(path)) return true;
                } catch (Exception closedMeanwhile) {
                }
            }
        }
        return false;
    }

    @Test
    public void corruptFileIsDroppedAndPartialFileKeepsWhatWasRead() throws Exception {
        file("partial").getParentFile().mkdirs();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutput out = DataOutput.newInstance(bytes);
        // The file holds the pair kept="yes" followed by the key "cut" with no value, so loading
        // stops at the cut pair and keeps the pairs before it.
        out.writeString("kept");
        out.writeString("yes");
        out.writeString("cut");
        Files.write(file("partial").toPath(), bytes.toByteArray());
        PersistentPrefs partial = PersistentPrefs.getInstance(context, "partial");
        assertEquals("yes", partial.getString("kept", null));
        assertNull(partial.getString("cut", null));
        assertFalse("no handle on the read file is left open", isOpen(file("partial")));

        // These three bytes do not form valid content; loading them must delete the file rather
        // than fail.
        Files.write(file("corrupt").toPath(), new byte[] {2, (byte) 0xff, (byte) 0xfe});
        PersistentPrefs bad = PersistentPrefs.getInstance(context, "corrupt");
        assertFalse(file("corrupt").exists());
        // A new write recreates the dropped file, and the value survives a restart.
        bad.edit().putString("k", "v").apply();
        Loop.until(file("corrupt")::exists);
        Loop.restartPrefs();
        assertEquals("v", PersistentPrefs.getInstance(context, "corrupt").getString("k", null));
    }

    @Test
    public void experimentBitsAreMadeOnceKeptInThePrefsAndTheBucketDerived() throws Exception {
        PersistentPrefs prefs = PersistentPrefs.getInstance(context, "experiments");
        Experiments.init(prefs, "seed");
        // awaitBits blocks until the bits exist, generating them on first use.
        long bits = Experiments.awaitBits();
        int bucket = Experiments.getBucket();
        assertEquals(bits, prefs.getLong("expbits", 0));
        Loop.until(file("experiments")::exists);
        Loop.restartPrefs();
        // The bits are already stored, so a different seed changes neither the bits nor the
        // bucket.
        Experiments.init(PersistentPrefs.getInstance(context, "experiments"), "other seed");
        assertEquals(bits, Experiments.awaitBits());
        assertEquals(bucket, Experiments.getBucket());

        Set<Integer> buckets = new HashSet<>();
        // Each stored value from 0 to 15 is returned unchanged, and across all of them the bucket
        // only ever takes the values 0 and 1.
        for (long stored = 0; stored < 16; stored++) {
            prefs.edit().putLong("expbits", stored).apply();
            Experiments.init(prefs, "seed");
            assertEquals(stored, Experiments.awaitBits());
            buckets.add(Experiments.getBucket());
        }
        assertEquals(Set.of(0, 1), buckets);
    }
}
