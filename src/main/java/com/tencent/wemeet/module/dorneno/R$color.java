/*
 * Holds the Android resource id of this module's single color resource.
 */
package com.tencent.wemeet.module.dorneno;

public final class R$color {
  private R$color() {
  }

  public static int wm_meeting_live_live_player_bg = 2131100580;
}
