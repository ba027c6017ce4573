/*
 * Color resource IDs for this module's status bar background and text.
 */
package com.tencent.wemeet.module.webshare;

public final class R$color {
  public static int web_share_status_bar_bg = 2131100421;

  public static int web_share_status_bar_text = 2131100422;

  private R$color() {
  }
}
