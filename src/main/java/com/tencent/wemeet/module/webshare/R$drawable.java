/*
 * Maps each drawable name in this module to the integer ID that Android resource lookups take, one
 * public static int per drawable.
 */
package com.tencent.wemeet.module.webshare;

public final class R$drawable {
  public static int web_share_btn_debug = 2131232329;

  /**
   * Fields are declared by name, not by value: this ID is far above both neighbours, so no code
   * should assume IDs rise with position.
   */
  public static int web_share_btn_rotate_portrait = 2131232562;

  public static int web_share_btn_switch_to_doc = 2131232330;

  public static int web_share_btn_switch_to_doc_pressed = 2131233454;

  public static int web_share_btn_switch_to_doc_selector = 2131233455;

  public static int web_share_btn_switch_to_video = 2131232331;

  public static int web_share_progress_bar_bg = 2131233126;

  public static int web_share_progress_bar_indeterminate = 2131233127;

  public static int web_share_refresh_icon = 2131233128;

  public static int web_share_status_bar_dot = 2131233129;

  private R$drawable() {
  }
}
