package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

// 会中侧边栏分栏显示 box 的定义
// 采用的 tabbox 布局，
// 内部包含的展示区子区域对应的父区域id， 和子区域的定义
public class SideBarTabInMeeting {
  /**
   * This is the parent area id for the tabbox. Every extension id below names one tab box placed
   * inside it.
   */
  public static final String kSidebarTabInMeetingContributesId                             = "contributes:app.sidebar_tab_in_meeting";

  /* 子区域 id，聊天信息 对应在会中侧边栏中的 box */
  public static final String kChatForSidebarTabInMeetingExtensionId                      = "extension:chat.sidebar_tab_in_meeting";

  /* 子区域 id，问答信息 对应在会中侧边栏中的 box */
  public static final String kQuestionAnswerForSidebarTabInMeetingExtensionId                     = "extension:question_answer.sidebar_tab_in_meeting";

  /* 子区域 id，第三方网页应用，在会中侧边栏以 tab 形式展示时所在的区域id */
  public static final String kWebAppForSidebarTabInMeetingExtensionId                             = "extension:web_app.sidebar_tab_in_meeting";

  /* 子区域 id，idea 应用在会中侧边栏中的 box */
  public static final String kIdeaForSidebarTabInMeetingExtensionId                               = "extension:idea.sidebar_tab_in_meeting";

  /* 子区域 id，与会者列表信息 对应在会中侧边栏中的 box */
  public static final String kMemberForSidebarTabInMeetingExtensionId                             = "extension:member.sidebar_tab_in_meeting";

  /* 子区域 id，会中 AI 助手 对应在会中侧边栏中的 box */
  public static final String kAIAssistantForSidebarTabInMeetingExtensionId                             = "extension:ai_assistant.sidebar_tab_in_meeting";

  /* 子区域 id，侧边栏插件容器 */
  public static final String kSidebarAddonContainerExtensionId                             = "sidebar:extension:sidebar.addon.container";

}
