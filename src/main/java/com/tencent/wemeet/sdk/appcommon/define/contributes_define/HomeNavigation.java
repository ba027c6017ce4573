/*
 * Gives the home navigation container ID and four extension IDs for join, schedule, quick and
 * rooms meetings; the prefix before extension is misc for join and rooms, and schedule_meeting or
 * quick_meeting for the others.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class HomeNavigation {
    //首页导航栏容器
    public static final String kHomeNavigationContributesId = "contributes:app.home_navigation";
    //加入会议UI导航
    public static final String kJoinMeetingExtensionId = "misc:extension:join_meeting";
    //预定会议UI导航
    public static final String kScheduleMeetingExtensionId = "schedule_meeting:extension:schedule_meeting";
    //快速会议UI导航
    public static final String kQuicMeetingExtensionId = "quick_meeting:extension:quick_meeting";
    //room会议UI导航
    public static final String kRoomsMeetingExtensionId = "misc:extension:rooms_meeting";
}
