/*
 * Holds only the int constant a, fixed at zero.
 */
package com.appbrain.a;

final class j0_2 {
    static final int a = 0;
}
