/*
 * Drawable resource ids for name-badge tip bubbles and the AI hosting state label. The fields are
 * mutable static ints, and the private constructor prevents instances.
 */
package com.tencent.wemeet.components.namebadge;

public final class R$drawable {
  public static int wm_name_badge_ic_tips_bubble_bg = 2131235208;

  public static int wm_name_badge_ic_tips_bubble_bottom_arrow = 2131235209;

  public static int wm_name_badge_ic_tips_bubble_top_arrow = 2131235210;

  public static int wm_name_badge_melvitro_ai_hosting_state_label_bg = 2131235211;

  private R$drawable() {
  }
}
