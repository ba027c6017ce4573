/*
 * Names the home list container and two meeting list extension IDs for it, a plain list and a
 * tabbed tablet list, whose literals differ only in the last segment.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class HomeListContainer {
    // HomeList容器
    public static final String kHomeListContainerContributesId = "contributes:home.list_container";
    // 首页定义会议列表插件Id
    public static final String kHomeMeetingListExtensionId = "schedule_meeting:extension:schedule_meeting.home_meeting_list";
    // 首页定义会议列表插件Id 平板tab形式
    public static final String kMeetingListWithTabExtensionId = "schedule_meeting:extension:schedule_meeting.meeting_list_with_tab";
}
