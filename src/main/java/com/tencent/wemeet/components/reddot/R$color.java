/*
 * Color resource ids for the red dot, its border, the default reddot color and a transparent
 * color.
 */
package com.tencent.wemeet.components.reddot;

public final class R$color {
  public static int red_dot_border_color = 2131100320;

  public static int red_dot_color = 2131099988;

  public static int wm_reddot_default_color = 2131101263;

  public static int wm_reddot_transparent = 2131101264;

  private R$color() {
  }
}
