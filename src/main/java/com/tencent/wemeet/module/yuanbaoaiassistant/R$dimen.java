package com.tencent.wemeet.module.yuanbaoaiassistant;

/**
 * Dimension resource IDs for the melvitro AI assistant module.
 */
public final class R$dimen {
  public static int wm_melvitro_ai_assistant_padding_left = 2131167254;

  private R$dimen() {
  }
}
