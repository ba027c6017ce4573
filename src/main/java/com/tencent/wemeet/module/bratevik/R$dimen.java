/*
 * Holds public static int resource IDs for seventeen dimensions; all seventeen values are
 * distinct, so each name maps to its own resource, and the private constructor blocks
 * instantiation.
 */
package com.tencent.wemeet.module.bratevik;

public final class R$dimen {
  public static int wm_ar_avatar_rv_options_margin = 2131166460;

  /**
   * The landscape and portrait margins for the table and for its elements are four separate IDs,
   * so each orientation's value is resolved independently of the others.
   */
  public static int wm_ar_avatar_rv_options_table_landscape_margin = 2131166463;

  public static int wm_ar_avatar_rv_options_table_element_landscape_margin = 2131166461;

  public static int wm_ar_avatar_rv_options_table_element_portrait_margin = 2131166462;

  public static int wm_ar_avatar_item_avatar_height = 2131166455;

  public static int wm_ar_avatar_rv_options_table_portrait_margin = 2131166464;

  public static int wm_ar_avatar_item_round_margin = 2131166459;

  public static int wm_ar_avatar_item_circle_height = 2131166456;

  public static int wm_ar_avatar_item_rectangle_height = 2131166457;

  public static int wm_ar_avatar_item_rectangle_margin = 2131166458;

  public static int wm_ar_avatar_avatar_icon_height = 2131166454;

  public static int wm_ar_avatar_avatar_btn_height = 2131166451;

  public static int wm_ar_avatar_avatar_bg_radius = 2131166448;

  public static int wm_ar_avatar_avatar_btn_bg_radius = 2131166450;

  public static int wm_ar_avatar_avatar_create_icon_height = 2131166452;

  public static int wm_ar_avatar_avatar_create_icon_without_text_height = 2131166453;

  /**
   * This ID differs from wm_ar_avatar_avatar_bg_radius, so the two names refer to separate
   * resources and cannot stand in for each other.
   */
  public static int wm_ar_avatar_avatar_bg_radius_10 = 2131166449;

  private R$dimen() {
  }
}
