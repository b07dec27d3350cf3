// Stand-in for the obfuscated mobile ads SDK's ad error (package q0).
package q0;

public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
