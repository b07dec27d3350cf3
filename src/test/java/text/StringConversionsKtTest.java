/*
 * Checks the string helpers: nullable integer parsing with signs, range limits and malformed text,
 * the text after the last dot, and indexOfDefault on a string with dots at indices 1 and 3.
 */
package text;

import static org.junit.Assert.*;

import org.junit.*;

public class StringConversionsKtTest {
  @Test
  public void parsesNumbersAndCutsAfterLastDot() {
    assertEquals(Integer.valueOf(-42), StringConversionsKt.toIntOrNull("-42"));
    // A leading plus sign is accepted.
    assertEquals(Long.valueOf(7), StringConversionsKt.toLongOrNull("+7"));
    assertEquals("Main", StringConversionsKt.substringAfterLastDot("com.example.Main"));
    // The two calls differ only in their last two arguments, which select the dot at index 1 or
    // the dot at index 3.
    assertEquals(1, StringConversionsKt.indexOfDefault("a.b.", '.', 3, 2));
    assertEquals(3, StringConversionsKt.indexOfDefault("a.b.", '.', 2, 0));
    // With no dot, the whole string comes back; a trailing dot leaves an empty string.
    assertEquals("nodot", StringConversionsKt.substringAfterLastDot("nodot"));
    assertEquals("", StringConversionsKt.substringAfterLastDot("trailing."));
  }

  @Test
  public void intBoundsAndMalformedInputGiveNull() {
    assertEquals(Integer.valueOf(Integer.MAX_VALUE), StringConversionsKt.toIntOrNull("2147483647"));
    assertEquals(Integer.valueOf(Integer.MIN_VALUE), StringConversionsKt.toIntOrNull("-2147483648"));
    // One past either int limit gives null rather than wrapping around.
    assertNull(StringConversionsKt.toIntOrNull("2147483648"));
    assertNull(StringConversionsKt.toIntOrNull("-2147483649"));
    // An empty string, a lone sign and trailing non-digits all give null.
    assertNull(StringConversionsKt.toIntOrNull(""));
    assertNull(StringConversionsKt.toIntOrNull("-"));
    assertNull(StringConversionsKt.toIntOrNull("1x"));
  }

  @Test
  public void longBoundsGiveNullPastTheLimits() {
    assertEquals(Long.valueOf(Long.MAX_VALUE), StringConversionsKt.toLongOrNull("9223372036854775807"));
    assertEquals(Long.valueOf(Long.MIN_VALUE), StringConversionsKt.toLongOrNull("-9223372036854775808"));
    // One past Long.MAX_VALUE gives null, and so does a lone plus sign.
    assertNull(StringConversionsKt.toLongOrNull("9223372036854775808"));
    assertNull(StringConversionsKt.toLongOrNull("+"));
  }
}
