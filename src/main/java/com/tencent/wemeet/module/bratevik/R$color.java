/*
 * Holds public static int resource IDs for six colors; the fields are non-final, and the private
 * constructor stops the class from being instantiated.
 */
package com.tencent.wemeet.module.bratevik;

public final class R$color {
  public static int wm_ar_avatar_bg_header_view = 2131100521;

  public static int wm_ar_avatar_bg_tips_start_color = 2131100523;

  public static int wm_ar_avatar_bg_tips_end_color = 2131100522;

  public static int wm_ar_avatar_select_menu_text = 2131100524;

  public static int wm_ar_avatar_tv_disable_color = 2131100525;

  public static int wm_ar_avatar_unable_text_color = 2131100526;

  private R$color() {
  }
}
