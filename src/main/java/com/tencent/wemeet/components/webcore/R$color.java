/*
 * Holds the color id for the translucent web loading background.
 */
package com.tencent.wemeet.components.webcore;

public final class R$color {
  public static int web_translucent_loading_bg = 2131100507;

  private R$color() {
  }
}
