/*
 * Checks that CollectionUtils.copyToList keeps the order in which a Sequence yields its items and
 * returns a list that rejects add.
 */
package collect;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.*;

public class CollectionUtilsTest {
  @Test
  public void copyToListKeepsOrderAndIsReadOnly() {
    // The Sequence is a lambda that returns a fresh iterator each time it is called.
    Sequence<String> sequence = () -> Arrays.asList("b", "a", "c").iterator();
    List<String> list = CollectionUtils.copyToList(sequence);
    assertEquals(Arrays.asList("b", "a", "c"), list);
    try {
      list.add("d");
      throw new AssertionError("list can be changed");
    } catch (UnsupportedOperationException expected) {
    }
  }
}
