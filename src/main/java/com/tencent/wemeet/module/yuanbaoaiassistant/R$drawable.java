/*
 * Each public static int pairs a drawable name with its integer resource ID, and other code reads
 * it by name as R$drawable.field. The fields are not final, so Java does not treat them as
 * constant expressions: they cannot be used as switch case labels or annotation values, and code
 * must read them at run time. The private constructor means the class is never instantiated and
 * only carries these static fields.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant;

/**
 * Drawable resource IDs for the melvitro AI assistant module.
 */
public final class R$drawable {
  /**
   * Values do not follow declaration order: this ID, 2131235309, is above the 2131235161 of the
   * close drawable that follows, so treat IDs as opaque keys and not as ranges.
   */
  public static int wm_melvitro_ai_assistant_ask_yb_icon = 2131235309;

  public static int wm_melvitro_ai_assistant_ask_yb_title_icon = 2131235310;

  public static int wm_melvitro_ai_assistant_close = 2131235161;

  /**
   * The normal, pressed and selector entries below are three separate IDs, so code that picks one
   * of them by field gets only that ID.
   */
  public static int wm_melvitro_ai_assistant_float_bg_normal = 2131235162;

  public static int wm_melvitro_ai_assistant_float_bg_pressed = 2131235163;

  public static int wm_melvitro_ai_assistant_float_bg_selector = 2131235164;

  public static int wm_melvitro_ai_assistant_float_icon_default = 2131235165;

  public static int wm_melvitro_ai_assistant_font_size = 2131235311;

  public static int wm_melvitro_ai_assistant_guide_tips_bg = 2131235166;

  public static int wm_melvitro_ai_assistant_ic_delete = 2131235312;

  public static int wm_melvitro_ai_assistant_icon = 2131235167;

  public static int wm_melvitro_ai_assistant_icon_back = 2131235313;

  public static int wm_melvitro_ai_assistant_icon_close = 2131235314;

  public static int wm_melvitro_ai_assistant_icon_expand = 2131235168;

  public static int wm_melvitro_ai_assistant_indicator = 2131235169;

  public static int wm_melvitro_ai_assistant_indicator_bg = 2131235170;

  public static int wm_melvitro_ai_assistant_label_icon = 2131235186;

  public static int wm_melvitro_ai_assistant_landscape_shadow = 2131235315;

  public static int wm_melvitro_ai_assistant_menu_background = 2131235172;

  public static int wm_melvitro_ai_assistant_menu_his = 2131235316;

  public static int wm_melvitro_ai_assistant_menu_icon = 2131235187;

  public static int wm_melvitro_ai_assistant_refresh_icon = 2131235317;

  public static int wm_melvitro_ai_assistant_save_album = 2131235318;

  public static int wm_melvitro_ai_assistant_shadow = 2131235319;

  public static int wm_melvitro_ai_assistant_share_close = 2131235320;

  public static int wm_melvitro_ai_assistant_share_more = 2131235321;

  public static int wm_melvitro_ai_assistant_share_pic_image_bg = 2131235322;

  public static int wm_melvitro_ai_assistant_share_pic_item_bg = 2131235323;

  public static int wm_melvitro_ai_assistant_share_pic_panel_bg = 2131235324;

  public static int wm_melvitro_ai_assistant_share_qq = 2131235325;

  public static int wm_melvitro_ai_assistant_share_timeline = 2131235326;

  public static int wm_melvitro_ai_assistant_share_webo = 2131235327;

  public static int wm_melvitro_ai_assistant_share_wechat = 2131235328;

  public static int wm_melvitro_ai_assistant_share_wework = 2131235329;

  public static int wm_melvitro_ai_assistant_share_xhs = 2131235330;

  public static int wm_melvitro_ai_assistant_thought_icon = 2131235331;

  public static int wm_melvitro_ai_assistant_web_fragment_bg = 2131235332;

  public static int wm_melvitro_ai_assistant_webview_close_icon = 2131235171;

  public static int wm_melvitro_ai_assistant_webview_header_more = 2131235173;

  public static int wm_melvitro_ai_assistant_webview_header_v_more = 2131235333;

  public static int wm_melvitro_ai_assistant_without_shadow = 2131235334;

  /**
   * Private constructor, so no instances can be created; all access goes through the static
   * fields.
   */
  private R$drawable() {
  }
}
