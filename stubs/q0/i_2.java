// Stand-in for the obfuscated mobile ads SDK's full-screen content callback (package q0):
// b = dismissed, c = failed to show, e = shown.
package q0;

public abstract class i_2 {
    public void b() {
    }

    public void c(a_2 error) {
    }

    public void e() {
    }
}
