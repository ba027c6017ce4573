/*
 * Defines integer codes and empty annotation types for in-meeting member handling, grouped by name
 * prefix: member-menu controller actions, statuses, styles, calls and events; nickname-cache,
 * member-set and members-business call codes; the large Members call-function and event tables;
 * small Members enums such as network level and user type; and virtual-member events and calls. It
 * holds no logic and no mutable state. Nothing in it ties one group to another, so each group is
 * its own number space, and equal ints in different groups carry no shared meaning. Several groups
 * are declared out of numeric order or split into separate runs.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.member;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only static final int fields and nested annotation types, so the class works as a
 * namespace. No constructor is declared, which leaves Java's implicit public no-argument one, and
 * an instance would hold no state.
 */
public class ModelDefine {

    /**
     * Each field here is initialized from an int literal, so it is a compile-time constant that
     * javac copies into every class reading it; a changed number reaches those classes only after
     * they are recompiled. Begin (0) and End (30) bracket the action codes, and the 29 values from
     * 1 through 29 between them run without gaps.
     */
    public static final int ControllerMemberManger_kActionTypeBegin = 0;
    public static final int ControllerMemberManger_kActionTypeReInvite = 1;
    public static final int ControllerMemberManger_kActionTypeCancelInvite = 2;
    public static final int ControllerMemberManger_kActionTypeRejectHandsup = 3;
    public static final int ControllerMemberManger_kActionTypeMute = 4;
    public static final int ControllerMemberManger_kActionTypeUnMute = 5;
    public static final int ControllerMemberManger_kActionTypeRename = 6;
    public static final int ControllerMemberManger_kActionTypeChangeHost = 7;
    public static final int ControllerMemberManger_kActionTypeReclaimHost = 8;
    public static final int ControllerMemberManger_kActionTypeKickout = 9;
    public static final int ControllerMemberManger_kActionTypeSetCoHost = 10;
    public static final int ControllerMemberManger_kActionTypeUnsetCoHost = 11;
    public static final int ControllerMemberManger_kActionTypeHandsup = 12;
    public static final int ControllerMemberManger_kActionTypeHandsdown = 13;
    public static final int ControllerMemberManger_kActionTypeStopVideo = 14;
    public static final int ControllerMemberManger_kActionTypeReportViolation = 15;
    public static final int ControllerMemberManger_kActionTypeCheckAvatar = 16;
    /**
     * Value 17 here differs from ControllerMemberManger_kStopScreenShare further down, which is 2,
     * because the two names belong to separate numberings.
     */
    public static final int ControllerMemberManger_kActionStopScreenShare = 17;
    public static final int ControllerMemberManger_kActionTypePrivateChat = 18;
    public static final int ControllerMemberManger_kActionTypeMoveToWaitingRoom = 19;
    public static final int ControllerMemberManger_kActionTypeRecordEnable = 20;
    public static final int ControllerMemberManger_kActionTypeRecordUnable = 21;
    public static final int ControllerMemberManger_kActionTypeLockMainBigView = 22;
    public static final int ControllerMemberManger_kActionTypeUnlockMainBigView = 23;
    public static final int ControllerMemberManger_kActionTypeLockSecondaryBigView = 24;
    public static final int ControllerMemberManger_kActionTypeUnlockSecondaryBigView = 25;
    public static final int ControllerMemberManger_kActionTypeSpotlightVideo = 26;
    public static final int ControllerMemberManger_kActionTypeLockUserBigView = 27;
    public static final int ControllerMemberManger_kActionTypeUnlockUserBigView = 28;
    public static final int ControllerMemberManger_kActionTypeShowMcuDailPad = 29;
    /**
     * End sits one past the last action, 29. An action added after it needs a new number, and End
     * must move above that number to keep bracketing every action.
     */
    public static final int ControllerMemberManger_kActionTypeEnd = 30;
    

    /**
     * In-meeting, invited and waiting are 0, 1 and 2, the same numbers as
     * Members_kUserStatusInMeeting, Invited and Waiting further down. The file keeps the two sets
     * separate, so changing one does not move the other.
     */
    public static final int ControllerMemberManger_kUserStatusInMeeting = 0;
    public static final int ControllerMemberManger_kUserStatusInvited = 1;
    public static final int ControllerMemberManger_kUserStatusWaiting = 2;

    public static final int ControllerMemberManger_kButton = 0;
    public static final int ControllerMemberManger_kSwitch = 1;

    /**
     * Call codes run from 0 to 7 without gaps. The V2 variants take the next free numbers (2 and
     * 3) after their originals (0 and 1) rather than a separate range.
     */
    public static final int ControllerMemberManger_kCallMemberOperateFunc = 0;
    public static final int ControllerMemberManger_kCallMemberGetOperateMenuList = 1;
    public static final int ControllerMemberManger_kCallMemberOperateFuncV2 = 2;
    public static final int ControllerMemberManger_kCallMemberGetOperateMenuListV2 = 3;
    public static final int ControllerMemberManger_kCallMemberInviteeCancelInvite = 4;
    public static final int ControllerMemberManger_kCallMemberInviteeReInvite = 5;
    public static final int ControllerMemberManger_kCallMemberOperateMraInfo = 6;
    public static final int ControllerMemberManger_kCallMemberGetCanRename = 7;

