package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
  * description: 开放平台应用栏菜单项，比如IM
 */
public class OpenAppOperatorBarItem {
    // 开放平台应用栏菜单项
    public static final String kOpenAppOperatorBarItemContributesId = "contributes:open_app_operator_bar:item";
    // IM菜单
    public static final String kAppBoxAppCollaborationExtensionId = "extension:app_box:app_collaboration";
}
