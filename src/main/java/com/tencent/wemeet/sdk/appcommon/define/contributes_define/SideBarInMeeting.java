/*
 * Names the in-meeting sidebar area with one contributes id and the extension ids placed in it,
 * including one for content implemented natively by the client.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

// 会中侧边栏的部分区域定义
public class SideBarInMeeting {

    /* 会中侧边栏的区域 id 和子区域 id */
  public static final String kSidebarInMeetingContributesId                             = "contributes:app.sidebar_in_meeting";
  public static final String kSidebarInMeetingExtensionId                             = "extension:sidebar.in_meeting";

  /*
   * 会中侧边栏中由客户端原生实现的子区域
   * */
  public static final String kViewTypeSidebarInMeetingNativeExtension            = "extension:app.sidebar.in_meeting.native_extension";
}
