// Stand-in for the obfuscated house-ad SDK's listener (package p0): a = shown, b = clicked (both
// with an event name and details), c = loaded.
package p0;

public interface a_2 {
    void a(String eventName, String details);

    void b(String eventName, String details);

    void c();
}
