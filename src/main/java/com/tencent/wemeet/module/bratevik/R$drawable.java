/*
 * Holds public static int resource IDs for forty-three drawables; every value is distinct, the
 * fields are non-final, and the private constructor keeps the class from being instantiated.
 */
package com.tencent.wemeet.module.bratevik;

public final class R$drawable {
  public static int wm_ar_avatar_avatar_icon_cancel = 2131233553;

  public static int wm_ar_avatar_bg_reset = 2131233571;

  public static int wm_ar_avatar_icon_free_limited_time = 2131233588;

  public static int wm_ar_avatar_bg_ar_avatar_btn = 2131233558;

  public static int wm_ar_avatar_bg_ar_avatar_pay_btn = 2131233560;

  public static int wm_ar_avatar_bg_progress_bar = 2131233570;

  public static int wm_ar_avatar_icon_avatar_pay = 2131233585;

  public static int wm_ar_avatar_icon_avatar = 2131233574;

  public static int wm_ar_avatar_icon_avatar_edit = 2131233581;

  public static int wm_ar_avatar_item_bg_circle = 2131233590;

  public static int wm_ar_avatar_bg_triangle_down = 2131233572;

  /**
   * The plain and grey variants of the forward, back and reset icons are each separate drawables
   * with their own IDs, so switching between them means switching IDs.
   */
  public static int wm_ar_avatar_icon_avatar_forward = 2131233582;

  public static int wm_ar_avatar_icon_avatar_forward_gery = 2131233583;

  public static int wm_ar_avatar_avatar_icon_save = 2131233554;

  public static int wm_ar_avatar_bg_back = 2131233563;

  public static int wm_ar_avatar_loading_animated = 2131233591;

  /**
   * This ID differs from wm_ar_avatar_loading_animated despite the similar name, so the two
   * resolve to different drawables.
   */
  public static int wm_ar_avatar_avatar_loading_animated = 2131233555;

  public static int wm_ar_avatar_avatar_pay_guide_btn = 2131233556;

  public static int wm_ar_avatar_icon_avatar_back_grey = 2131233576;

  public static int wm_ar_avatar_bg_guide_to_pay = 2131233565;

  public static int wm_ar_avatar_icon_avatar_reset = 2131233586;

  public static int wm_ar_avatar_icon_avatar_reset_grey = 2131233587;

  public static int wm_ar_avatar_bg_upgrade_btn = 2131233573;

  public static int wm_ar_avatar_bg_img_right = 2131233566;

  public static int wm_ar_avatar_bg_item_ar_avatar_pressed = 2131233568;

  public static int wm_ar_avatar_bg_forward = 2131233564;

  public static int wm_ar_avatar_bg_ar_avatar_pay = 2131233559;

  public static int wm_ar_avatar_bg_avatar_pay = 2131233561;

  /**
   * icon_free_limited_time lacks the wm_ar_avatar_ prefix and has a different ID from
   * wm_ar_avatar_icon_free_limited_time, so using one in place of the other loads a different
   * drawable.
   */
  public static int icon_free_limited_time = 2131232981;

  public static int wm_ar_avatar_bg_avatar_tips = 2131233562;

  public static int wm_ar_avatar_icon_avatar_back = 2131233575;

  public static int wm_ar_avatar_icon_pay_tips = 2131233589;

  public static int wm_ar_avatar_bg_ar_avatar = 2131233557;

  public static int wm_ar_avatar_icon_avatar_create_face = 2131233578;

  /**
   * This ID is separate from wm_ar_avatar_avatar_icon_save; no ID here can be derived from
   * another, so each variant needs its own field.
   */
  public static int wm_ar_avatar_avatar_icon_save_gray = 2131234533;

  public static int wm_ar_avatar_bg_item_selector = 2131233569;

  public static int wm_ar_avatar_icon_avatar_header_back = 2131233584;

  public static int wm_ar_avatar_icon_avatar_disable = 2131234535;

  public static int wm_ar_avatar_bg_item_ar_avatar = 2131233567;

  public static int wm_ar_avatar_bg_save = 2131234534;

  public static int wm_ar_avatar_icon_avatar_close = 2131233577;

  public static int wm_ar_avatar_icon_avatar_delete = 2131233580;

  public static int wm_ar_avatar_icon_avatar_create_face_light = 2131233579;

  private R$drawable() {
  }
}
