// Stand-in for one of the ad library's outside event messages: hands itself to a handler.
package h0;

public class o_2 extends e0.K_2 {
    public void q(s_2 handler) {
        handler.a(this);
    }
}
