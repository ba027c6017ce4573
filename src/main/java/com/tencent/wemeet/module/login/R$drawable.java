package com.tencent.wemeet.module.login;

/**
 * Maps drawable names to integer resource IDs, and code refers to each image by field name. No
 * class here decides which drawable is shown. That choice rests with whoever reads these IDs.
 */
public final class R$drawable {
  public static int icon_blue_wechat = 2131232513;

  public static int login_icon_change_way_normal = 2131231548;

  public static int password_change_btn_get_ver_code_bg_disabled = 2131233326;

  public static int password_change_btn_get_ver_code_bg_enabled = 2131233327;

  /**
   * The selector sits right after its disabled and enabled IDs (2131233326, 2131233327,
   * 2131233328). The next-button trio below follows the same pattern at 2131233329 to 2131233331.
   */
  public static int password_change_btn_get_ver_code_bg_selector = 2131233328;

  public static int password_change_btn_next_bg_disabled = 2131233329;

  public static int password_change_btn_next_bg_enabled = 2131233330;

  public static int password_change_btn_next_bg_selector = 2131233331;

  public static int password_change_ic_email = 2131233333;

  public static int password_change_ic_phone = 2131233335;

  public static int steps_bar_ic_arrow_right = 2131233404;

  public static int steps_bar_order_bg_not_started = 2131233405;

  public static int steps_bar_order_bg_started = 2131233406;

  public static int verification_cell_bg = 2131231971;

  public static int verification_cell_cursor = 2131231974;

  public static int wm_login_password_change_ic_clear_input = 2131234616;

  public static int wm_login_password_change_ic_hide_password = 2131234617;

  public static int wm_login_password_change_ic_show_password = 2131234618;

  /**
   * The private constructor stops instantiation, so the class only ever serves as a holder for its
   * static fields.
   */
  private R$drawable() {}
}
