/*
 * Holds three nxview IDs for home top notifications: the announcement tip, paired rooms info and
 * multi-device tips.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class HomeTopNotificationsContainer {
    public static final String kHomeAnnouncementTip = "app:nxview:home_announcement_tip";
    public static final String kHomeRoomsPairedInfo = "app:nxview:home_rooms_paired_info";
    public static final String kHomeMultiDeviceInfoTips = "app:nxview:home_multi_device_info_tips";
}
