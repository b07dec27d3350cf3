// Stand-in for the outside enum helper (an androidx look-alike): int-coded enum constants 1..n.
package androidx.fragment.app;

public final class o0_2 {
    /** Index (ordinal) of the constant with the given value. */
    public static int b(int value) {
        return value - 1;
    }

    /** All constant values, 1 to count. */
    public static int[] c(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
