/*
 * Drawable resource ids for red dot backgrounds, the avatar and toolbar member dots, and a
 * damaged-thumbnail image.
 */
package com.tencent.wemeet.components.reddot;

public final class R$drawable {
  public static int home_avatar_red_dot = 2131231252;

  public static int ic_thumb_damaged = 2131231382;

  public static int wm_reddot_default_bg = 2131234391;

  public static int wm_reddot_digital_red_dot_bg = 2131233955;

  public static int wm_reddot_inmeeting_toolbar_member_red_dot = 2131234944;

  private R$drawable() {
  }
}
