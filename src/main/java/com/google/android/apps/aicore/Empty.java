/*
 * Declares an empty final class that cannot be instantiated and has no behavior.
 */
package com.google.android.apps.aicore;

final class Empty {
  private Empty() {}
}
