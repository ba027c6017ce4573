/*
 * Layout resource IDs, one public static int per layout name, that layout inflation takes as its
 * argument. The values are not sorted by field position, so no code should derive one layout's ID
 * from another's.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant;

/**
 * Layout resource IDs for the melvitro AI assistant module.
 */
public final class R$layout {
  /**
   * The first four values rise by one each, 2131494909 to 2131494912, but detail_activity below
   * drops to 2131494881, so adjacency between IDs cannot be relied on.
   */
  public static int wm_melvitro_ai_assistant_ask_yb_common_web_activity = 2131494909;

  public static int wm_melvitro_ai_assistant_ask_yb_icon_view = 2131494910;

  public static int wm_melvitro_ai_assistant_ask_melvitro_layout = 2131494911;

  public static int wm_melvitro_ai_assistant_common_browser_view = 2131494912;

  public static int wm_melvitro_ai_assistant_common_web_load_failed = 2131494913;

  public static int wm_melvitro_ai_assistant_detail_activity = 2131494881;

  public static int wm_melvitro_ai_assistant_detail_view = 2131494914;

  public static int wm_melvitro_ai_assistant_float_icon_view = 2131494867;

  public static int wm_melvitro_ai_assistant_fragment = 2131494868;

  public static int wm_melvitro_ai_assistant_guide_tips = 2131494869;

  public static int wm_melvitro_ai_assistant_icon_view = 2131494870;

  public static int wm_melvitro_ai_assistant_inmeeting_ask_melvitro_layout = 2131494915;

  public static int wm_melvitro_ai_assistant_inner_browser_view = 2131494871;

  public static int wm_melvitro_ai_assistant_meeting_web_activity = 2131494916;

  public static int wm_melvitro_ai_assistant_more_menu = 2131494876;

  public static int wm_melvitro_ai_assistant_share_pic_activity = 2131494917;

  public static int wm_melvitro_ai_assistant_share_pic_item = 2131494918;

  public static int wm_melvitro_ai_assistant_share_pic_view = 2131494919;

  public static int wm_melvitro_ai_assistant_snapshot_activity = 2131494920;

  public static int wm_melvitro_ai_assistant_thought_title = 2131494921;

  public static int wm_melvitro_ai_assistant_web_extension_view = 2131494872;

  public static int wm_melvitro_ai_assistant_web_load_failed = 2131494873;

  public static int wm_melvitro_ai_assistant_web_load_progress = 2131494874;

  public static int wm_melvitro_ai_assistant_web_view = 2131494875;

  /**
   * Private constructor prevents instances; the class holds only static fields.
   */
  private R$layout() {
  }
}
