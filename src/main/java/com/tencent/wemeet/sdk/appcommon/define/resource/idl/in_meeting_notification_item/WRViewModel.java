/*
 * Lists the identifiers for one in-meeting notification item: five int action constants for button
 * and link clicks, two int property constants, and eight String keys named after the UIData map's
 * fields. The Boolean, Integer or String word in each key name is the only type information the
 * class gives.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_notification_item;

public class WRViewModel {

    static public final int Action_InMeetingNotificationItem_kHyperlinkClicked = 969338;

    static public final int Action_InMeetingNotificationItem_kCloseButtonClicked = 1087573;

    static public final int Action_InMeetingNotificationItem_kActionButtonClicked = 732459;

    static public final int Action_InMeetingNotificationItem_kNegativeButtonClicked = 566744;

    static public final int Action_InMeetingNotificationItem_kPositiveButtonClicked = 566461;

    /**
     * Unlike the Map property that follows, kSizeChanged has no type word and no key set in this
     * class.
     */
    static public final int Prop_InMeetingNotificationItem_kSizeChanged = 128449;

    static public final int Prop_InMeetingNotificationItem_kMapUIData = 721013;

    /**
     * Each key's text equals the constant name without the Prop_ prefix and without the underscore
     * after InMeetingNotificationItem. Keep the text in step if the constant is renamed.
     */
    static public final String Prop_InMeetingNotificationItem_UIDataFields_kBooleanCloseButtonVisible = "InMeetingNotificationItemUIDataFields_kBooleanCloseButtonVisible";

    static public final String Prop_InMeetingNotificationItem_UIDataFields_kIntegerNotificationStatus = "InMeetingNotificationItemUIDataFields_kIntegerNotificationStatus";

    static public final String Prop_InMeetingNotificationItem_UIDataFields_kIntegerNotificationType = "InMeetingNotificationItemUIDataFields_kIntegerNotificationType";

    static public final String Prop_InMeetingNotificationItem_UIDataFields_kStringActionButtonTitle = "InMeetingNotificationItemUIDataFields_kStringActionButtonTitle";

    static public final String Prop_InMeetingNotificationItem_UIDataFields_kStringBackgroundColor = "InMeetingNotificationItemUIDataFields_kStringBackgroundColor";

    static public final String Prop_InMeetingNotificationItem_UIDataFields_kStringBoldDescription = "InMeetingNotificationItemUIDataFields_kStringBoldDescription";

    static public final String Prop_InMeetingNotificationItem_UIDataFields_kStringHyperlinkDescription = "InMeetingNotificationItemUIDataFields_kStringHyperlinkDescription";

    /**
     * This V2 key sits beside the plain HyperlinkDescription key with its own distinct text, so
     * both entries can exist in one map without clashing.
     */
    static public final String Prop_InMeetingNotificationItem_UIDataFields_kStringHyperlinkDescriptionV2 = "InMeetingNotificationItemUIDataFields_kStringHyperlinkDescriptionV2";

    static public final String Prop_InMeetingNotificationItem_UIDataFields_kStringIconPath = "InMeetingNotificationItemUIDataFields_kStringIconPath";

    static public final String Prop_InMeetingNotificationItem_UIDataFields_kStringNotificationDescription = "InMeetingNotificationItemUIDataFields_kStringNotificationDescription";

}
