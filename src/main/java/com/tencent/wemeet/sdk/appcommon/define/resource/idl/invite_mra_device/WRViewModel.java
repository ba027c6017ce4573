package com.tencent.wemeet.sdk.appcommon.define.resource.idl.invite_mra_device;

/// 视图模型接口
public class WRViewModel {
    /// Property: kMapStatelessHolder. arg type[MapField]: [WeMeet::Common::Resource::IDL::InviteMraDevice::InviteMraDeviceStatelessHolder]
    public static final int Prop_InviteMraDevice_kMapStatelessHolder = 147993;

    /// Property MapFields: field name: kStringStatelessUiDataTitle
    public static final String Prop_InviteMraDevice_StatelessHolderFields_kStringStatelessUiDataTitle = "InviteMraDeviceStatelessHolderFields_kStringStatelessUiDataTitle";

    /// Property MapFields: field name: kStringStatelessUiDataClusterListTitle
    public static final String Prop_InviteMraDevice_StatelessHolderFields_kStringStatelessUiDataClusterListTitle = "InviteMraDeviceStatelessHolderFields_kStringStatelessUiDataClusterListTitle";

    /// Property MapFields: field name: kStringStatelessUiDataProtocalTitle
    public static final String Prop_InviteMraDevice_StatelessHolderFields_kStringStatelessUiDataProtocalTitle = "InviteMraDeviceStatelessHolderFields_kStringStatelessUiDataProtocalTitle";

    /// Property MapFields: field name: kStringStatelessUiDataInputTitle
    public static final String Prop_InviteMraDevice_StatelessHolderFields_kStringStatelessUiDataInputTitle = "InviteMraDeviceStatelessHolderFields_kStringStatelessUiDataInputTitle";

    /// Property MapFields: field name: kIntegerStatelessUiDataInputMaxLenght
    public static final String Prop_InviteMraDevice_StatelessHolderFields_kIntegerStatelessUiDataInputMaxLenght = "InviteMraDeviceStatelessHolderFields_kIntegerStatelessUiDataInputMaxLenght";

    /// Property MapFields: field name: kStringStatelessUiDataCallingStatusTips
    public static final String Prop_InviteMraDevice_StatelessHolderFields_kStringStatelessUiDataCallingStatusTips = "InviteMraDeviceStatelessHolderFields_kStringStatelessUiDataCallingStatusTips";

    /// Property MapFields: field name: kStringStatelessUiDataAdvanceSettingsTitle
    public static final String Prop_InviteMraDevice_StatelessHolderFields_kStringStatelessUiDataAdvanceSettingsTitle = "InviteMraDeviceStatelessHolderFields_kStringStatelessUiDataAdvanceSettingsTitle";

    /// Property: kStringCurrentCluster. arg type[sdk.SDKString]
    public static final int Prop_InviteMraDevice_kStringCurrentCluster = 166929;

    /// Property: kIntegerClusterCurrentSelectId. arg type[sdk.SDKNumber]: 用户选择的集群Id
    public static final int Prop_InviteMraDevice_kIntegerClusterCurrentSelectId = 1015017;

    /// Property: kArrayClusterList. arg type[ArrayField]: [WeMeet::Common::Resource::IDL::InviteMraDevice::InviteMraDeviceSelectItemFields]
    public static final int Prop_InviteMraDevice_kArrayClusterList = 1092100;

    /// Property: kBooleanSelectClusterEnabled.
    public static final int Prop_InviteMraDevice_kBooleanSelectClusterEnabled = 438479;

    /// Property: kStringCurrentProtocol. arg type[sdk.SDKString]
    public static final int Prop_InviteMraDevice_kStringCurrentProtocol = 586926;

    /// Property: kArrayProtocolTypeArray. arg type[ArrayField]: [WeMeet::Common::Resource::IDL::InviteMraDevice::InviteMraDeviceSelectItemFields]
    public static final int Prop_InviteMraDevice_kArrayProtocolTypeArray = 644750;

    /// Property: kIntegerProtocolTypeSelectId. arg type[sdk.SDKNumber]: 用户选择的协议Id
    public static final int Prop_InviteMraDevice_kIntegerProtocolTypeSelectId = 1094733;

    /// Property: kBooleanSelectProtocolTypeEnabled.
    public static final int Prop_InviteMraDevice_kBooleanSelectProtocolTypeEnabled = 517647;

    /// Property: kMapSelectItem. arg type[MapField]: [WeMeet::Common::Resource::IDL::InviteMraDevice::InviteMraDeviceSelectItem]
    public static final int Prop_InviteMraDevice_kMapSelectItem = 482747;

    /// Property: kMapDialButtonStyle. arg type[MapField]: [WeMeet::Common::Resource::IDL::InviteMraDevice::InviteMraDeviceStyleFields]
    public static final int Prop_InviteMraDevice_kMapDialButtonStyle = 858808;

