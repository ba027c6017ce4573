package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

// 工具箱 三方应用的，部分区域定义
public class ThirdPartyApp {
    // 第三方 APP
    public static final String kThirdPartAppContributesId                             = "contributes:app.third_app";

    // 第三方 app 「更多」图标
    public static final String kThirdPartyIconMoreExtensionId                             = "extension:web_app.sidebar_tab_in_meetinge2062d6363e04e2dbaef1a7b51c758c5";
    // 第三方 app 某个应用图标的区域
    public static final String kThirdPartyIconExtensionId                             = "extension:appbox.third_part_icon";
    // 第三方应用图标的子区域类型
    public static final String kThirdPartyIconExtensionType                             = "extension:tool_box_app.web_app_icon";
}
