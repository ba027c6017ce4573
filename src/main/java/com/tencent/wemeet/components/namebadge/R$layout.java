/*
 * Holds the single layout id for the AI hosting state tips view.
 */
package com.tencent.wemeet.components.namebadge;

public final class R$layout {
  public static int wm_name_badge_melvitro_ai_hosting_state_tips = 2131494893;

  private R$layout() {
  }
}
