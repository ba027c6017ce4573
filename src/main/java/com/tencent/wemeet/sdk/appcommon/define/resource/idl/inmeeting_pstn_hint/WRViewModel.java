/*
 * Defines the identifiers of the MeetingPstnHint view model: int IDs for properties and actions,
 * and String keys for the entries of the kMapPstnHint map, such as visibility, icon, colours,
 * texts, button flags and font sizes. The String values repeat the constant names with the Prop_
 * prefix and the first underscore dropped, so a key's text can be worked out from its name.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.inmeeting_pstn_hint;

/** MeetingPstnHint View model */
public class WRViewModel {
    // 是否需要展示自动收起动画
    static public final int Prop_MeetingPstnHint_kBooleanShowDismissAnimation = 104079;
    // in meeting hint
    static public final int Prop_MeetingPstnHint_kMapPstnHint = 639965;
    // pstn hint窗口是否显示
    static public final String Prop_MeetingPstnHint_PstnHintFields_kBooleanVisible = "MeetingPstnHintPstnHintFields_kBooleanVisible";
    // 提示图标类型
    static public final String Prop_MeetingPstnHint_PstnHintFields_kStringIconType = "MeetingPstnHintPstnHintFields_kStringIconType";
    // 背景颜色
    static public final String Prop_MeetingPstnHint_PstnHintFields_kStringBgColor = "MeetingPstnHintPstnHintFields_kStringBgColor";
    // 提示内容
    static public final String Prop_MeetingPstnHint_PstnHintFields_kStringContent = "MeetingPstnHintPstnHintFields_kStringContent";
    // 是否显示关闭按钮
    static public final String Prop_MeetingPstnHint_PstnHintFields_kBooleanCloseBtnVisible = "MeetingPstnHintPstnHintFields_kBooleanCloseBtnVisible";
    // 按钮文案
    static public final String Prop_MeetingPstnHint_PstnHintFields_kStringBtnText = "MeetingPstnHintPstnHintFields_kStringBtnText";
    // 是否显示按钮
    static public final String Prop_MeetingPstnHint_PstnHintFields_kBooleanBtnVisible = "MeetingPstnHintPstnHintFields_kBooleanBtnVisible";
    // 按钮文字大小
    static public final String Prop_MeetingPstnHint_PstnHintFields_kIntegerBtnFontSize = "MeetingPstnHintPstnHintFields_kIntegerBtnFontSize";
    // 按钮文字是否是超链
    static public final String Prop_MeetingPstnHint_PstnHintFields_kBooleanBtnIsHyperlink = "MeetingPstnHintPstnHintFields_kBooleanBtnIsHyperlink";
    // 图标资源名称
    static public final String Prop_MeetingPstnHint_PstnHintFields_kStringIconResName = "MeetingPstnHintPstnHintFields_kStringIconResName";
    // 文案字体大小
    static public final String Prop_MeetingPstnHint_PstnHintFields_kIntegerContentFontSize = "MeetingPstnHintPstnHintFields_kIntegerContentFontSize";
    /**
     * Dismiss property ID; despite its kString tag it is an int ID like the other top-level
     * properties, not a key inside kMapPstnHint.
     */
    static public final int Prop_MeetingPstnHint_kStringDismiss = 708338;
    /**
     * Action IDs for closing the hint and pressing its button, matching the BtnText and BtnVisible
     * keys of the hint map.
     */
    static public final int Action_MeetingPstnHint_kClose = 214800;
    static public final int Action_MeetingPstnHint_kButtonClick = 939442;
    /**
     * Action ID whose name matches the kBooleanShowDismissAnimation property at the top of the
     * class.
     */
    static public final int Action_MeetingPstnHint_kDismissAnimationCompleted = 115820;
};
