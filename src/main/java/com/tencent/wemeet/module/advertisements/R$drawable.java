/*
 * Groups drawable resource IDs for the advertisement module as public static int fields inside a
 * class that cannot be instantiated. Because the fields are not final, they are not compile-time
 * constants. Other classes read them at run time instead of inlining the numbers, and they cannot
 * serve as case labels in a switch statement.
 */
package com.tencent.wemeet.module.advertisements;

/** Resource IDs of drawables. */
public final class R$drawable {
  /**
   * Private and never called, so the class serves only as a namespace for its static fields.
   */
  private R$drawable() {}

  public static int advertisement_bg = 2131233164;

  public static int ic_ad_close = 2131233242;

  public static int ic_ad_default = 2131233243;

  public static int wm_advertisements_ams_ad_logo_bg = 2131233517;

  public static int wm_advertisements_banner_close_bg = 2131233518;

  public static int wm_advertisements_banner_close_normal = 2131233519;

  public static int wm_advertisements_banner_close_pressed = 2131233520;

  public static int wm_advertisements_banner_right_icon = 2131234063;

  public static int wm_advertisements_bg_splash_ams_ad_skip = 2131233521;

  public static int wm_advertisements_bg_splash_skip = 2131233522;

  public static int wm_advertisements_error_video_bg = 2131233523;

  public static int wm_advertisements_ic_logo_splash = 2131233524;

  public static int wm_advertisements_icon_close = 2131233525;

  public static int wm_advertisements_icon_meeting = 2131233526;

  public static int wm_advertisements_icon_mute = 2131233527;

  public static int wm_advertisements_icon_not_mute = 2131233528;

  public static int wm_advertisements_icon_video_player = 2131233529;

  public static int wm_advertisements_ivideo_player_loading = 2131233530;

  public static int wm_advertisements_layout_bg = 2131233531;

  public static int wm_advertisements_layout_detail_bg = 2131233532;

  public static int wm_advertisements_loading = 2131233533;

  public static int wm_advertisements_no_meeting_tips_arrow = 2131233534;

  public static int wm_advertisements_oneshot_close = 2131233535;

  public static int wm_advertisements_oneshot_close_bg = 2131233536;

  /**
   * Fields from here on use the wm_splash prefix instead of wm_advertisements, yet they still
   * belong to this class.
   */
  public static int wm_splash_ad_wemeet_logo = 2131233986;

  public static int wm_splash_ic_logo_splash = 2131233991;

  public static int wm_splash_logo = 2131233992;

  public static int wm_splash_volume_off = 2131233993;

  public static int wm_splash_volume_on = 2131233994;
}
