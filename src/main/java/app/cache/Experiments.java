package app.cache;

import java.security.SecureRandom;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import text.StringBuilders;

/**
 * Utility class to get the experiment bits.
 */
public final class Experiments {
    // Latch to signal the initialization is done.
    private static CountDownLatch initLatch = new CountDownLatch(1);

    // Memory value of the experimental bits used to determine bucket.
    private static long bits = 0;

    private static long[] bitsArray;

    static void init(PersistentPrefs prefs, String seed) {
        long expBits;
        // A random seed is generated once and persisted, so the bucket stays the same across
        // launches.
        if (!prefs.hasExpBits()) {
            expBits = Hashes.hash(StringBuilders.of(seed).append(Long.toHexString(
                    new SecureRandom().nextLong())).toString());
            synchronized (prefs) {
                prefs.longs.put("expbits", expBits);
            }
            // The change count is raised after the write so the scheduled save sees the new value.
            prefs.writeCount.incrementAndGet();
            PersistentPrefs.scheduleSave(prefs);
        } else {
            expBits = prefs.getLong("expbits", -1L);
        }

        // Precalculate the hashes of the supported experiments.
        bits = expBits;
        bitsArray = new long[ExperimentFlags.values().length];
        String hex = Long.toHexString(bits);
        for (int i = 0; i < bitsArray.length; i++) {
            if (ExperimentFlags.isSupported(ExperimentFlags.values()[i])) {
                // Each experiment hashes the bits' hex with its own index, so buckets differ
                // between experiments.
                bitsArray[i] = Hashes.hash(StringBuilders.of(hex)
                        .append(Integer.toString(i)).toString());
            }
        }
        // Counted down only once all fields are set, so awaitBits returns the final bits.
        initLatch.countDown();
    }

    /**
     * Returns the bucket (0 or 1) of experiment 8.
     */
    public static int getBucket() {
        // Throws a NullPointerException if init has not run, since bitsArray is still null.
        long experimentBits = bitsArray[androidx.fragment.app.o0_2.b(8)];
        // Clear the sign bit before taking the remainder.
        return (int) ((experimentBits < 0L ? experimentBits ^ 0x8000000000000000L : experimentBits) % 2L);
    }

    /**
     * Blocks until the experimental bits is available.
     */
    public static long awaitBits() {
        try {
            if (initLatch.await(5, TimeUnit.SECONDS)) {
                return bits;
            }
        } catch (InterruptedException ignored) {
        }
        // On timeout or interrupt a message is passed to this helper and the current bits are
        // still returned, which is 0 before init.
        androidx.core.content.k_2.c(
                "Experiments not inited after 5s or interrupted!");
        return bits;
    }
}
