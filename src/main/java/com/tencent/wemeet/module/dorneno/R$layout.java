/*
 * Holds Android layout resource ids for this module; each int is passed to layout inflation, such
 * as setContentView or LayoutInflater.inflate, to build the matching view tree.
 */
package com.tencent.wemeet.module.dorneno;

public final class R$layout {
  private R$layout() {
  }

  public static int wm_meeting_live_activity = 2131494464;

  public static int wm_meeting_live_activity_live_player = 2131494465;

  public static int wm_meeting_live_fragment_live_player_introduce = 2131494466;

  public static int wm_meeting_live_item_live_player_land_chat = 2131494467;

  public static int wm_meeting_live_layout_land_live_player = 2131494468;

  public static int wm_meeting_live_live_meeting_info = 2131494469;
}
