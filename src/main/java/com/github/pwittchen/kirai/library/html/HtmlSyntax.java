package com.github.pwittchen.kirai.library.html;

import com.github.pwittchen.kirai.library.Syntax;

/**
 * Wraps a value in an HTML tag: the key is the tag, e.g. "b" gives "<b>value</b>".
 */
public final class HtmlSyntax implements Syntax {
  private String key;

  @Override
  public String getPattern() {
    return "<%1$s>%2$s</%1$s>";
  }

  @Override
  public void setKey(String key) {
    this.key = key;
  }
}
