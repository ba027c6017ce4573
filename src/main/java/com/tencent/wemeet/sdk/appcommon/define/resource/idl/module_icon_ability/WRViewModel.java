package com.tencent.wemeet.sdk.appcommon.define.resource.idl.module_icon_ability;

/**
 * Ids and map field keys for the module icon bar. Four rect groups reuse the same field names:
 * top, width, left and height. They differ only by the group name in the key, so the
 * UpdateModuleIconRect, UpdateTipsAnchorRect, UpdateMoreIconRect and UpdateMoreIconAbsoluteRect
 * keys are not interchangeable. A top value put under one group's key is not found by a reader of
 * another group. The tips anchor and the more-icon rect are measured against the proxy or web
 * view, while the absolute rect is measured against the screen. The same button therefore gives
 * different numbers in the two more-icon props, and they must not be mixed. All rect fields are
 * Double. kUpdateCurrentScreenRect is marked 无 and has no field keys here, and neither does
 * kPtrScreenRect. The int values are identities, so each must stay unique within the class and
 * keep its number.
 */
public class WRViewModel {

    // key: Prop.ModuleIconAbility.kPtrScreenRect
    // value: 无
    public static final int Prop_ModuleIconAbility_kPtrScreenRect = 957643;

    // key: Prop.ModuleIconAbility.kMapUpdateTipsAnchorRect
    // value: mapUpdateTipsAnchorRect
    // prop: tips显示锚点(相对于proxy)
    public static final int Prop_ModuleIconAbility_kMapUpdateTipsAnchorRect = 239317;

    // key: Prop.ModuleIconAbility.kMapUpdateTipsData
    // value: mapUpdateTipsData
    // prop: Tips Data
    public static final int Prop_ModuleIconAbility_kMapUpdateTipsData = 614565;

    // key: Prop.ModuleIconAbility.kMapUpdateMoreIconRect
    // value: mapUpdateMoreIconRect
    // prop: 更多按钮绝对位置包含 按钮高度（相对于proxy/webview）
    public static final int Prop_ModuleIconAbility_kMapUpdateMoreIconRect = 775769;

    // key: Prop.ModuleIconAbility.kMapUpdateMoreIconAbsoluteRect
    // value: mapUpdateMoreIconAbsoluteRect
    // prop: 更多按钮绝对位置包含 按钮高度（相对于屏幕）
    public static final int Prop_ModuleIconAbility_kMapUpdateMoreIconAbsoluteRect = 756706;

    // key: Prop.ModuleIconAbility.kBooleanIsInFoldMode
    // value: 无
    // prop: js层是否处于折叠模式
    public static final int Prop_ModuleIconAbility_kBooleanIsInFoldMode = 340975;

    // key: Prop.ModuleIconAbility.kBooleanIsScreenShareMode
    // value: 无
    // prop: js层当前是否在共享屏幕
    public static final int Prop_ModuleIconAbility_kBooleanIsScreenShareMode = 132716;

    // key: Action.ModuleIconAbility.kMapUpdateModuleIconRect
    // value: mapUpdateModuleIconRect
    // action: 更新按钮位置信息
    public static final int Action_ModuleIconAbility_kMapUpdateModuleIconRect = 1022316;

    // key: Action.ModuleIconAbility.kMapUpdateModuleIconWidthInfo
    // value: mapUpdateModuleIconWidthInfo
    // action: 更新按钮宽度
    public static final int Action_ModuleIconAbility_kMapUpdateModuleIconWidthInfo = 334329;

    // key: Action.ModuleIconAbility.kUpdateCurrentScreenRect
    // value: 无
    // action: 当前屏幕可用区域
    public static final int Action_ModuleIconAbility_kUpdateCurrentScreenRect = 747779;

    // key: Action.ModuleIconAbility.kCancelBlockImmersiveMode
    // value: 无
    // action: 取消屏蔽沉浸模式
    public static final int Action_ModuleIconAbility_kCancelBlockImmersiveMode = 579156;