    /**
     * These event codes start at 0, while the MembersBiz, Members and VirtualMembers events start
     * at 1, so the same small int names a different event in each group.
     */
    public static final int ControllerMemberManger_kEventGetOperateMenuListResult = 0;
    public static final int ControllerMemberManger_kEventOnRefreshMenuList = 1;
    public static final int ControllerMemberManger_kEventShowAbilityAlert = 2;

    /**
     * These operation codes are declared out of numeric order (2, 5, 4, 7, 1), and none of them
     * takes 0 or 3. Their values do not line up with the action types above: 1 is kMute here but
     * kActionTypeReInvite there, and kActionTypeMute is 4.
     */
    public static final int ControllerMemberManger_kStopScreenShare = 2;
    public static final int ControllerMemberManger_kSetCoHost = 5;
    public static final int ControllerMemberManger_kChangeHost = 4;
    public static final int ControllerMemberManger_kReClaimHost = 7;
    public static final int ControllerMemberManger_kMute = 1;

    /**
     * Together with the lines around it, this set covers 1, 2 and 4 through 10. Here 9 and 10
     * follow 7, and 8 and 6 come after them.
     */
    public static final int ControllerMemberManger_kHandDown = 9;
    public static final int ControllerMemberManger_kMoveToWaitingRoom = 10;

    public static final int ControllerMemberManger_kStopVideo = 8;
    public static final int ControllerMemberManger_kKickOut = 6;

    /**
     * Numbering starts at 1, so 0 names no nickname-cache call in this file.
     */
    public static final int MeetingUsedNicknameCache_kCallFuncAddNickname = 1;
    public static final int MeetingUsedNicknameCache_kCallFuncDeleteNickname = 2;
    public static final int MeetingUsedNicknameCache_kCallFuncGetNicknameList = 3;

    /**
     * The count queries take 1 to 4 and the set query takes 5. As with the nickname codes,
     * numbering starts at 1 and 0 is left unassigned.
     */
    public static final int MemberSet_kCallFuncGetAudioUserCount = 1;
    public static final int MemberSet_kCallFuncGetVideoUserCount = 2;
    public static final int MemberSet_kCallFuncGetSharingUserCount = 3;
    public static final int MemberSet_kCallFuncGetScreenSharingUserCount = 4;
    public static final int MemberSet_kCallFuncGetSharingUserSet = 5;

    /// 注册provider
    public static final int MembersBiz_kCallFuncRegisterProvider = 1;
    /// 激活
    public static final int MembersBiz_kCallFuncActivate = 2;
    /// 非激活
    public static final int MembersBiz_kCallFuncDeactivate = 3;
    /// 搜索成员
    public static final int MembersBiz_kCallFuncSearchMembers = 4;
    /// 取消搜索
    public static final int MembersBiz_kCallFuncCancelSearch = 5;
    /// 是否可加载更多
    public static final int MembersBiz_kCallFuncCanLoadMore = 6;
    /// 加载更多
    public static final int MembersBiz_kCallFuncLoadMore = 7;
    /// 移除provider
    public static final int MembersBiz_kCallFuncUnregisterProvider = 8;
    /// 设置成员列表入口
    public static final int MembersBiz_kCallFuncSetMemberListSelectedType = 9;
    /// 获取成员列表入口
    public static final int MembersBiz_kCallFuncGetMemberListSelectedType = 10;

    /// 所有成员信息更新
    public static final int MembersBiz_kEventAllMembersUpdate = 1;
    /// 搜索到的成员列表更新
    public static final int MembersBiz_kEventSearchMembersUpdate = 2;

