package com.tencent.wemeet.sdk.appcommon.define.resource.idl.inmeeting_time_info;

/// 视图模型接口
public class WRViewModel {
    /// Property: kMapTimeInfo. arg type[MapField]: [WeMeet::Common::Resource::IDL::InmeetingTimeInfo::InmeetingTimeInfoTimeInfos]
    public static final int Prop_InmeetingTimeInfo_kMapTimeInfo = 747314;

    /// Property MapFields: field name: kStringTimePrefix
    public static final String Prop_InmeetingTimeInfo_TimeInfoFields_kStringTimePrefix = "InmeetingTimeInfoTimeInfoFields_kStringTimePrefix";

    /// Property MapFields: field name: kStringTimeSuffix
    public static final String Prop_InmeetingTimeInfo_TimeInfoFields_kStringTimeSuffix = "InmeetingTimeInfoTimeInfoFields_kStringTimeSuffix";

    /// Property MapFields: field name: kStringTimeStrSec
    public static final String Prop_InmeetingTimeInfo_TimeInfoFields_kStringTimeStrSec = "InmeetingTimeInfoTimeInfoFields_kStringTimeStrSec";

    /// Property MapFields: field name: kStringTimeStrWithoutSec
    public static final String Prop_InmeetingTimeInfo_TimeInfoFields_kStringTimeStrWithoutSec = "InmeetingTimeInfoTimeInfoFields_kStringTimeStrWithoutSec";

    /// Property: kBooleanMenuShowed. visibility time_menu_show
    public static final int Prop_InmeetingTimeInfo_kBooleanMenuShowed = 1011160;

    /// Property MapFields: field name: kStringTimeInfo
    public static final String Prop_InmeetingTimeInfo_TimeInfoFields_kStringTimeInfo = "InmeetingTimeInfoTimeInfoFields_kStringTimeInfo";

    /// Property MapFields: 时间显示类型 field name: kIntegerShowType
    public static final String Prop_InmeetingTimeInfo_TimeInfoFields_kIntegerShowType = "InmeetingTimeInfoTimeInfoFields_kIntegerShowType";

    /// Property MapFields: field name: kBooleanShowArrowIcon
    public static final String Prop_InmeetingTimeInfo_TimeInfoFields_kBooleanShowArrowIcon = "InmeetingTimeInfoTimeInfoFields_kBooleanShowArrowIcon";

    /// Property MapFields: field name: kBooleanSettingVisibility
    public static final String Prop_InmeetingTimeInfo_TimeInfoFields_kBooleanSettingVisibility = "InmeetingTimeInfoTimeInfoFields_kBooleanSettingVisibility";

    /// Property MapFields: field name: kBooleanVisibility
    public static final String Prop_InmeetingTimeInfo_TimeInfoFields_kBooleanVisibility = "InmeetingTimeInfoTimeInfoFields_kBooleanVisibility";

    /// Property: kBooleanTittleClicked.
    public static final int Prop_InmeetingTimeInfo_kBooleanTittleClicked = 268898;

    /// Property MapFields: field name: kBooleanSelected
    public static final String Prop_InmeetingTimeInfo_TimeInfoFields_kBooleanSelected = "InmeetingTimeInfoTimeInfoFields_kBooleanSelected";

    /// Property MapFields: 提示信息 field name: kStringTips
    public static final String Prop_InmeetingTimeInfo_TimeInfoFields_kStringTips = "InmeetingTimeInfoTimeInfoFields_kStringTips";

    /// Action: 鼠标状态变更 {arg type: MapField}
    public static final int Action_InmeetingTimeInfo_kOnTimeHover = 236410;

    /// Action: 点击时间 {arg type: MapField}
    public static final int Action_InmeetingTimeInfo_kOnTimeClick = 191578;

    /// Action: 点击切换类型菜单项 {arg type: MapField}
    public static final int Action_InmeetingTimeInfo_kOnTimeShowTypeChange = 506335;

    /// Action: 会议最小化状态修改回调
    public static final int Action_InmeetingTimeInfo_kOnMiniModeChange = 746849;

    /// Action: kOnMenuLoseFocus.
    public static final int Action_InmeetingTimeInfo_kOnMenuLoseFocus = 129214;

}
