// Stand-in for the obfuscated interstitial network's error (package a0).
package a0;

public enum B_2 {
    NO_FILL
}
