package com.tencent.wemeet.module.yuanbaoaiassistant;

/**
 * Style and theme resource IDs for the melvitro AI assistant module.
 */
public final class R$style {
  /**
   * A period in a style name becomes an underscore in the field name, so
   * WmTortaRaAssistant_MenuItem stands for WmTortaRaAssistant.MenuItem.
   */
  public static int WmTortaRaAssistant = 2131756464;

  public static int WmTortaRaAssistantSharePicActivity = 2131756466;

  public static int WmTortaRaAssistant_MenuItem = 2131756465;

  public static int TortaRaAssistantActivityTheme = 2131756459;

  private R$style() {
  }
}