    // 更新按钮位置信息-keyword
    // key: Action.ModuleIconAbility.UpdateModuleIconRectFields_kDoubleIconRectTop
    // value: 无
    // field: top
    public static final String Action_ModuleIconAbility_UpdateModuleIconRectFields_kDoubleIconRectTop = "ModuleIconAbilityUpdateModuleIconRectFields_kDoubleIconRectTop";

    // key: Action.ModuleIconAbility.UpdateModuleIconRectFields_kDoubleIconRectWidth
    // value: 无
    // field: width
    public static final String Action_ModuleIconAbility_UpdateModuleIconRectFields_kDoubleIconRectWidth = "ModuleIconAbilityUpdateModuleIconRectFields_kDoubleIconRectWidth";

    // key: Action.ModuleIconAbility.UpdateModuleIconRectFields_kDoubleIconRectLeft
    // value: 无
    // field: left
    public static final String Action_ModuleIconAbility_UpdateModuleIconRectFields_kDoubleIconRectLeft = "ModuleIconAbilityUpdateModuleIconRectFields_kDoubleIconRectLeft";

    // key: Action.ModuleIconAbility.UpdateModuleIconRectFields_kDoubleIconRectHeight
    // value: 无
    // field: height
    public static final String Action_ModuleIconAbility_UpdateModuleIconRectFields_kDoubleIconRectHeight = "ModuleIconAbilityUpdateModuleIconRectFields_kDoubleIconRectHeight";

    // 更新按钮宽度-keyword
    // key: Action.ModuleIconAbility.UpdateModuleIconWidthInfoFields_kDoubleIconWidthInfoWidth
    // value: 无
    // field: width
    public static final String Action_ModuleIconAbility_UpdateModuleIconWidthInfoFields_kDoubleIconWidthInfoWidth = "ModuleIconAbilityUpdateModuleIconWidthInfoFields_kDoubleIconWidthInfoWidth";

    // tips显示锚点(相对于proxy)-keyword
    // key: Prop.ModuleIconAbility.UpdateTipsAnchorRectFields_kDoubleIconRectTop
    // value: 无
    // field: top
    public static final String Prop_ModuleIconAbility_UpdateTipsAnchorRectFields_kDoubleIconRectTop = "ModuleIconAbilityUpdateTipsAnchorRectFields_kDoubleIconRectTop";

    // key: Prop.ModuleIconAbility.UpdateTipsAnchorRectFields_kDoubleIconRectWidth
    // value: 无
    // field: width
    public static final String Prop_ModuleIconAbility_UpdateTipsAnchorRectFields_kDoubleIconRectWidth = "ModuleIconAbilityUpdateTipsAnchorRectFields_kDoubleIconRectWidth";

    // key: Prop.ModuleIconAbility.UpdateTipsAnchorRectFields_kDoubleIconRectLeft
    // value: 无
    // field: left
    public static final String Prop_ModuleIconAbility_UpdateTipsAnchorRectFields_kDoubleIconRectLeft = "ModuleIconAbilityUpdateTipsAnchorRectFields_kDoubleIconRectLeft";

    // key: Prop.ModuleIconAbility.UpdateTipsAnchorRectFields_kDoubleIconRectHeight
    // value: 无
    // field: height
    public static final String Prop_ModuleIconAbility_UpdateTipsAnchorRectFields_kDoubleIconRectHeight = "ModuleIconAbilityUpdateTipsAnchorRectFields_kDoubleIconRectHeight";

    // Tips Data-keyword
    // key: Prop.ModuleIconAbility.UpdateTipsDataFields_kBooleanTipsDataVisible
    // value: 无
    // field: tips visible
    public static final String Prop_ModuleIconAbility_UpdateTipsDataFields_kBooleanTipsDataVisible = "ModuleIconAbilityUpdateTipsDataFields_kBooleanTipsDataVisible";

