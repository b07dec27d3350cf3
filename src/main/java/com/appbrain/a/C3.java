package com.appbrain.a;

/**
 * Switch cases of the E3 events by index: presented, closed, dismissed, clicked.
 */
final class C3 {
    static final int[] a = {1, 2, 4, 3};
}
