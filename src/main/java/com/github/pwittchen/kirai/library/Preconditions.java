/*
 * Argument checks that throw IllegalArgumentException with the given message on null, and for
 * character sequences also on zero length.
 */
package com.github.pwittchen.kirai.library;

public final class Preconditions {

  public static void checkNotEmpty(CharSequence value, String message) {
    if (value == null || value.length() == 0) {
      throw new IllegalArgumentException(message);
    }
  }

  public static void checkNotNull(Object value, String message) {
    if (value == null) {
      throw new IllegalArgumentException(message);
    }
  }
}
