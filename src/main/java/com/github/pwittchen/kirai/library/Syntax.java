/*
 * Supplies a format pattern and receives the key it is applied with.
 */
package com.github.pwittchen.kirai.library;

public interface Syntax {

  String getPattern();

  void setKey(String key);
}
