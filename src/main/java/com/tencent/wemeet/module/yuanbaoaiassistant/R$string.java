package com.tencent.wemeet.module.yuanbaoaiassistant;

/**
 * String resource IDs for the melvitro AI assistant module.
 */
public final class R$string {
  /**
   * This string describes the close control for accessibility services.
   */
  public static int wm_melvitro_ai_assistant_close_accessible_desc = 2131691302;

  public static int wm_melvitro_ai_assistant_menu_accessible_desc = 2131691303;

  private R$string() {
  }
}
