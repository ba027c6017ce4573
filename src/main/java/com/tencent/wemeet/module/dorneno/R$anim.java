/*
 * Holds the Android resource id of this module's single animation resource.
 */
package com.tencent.wemeet.module.dorneno;

public final class R$anim {
  private R$anim() {
  }

  public static int wm_meeting_live_live_player_progressbar = 2130772098;
}
