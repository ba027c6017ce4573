package com.tencent.wemeet.module.yuanbaoaiassistant;

/**
 * Animation resource IDs for the melvitro AI assistant module.
 */
public final class R$anim {
  public static int wm_melvitro_ai_assistant_after_meeting_enter = 2130772140;

  private R$anim() {
  }
}