    /**
     * Members call codes start at 1 and reach 144, split into two runs: this one, ending at 126,
     * and a second run after the event codes. Across both runs no value is used twice, and no call
     * constant takes 10, 14, 34, 38 to 41, 43 or 62.
     */
    public static final int Members_kCallFuncGetSelfInfo = 1;
    public static final int Members_kCallFuncGetUserIndexList = 2;
    public static final int Members_kCallFuncGetUserCount = 3;
    public static final int Members_kCallFuncGetUserInfoPtr = 4;
    public static final int Members_kCallFuncGetUserInfoPtrByStreamId = 5;
    public static final int Members_kCallFuncGetOldUserInfoPtr = 6;
    public static final int Members_kCallFuncGetUserIndexByUserId = 7;
    public static final int Members_kCallFuncGetUserIndexByStreamId = 8;
    public static final int Members_kCallFuncIsUserRemoved = 9;
    public static final int Members_kCallFuncGetScreenIndex = 11;
    public static final int Members_kCallFuncGetHostInfo = 12;
    public static final int Members_kCallFuncGetHostList = 13;
    public static final int Members_kCallFuncRenameUser = 15;
    public static final int Members_kCallFuncRemoveUser = 16;
    public static final int Members_kCallFuncChangeHost = 17;
    public static final int Members_kCallFuncMuteUserAudio = 18;
    public static final int Members_kCallFuncMuteUserVideo = 19;
    public static final int Members_kCallFuncHandleHandsup = 20;
    public static final int Members_kCallFuncInviteUser = 21;
    public static final int Members_kCallFuncCancelInviteUser = 22;
    public static final int Members_kCallFuncQueryInviteLists = 23;
    public static final int Members_kCallFuncSetMuteAllByHost = 24;
    public static final int Members_kCallFuncSetMuteByHostNeedHandle = 25;
    public static final int Members_kCallFuncGetMuteByHostNeedHandle = 26;
    public static final int Members_kCallFuncAssignCoHost = 27;
    public static final int Members_kCallFuncRevokeCoHost = 28;
    public static final int Members_kCallFuncReclaimHost = 29;
    public static final int Members_kCallFuncFireUserNoisyEventIfNeeded = 30;
    public static final int Members_kCallFuncGetScreenShareUserInfo = 31;
    public static final int Members_kCallFuncGetShareUserInfo = 32;
    public static final int Members_kCallFuncSearchUserList = 33;
    public static final int Members_kCallFuncGetWaitingMemberList = 35;
    public static final int Members_kCallFuncGetWaitingMemberCount = 36;
    public static final int Members_kCallFuncGetWaitingRoomHostList = 37;
    public static final int Members_kCallFuncGrantAllWaitingRoomUser = 42;
    public static final int Members_kCallFuncGetWaitingRoomUserInfo = 44;
    public static final int Members_kCallFuncModifyUserRecordStatus = 45;
    public static final int Members_kCallFuncQueryUserRecordAutho = 46;
    public static final int Members_kCallFuncGetUserInfoByUID = 47;
    public static final int Members_kCallFuncGetVideoAndNotVideoUserCount = 48;
    public static final int Members_kCallFuncSetKickoutByMediaService = 49;
    public static final int Members_kCallFuncGetNetworkLevelConfig = 50;
    public static final int Members_kCallFuncGetSelfNetworkLevel = 51;
    public static final int Members_kCallFuncRefreshUserOrgInfo = 52;
    public static final int Members_kCallFuncPrepareQueryOrgInfo = 53;
    public static final int Members_kCallFuncGetCallingCount = 54;
    public static final int Members_kCallFuncGetMemberIconText = 55;
    public static final int Members_kCallFuncSetMemberIconText = 56;
    public static final int Members_kCallFuncGetUserBusinessCardInfo = 57;
    public static final int Members_kCallFuncInviteUsers = 58;
    public static final int Members_kCallFuncHasScreenSharedUser = 59;
    /**
     * This is declared before 60 on the next line. Line order here does not follow the numbers, so
     * search by value before adding a code.
     */
    public static final int Members_kCallFunGetHostKeyAbility = 61;
    public static final int Members_kCallFuncGetHostByKey = 60;
    public static final int Members_kCallFuncSpecifiedLeave = 63;
    public static final int Members_kCallFuncGetNormalList = 64;
    public static final int Members_kCallFuncAppendAttendeeOrgInfo = 65;
    public static final int Members_kCallFuncAddDialPadNumber = 68;
    public static final int Members_kCallFuncSpecifiedToast = 69;
    public static final int Members_kCallFuncRefuseInvitation = 70;
    public static final int Members_kCallFuncHasVideoOnUser = 71;
    public static final int Members_kCallFuncModifyCorpLogoStatus = 72;
    public static final int Members_kCallFuncGetUserInfoByAppIdAndAppUid = 73;
    /**
     * Set takes 75 and Get takes 74, the reverse of their line order. The org-info tips pair just
     * below follows the same pattern with 77 and 76.
     */
    public static final int Members_kCallFuncSetShowCompanyTipsState = 75;
    public static final int Members_kCallFuncGetShowCompanyTipsState = 74;
    public static final int Members_kCallFuncSetShowOrgInfoTipsState = 77;
    public static final int Members_kCallFuncGetShowOrgInfoTipsState = 76;
    public static final int Members_kCallFuncRequestBotInfo = 78;
    public static final int Members_kCallFuncGetMemberNickname = 79;
    public static final int Members_kCallFuncGetNicknameByAppIdAndAppUid = 80;
    public static final int Members_kCallFuncInviteMeetingRooms = 81;
    public static final int Members_kCallFuncGetUserInfoByUniqueId = 82;
    public static final int Members_kCallFuncGetUserNickname = 83;
    public static final int Members_kCallFuncGetUserInfo = 84;
    public static final int Members_kCallFuncGetInviteUserIndexList = 85;
    public static final int Members_kCallFuncGetInviteUserCount = 86;
    public static final int Members_kCallFuncGetInviteInfoPtrByIndex = 87;
    public static final int Members_kCallFuncGetUserTypeByIndex = 88;
    public static final int Members_kCallFuncBatchReInviteUsers = 89;
    public static final int Members_kCallFuncGetMeetingUsedNicknameList = 90;
    public static final int Members_kCallFuncUpdatePinUserStatus = 91;
    public static final int Members_kCallFuncFirstPinUserStatus = 92;
    public static final int Members_kCallFuncGetInMeetingPinUserNumber = 93;
    public static final int Members_kCallFuncFloatingUserViewChange = 94;
    public static final int Members_kCallFuncPinUserAlertReport = 95;
    public static final int Members_kCallFuncGetCohostEnableState = 96;
    public static final int Members_kCallSetShownLastestWaitingMemberJoinTime = 97;
    public static final int Members_kCallUnshowWaitingMembers = 98;
    public static final int Members_kCallUnshowMemberButtonDot = 99;
    public static final int Members_kCallGetUnshowWaitingMembersCount = 100;
    public static final int Members_kCallFuncGetVisibleForWaitingRoomPayGuide = 101;
    public static final int Members_kCallFuncRenameWebinarAttendeeUser = 102;
    public static final int Members_kCallFuncQuickMoveWaitingRoom = 103;
    public static final int Members_kCallFucGetOutgoingCallNumber = 104;
    public static final int Members_kCallFuncUpdateOrgInfo = 105;
    /**
     * The numbers jump from 105 to 108 here, because 106 and 107 are declared in the later run as
     * MakeUserInfoToVariant and GetScreenShareRealUserInfo.
     */
    public static final int Members_kCallFuncGetInviteInfoPtrByUserId = 108;
    public static final int Members_kCallFuncGetWebinarShowInviteList = 109;
    public static final int Members_kCallFuncGetShowWebinarInvitingLimitTipsState = 110;
    public static final int Members_kCallFuncWebinarInvitingLimitTipsClosed = 111;
    public static final int Members_kCallFuncMoveUserToWaitingRoom = 112;
    public static final int Members_kCallFuncGetMediaList = 113;
    public static final int Members_kCallFuncRemoveWaitingRoomUsers = 114;
    public static final int Members_kCallFuncGrantWaitingRoomUser = 115;
    public static final int Members_kCallFuncRemoveAllWaitingRoomUsers = 116;
    /**
     * 126 is the last value in this run. However, 117 to 125 and everything from 127 upward sit in
     * the later run, so the highest call code in the file is GetMemberListSourcePagePopStatus at
     * 144.
     */
    public static final int Members_kCallFuncGetHasScreenShareUser = 126;