    /// Property: kMapButtonStyle. arg type[MapField]
    public static final int Prop_InviteMraDevice_kMapButtonStyle = 548396;

    /// Property MapFields: 开关 field name: kBooleanButtonStyleEnabled
    public static final String Prop_InviteMraDevice_ButtonStyleFields_kBooleanButtonStyleEnabled = "InviteMraDeviceButtonStyleFields_kBooleanButtonStyleEnabled";

    /// Property MapFields: 按钮标题(邀请/发起呼叫) field name: kStringButtonStyleTitle
    public static final String Prop_InviteMraDevice_ButtonStyleFields_kStringButtonStyleTitle = "InviteMraDeviceButtonStyleFields_kStringButtonStyleTitle";

    /// Property: kStringInputPlaceholder. arg type[sdk.SDKString]
    public static final int Prop_InviteMraDevice_kStringInputPlaceholder = 532940;

    /// Property: kPtrTextFieldState. arg type[sdk.SDKPtr]
    public static final int Prop_InviteMraDevice_kPtrTextFieldState = 543264;

    /// Property: kBooleanInputEnabled.
    public static final int Prop_InviteMraDevice_kBooleanInputEnabled = 415242;

    /// Property: kBooleanAdvanceSettingsFolded.
    public static final int Prop_InviteMraDevice_kBooleanAdvanceSettingsFolded = 172420;

    /// Property: kMapTipsStyle. arg type[MapField]: [WeMeet::Common::Resource::IDL::InviteMraDevice::InviteMraDeviceTipsStyleFields]
    public static final int Prop_InviteMraDevice_kMapTipsStyle = 411428;

    /// Property MapFields: 开关 field name: kBooleanTipsStyleVisible
    public static final String Prop_InviteMraDevice_TipsStyleFields_kBooleanTipsStyleVisible = "InviteMraDeviceTipsStyleFields_kBooleanTipsStyleVisible";

    /// Property MapFields: 文本内容 field name: kStringTipsStyleText
    public static final String Prop_InviteMraDevice_TipsStyleFields_kStringTipsStyleText = "InviteMraDeviceTipsStyleFields_kStringTipsStyleText";

    /// Property MapFields: 文本颜色 field name: kStringTipsStyleColor
    public static final String Prop_InviteMraDevice_TipsStyleFields_kStringTipsStyleColor = "InviteMraDeviceTipsStyleFields_kStringTipsStyleColor";

    /// Property MapFields: field name: kBooleanDialButtonStyleEnabled
    public static final String Prop_InviteMraDevice_DialButtonStyleFields_kBooleanDialButtonStyleEnabled = "InviteMraDeviceDialButtonStyleFields_kBooleanDialButtonStyleEnabled";

    /// Property MapFields: field name: kBooleanDialButtonStyleVisible
    public static final String Prop_InviteMraDevice_DialButtonStyleFields_kBooleanDialButtonStyleVisible = "InviteMraDeviceDialButtonStyleFields_kBooleanDialButtonStyleVisible";

    /// Property MapFields: field name: kStringDialButtonStyleDialTitle
    public static final String Prop_InviteMraDevice_DialButtonStyleFields_kStringDialButtonStyleDialTitle = "InviteMraDeviceDialButtonStyleFields_kStringDialButtonStyleDialTitle";

    /// Action: 点击按钮 {arg type: MapField}
    public static final int Action_InviteMraDevice_kClickButton = 467021;

    /// Action: 输入内容更新 {arg type: sdk.SDKString}
    public static final int Action_InviteMraDevice_kStringUpdateInputContent = 793230;

    /// Action: 选择集群 {arg type: sdk.SDKNumber}
    public static final int Action_InviteMraDevice_kClickSelectCluster = 129840;

    /// Action: 选择集群id {arg type: sdk.SDKNumber}
    public static final int Action_InviteMraDevice_kIntegerSelectClusterId = 158956;

    /// Action: 选择协议 {arg type: sdk.SDKNumber}
    public static final int Action_InviteMraDevice_kClickSelectProtocol = 844371;

    /// Action: 选择协议类型 {arg type: sdk.SDKNumber}
    public static final int Action_InviteMraDevice_kIntegerSelectProtocolType = 989120;

    /// Action: 关闭弹窗 {arg type: sdk.SDKNumber}
    public static final int Action_InviteMraDevice_kClickClose = 994401;

    /// Action: 点击拨号 {arg type: sdk.SDKNumber}
    public static final int Action_InviteMraDevice_kClickDialButton = 613058;

    /// Action: 高级设置折叠变化 {arg type: sdk.SDKNumber}
    public static final int Action_InviteMraDevice_kClickAdvanceSettings = 761176;

}
