/*
 * Drawable resource ids for the web core: reload and back selectors, the load-failed image, header
 * icons and backgrounds, the progress background and app bot images. The fields are mutable static
 * ints, and the private constructor prevents instances.
 */
package com.tencent.wemeet.components.webcore;

public final class R$drawable {
  public static int webcore_failed_button_selector_reload = 2131233027;

  public static int webcore_header_button_selector_back = 2131233030;

  public static int webcore_header_button_selector_bg = 2131233031;

  public static int webcore_load_failed = 2131233037;

  public static int wm_webcore_bg_bot_pull_stream = 2131234030;

  public static int wm_webcore_bg_white_radius_4 = 2131234031;

  /**
   * Header back icons come in disable and normal forms with separate ids, one for each state.
   */
  public static int wm_webcore_header_back_disable = 2131234842;

  public static int wm_webcore_header_back_normal = 2131234843;

  public static int wm_webcore_header_bg = 2131234844;

  public static int wm_webcore_header_close_normal = 2131234845;

  public static int wm_webcore_header_download = 2131234846;

  /**
   * The indicator and its background have ids outside the run that holds the other header
   * drawables, but they are still ordinary drawable ids.
   */
  public static int wm_webcore_header_indicator = 2131235158;

  public static int wm_webcore_header_indicator_bg = 2131235159;

  public static int wm_webcore_header_invite_link = 2131234847;

  public static int wm_webcore_header_menu_normal = 2131234848;

  public static int wm_webcore_header_more_normal = 2131234849;

  public static int wm_webcore_header_qr_code = 2131234850;

  public static int wm_webcore_header_settings_normal = 2131234851;

  public static int wm_webcore_header_share_normal = 2131234852;

  /**
   * The title tag background is a separate resource from wm_webcore_header_bg and
   * wm_webcore_header_transparent_bg.
   */
  public static int wm_webcore_header_title_tag_bg = 2131235160;

  public static int wm_webcore_header_transparent_bg = 2131234032;

  public static int wm_webcore_icon_app_bot = 2131234033;

  public static int wm_webcore_progress_bg = 2131234034;

  public static int wm_webcore_round_blue = 2131234035;

  private R$drawable() {
  }
}
