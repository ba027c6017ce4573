/*
 * Defines the identifiers of the InMeetingPipNewUserGuide view model: int IDs for its properties
 * and button actions, and four String keys for the title, content and button texts inside the
 * kMapAlertContent map. Each key's value is its constant name with the Prop_ prefix and the first
 * underscore dropped.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.inmeeting_pip_new_user_guide;

/** InMeetingPipNewUserGuide View model */
public class WRViewModel {
    // 设备竖屏
    static public final int Prop_InMeetingPipNewUserGuide_kBooleanIsPortrait = 287552;
    // 弹框内容
    static public final int Prop_InMeetingPipNewUserGuide_kMapAlertContent = 916314;
    // 弹框标题
    static public final String Prop_InMeetingPipNewUserGuide_AlertContentFields_kStringTitle = "InMeetingPipNewUserGuideAlertContentFields_kStringTitle";
    // 弹框内容
    static public final String Prop_InMeetingPipNewUserGuide_AlertContentFields_kStringContent = "InMeetingPipNewUserGuideAlertContentFields_kStringContent";
    // 弹框确认按钮
    static public final String Prop_InMeetingPipNewUserGuide_AlertContentFields_kStringPositiveBtn = "InMeetingPipNewUserGuideAlertContentFields_kStringPositiveBtn";
    // 弹框取消按钮
    static public final String Prop_InMeetingPipNewUserGuide_AlertContentFields_kStringNegativeBtn = "InMeetingPipNewUserGuideAlertContentFields_kStringNegativeBtn";
    /**
     * Action IDs paired with the PositiveBtn and NegativeBtn text keys of the alert content map.
     */
    static public final int Action_InMeetingPipNewUserGuide_kOnPositiveBtnClick = 141162;
    static public final int Action_InMeetingPipNewUserGuide_kOnNegativeBtnClick = 299396;
    static public final int Prop_InMeetingPipNewUserGuide_kBooleanAlertVisible = 750215;
};
