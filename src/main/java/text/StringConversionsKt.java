/*
 * Offers string helpers: indexOf with an optional default start, and Int and Long parsers in
 * RadixCheck.RADIX that return null rather than throwing. substringAfterLastDot returns the text
 * after the last dot.
 */
package text;

import checks.NullChecks;

public final class StringConversionsKt extends StringBase {
  // bit 2 of the mask selects the default start index
  public static int indexOfDefault(String string, char c, int startIndex, int mask) {
    if ((mask & 2) != 0) {
      startIndex = 0;
    }
    return string.indexOf(c, startIndex);
  }

  // the value is accumulated negatively so that the minimum value fits;
  // the first bound check uses the radix 36 limit and is narrowed on demand
  public static Integer toIntOrNull(String string) {
    RadixCheck.check();
    int length = string.length();
    if (length == 0) {
      return null;
    }
    boolean negative = false;
    int limit;
    int index = 1;
    char firstChar = string.charAt(0);
    // Any first character below '0' is a sign candidate; only '-' or '+' is accepted, and a lone
    // sign returns null.
    if ((firstChar < '0' ? -1 : firstChar == '0' ? 0 : 1) < 0) {
      if (length == 1) {
        return null;
      }
      if (firstChar == '-') {
        negative = true;
        limit = Integer.MIN_VALUE;
      } else if (firstChar != '+') {
        return null;
      } else {
        // A positive value may reach only -MAX_VALUE, because the negative accumulator is negated
        // at the end, and negating MIN_VALUE would overflow.
        limit = -Integer.MAX_VALUE;
      }
    } else {
      index = 0;
      limit = -Integer.MAX_VALUE;
    }
    int result = 0;
    // Integer.MIN_VALUE / 36, the tightest pre-multiply bound any radix up to 36 can use.
    int limitBeforeMul = -59652323;
    while (index < length) {
      int digit = Character.digit(string.charAt(index), RadixCheck.RADIX);
      if (digit < 0) {
        return null;
      }
      if (result < limitBeforeMul) {
        // The bound is narrowed to this radix once; passing the narrowed bound is a real overflow.
        if (limitBeforeMul != -59652323) {
          return null;
        }
        limitBeforeMul = limit / RadixCheck.RADIX;
        if (result < limitBeforeMul) {
          return null;
        }
      }
      int shifted = result * RadixCheck.RADIX;
      // Suppose RADIX is 10 and the input is "2147483648": result reaches -214748364, shifted is
      // -2147483640, and limit + 8 = -2147483639, so null is returned. With a leading '-', limit +
      // 8 = -2147483640, so the value fits and becomes MIN_VALUE.
      if (shifted < limit + digit) {
        return null;
      }
      result = shifted - digit;
      index++;
    }
    if (!negative) {
      return Integer.valueOf(-result);
    }
    return Integer.valueOf(result);
  }

  public static Long toLongOrNull(String string) {
    RadixCheck.check();
    int length = string.length();
    if (length == 0) {
      return null;
    }
    boolean negative = false;
    long limit;
    int index = 1;
    char firstChar = string.charAt(0);
    if ((firstChar < '0' ? -1 : firstChar == '0' ? 0 : 1) < 0) {
      if (length == 1) {
        return null;
      }
      if (firstChar == '-') {
        negative = true;
        limit = Long.MIN_VALUE;
      } else if (firstChar != '+') {
        return null;
      } else {
        limit = -Long.MAX_VALUE;
      }
    } else {
      index = 0;
      limit = -Long.MAX_VALUE;
    }
    long result = 0;
    // The same scheme with Long bounds; this constant is Long.MIN_VALUE / 36.
    long limitBeforeMul = -256204778801521550L;
    while (index < length) {
      int digit = Character.digit(string.charAt(index), RadixCheck.RADIX);
      if (digit < 0) {
        return null;
      }
      if (result < limitBeforeMul) {
        if (limitBeforeMul != -256204778801521550L) {
          return null;
        }
        limitBeforeMul = limit / RadixCheck.RADIX;
        if (result < limitBeforeMul) {
          return null;
        }
      }
      long shifted = result * RadixCheck.RADIX;
      if (shifted < limit + digit) {
        return null;
      }
      result = shifted - digit;
      index++;
    }
    if (!negative) {
      return Long.valueOf(-result);
    }
    return Long.valueOf(result);
  }

  public static String substringAfterLastDot(String string) {
    NullChecks.checkParameter("<this>", string);
    NullChecks.checkParameter("missingDelimiterValue", string);
    // Searches backwards from the last character: "a.b.c" gives "c", "abc." gives an empty result,
    // and text with no dot is returned unchanged.
    int lastDot = string.lastIndexOf('.', string.length() - 1);
    if (lastDot == -1) {
      return string;
    }
    String substring = string.substring(lastDot + 1, string.length());
    NullChecks.checkExpression("this as java.lang.String\u2026ing(startIndex, endIndex)", substring);
    return substring;
  }
}
