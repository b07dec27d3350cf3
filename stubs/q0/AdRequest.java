// Stand-in for the obfuscated mobile ads SDK's ad request (package q0).
package q0;

public final class AdRequest {
    public final boolean personalized;

    public AdRequest(boolean personalized) {
        this.personalized = personalized;
    }
}
