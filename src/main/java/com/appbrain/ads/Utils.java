package com.appbrain.ads;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import app.cache.AppContext;

final class Utils {
  /** URL-safe Base64 of the text without padding; empty for null. */
  static String encode(String text) {
    // UTF-8 bytes with no line breaks. For example, a 3-byte text gives 4 characters.
    return text == null ? "" : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
  }

  /** True once the library has its context. */
  static boolean isReady() {
    // Callers check this before using the library.
    return AppContext.isInitialized();
  }
}
