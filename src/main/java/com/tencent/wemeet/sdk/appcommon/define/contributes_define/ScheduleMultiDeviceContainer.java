package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
  * description: 多设备入会
 */
public class ScheduleMultiDeviceContainer {
    // 多设备入会贡献
    public static final String kScheduleMultiContainerContributesId = "contributes:schedule.multi_tip_container";
    // 多设备入会扩展
    public static final String kMultiTipNxViewExtensionId = "extension:schedule_meeting.multi.tip";
}
