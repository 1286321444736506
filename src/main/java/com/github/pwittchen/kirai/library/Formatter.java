/*
 * Contract for turning a plain string into formatted character output.
 */
package com.github.pwittchen.kirai.library;

public interface Formatter {

  CharSequence format(String text);
}
