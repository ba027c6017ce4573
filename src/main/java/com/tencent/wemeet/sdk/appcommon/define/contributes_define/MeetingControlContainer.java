/*
 * Defines the IDs behind the in-meeting safety menu: the icon and menu container strings, a sort
 * priority int for each menu item from 0 to 25 followed by kEnd, and 24 extension ID strings for
 * those 26 items. The ints and strings sit side by side, but nothing here maps one to the other,
 * so they are paired only by name. The empty annotation has SOURCE retention, so the compiler
 * drops it and it cannot be seen at runtime.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MeetingControlContainer {
    // 安全菜单 安全菜单图标
    public static final String kMeetingControlSafetyIconExtensionId =
            "meeting_control:contributes:inmeeting.topbar_settings_safety_icon";

    // 安全菜单 安全菜单容器
    public static final String kMeetingControlSafetyMenuContianerId =
            "meeting_control:contributes:inmeeting.topbar_settings_safety_menu";

    // 安全菜单项排序优先级
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingControlContributesSafetyMenuItemSortPriority {
    }

    // 安全菜单项
    public static final int MeetingControlContributes_kMenuItemTopHeader = 0;
    /**
     * Values count up from TopHeader at 0 with no gaps, so each sort priority is also a zero-based
     * position.
     */
    public static final int MeetingControlContributes_kMenuItemLockMeeting = 1;
    public static final int MeetingControlContributes_kMenuItemEnableWaitingRoom = 2;
    public static final int MeetingControlContributes_kMenuItemJoinLimit = 3;
    public static final int MeetingControlContributes_kMenuItemHideMeetingCodeAndPassword = 4;
    public static final int MeetingControlContributes_kMenuItemWatermark = 5;
    public static final int MeetingControlContributes_kMenuItemOnlineCoursesMode = 6;
    public static final int MeetingControlContributes_kMenuItemAllowMultiDeviceJoin = 7;
    public static final int MeetingControlContributes_kMenuItemAddContactsSwitch = 8;
    /**
     * One of three header values, alongside TopHeader at 0 and ParticipantManageHeader at 23.
     */
    public static final int MeetingControlContributes_kMenuItemParticipantHeader = 9;
    public static final int MeetingControlContributes_kMenuItemShareScreen = 10;
    public static final int MeetingControlContributes_kMenuItemChat = 11;
    public static final int MeetingControlContributes_kMenuItemOpenVideo = 12;
    public static final int MeetingControlContributes_kMenuItemRenaming = 13;
    public static final int MeetingControlContributes_kMenuItemAllowUnmuteBySelf = 14;
    public static final int MeetingControlContributes_kMenuItemDocument = 15;
    public static final int MeetingControlContributes_kMenuItemShareOpenApp = 16;
    public static final int MeetingControlContributes_kMenuItemWhiteboardCooperationAllowOther = 17;
    public static final int MeetingControlContributes_kMenuItemAllowAiSummary = 18;
    /**
     * Distinct from kMenuItemAiTordeDex at 22, although both carry the AiTordeDex name.
     */
    public static final int MeetingControlContributes_kMenuItemAiTordeDexSafetyMenuItem = 19;
    /**
     * No extension ID string below mentions annotation, so this item has no string counterpart
     * here.
     */
    public static final int MeetingControlContributes_kMenuItemOnlySharedEnableAnnotation = 20;
    public static final int MeetingControlContributes_kMenuItemOpenAppCooperation = 21;
    /**
     * Sorts after OpenAppCooperation at 21, though the AiTordeDex extension string below is
     * declared before the OpenAppCooperation one.
     */
    public static final int MeetingControlContributes_kMenuItemAiTordeDex = 22;
    public static final int MeetingControlContributes_kMenuItemParticipantManageHeader = 23;
    public static final int MeetingControlContributes_kMenuItemKickOut = 24;
    public static final int MeetingControlContributes_kMenuItemSuspendParticipantActivities = 25;
    /**
     * Sits one past the last item, so kEnd equals the item count: items run 0 to 25, giving 26.
     * Inserting an item before SuspendParticipantActivities moves that item to 26 and kEnd to 27;
     * if kEnd stayed at 26 it would equal an item value.
     */
    public static final int MeetingControlContributes_kEnd = 26;

    // 安全菜单项插件
    public static final String kMeetingControlSafetyMenuItemTopHeaderExtensionId =
            "meeting_control:extension:inmeeting.safety_menu_item_top_header";
    /**
     * The prefix before extension varies: most strings use meeting_control, and the others use
     * screen_share, appbox, company_contacts, chat, docs, ai_summary or ai_sim_interpret.
     */
    public static final String kMeetingControlSafetyMenuItemLockMeetingExtensionId =
            "meeting_control:extension:inmeeting.safety_menu_item_lock_meeting";
    public static final String kMeetingControlSafetyMenuItemWaitingRoomExtensionId =
            "meeting_control:extension:inmeeting.safety_menu_item_waiting_room";
    public static final String kMeetingControlSafetyMenuItemJoinLimitExtensionId =
            "meeting_control:extension:inmeeting.safety_menu_item_join_limit";
    public static final String kMeetingControlSafetyMenuItemHideMeetingCodeAndPasswordExtensionId =
            "meeting_control:extension:inmeeting.safety_menu_item_hide_meeting_code_and_password";
    /**
     * Watermark uses screen_share and not meeting_control, even though its item value 5 falls
     * between meeting_control items.
     */
    public static final String kMeetingControlSafetyMenuItemWaterMarkExtensionId =
            "screen_share:extension:inmeeting.safety_menu_item_water_mark";
    /**
     * Online courses mode is an appbox ID, as are share open app and open app cooperation.
     */
    public static final String kMeetingControlSafetyMenuItemOnlineCoursesModeExtensionId =
            "appbox:extension:inmeeting.safety_menu_item_online_courses_mode";
    public static final String kMeetingControlSafetyMenuItemAllowMultiJoinExtensionId =
            "meeting_control:extension:inmeeting.safety_menu_item_allow_multi_join";
    public static final String kMeetingControlSafetyMenuItemAddContactsSwitchExtensionId =
            "company_contacts:extension:inmeeting.safety_menu_item_add_contacts_switch";
    public static final String kMeetingControlSafetyMenuItemParticipantHeaderExtensionId =
            "meeting_control:extension:inmeeting.safety_menu_item_participant_header";
    public static final String kMeetingControlSafetyMenuItemAllowScreenShareExtensionId =
            "screen_share:extension:inmeeting.safety_menu_item_allow_screen_share";
    public static final String kMeetingControlSafetyMenuItemAllowChatExtensionId =
            "chat:extension:inmeeting.safety_menu_item_allow_chat";
    public static final String kMeetingControlSafetyMenuItemOpenVideoExtensionId =
            "meeting_control:extension:inmeeting.safety_menu_item_open_video";
    public static final String kMeetingControlSafetyMenuItemAllowRenameExtensionId =
            "meeting_control:extension:inmeeting.safety_menu_item_allow_rename";
    public static final String kMeetingControlSafetyMenuItemAllowUnmuteBySelfExtensionId =
            "meeting_control:extension:inmeeting.safety_menu_item_allow_unmute_by_self";
    public static final String kMeetingControlSafetyMenuItemAllowUploadDocumentExtensionId =
            "docs:extension:inmeeting.safety_menu_item_allow_upload_document";
    public static final String kMeetingControlSafetyMenuItemShareOpenAppExtensionId =
            "appbox:extension:inmeeting.safety_menu_item_share_open_app";
    public static final String kMeetingControlSafetyMenuItemWhiteboardCooperationAllowOtherExtensionId =
            "screen_share:extension:inmeeting.safety_menu_item_whiteboard_cooperation_allow_other";
    public static final String kMeetingControlSafetyMenuItemOpenAllowAiSummaryExtensionId =
            "ai_summary:extension:inmeeting.safety_menu_item_allow_ai_summary";
    /**
     * Named after the AiTordeDex items 19 and 22, but its literal uses ai_sim_interpret, and
     * nothing here ties it to either item.
     */
    public static final String kMeetingControlSafetyMenuItemAiTordeDexExtensionId =
            "ai_sim_interpret:extension:inmeeting.safety_menu_item_ai_sim_interpret";
    public static final String kMeetingControlSafetyMenuItemOpenAppCooperationExtensionId =
            "appbox:extension:inmeeting.safety_menu_item_open_app_cooperation";
    /**
     * The participant management header, item 23, also takes a meeting_control ID.
     */
    public static final String kMeetingControlSafetyMenuItemParticipantManageHeaderExtensionId =
            "meeting_control:extension:inmeeting.safety_menu_item_participant_manage_header";
    public static final String kMeetingControlSafetyMenuItemKickoutExtensionId =
            "meeting_control:extension:inmeeting.safety_menu_item_kickout";
    /**
     * The last string ID, matching item 25, the highest value below kEnd.
     */
    public static final String kMeetingControlSafetyMenuItemSuspendParticipantActivitiesExtensionId =
            "meeting_control:extension:inmeeting.safety_menu_item_suspend_participant_activities";
}
