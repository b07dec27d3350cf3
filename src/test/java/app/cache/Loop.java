package app.cache;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Runs the main looper, moving its clock on, while pool threads work, until done holds. */
final class Loop {
    static void until(BooleanSupplier done) {
        for (int i = 0; !done.getAsBoolean(); i++) {
            // 1000 rounds of 20 ms looper time and 5 ms real sleep allow about 20 s of looper time
            // before failing.
            assertTrue("timed out", i < 1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                // The real sleep gives pool threads time to run between looper steps.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Forgets the per-name prefs instances, as a new process would. */
    static void restartPrefs() throws Exception {
        // This relies on PersistentPrefs keeping a private static map named "instances"; renaming
        // it breaks every restart.
        Field field = PersistentPrefs.class.getDeclaredField("instances");
        field.setAccessible(true);
        ((Map<?, ?>) field.get(null)).clear();
    }
}