    // key: Prop.ModuleIconAbility.UpdateTipsDataFields_kStringTipsDataContent
    // value: 无
    // field: tips content
    public static final String Prop_ModuleIconAbility_UpdateTipsDataFields_kStringTipsDataContent = "ModuleIconAbilityUpdateTipsDataFields_kStringTipsDataContent";

    // key: Prop.ModuleIconAbility.UpdateTipsDataFields_kIntegerTipsDataType
    // value: 无
    // field: tips type
    public static final String Prop_ModuleIconAbility_UpdateTipsDataFields_kIntegerTipsDataType = "ModuleIconAbilityUpdateTipsDataFields_kIntegerTipsDataType";

    // 更多按钮绝对位置包含 按钮高度（相对于proxy/web） 字段定义-keyword
    // key: Prop.ModuleIconAbility.UpdateMoreIconRectFields_kDoubleIconRectTop
    // value: 无
    // field: top
    public static final String Prop_ModuleIconAbility_UpdateMoreIconRectFields_kDoubleIconRectTop = "ModuleIconAbilityUpdateMoreIconRectFields_kDoubleIconRectTop";

    // key: Prop.ModuleIconAbility.UpdateMoreIconRectFields_kDoubleIconRectWidth
    // value: 无
    // field: width
    public static final String Prop_ModuleIconAbility_UpdateMoreIconRectFields_kDoubleIconRectWidth = "ModuleIconAbilityUpdateMoreIconRectFields_kDoubleIconRectWidth";

    // key: Prop.ModuleIconAbility.UpdateMoreIconRectFields_kDoubleIconRectLeft
    // value: 无
    // field: left
    public static final String Prop_ModuleIconAbility_UpdateMoreIconRectFields_kDoubleIconRectLeft = "ModuleIconAbilityUpdateMoreIconRectFields_kDoubleIconRectLeft";

    // key: Prop.ModuleIconAbility.UpdateMoreIconRectFields_kDoubleIconRectHeight
    // value: 无
    // field: height
    public static final String Prop_ModuleIconAbility_UpdateMoreIconRectFields_kDoubleIconRectHeight = "ModuleIconAbilityUpdateMoreIconRectFields_kDoubleIconRectHeight";

    // 更多按钮绝对位置包含 按钮高度（相对于屏幕） 字段定义-keyword
    // key: Prop.ModuleIconAbility.UpdateMoreIconAbsoluteRectFields_kDoubleIconRectTop
    // value: 无
    // field: top
    public static final String Prop_ModuleIconAbility_UpdateMoreIconAbsoluteRectFields_kDoubleIconRectTop = "ModuleIconAbilityUpdateMoreIconAbsoluteRectFields_kDoubleIconRectTop";

    // key: Prop.ModuleIconAbility.UpdateMoreIconAbsoluteRectFields_kDoubleIconRectWidth
    // value: 无
    // field: width
    public static final String Prop_ModuleIconAbility_UpdateMoreIconAbsoluteRectFields_kDoubleIconRectWidth = "ModuleIconAbilityUpdateMoreIconAbsoluteRectFields_kDoubleIconRectWidth";

    // key: Prop.ModuleIconAbility.UpdateMoreIconAbsoluteRectFields_kDoubleIconRectLeft
    // value: 无
    // field: left
    public static final String Prop_ModuleIconAbility_UpdateMoreIconAbsoluteRectFields_kDoubleIconRectLeft = "ModuleIconAbilityUpdateMoreIconAbsoluteRectFields_kDoubleIconRectLeft";

    // key: Prop.ModuleIconAbility.UpdateMoreIconAbsoluteRectFields_kDoubleIconRectHeight
    // value: 无
    // field: height
    public static final String Prop_ModuleIconAbility_UpdateMoreIconAbsoluteRectFields_kDoubleIconRectHeight = "ModuleIconAbilityUpdateMoreIconAbsoluteRectFields_kDoubleIconRectHeight";
}
