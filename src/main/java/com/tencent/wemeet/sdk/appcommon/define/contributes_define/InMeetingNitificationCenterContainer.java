/*
 * Holds the in-meeting notification banner container ID and an extension ID for a common
 * notification center item.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class InMeetingNitificationCenterContainer {

    // 会中通知横幅容器
    public static final String kInMeetingNotificationBannerContributesId = "contributes:app.in_meeting_notification_banner";

    // 通知Item标识
    public static final String kNotificationItemExtensionId = "extension:app.in_meeting_notification_center_common_item";
}
