/*
 * Layout ids for the web core: browser activities, browser views for gesture, pay, appbox,
 * in-meeting, ad management and cover-layer screens, the header, half-screen views, indicators,
 * progress views and the load-failed view. The private constructor prevents instances.
 */
package com.tencent.wemeet.components.webcore;

public final class R$layout {
  public static int webcore_activity_common_browser = 2131494128;

  public static int webcore_common_browser_view = 2131494129;

  public static int webcore_gesture_browser_view = 2131494130;

  public static int webcore_header_view = 2131494131;

  public static int webcore_load_failed = 2131494132;

  public static int webcore_pay_browser_view = 2131494306;

  /**
   * The half-screen activity layout and wm_webcore_half_screent_webview are two separate layouts
   * with adjacent ids.
   */
  public static int wm_webcore_activity_half_screen_webview = 2131494863;

  public static int wm_webcore_activity_main_common_browser = 2131494788;

  public static int wm_webcore_activity_nxcommon_browser = 2131494764;

  public static int wm_webcore_appbox_inner_browser_view = 2131494527;

  public static int wm_webcore_back_aware_web_view = 2131494553;

  public static int wm_webcore_browser_extension_view = 2131494554;

  public static int wm_webcore_half_screent_webview = 2131494864;

  public static int wm_webcore_in_meeting_inner_browser_view = 2131494528;

  public static int wm_webcore_indicator_view = 2131494865;

  public static int wm_webcore_layout_show_bot_pull_stream_dialog = 2131494529;

  /**
   * wm_webcore_load_progress and wm_webcore_snack_progress_bar are distinct layouts, each inflated
   * by its own id.
   */
  public static int wm_webcore_load_progress = 2131494530;

  public static int wm_webcore_private_ad_mgt_browser_view = 2131494741;

  public static int wm_webcore_snack_progress_bar = 2131494531;

  public static int wm_webcore_web_cover_layer_browser_view = 2131494532;

  private R$layout() {
  }
}
