// Stand-in for the obfuscated task library's completion listener (package g1).
package g1;

public interface d_2 {
    void d(i_2 task);
}
