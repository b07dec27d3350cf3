/*
 * A LayoutStyle subclass that adds no fields or methods.
 */
package com.appbrain.ads;

final class DefaultLayout extends LayoutStyle {
}
