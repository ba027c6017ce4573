/*
 * Holds public static int IDs for ten layout resources, which are passed to layout inflation; the
 * private constructor prevents instances.
 */
package com.tencent.wemeet.module.bratevik;

public final class R$layout {
  public static int wm_ar_avatar_item_face_menu = 2131494348;

  public static int wm_ar_avatar_item_avatar_divider = 2131494347;

  /**
   * The rectangle and circle option item layouts have separate IDs, so the item shape depends on
   * which ID is inflated.
   */
  public static int wm_ar_avatar_item_face_option_rectangle = 2131494350;

  public static int wm_ar_avatar_item_face_option_circle = 2131494349;

  public static int wm_ar_avatar_avatar_guide_to_pay = 2131494343;

  public static int wm_ar_avatar_activity_ar_avatar_create_face = 2131494342;

  public static int wm_ar_avatar_fragment_avatar_guide_to_pay = 2131494344;

  public static int wm_ar_avatar_icon_view = 2131494345;

  public static int wm_ar_avatar_activity_ar_avatar = 2131494341;

  public static int wm_ar_avatar_item_avatar = 2131494346;

  private R$layout() {
  }
}
