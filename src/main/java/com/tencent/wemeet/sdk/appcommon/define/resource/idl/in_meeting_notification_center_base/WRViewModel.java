/*
 * Defines one Map-typed property identifier and the two String keys named after its InitItem
 * fields: a Double item height and a String extension id.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_notification_center_base;

public class WRViewModel {

    static public final int Prop_InMeetingNotificationCenterBase_kMapInitItem = 432793;

    static public final String Prop_InMeetingNotificationCenterBase_InitItemFields_kDoubleItemHeight = "InMeetingNotificationCenterBaseInitItemFields_kDoubleItemHeight";

    static public final String Prop_InMeetingNotificationCenterBase_InitItemFields_kStringItemExtensionId = "InMeetingNotificationCenterBaseInitItemFields_kStringItemExtensionId";

}