    /**
     * The quiet noise value is 0. Its counterpart, Members_kNoisyDefault, is 1 and is declared
     * much further down, so the two noisy values are not adjacent in the file.
     */
    public static final int Members_kNoisyQuiet = 0;

    /**
     * Member events start at 1 and reuse the same ints as the call codes. For example, 1 is both
     * kEventUserAdd and kCallFuncGetSelfInfo, so a number has meaning only once it is known to be
     * a call or an event.
     */
    public static final int Members_kEventUserAdd = 1;
    public static final int Members_kEventUserUpdate = 2;
    public static final int Members_kEventUserRemove = 3;
    public static final int Members_kEventUserCacheChanged = 4;
    public static final int Members_kEventUserVolumeUpdate = 5;

    /// 主持人变更
    public static final int Members_kEventHostChanged = 6;
    /// 联席主持人变更
    public static final int Members_kEventCoHostChanged = 7;
    /// 改名
    public static final int Members_kEventRenameUserComplete = 8;
    /**
     * Events run in order from 1 to 17, and the next event value is 21. No event constant in the
     * file takes 18, 19 or 20.
     */
    public static final int Members_kEventRemoveUserComplete = 9;
    public static final int Members_kEventHandsupComplete = 10;
    public static final int Members_kEventChangeHostComplete = 11;
    public static final int Members_kEventMuteAudioComplete = 12;
    public static final int Members_kEventMuteVideoComplete = 13;
    public static final int Members_kEventMuteScreenComplete = 14;
    public static final int Members_kEventSetLocalRecordPermissionComplete = 15;
    public static final int Members_kEventSwitchMediaStreamPush = 16;
    public static final int Members_kEventNotifyKickOut = 17;
    public static final int Members_kEventMeetingSubjectChanged = 21;
    public static final int Members_kEventVideoLayoutChanged = 22;
    public static final int Members_kEventHandleHandsupComplete = 23;
    public static final int Members_kEventInviteUserComplete = 24;
    public static final int Members_kEventCancelInviteUserComplete = 25;
    public static final int Members_kEventInviteListUpdate = 26;
    public static final int Members_kEventHostRequestOpenMic = 27;
    public static final int Members_kEventMuteByHost = 28;
    public static final int Members_kEventUnmuteByHost = 29;
    public static final int Members_kEventMuteByHostAndNotAllowUnmuteBySelf = 30;
    public static final int Members_kEventMuteAllByHost = 31;
    public static final int Members_kEventUnmuteAllByHost = 32;
    public static final int Members_kEventMuteAllByHostAndNotAllowUnmuteBySelf = 33;
    public static final int Members_kEventAssignCoHostComplete = 34;
    public static final int Members_kEventRevokeCoHostComplete = 35;
    public static final int Members_kEventReclaimHostComplete = 36;
    public static final int Members_kEventStopVideoByHost = 37;
    public static final int Members_kEventNoisy = 38;
    public static final int Members_kEventSpeakingMembersUpdate = 39;
    public static final int Members_kEventUserInfoBeforeChange = 40;
    public static final int Members_kEventUserInfoAfterChange = 41;
    public static final int Members_kEventSelfNetworkInfoUpdate = 42;
    public static final int Members_kEventSearchUserListResult = 43;
    public static final int Members_kEventS2CToast = 44;
    public static final int Members_kEventWaitingUserAddFromMeetingRoom = 45;
    public static final int Members_kEventWaitingUserAddFromJoin = 46;
    public static final int Members_kEventWaitingUserRemove = 47;
    public static final int Members_kEventWaitingUserCacheChanged = 48;
    public static final int Members_kEventWaitingRoomHostUpdate = 49;
    public static final int Members_kEventWaitingRoomUserOperationStateUpdate = 50;
    public static final int Members_kEventMoveUsersToWaitingRoomComplete = 51;
    public static final int Members_kEventRemoveWaitingRoomUsersComplete = 52;
    public static final int Members_kEventGrantWaitingRoomUsersComplete = 53;
    public static final int Members_kEventRemoveAllWaitingRoomUsersComplete = 54;
    public static final int Members_kEventGrantAllWaitingRoomUsersComplete = 55;
    public static final int Members_kEventSelfRemovedFromWaitingRoomByHost = 56;
    public static final int Members_kEventWaitingUserListChanged = 57;
    public static final int Members_kEventOnHostStatusUpdate = 58;
    public static final int Members_kEventUserRecordStatusChanged = 59;
    /**
     * 61 comes right after 59 above, and no event constant in the file has the value 60.
     */
    public static final int Members_kEventVideoStreamActiveUpdate = 61;
    public static final int Members_kEventSIMemberCantBeHost = 62;
    public static final int Members_kEventSIMemberCantBeCoHost = 63;
    public static final int Members_kEventSIMemberCantReclaimHost = 64;
    public static final int Members_kEventUpdateContactsOrgInfo = 65;
    /**
     * 67 follows 65. The value 66 is not an event code here, though it is a call code later, as
     * kCallFucGetShowNicknanmeTipsState.
     */
    public static final int Members_kEventInviteCallingCountUpdate = 67;
    public static final int Members_kEventScreenShareStateChange = 68;
    public static final int Members_kEventBusinessCardInfoRefresh = 69;
    public static final int Members_kEventInviteStatusChanged = 70;
    public static final int Members_kEventUserRecordStatusChangedForHost = 71;

