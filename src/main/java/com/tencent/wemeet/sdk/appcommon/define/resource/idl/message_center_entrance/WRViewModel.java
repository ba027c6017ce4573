/*
 * Declares three int identifier constants for the MessageCenterEntrance group, two properties and
 * one action, with no map keys and no behaviour.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.message_center_entrance;

public class WRViewModel {
    // MessageCenterEntrance
    public static final int Prop_MessageCenterEntrance_kBooleanHasUnreadMessage = 690009;
    public static final int Prop_MessageCenterEntrance_kBooleanMessageCenterEnable = 690010;
    public static final int Action_MessageCenterEntrance_kMessageCenterClick = 690016;

}
