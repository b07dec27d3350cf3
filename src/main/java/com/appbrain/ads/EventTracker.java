/*
 * Declares one method, isReady(), returning a boolean readiness flag.
 */
package com.appbrain.ads;

interface EventTracker {
  boolean isReady();
}
