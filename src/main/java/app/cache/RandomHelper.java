package app.cache;

import java.util.Random;

public final class RandomHelper {
    private static final Random random = new Random();

    /** Returns a random index from 0 to size - 1. */
    public static int nextIndex(int size) {
        // size must be positive; nextInt throws IllegalArgumentException otherwise.
        return random.nextInt(size);
    }
}