    /**
     * 73 follows 71, so 72 is skipped. Just below, 76 is declared before 75, so line order again
     * differs from numeric order.
     */
    public static final int Members_kEventSelfInfoUpdate = 73;
    public static final int Members_kEventInviteUsersComplete = 74;
    public static final int Members_kEventCreatorHostKeyReminder = 76;
    public static final int Members_kEventGetHostByKeyComplete = 75;
    public static final int Members_kEventSpecifiedLeave = 77;
    public static final int Members_kEventSpecifiedToast = 78;
    public static final int Members_kEventQueryContactsOrgInfoComplete = 79;
    public static final int Members_kEventDialExtensionNumberComplete = 80;
    public static final int Members_kEventHostRequestOpenVideo = 81;
    public static final int Members_kEventModifyCorpStatusComplete = 82;
    public static final int Members_kEventStopVideoByHostButVideoHasMuted = 83;
    public static final int Members_kEventAnonymousMeetingSelfRoleTypeChange = 84;

    public static final int Members_kEventInviteMeetingRoomsComplete = 85;
    public static final int Members_kEventInviteListStatusChanged = 86;
    public static final int Members_kEventValidInviteListUpdate = 87;
    public static final int Members_kEventInviteIndexListUpdate = 88;
    public static final int Members_kEventInviteItemUpdate = 89;
    public static final int Members_kEventBatchReInviteUsersComplete = 90;
    public static final int Members_kEventSelfNickNameUpdate = 91;
    public static final int Members_kEventMeetingUsedNicknameList = 92;

    public static final int Members_kEventHostUpdateSelfNickName = 93;
    public static final int Members_kEventSafetyCtrlTips = 94;
    public static final int Members_kEventSelfRenameComplete = 95;
    public static final int Members_kEventPinUserComplete = 96;

