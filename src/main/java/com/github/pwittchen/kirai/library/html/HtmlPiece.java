/*
 * Piece that always uses HtmlSyntax and is built only through the static create factory.
 */
package com.github.pwittchen.kirai.library.html;

import com.github.pwittchen.kirai.library.Piece;

public final class HtmlPiece extends Piece {

  private HtmlPiece(String key, Object value) {
    // Each instance gets its own syntax object, so the key that format sets stays with this piece.
    super(key, value, new HtmlSyntax());
  }

  public static Piece create(String key, Object value) {
    return new HtmlPiece(key, value);
  }
}
