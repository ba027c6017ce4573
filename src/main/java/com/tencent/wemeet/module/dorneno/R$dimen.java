/*
 * Holds Android dimension resource ids for this module; each value is a handle passed to the
 * resource system for lookup, not a size in pixels.
 */
package com.tencent.wemeet.module.dorneno;

public final class R$dimen {
  private R$dimen() {
  }

  public static int wm_meeting_live_live_player_left_leave_txt = 2131166565;

  public static int wm_meeting_live_live_player_top_leave_txt = 2131166566;

  public static int wm_meeting_live_live_title_margin = 2131166567;

  public static int wm_meeting_live_meet_qr_code_image_width = 2131166568;

  public static int wm_meeting_live_watch_live_bg_margin_bottom = 2131166569;
}
