/*
 * Lists the contributes ids of the profile page's horizontal and vertical menu containers and the
 * extension ids of the items shown in them, such as contact, start-meeting, chat and
 * meeting-member menus. The horizontal container ids differ by who is viewing: the owner's own
 * profile, another person's profile and the invite screen each have their own id.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

//个人信息-横向菜单栏相关ID
public class SocialProfileFunctionContainer {

  /*owner 个人横向功能栏菜单：无菜单*/       public static final String kHorizontalFunctionContainerContributesId   = "contributes:app.profile_horizontal_function_container";
  /*非owner 横向功能栏菜单，目前有2个功能：私聊、通讯录*/   public static final String kHorizontalFunctionContactContainerContributesId = "contributes:app.profile_horizontal_function_contact_container";
  /*邀请界面 个人横向菜单栏来展示邀请信息： 一键入会*/   public static final String kHorizontalFunctionInviteMemberContainerContributesId = "contributes:app.profile_horizontal_function_invite_member_container";
  /*个人信息页面头像下方的竖排列表，use this view type when need diff adapter*/           public static final String kVerticalContainerContributesId   = "contributes:account.profile_vertical_function_container";
  /**
   * Extension ids from here down carry a prefix naming the area that supplies them
   * (company_contacts, member or chat) ahead of extension:.
   */
  public static final String kContactExtensionId = "company_contacts:extension:profile_horizontal_contact";
  public static final String kStartMeetingExtensionId = "company_contacts:extension:profile_start_meeting";
  /**
   * Contributes id of the member menu container; the menu extension ids that follow cover common
   * members, the waiting room, and the webinar attendee, panelist, search and self lists.
   */
  public static final String kMemberMenuContainerContributesId = "contributes:member.profile_meeting_member_menu_container";
  public static final String kProfileMemberMenuCommonExtensionId = "member:extension:member.profile_meeting_member_menu_common";
  public static final String kProfileMemberMenuWaitingRoomExtensionId = "member:extension:member.profile_meeting_member_menu_watingroom";
  public static final String kProfileWebinarAttendeeListExtensionId = "member:extension:member.profile_webinar_attendee_list_menu";
  public static final String kProfileWebinarPanelistListExtensionId = "member:extension:member.profile_webinar_panelist_list_menu";
  public static final String kProfileWebinarSearchAttendeeExtensionId = "member:extension:member.profile_webinar_search_attendee_menu";
  public static final String kProfileWebinarSelfAttendeeExtensionId = "member:extension:member.profile_webinar_self_attendee_menu";
  public static final String kChatExtensionId = "chat:extension:profile_horizontal_chat";
  public static final String kSocialProfileInmeetingFunctionExtensionId = "member:extension:account.social_profile_inmeeting_function";
}
