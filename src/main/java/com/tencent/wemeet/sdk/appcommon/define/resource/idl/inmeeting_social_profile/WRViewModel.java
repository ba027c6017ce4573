package com.tencent.wemeet.sdk.appcommon.define.resource.idl.inmeeting_social_profile;

/// 视图模型接口
public class WRViewModel {
    /// Property: kMapUIData. arg type[MapField]: [WeMeet::Common::Resource::IDL::InmeetingSocialProfile::InmeetingSocialProfileMapUIData]
    public static final int Prop_InmeetingSocialProfile_kMapUIData = 325616;

    /// Property MapFields: field name: kStringNicknameRemark
    public static final String Prop_InmeetingSocialProfile_UIDataFields_kStringNicknameRemark = "InmeetingSocialProfileUIDataFields_kStringNicknameRemark";

    /// Property MapFields: field name: kStringBotIconContent
    public static final String Prop_InmeetingSocialProfile_UIDataFields_kStringBotIconContent = "InmeetingSocialProfileUIDataFields_kStringBotIconContent";

    /// Property MapFields: field name: kBooleanIsBot
    public static final String Prop_InmeetingSocialProfile_UIDataFields_kBooleanIsBot = "InmeetingSocialProfileUIDataFields_kBooleanIsBot";

    /// Property: kBooleanIsBotIconStyle.
    public static final int Prop_InmeetingSocialProfile_kBooleanIsBotIconStyle = 529944;

    /// Property: kBooleanHasDepartmentNameOrEnrollInfo.
    public static final int Prop_InmeetingSocialProfile_kBooleanHasDepartmentNameOrEnrollInfo = 636688;

    /// Property MapFields: field name: kStringBotBtnText
    public static final String Prop_InmeetingSocialProfile_UIDataFields_kStringBotBtnText = "InmeetingSocialProfileUIDataFields_kStringBotBtnText";

    /// Property: kStringBotHightLightRes.
    public static final int Prop_InmeetingSocialProfile_kStringBotHightLightRes = 156681;

    /// Property MapFields: field name: kStringLinkUrl
    public static final String Prop_InmeetingSocialProfile_UIDataFields_kStringLinkUrl = "InmeetingSocialProfileUIDataFields_kStringLinkUrl";

    /// Property: kStringBotNormalRes.
    public static final int Prop_InmeetingSocialProfile_kStringBotNormalRes = 798034;

    /// Action: kBotButtonClick. arg type: sdk.SDKString
    public static final int Action_InmeetingSocialProfile_kBotButtonClick = 815965;

    /// Action: kFocusOut.
    public static final int Action_InmeetingSocialProfile_kFocusOut = 556603;

}
