/*
 * Base for a named text fragment whose key and value are checked on construction and whose value
 * can be rewritten through its Syntax pattern.
 */
package com.github.pwittchen.kirai.library;

public abstract class Piece {
  protected final String key;
  protected final Syntax syntax;
  protected Object value;

  public Piece(String key, Object value, Syntax syntax) {
    validate(key, value);
    Preconditions.checkNotNull(syntax, "syntax == null");

    this.key = key;
    this.value = value;
    this.syntax = syntax;
  }

  private static void validate(String key, Object value) {
    Preconditions.checkNotEmpty(key, "key is empty");
    Preconditions.checkNotEmpty(String.valueOf(value), "value is empty");
  }

  public Piece format(String key) {
    this.syntax.setKey(key);
    // The pattern gets the key as its first argument and the current value as its second, and each
    // call wraps the already formatted value again.
    this.value = String.format(syntax.getPattern(), key, this.value);
    return this;
  }

  public String getKey() {
    return key;
  }

  public Object getValue() {
    return value;
  }
}