    public static final int Members_kEventUnShowDot = 97;
    public static final int Members_kEventWaitingRoomPayguideVisibleUpdate = 98;
    public static final int Members_kEventOnUserExtendDataUpdate = 99;
    public static final int Members_kEventRenameFailedToast = 100;
    public static final int Members_kEventQuickMoveWaitingRoom = 101;
    /**
     * 102 is the last event before the numbering jumps to 110, and values 103 to 109 are not event
     * codes in this file.
     */
    public static final int Members_kEventQueryContactsUid = 102;

    public static final int Members_kEventWaitingRoomShowDialog = 110;
    public static final int Members_kEventGrantAllWaitingRoomUser = 111;
    public static final int Members_kEventWaitingRoomDismissDialog = 112;
    public static final int Members_kEventWebinarShowInviteListUpdate = 113;
    public static final int Members_kEventShowWebinarInvitingLimitTipsStateChanged = 114;

    public static final int Members_kEventAffiliatedUsersChanged = 115;
    public static final int Members_kEventWaitingBannerHide = 116;
    public static final int Members_kEventDisableGrantAllWaitingRoomUsersComplete = 117;
    public static final int Members_kEventDisableGrantWaitingRoomUsersComplete = 118;
    public static final int Members_kEventOnInviteClicked = 119;
    public static final int Members_kEventNotifyUserHandsup = 120;
    public static final int Members_kEventNotifyHandsupResultPushPacket = 121;

    public static final int Members_kEventWaitingBannerUpdate = 122;
    public static final int Members_kEventSetQRInvitePageOpenMemberState = 123;

    public static final int Members_kEventMuteVideoByHost = 124;
    public static final int Members_kEventUserExtendDataHasResponse = 125;
    public static final int Members_kEventOpenCheckProfile = 126;

    /**
     * 128 follows 126, so 127 is not an event code in this file, although it is the call code
     * kCallFuncQueryWaitingBanner.
     */
    public static final int Members_kEventRequestCloseUserMenuPopup = 128;
    public static final int Members_kEventShowMembersMenuAlert = 129;

    public static final int Members_kEventUpdateMemberMenuVisible = 130;
    public static final int Members_kEventMemberCertifyRename = 131;
    public static final int Members_kEventQueryMemberInMeetingComplete = 132;
    public static final int Members_kEventTotalPanelistCountChange = 133;
    /**
     * At 134, this is the highest event value, and the lines after it return to call codes. A new
     * event therefore needs 135 or a value checked against all the earlier events.
     */
    public static final int Members_kEventSelfUserStatusJoin = 134;
    /**
     * Call codes resume here out of order. The values 107, 117, 66, 67, 106 and 118 fill numbers
     * left open in the first call run, and from 119 the codes climb steadily.
     */
    public static final int Members_kCallFuncGetScreenShareRealUserInfo = 107;
    public static final int Members_kCallFuncGetSpeakingMemberList = 117;
    public static final int Members_kCallFucGetShowNicknanmeTipsState = 66;
    public static final int Members_kCallFucSetShowNicknanmeTipsState = 67;
    public static final int Members_kCallFuncMakeUserInfoToVariant = 106;
    public static final int Members_kCallFuncGetLastScreenShareName = 118;
    public static final int Members_kCallFuncUpdateLockUserViewStatus = 119;

    public static final int Members_kCallFuncEmptyLastScreenShareName = 120;
    public static final int Members_kCallFuncClickInviteInRoomsMember = 121;
    public static final int Members_kCallFuncGetHostStatus = 122;

    public static final int Members_kCallFuncGetIsBeingMeetTimingKickOut = 123;
    public static final int Members_kCallFuncSetCommercialAssignCoHostFrom = 124;
    public static final int Members_kCallFuncAddLocalCastVirtualUser = 125;

    /**
     * 127 sits between 125 above and 128 below, and 126 is defined back in the first call run, so
     * this block alone does not show every number in its range.
     */
    public static final int Members_kCallFuncQueryWaitingBanner = 127;

    public static final int Members_kCallFuncDisableGrantWaitingRoomUser = 128;
    public static final int Members_kCallFuncSetQRInvitePageOpenMemberState = 129;
    public static final int Members_kCallFuncRequestCloseUserMenuPopup = 130;
    public static final int Members_kCallFuncShowMembersMenuAlert = 131;
    public static final int Members_kCallFuncUpdateMemberMenuVisible = 132;
    public static final int Members_kCallFuncOpenCheckProfile = 133;
    public static final int Members_kCallFuncQueryMeetingMembersInfoForSocialProfile = 134;
    public static final int Members_kCallFuncSetLastRenameParams = 135;
    public static final int Members_kCallFuncGetLastRenameParams = 136;
    public static final int Members_kCallFuncRenameByLastParams = 137;
    public static final int Members_kCallFunGetScreenShareAffilibatedUserInfo = 138;
    public static final int Members_kCallFuncQueryMeetingMemberIsInMeeting = 139;
    public static final int Members_kCallFuncGetLastShowGuideTipsTime = 140;
    public static final int Members_kCallFuncSetLastShowGuideTipsTime = 141;
    public static final int Members_kCallFuncHasOtherHostableUser = 142;
    public static final int Members_kCallFuncSetMemberListSourcePagePopStatus = 143;
    /**
     * At 144, this is the highest call code in the file, so 145 is the next number no call code
     * uses. Picking a value by looking only at this block's neighbours could still clash with the
     * first run, because both runs share one range.
     */
    public static final int Members_kCallFuncGetMemberListSourcePagePopStatus = 144;

