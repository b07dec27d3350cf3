package com.appbrain.ads;

import app.cache.ExecutorHolder;

/**
 * Reads numbers from the server settings; a missing or malformed value gives the default.
 */
public final class Parsing {
  public static long getLong(int defaultValue, String key) {
    try {
      // A missing key yields the default as text, which parses back to it. A value outside long
      // range also falls back.
      return Long.parseLong(ExecutorHolder.get().getSettings().getString(key, Integer.toString(defaultValue)));
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  static double getDouble(String key, double defaultValue) {
    try {
      // Malformed text falls back to the default, but "NaN" and "Infinity" parse.
      return Double.parseDouble(ExecutorHolder.get().getSettings().getString(key, Double.toString(defaultValue)));
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }
}
