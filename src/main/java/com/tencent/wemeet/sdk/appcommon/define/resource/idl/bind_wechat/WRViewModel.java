/*
 * Declares fixed int ids for bind-WeChat actions and properties, plus string field keys. Each
 * string value is its own constant name with the Action_ or Prop_ prefix dropped and the
 * underscore after BindWechat removed. For example, Prop_BindWechat_UiDataFields_kStringTitle
 * holds BindWechatUiDataFields_kStringTitle.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.bind_wechat;

public class WRViewModel {
    // BindWechat Action
    public static final int Action_BindWechat_kOpenScanView = 342634;
    public static final int Action_BindWechat_kCloseWindow = 1018415;

    /**
     * The three InitFields strings that follow share the Init part of this action's name, which
     * groups them with it.
     */
    public static final int Action_BindWechat_kMapInit = 370691;
    public static final String Action_BindWechat_InitFields_kStringWebDocKey = "BindWechatInitFields_kStringWebDocKey";
    public static final String Action_BindWechat_InitFields_kStringWebDocAvatar = "BindWechatInitFields_kStringWebDocAvatar";
    public static final String Action_BindWechat_InitFields_kStringWebDocNickName = "BindWechatInitFields_kStringWebDocNickName";
    /**
     * The BindFields keys below, State and AuthCode, share the Bind part of this action's name.
     */
    public static final int Action_BindWechat_kMapBind = 781114;
    public static final String Action_BindWechat_BindFields_kStringState = "BindWechatBindFields_kStringState";
    public static final String Action_BindWechat_BindFields_kStringAuthCode = "BindWechatBindFields_kStringAuthCode";
    public static final int Action_BindWechat_kCancelBind = 1015387;

    // BindWechat Properties
    // QtViewOpen
    public static final int Prop_BindWechat_kFromQtViewOpen = 428973;
    // UiData
    public static final int Prop_BindWechat_kMapUiData = 310458;
    public static final String Prop_BindWechat_UiDataFields_kIntegerAppType = "BindWechatUiDataFields_kIntegerAppType";
    public static final String Prop_BindWechat_UiDataFields_kStringWebdocAvatar = "BindWechatUiDataFields_kStringWebdocAvatar";
    public static final String Prop_BindWechat_UiDataFields_kStringWebdocNickName = "BindWechatUiDataFields_kStringWebdocNickName";
    public static final String Prop_BindWechat_UiDataFields_kStringTitle = "BindWechatUiDataFields_kStringTitle";
    public static final String Prop_BindWechat_UiDataFields_kStringUrl = "BindWechatUiDataFields_kStringUrl";
    // DismissWeChatScanView
    public static final int Prop_BindWechat_kBooleanDismissWeChatScanView = 1026923; // 用于关闭qt的扫码界面

}