    /**
     * A three-way result with 0 meaning no change, so an int left at Java's default of 0 already
     * equals kSelfRoleNoChange.
     */
    public static final int Members_kSelfRoleNoChange = 0;
    public static final int Members_kSelfRoleUpgrade = 1;
    public static final int Members_kSelfRoleDowngrade = 2;

    public static final int Members_kPriorityEventMuteVideoComplete = 0;

    /**
     * There are two waiting-room statuses, 0 and 1, with 0 as none, so an int field left at its
     * default of 0 already equals kWaitingRoomUserStatusNone.
     */
    public static final int Members_kWaitingRoomUserStatusNone = 0;
    public static final int Members_kWaitingRoomUserStatusJoining = 1;

    /**
     * Record status sources run from 0 to 2. Here 0 is the disallowed source rather than a neutral
     * none value, so a default 0 reads as kRecordStatusSourceDisallowed.
     */
    public static final int Members_kRecordStatusSourceDisallowed = 0;
    public static final int Members_kRecordStatusSourceFirstEnter = 1;
    public static final int Members_kRecordStatusSourceAuthorityChanged = 2;

    public static final int Members_kNoisyDefault = 1;

    /**
     * User types run from 0 to 3 with 0 as unknown. The user-info types just below also start with
     * none at 0, and the meeting, waiting and unjoined values 1, 2 and 3 line up position by
     * position with in-meeting, waiting room and invite here.
     */
    public static final int Members_kUnknownUser = 0;
    public static final int Members_kInMeetingUser = 1;
    public static final int Members_kWaitingRoomUser = 2;
    public static final int Members_kInviteUser = 3;

    public static final int Members_UserInfoTypeNone = 0;
    public static final int Members_UserInfoTypeMeeting = 1;
    public static final int Members_UserInfoTypeWaiting = 2;
    public static final int Members_UserInfoTypeUnJoined = 3;

    /**
     * Here in-meeting is 0, while kInMeetingUser and UserInfoTypeMeeting above are both 1, and
     * waiting is 2 in all three sets. Converting between these sets therefore means mapping by
     * name, not copying the int.
     */
    public static final int Members_kUserStatusInMeeting = 0;
    public static final int Members_kUserStatusInvited = 1;
    public static final int Members_kUserStatusWaiting = 2;

    /**
     * Display states run from 0 to 4, hiding the indicator at 0 and putting disconnected at 4. The
     * network levels below put very bad at 4 and disconnected at 5, so a level of 4 copied
     * straight into a display state would show disconnected.
     */
    public static final int Members_kNetworkDisplayStateHide = 0;
    public static final int Members_kNetworkDisplayStateGreat = 1;
    public static final int Members_kNetworkDisplayStateNormal = 2;
    public static final int Members_kNetworkDisplayStateBad = 3;
    public static final int Members_kNetworkDisplayStateDisconnected = 4;

    public static final int Members_kScenesNone = 0;
    public static final int Members_kScenesToolbar = 1;
    public static final int Members_kScenesWaitingtab = 2;

    /**
     * Pay-guide events run from 0 to 3 and start with exposure at 0. In the floating-view events
     * below, 0 is a start marker and exposure is 1.
     */
    public static final int Members_kPinUserPayGuideChangeEventExposure = 0;
    public static final int Members_kPinUserPayGuideChangeEventNotBuyClick = 1;
    public static final int Members_kPinUserPayGuideChangeEventBuyClick = 2;
    public static final int Members_kPinUserPayGuideChangeEventKnowClick = 3;

    /**
     * Start (0) and End (7) bracket the six events from 1 to 6, Exposure through Rename, in the
     * same way Begin and End bracket the action types at the top.
     */
    public static final int Members_kFloatingUserViewChangeEventStart = 0;
    public static final int Members_kFloatingUserViewChangeEventExposure = 1;
    public static final int Members_kFloatingUserViewChangeEventHover = 2;
    public static final int Members_kFloatingUserViewChangeEventClick = 3;
    public static final int Members_kFloatingUserViewChangeEventMute = 4;
    public static final int Members_kFloatingUserViewChangeEventCancelMute = 5;
    public static final int Members_kFloatingUserViewChangeEventRename = 6;
    public static final int Members_kFloatingUserViewChangeEventEnd = 7;

    /**
     * Organizer types and the meeting-page types below both use 0, 1 and 2, so a value alone does
     * not tell which set it belongs to. Other, at 2, is the last organizer type.
     */
    public static final int Members_kCompanyInfoShowedReportOrganizerTypeOrgInfo = 0;
    public static final int Members_kCompanyInfoShowedReportOrganizerTypeCompanyInfo = 1;
    public static final int Members_kCompanyInfoShowedReportOrganizerTypeOther = 2;

