// Stand-in for the obfuscated interstitial network's listener (package a0): onAdLoaded, d = failed
// to load, c = presented, b = dismissed (whether it was clicked), a = clicked.
package a0;

public interface C_2 {
    void onAdLoaded();

    void a();

    void b(boolean clicked);

    void c();

    void d(B_2 error);
}
