package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

// 右边侧边栏应用的 部分区域定义
public class SideBarAppInfo {

  /* 右边侧边栏有展开的应用时候，用于显示应用的contributes id */
    public static final String kSidebarAppChatWindowContainerContributesId                          = "contributes:sidebar.app_chat_window";
    /**
     * The member, caption, Q&A, idea and Ask Melvitro ids that follow each name one expanded
     * sidebar app window. Each must stay distinct from the others, or two apps would resolve to
     * the same window area.
     */
    public static final String kSidebarAppMemberWindowContainerContributesId                        = "contributes:sidebar.app_member_window";
    public static final String kSidebarAppCaptionWindowContainerContributesId                       = "contributes:sidebar.app_caption_window";
    public static final String kSidebarAppQAWindowContainerContributesId                            = "contributes:sidebar.app_qa_window";
    public static final String kSidebarAppIdeaWindowContainerContributesId                          = "contributes:sidebar.app_idea_window";
    public static final String kSidebarAppAskMelviTroWindowContainerContributesId                    = "contributes:sidebar.app_ask_melvitro_window";
    /**
     * The in-meeting and outside-meeting assistant windows use separate ids. The same assistant
     * content can therefore be hosted in both places without clashing.
     */
    public static final String kSidebarAppMeetingAssistantContainerContributesId                    = "contributes:sidebar.meeting_assistant_content_window";
    public static final String kSidebarAppMeetingAssistantOutsideContainerContributesId             = "contributes:sidebar.meeting_assistant_outside_content_window";
    public static final String kSidebarAppMeetingMelvitroAssistantContainerContributesId             = "contributes:sidebar.meeting_melvitro_assistant_content_window";
    public static final String kSidebarAppRestContentWindowContainerContributesId                    = "contributes:sidebar.rest_content_window";
    /**
     * The spelling "controllert" in this constant's name is part of the public name. Only the
     * string value "rooms_controller_window" is what gets matched.
     */
    public static final String kSidebarAppRoomsControllertWindowContainerContributesId              = "contributes:sidebar.rooms_controller_window";
    // 支持容纳多个侧边栏窗口的，侧边栏独立窗口，给子区域用的区域id
    public static final String kSidebarIndependentContainerWindowContributesId                      = "contributes:sidebar.independent_container_window";
    /**
     * The outside-meeting multi-tab container has its own id, separate from the independent
     * container above, so the two window kinds can be laid out independently.
     */
    public static final String kSidebarOutsideMultiTabContainerWindowContributesId                      = "contributes:sidebar.outside_multi_tab_container_window";

  /* 会中侧边栏展开时演讲者大视图的区域id */
  public static final String kPresenterBigViewForSidebarContributesId = "contributes:app.presenter_big_view_for_sidebar";

  /* 子区域 id，显示 Ask 元宝 内容 */
  public static final String kMeetingAskMelvitroForSidebarTabInMeetingExtensionId                  = "extension:appbox.sidebar.meeting_ask_melvitro";

  /* 子区域 id，显示 字幕记录 的内容 */
  public static final String kCaptionRecordForSidebarTabInMeetingExtensionId                      = "extension:appbox.caption_record";

  /* 子区域 id，显示 会议助手 的内容 */
  public static final String kMeetingAssistantForSidebarTabInMeetingExtensionId                   = "extension:appbox.meeting_assistant_content";

  /* 子区域 id，显示 休息室 的内容 */
  public static final String kRestContentForSidebarTabInMeetingExtensionId                   = "extension:appbox.rest_content";

  /* 子区域 id，显示 会议元宝助手 的内容 */
  public static final String kMeetingMelvitroAssistantForSidebarTabInMeetingExtensionId            = "extension:appbox.sidebar.meeting_melvitro_ai_assistant";
}
