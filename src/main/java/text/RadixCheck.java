package text;

/**
 * Checks the radix the number parsers use.
 */
final class RadixCheck {
    static final int RADIX = 10;

    static void check() {
        // The radix must be between Character.MIN_RADIX and MAX_RADIX, which is 2 to 36.
        if (RADIX < Character.MIN_RADIX || RADIX > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + RADIX + " was not in valid range 2..36");
        }
    }
}
