// Stand-in for the ad library's outside border-size constants: parses a size name to its number.
package P;

public enum A_2 {
    NONE, SMALL, MEDIUM, LARGE;

    /** The number of the named size; an unknown name throws IllegalArgumentException. */
    public static int c(String name) {
        return valueOf(name).ordinal();
    }
}
