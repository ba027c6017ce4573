package com.tencent.wemeet.sdk.appcommon.define.resource.idl.message_center_portal;

/**
 * Ids and map field keys for the message center entry on the home window. The int values identify
 * props and actions, so each must stay unique within the class and keep its number. Entries marked
 * 无 carry a single value whose type is named by the segment after k. The String constants are keys
 * inside two map props only. The ShowPendingMessageTips keys go with kMapShowPendingMessageTips,
 * and the MessageCenterBtnRedDot keys go with kMapMessageCenterBtnRedDot. Each key is the module
 * name, then the fields group, then the field name, without the Prop_ prefix, for example
 * "MessageCenterPortalShowPendingMessageTipsFields_kStringPendingMsgId". A key that differs by one
 * letter will not match. Hiding the pending tips has its own prop, kHidePendingMessageTips, rather
 * than a visibility field inside the show map.
 */
public class WRViewModel {

    // 消息中心 - 入口
    // key: Prop.MessageCenterPortal.kStringMessageCenterPortalUrl
    // value: 无
    // prop: open message center url
    public static final int Prop_MessageCenterPortal_kStringMessageCenterPortalUrl = 1048958;

    // key: Prop.MessageCenterPortal.kBooleanMessageCenterPortalVisible
    // value: 无
    // prop: 消息中心入口是否展示
    public static final int Prop_MessageCenterPortal_kBooleanMessageCenterPortalVisible = 205915;

    // key: Prop.MessageCenterPortal.kBooleanMessageCenterPortalEnable
    // value: 无
    // prop: 消息中心入口是否可用
    public static final int Prop_MessageCenterPortal_kBooleanMessageCenterPortalEnable = 269968;

    // key: Prop.MessageCenterPortal.kStringMessageCenterPortalTooltip
    // value: 无
    // prop: 消息中心入口tooltip提示文案
    public static final int Prop_MessageCenterPortal_kStringMessageCenterPortalTooltip = 162777;

    // key: Prop.MessageCenterPortal.kMapShowPendingMessageTips
    // value: mapPendingMessageTipsData
    // prop: show pending message tips in ME Main Wnd.
    public static final int Prop_MessageCenterPortal_kMapShowPendingMessageTips = 315439;

    // key: Prop.MessageCenterPortal.kHidePendingMessageTips
    // value: kHidePendingMessageTips
    // prop: hide pending message tips in ME Main Wnd.
    public static final int Prop_MessageCenterPortal_kHidePendingMessageTips = 1047853;

    // key: Prop.MessageCenterPortal.kMapMessageCenterBtnRedDot
    // value: mapMessageBoxRedDot
    // prop: 展示消息入口按钮的红点
    public static final int Prop_MessageCenterPortal_kMapMessageCenterBtnRedDot = 642894;

    // key: Prop.MessageCenterPortal.kBooleanMessageCenterPressState
    // value: 无
    // prop: 消息中心入口是否处于按下状态
    public static final int Prop_MessageCenterPortal_kBooleanMessageCenterPressState = 508495;

    // key: Prop.MessageCenterPortal.kBooleanHomeWndIsActivate
    // value: 无
    // prop: Home Window 是否激活
    public static final int Prop_MessageCenterPortal_kBooleanHomeWndIsActivate = 1084500;

    // key: Action.MessageCenterPortal.kMessageCenterPortalClick
    // value: 无
    // action: 主页打开消息中心
    public static final int Action_MessageCenterPortal_kMessageCenterPortalClick = 120770;

    // key: Action.MessageCenterPortal.kPendingMessageTipsClick
    // value: kPendingMessageTipsClick
    // action: 待处理消息tips的点击打开回调
    public static final int Action_MessageCenterPortal_kPendingMessageTipsClick = 729997;

    // key: Action.MessageCenterPortal.kPendingMessageTipsClose
    // value: kPendingMessageTipsClose
    // action: 待处理消息tips的点击关闭回调
    public static final int Action_MessageCenterPortal_kPendingMessageTipsClose = 509588;

    // key: Action.MessageCenterPortal.kMessageCenterPortalPositionInfo
    // value: mapMessageCenterPortalPositionInfo
    // action: 设置消息中心btn位置信息
    public static final int Action_MessageCenterPortal_kMessageCenterPortalPositionInfo = 984207;

    // 消息中心入口 - 展示待处理消息-Keyword
    // key: Prop.MessageCenterPortal.ShowPendingMessageTipsFields_kStringPendingMsgId
    // value: 无
    // field: 待处理消息唯一标识ID
    public static final String Prop_MessageCenterPortal_ShowPendingMessageTipsFields_kStringPendingMsgId = "MessageCenterPortalShowPendingMessageTipsFields_kStringPendingMsgId";

    // key: Prop.MessageCenterPortal.ShowPendingMessageTipsFields_kStringPendingMsgContent
    // value: 无
    // field: 待处理消息提示信息
    public static final String Prop_MessageCenterPortal_ShowPendingMessageTipsFields_kStringPendingMsgContent = "MessageCenterPortalShowPendingMessageTipsFields_kStringPendingMsgContent";

    // key: Prop.MessageCenterPortal.ShowPendingMessageTipsFields_kStringPendingMsgIcon
    // value: 无
    // field: 待处理消息类型icon编码
    public static final String Prop_MessageCenterPortal_ShowPendingMessageTipsFields_kStringPendingMsgIcon = "MessageCenterPortalShowPendingMessageTipsFields_kStringPendingMsgIcon";

    // key: Prop.MessageCenterPortal.MessageCenterBtnRedDotFields_kStringRedDotPath
    // value: 无
    // field: 红点显示路径
    public static final String Prop_MessageCenterPortal_MessageCenterBtnRedDotFields_kStringRedDotPath = "MessageCenterPortalMessageCenterBtnRedDotFields_kStringRedDotPath";

    // key: Prop.MessageCenterPortal.MessageCenterBtnRedDotFields_kBooleanIsShow
    // value: 无
    // field: 是否需要展示红点
    public static final String Prop_MessageCenterPortal_MessageCenterBtnRedDotFields_kBooleanIsShow = "MessageCenterPortalMessageCenterBtnRedDotFields_kBooleanIsShow";
}
