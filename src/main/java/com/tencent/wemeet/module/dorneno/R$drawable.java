/*
 * Holds Android drawable resource ids for this module; each int is an opaque handle that the
 * resource system resolves to an image at runtime.
 */
package com.tencent.wemeet.module.dorneno;

public final class R$drawable {
  /**
   * The private constructor stops instantiation, so the class serves only as a namespace for its
   * static fields.
   */
  private R$drawable() {
  }

  /**
   * This entry and live_land_bottom_bg lack the wm_meeting_live prefix that the other entries
   * share, so a search by that prefix misses both.
   */
  public static int bg_live_play_edittext = 2131230934;

  public static int live_land_bottom_bg = 2131231541;

  public static int wm_meeting_live_bg_icon_live_more = 2131233888;

  public static int wm_meeting_live_bg_icon_live_people = 2131233889;

  public static int wm_meeting_live_bg_icon_live_playing = 2131233890;

  public static int wm_meeting_live_bg_icon_live_share = 2131233891;

  public static int wm_meeting_live_bg_land_chat_item = 2131233892;

  public static int wm_meeting_live_bg_land_icon_live_switch = 2131233893;

  public static int wm_meeting_live_bg_no_introduce_fragment = 2131233894;

  public static int wm_meeting_live_ic_land_live_back = 2131233895;

  public static int wm_meeting_live_icon_danmaku_disable = 2131233896;

  public static int wm_meeting_live_icon_danmaku_enable = 2131233897;

  public static int wm_meeting_live_icon_live_end = 2131233898;

  public static int wm_meeting_live_icon_live_ready = 2131233899;

  public static int wm_meeting_live_icon_spinner_white = 2131233900;

  public static int wm_meeting_live_live_land_top_bg = 2131233901;

  public static int wm_meeting_live_live_port_bottom_bg = 2131233902;

  public static int wm_meeting_live_live_port_top_bg = 2131233903;
}
