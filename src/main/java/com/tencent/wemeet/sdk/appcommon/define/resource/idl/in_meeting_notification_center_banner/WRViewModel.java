/*
 * Holds two int identifiers for the notification center banner, one property and one action, with
 * no state or methods.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_notification_center_banner;

public class WRViewModel {

    static public final int Prop_InMeetingNotificationCenterBanner_kIntegerMaxDisplayCount = 666233;

    static public final int Action_InMeetingNotificationCenterBanner_kBannerSizeChanged = 100697;

}
