// Stand-in for the obfuscated mobile ads SDK's ad request (package q0).
package q0;

public final class AdRequest {
    public AdRequest(boolean personalized) {
    }
}
