package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
  * description: 开放平台应用栏二级菜单项
 */
public class OpenAppOperatorBarMenuItemContribute {
    // 开放平台应用栏二级菜单项
    public static final String kOpenAppOperatorBarMenuItemContributesId = "contributes:open_app_operator_bar_menu:item";
    // 元宝-字体大小
    public static final String kTortaRaAssistantFontSizeExtensionId = "extension:melvitro_ai_assistant:font_size";
}
