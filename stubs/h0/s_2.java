// Stand-in for the ad library's outside event handler type.
package h0;

public interface s_2 {
    void a(e0.K_2 event);
}