    public static final int Members_kCompanyInfoShowedReportMeetingpageTypeWaitingRoom = 0;
    public static final int Members_kCompanyInfoShowedReportMeetingpageTypeWebianrPreparation = 1;
    public static final int Members_kCompanyInfoShowedReportMeetingpageTypeInMeeting = 2;

    /**
     * Network levels are declared out of numeric order: Disconnected (5) is written before Bad (3)
     * and VeryBad (4), and the congestion-control variant takes 6. Sorted, the scale runs none 0,
     * great 1, normal 2, bad 3, very bad 4, disconnected 5, very bad with congestion control 6.
     */
    public static final int Members_kNetworkLevelNone = 0;
    public static final int Members_kNetworkLevelGreat = 1;
    public static final int Members_kNetworkLevelNormal = 2;
    public static final int Members_kNetworkLevelDisconnected = 5;
    public static final int Members_kNetworkLevelBad = 3;
    public static final int Members_kNetworkLevelVeryBad = 4;
    public static final int Members_kNetworkLevelVeryBadCongestionCtrl = 6;
    /**
     * Virtual-member events 1 to 5 and the call codes after them both start at 1 and overlap, so
     * kEventVirtualMemberUpdate and kCallFuncGetVirtualUserDeviceIdByStreamId are both 1.
     */
    public static final int VirtualMembers_kEventVirtualMemberUpdate = 1;
    public static final int VirtualMembers_kEventCreateVirtualUserFail = 2;
    public static final int VirtualMembers_kEventCreateVirtualUserSuccess = 3;
    public static final int VirtualMembers_kEventVirtualUserStreamChanged = 4;
    public static final int VirtualMembers_kEventVirtualUserSpeakerChanged = 5;
    /**
     * Virtual-member call codes run from 1 to 7 without gaps, declared in numeric order, unlike
     * the larger Members table.
     */
    public static final int VirtualMembers_kCallFuncGetVirtualUserDeviceIdByStreamId = 1;
    public static final int VirtualMembers_kCallFuncGetVirtualUserStreamIdByDeviceId = 2;
    public static final int VirtualMembers_kCallFuncGetVirtualUserAvUidByDeviceId = 3;
    public static final int VirtualMembers_kCallFuncGetVirtualUserDeviceIdByAvUid = 4;
    public static final int VirtualMembers_kCallFuncGetVirtualMembersIndexByUserId = 5;
    public static final int VirtualMembers_kCallFuncGetVirtualMembersInfoByUserId = 6;
    public static final int VirtualMembers_kCallFuncGetCurrentSpeakerTinyId = 7;


    /**
     * Each annotation type here is empty and kept only in source, so javac discards it and
     * reflection cannot find it at run time. None lists allowed values, so nothing in this file
     * restricts which ints may carry it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVirtualMembersVirtualMembersEvent {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVirtualMembersVirtualMembersCallFunc {}
    /**
     * Although its name echoes the ControllerMemberManger action constants, this annotation
     * declares no members, so nothing in its declaration rejects an int such as 30 (End) or any
     * value outside 0 to 30.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerMemberMangerActionType {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerMemberMangerUserStatus {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerMemberMangerStyle {}
    /**
     * Like the others, this annotation has no members, and nothing in its declaration ties it to
     * the out-of-order operation codes declared above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerMemberMangerOperateType {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerMemberMangerControllerMemberMangerEvent {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerMemberMangerControllerMemberMangerFunc {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingUsedNicknameCacheMeetingUsedNicknameCacheCallFunc {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersBizMembersBizEvent {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersBizMembersBizCallFunc {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMemberSetMembersCallFunc {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersRedDotForWaitingMembersScenes {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersPinUserPayGuideChangeEvent {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersFloatingUserViewChangeEvent {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersCompanyInfoShowedReportOrganizerType {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersCompanyInfoShowedReportMeetingpageType {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersWaitingRoomUserStatus {}
    /**
     * Display state and network level get separate annotations, matching their separate
     * numberings, in which 4 means disconnected for one and very bad for the other.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersNetworkDisplayState {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersUserInfoType {}
    /**
     * The network-level annotation marks nothing beyond what its name suggests. Values 0 to 6 are
     * declared for that scale, but no range check exists here.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersNetworkLevel {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersNoisyType {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersRecordStatusSource {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersSelfRoleTypeChange {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersUserType {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersMembersPriorityEvent {}
    /**
     * One user-status annotation is declared here and another under the controller prefix, just as
     * the two identical 0 to 2 status sets are declared separately.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersUserStatus {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersMembersEvent {}
    /**
     * Like every annotation in the class, this last one is kept only in source, so removing or
     * renaming it affects only code compiled against it and leaves no trace at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersMembersCallFunc {}

}
