// Stand-in for the outside string helper (an androidx look-alike): joins two strings.
package androidx.concurrent.futures;

public final class a_2 {
    public static String a(String first, String second) {
        return first + second;
    }
}
