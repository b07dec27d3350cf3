// Stand-in for the obfuscated mobile ads SDK's ad error (package q0).
package q0;

public class a_2 {
}
