/*
 * Dimension ids for the load-failed reload button: its top margin, height and width.
 */
package com.tencent.wemeet.components.webcore;

public final class R$dimen {
  public static int wm_webcore_load_failed_btn_margin_top = 2131166577;

  public static int wm_webcore_reload_btn_height = 2131166578;

  public static int wm_webcore_reload_btn_width = 2131166579;

  private R$dimen() {
  }
}
