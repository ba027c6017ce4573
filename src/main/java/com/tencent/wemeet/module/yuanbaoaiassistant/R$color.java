package com.tencent.wemeet.module.yuanbaoaiassistant;

/**
 * Color resource IDs for the melvitro AI assistant module.
 */
public final class R$color {
  /**
   * The menu outline and the page overlay are separate colors with different IDs.
   */
  public static int wm_melvitro_ai_assistant_menu_outline = 2131101429;

  public static int wm_melvitro_ai_assistant_page_overlay = 2131101428;

  public static int wm_melvitro_ai_assistant_share_item_bg = 2131101444;

  private R$color() {
  }
}
