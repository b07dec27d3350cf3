// Stand-in for the obfuscated mobile ads SDK's interstitial load callback (package A0):
// c = loaded (the interstitial), b = failed.
package A0;

public abstract class b_2 {
    public void c(Object interstitial) {
    }

    public void b(q0.j_2 error) {
    }
}
