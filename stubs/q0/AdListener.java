// Stand-in for the obfuscated mobile ads SDK's banner listener (package q0): f = failed to load,
// h = loaded.
package q0;

public abstract class AdListener {
    public void f(j_2 error) {
    }

    public void h() {
    }
}
