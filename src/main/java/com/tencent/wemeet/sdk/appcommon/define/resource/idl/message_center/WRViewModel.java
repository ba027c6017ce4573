package com.tencent.wemeet.sdk.appcommon.define.resource.idl.message_center;

/**
 * Ids for the message center window: one action and two props. The value names mapWndPos and
 * mapWndSize mark the position and size props as maps, but no field keys for them are defined
 * here. The numbers are identities, so keep each one unique and unchanged.
 */
public class WRViewModel {

    // 消息中心
    // key: Action.MessageCenter.kMessageCenterClose
    // value: kMessageCenterClose
    // action: close message-center window
    public static final int Action_MessageCenter_kMessageCenterClose = 546348;

    // key: Prop.MessageCenter.kWndPos
    // value: mapWndPos
    // prop: wnd position
    public static final int Prop_MessageCenter_kWndPos = 705837;

    // key: Prop.MessageCenter.kWndSize
    // value: mapWndSize
    // prop: wnd size
    public static final int Prop_MessageCenter_kWndSize = 103453;
}
