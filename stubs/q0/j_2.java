// Stand-in for the obfuscated mobile ads SDK's load error (package q0).
package q0;

public class j_2 extends a_2 {
}
