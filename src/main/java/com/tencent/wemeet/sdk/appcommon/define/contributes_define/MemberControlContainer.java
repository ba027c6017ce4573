package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
  * description: 会议会控按钮
 */
public class MemberControlContainer {
    // 会议会控菜单
    public static final String kMeetingControlMenuContributesId = "member:contributes:app.meeting_control_menu";
}
