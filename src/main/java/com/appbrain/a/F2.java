package com.appbrain.a;

/**
 * A counter with its start value.
 */
final class F2 {
    int a;

    F2(int start) {
        this.a = start;
    }
}
