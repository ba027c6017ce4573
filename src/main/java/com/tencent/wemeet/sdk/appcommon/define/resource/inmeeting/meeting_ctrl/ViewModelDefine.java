/*
 * Holds int code tables for in-meeting controls: toolbar actions, call results, media and tip
 * types, menu items, mic states, leave reasons, and codes for member lists, host selection, limit
 * notices, dock windows, raise-hand handling, mute and membership menus, and alarm banners. Every
 * value is a public static final int. That makes it a compile-time constant, which Java inlines
 * into each class that reads it, so changing a number here reaches those classes only when they
 * are recompiled. Groups reuse the same small numbers, so a bare int only means something together
 * with the group it was taken from.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.meeting_ctrl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every member is static, so callers read values through the class name; an instance would carry
 * no state of its own.
 */
public class ViewModelDefine {

    /**
     * This annotation has no elements and SOURCE retention, so the compiler discards it and
     * reflection cannot see it at run time; it enforces nothing about which ints reach a method.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarAction {
    }

    /**
     * 会议中工具栏
     */
    public static final int Toolbar_kTitle = 0;
    /**
     * Title and Button both hold 0, and Menu and Item both hold 1, so code that compares the int
     * cannot tell those names apart; the caller's context has to fix which sense is meant.
     */
    public static final int Toolbar_kButton = 0;
    public static final int Toolbar_kMenu = 1;
    public static final int Toolbar_kSplitline = 2;
    public static final int Toolbar_kItem = 1;
    // 会议Toolbar事件
    public static final int Toolbar_kActionPushAudio = 1;
    /**
     * Action codes run without gaps from 1 to 72 in declaration order, and none of them is 0. An
     * int field left at Java's default of 0 therefore matches no action, and the next free action
     * code is 73.
     */
    public static final int Toolbar_kActionPushScreenShareFromToolbar = 2;
    public static final int Toolbar_kActionLockScreen = 3;
    public static final int Toolbar_kActionSystemSleep = 4;
    public static final int Toolbar_kActionPushMicSubButton = 5;
    public static final int Toolbar_kActionPushVideo = 6;
    public static final int Toolbar_kActionSwitchScreen = 7;
    public static final int Toolbar_kActionRouteUserList = 8;
    public static final int Toolbar_kActionRouteInviteView = 9;
    public static final int Toolbar_kActionRouteDocument = 10;
    public static final int Toolbar_kActionRouteSettings = 11;
    public static final int Toolbar_kActionRouteRedPacketSender = 12;
    /**
     * Values are compared as plain ints, so renumbering any of these changes which handler a
     * stored or already-compiled value reaches.
     */
    public static final int Toolbar_kActionLockMeeting = 13;
    public static final int Toolbar_kActionLeaveMeeting = 14;
    public static final int Toolbar_kActionFinishSpeech = 15;
    public static final int Toolbar_kActionDissolveMeeting = 16;
    public static final int Toolbar_kActionGetUserCounts = 17;
    public static final int Toolbar_kActionShowExitMenu = 18;
    public static final int Toolbar_kActionHandsUp = 19;
    public static final int Toolbar_kActionUpdateUserLastTab = 20;
    public static final int Toolbar_kActionRequestEnterImmersiveMode = 21;
    public static final int Toolbar_kActionRequestLeaveImmersiveMode = 22;
    public static final int Toolbar_kActionSwitchImmersiveMode = 23;
    public static final int Toolbar_kActionClickExitItem = 24;
    public static final int Toolbar_kActionExitMeetingUIDismiss = 25;
    /**
     * These four permission-dialog outcomes hold the consecutive values 26 to 29, between
     * ToPermissionSettingCancel and ToPermissionDeny.
     */
    public static final int Toolbar_kActionToPermissionSettingCancel = 26;
    public static final int Toolbar_kActionToPermissionSettingOK = 27;
    public static final int Toolbar_kActionToPermissionAwaysAllow = 28;
    public static final int Toolbar_kActionToPermissionDeny = 29;
    public static final int Toolbar_kActionMemberViewDockWndStateChange = 30;
    public static final int Toolbar_kActionShowMoreMenu = 31;
    public static final int Toolbar_kActionHideMoreMenu = 32;
    public static final int Toolbar_kActionMenuItemClick = 33;
    /**
     * Enter, leave and down take 34, 35 and 36 in that order; nothing in the numbers ties them to
     * any pointer event type from the platform.
     */
    public static final int Toolbar_kActionMouseEnter = 34;
    public static final int Toolbar_kActionMouseLeave = 35;
    public static final int Toolbar_kActionMouseDown = 36;
    public static final int Toolbar_kActionClickSelectAudioButton = 37;
    public static final int Toolbar_kActionDisconnectLocalAudio = 38;
    public static final int Toolbar_kActionLiveBtnClick = 39;
    public static final int Toolbar_kActionNetworkLevelHover = 40;
    public static final int Toolbar_kActionNetworkCheckClick = 41;
    public static final int Toolbar_kActionGetMoreMenuList = 42;
    public static final int Toolbar_kActionChangeBackground = 43;
    public static final int Toolbar_kActionPreviewVbg = 44;
    public static final int Toolbar_kActionSetDeviceAudioMicEnable = 45;
    public static final int Toolbar_kActionRouterVote = 46;
    public static final int Toolbar_kActionRouterBubbleVote = 47;
    public static final int Toolbar_kActionRouterFaceBeauty = 48;
    public static final int Toolbar_kActionRouterUserBeauty = 49;
    /**
     * Codes from here to the end of the action block keep the run unbroken up to 72, the highest
     * action value.
     */
    public static final int Toolbar_kActionReportOpenScreenShareMenu = 50;
    public static final int Toolbar_kActionSetIsTempPause = 51;
    public static final int Toolbar_kActionClickMeetingInfo = 52;
    public static final int Toolbar_kActionClickMemberRaiseHand = 53;
    public static final int Toolbar_kActionHideAllItemTips = 54;
    public static final int Toolbar_kActionSetDefaultVisibleMaxIconCount = 55;
    public static final int Toolbar_kActionAccessibilityStateChange = 56;
    public static final int Toolbar_kActionSetAppWillTerminate = 57;
    public static final int Toolbar_kActionClickLeaveMenu = 58;
    public static final int Toolbar_kActionClickStopMenu = 59;
    public static final int Toolbar_kActionMenuLossFocus = 60;
    public static final int Toolbar_kActionPanelistLossFocus = 61;
    public static final int Toolbar_kActionCancelLeaveMeeting = 62;
    public static final int Toolbar_kActionSpecifiedHostSheetDismiss = 63;
    public static final int Toolbar_kActionUpdateToolbarItems = 64;
    public static final int Toolbar_kActionMraStepInfoTipsDismiss = 65;
    public static final int Toolbar_kActionAudioExceptionGuide = 66;
    public static final int Toolbar_kActionAudioExceptionCancel = 67;
    public static final int Toolbar_kActionAudioExceptionGoSysSetting = 68;
    public static final int Toolbar_kActionUpdateWindowBlockList = 69;
    public static final int Toolbar_kActionScreenShareToolbarDragMoved = 70;
    public static final int Toolbar_kActionToolbarPositionChangeByScreenChange = 71;
    public static final int Toolbar_kActionToolbarAIHostLearnMore = 72;

    
    /**
     * Like the action annotation, this one is dropped at compile time and only sits beside the
     * state codes that follow.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarState {
    }

    // 会议Toolbar调用状态
    public static final int Toolbar_kStatePushAudioOk = 1;
    /**
     * State codes run from 1 to 8, so 0 again names no state, and a success and its failure sit
     * next to each other: leave is 4 and 5, dissolve is 6 and 7.
     */
    public static final int Toolbar_kStatePushVideoOk = 2;
    public static final int Toolbar_kStateSetEarphoneModeOk = 3;
    public static final int Toolbar_kStateLeaveSuccess = 4;
    public static final int Toolbar_kStateLeaveFail = 5;
    public static final int Toolbar_kStateDissolveSuccess = 6;
    public static final int Toolbar_kStateDissolveFail = 7;
    public static final int Toolbar_kStateMediaRoomJoined = 8;


    
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMediaType {
    }

    // 会议Toolbar流类型
    public static final int Toolbar_kMediaTypeMic = 0;
    /**
     * Media types start at 0 with the mic. Unlike the action and state codes, a zero default here
     * reads as a real type: the mic.
     */
    public static final int Toolbar_kMediaTypeCamera = 1;
    public static final int Toolbar_kMediaTypeScreen = 2;
    public static final int Toolbar_kMediaTypeAccess = 3;
    public static final int Toolbar_kMediatypeAutomation = 4;

    
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarTipsType {
    }

    // 会议Toolbar提示
    public static final int Toolbar_kTipsTypeMicHowling = 0;
    /**
     * Tip values cover 0 to 39 with each number used once, plus -1, so 0 is a real tip and cannot
     * mean none.
     */
    public static final int Toolbar_kTipsTypeSpeakerHowling = 1;
    public static final int Toolbar_kTipsTypeAudioMode = 2;
    public static final int Toolbar_kTipsTypeAudioConnectNoSelect = 3;
    public static final int Toolbar_kTipsTypeAudioDeviceException = 4;
    public static final int Toolbar_kTipsTypeAudioConnectPstn = 5;
    public static final int Toolbar_kTipsTypeChatMessage = 6;
    public static final int Toolbar_kTipsTypeAudioConnectMenu = 7;
    public static final int Toolbar_kTipsTypeScreenMenu = 8;
    public static final int Toolbar_kTipsTypeScreenMenuGuide = 9;
    public static final int Toolbar_kTipsTypeWindowMinimize = 10;
    public static final int Toolbar_kTipsTypeInviteGuide = 11;
    public static final int Toolbar_kTipsTypeLockGuide = 12;
    public static final int Toolbar_kTipsTypeEmoji = 13;
    public static final int Toolbar_kTipsTypeSimultaneous = 14;
    public static final int Toolbar_kTipsTypeSimultaneousNotStart = 15;
    public static final int Toolbar_kTipsTypeRedPacketGuide = 16;
    public static final int Toolbar_kTipsVote = 17;
    public static final int Toolbar_kTipsTypeMoreMenu = 18;
    /**
     * Declaration order differs from value order here: this entry takes 22, placed between 18 and
     * 19. Choose a new tip value by checking the numbers, not by counting the lines.
     */
    public static final int Toolbar_kTipsTypeMoreMenuAnnotationGuide = 22;
    public static final int Toolbar_kTipsTypeAnnotationGuide = 19;
    public static final int Toolbar_kTipsTypeScreenshareGuide = 20;
    public static final int Toolbar_kTipsTypeWatermark = 21;
    public static final int Toolbar_kTipsTypeBreakoutRoomMeeting = 23;
    public static final int Toolbar_kTipsTypeWebApp = 24;
    public static final int Toolbar_kTipsTypeVolumeDisconnectAudio = 25;
    public static final int Toolbar_kTipsTypeVolumeSelectAudio = 26;
    public static final int Toolbar_kTipsTypeTotalCount = 27;
    public static final int Toolbar_kTipsTypeChatNotice = 28;
    public static final int Toolbar_kTipsTypeHandUp = 29;
    public static final int Toolbar_kTipsTypeCollectWebApp = 30;
    public static final int Toolbar_kTipsMoreWebApp = 31;
    public static final int Toolbar_kTipsRestWebApp = 32;
    public static final int Toolbar_kTipsTypePrivateChatSend = 33;
    public static final int Toolbar_kTipsTypeSafetyTips = 34;
    public static final int Toolbar_kTipsTypeOrganizationInviteTips = 35;
    public static final int Toolbar_kTipsTypeMultiRecordGuide = 36;
    public static final int Toolbar_kTipsTypeScreenShareQueueTips = 37;
    public static final int Toolbar_kTipsTypeTextTransferGuide = 38;
    public static final int Toolbar_kTipsTypeTextTransferRecordingGuide = 39;
    /**
     * -1 lies below the 0 to 39 range that every other tip in this group uses.
     */
    public static final int Toolbar_kTipsTypeUndefined = -1;

    
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarVoteTipsType {
    }

    // 会议Toolbar投票提示
    public static final int Toolbar_kHostSendVote = 0;
    /**
     * Vote tips reuse 0 and 1, the same numbers as the first two general tip types, so they form a
     * code space of their own.
     */
    public static final int Toolbar_kHostShareVoteResult = 1;


    
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMenuType {
    }

    // 会议Toolbar菜单类型
    public static final int Toolbar_kMenuTypeArrowDown = 0;
    /**
     * Menu placement codes run 0 to 2, so an unset int selects the first of them, ArrowDown.
     */
    public static final int Toolbar_kMenuTypeArrowUp = 1;
    public static final int Toolbar_kMenuTypeAdaptive = 2;


    
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMoreMenuItem {
    }

    // 会议Toolbar更多菜单项
    public static final int Toolbar_kMenuItemChat = 0;
    /**
     * The four Sub entries take 8 to 11 between MeetingInfo at 7 and Vote at 12. Top-level items
     * therefore occupy 0 to 7 and then 12, not one unbroken range.
     */
    public static final int Toolbar_kMenuItemInvite = 1;
    public static final int Toolbar_kMenuItemDocument = 2;
    public static final int Toolbar_kMenuItemLiveStream = 3;
    public static final int Toolbar_kMenuItemSetting = 4;
    public static final int Toolbar_kMenuItemEmoji = 5;
    public static final int Toolbar_kMenuItemRecord = 6;
    public static final int Toolbar_kMenuItemMeetingInfo = 7;
    public static final int Toolbar_kMenuSubItemStartRecord = 8;
    public static final int Toolbar_kMenuSubItemOnlyHostCanRecord = 9;
    public static final int Toolbar_kMenuSubItemAllMemberCanRecord = 10;
    public static final int Toolbar_kMenuSubItemSomeMemberCanRecord = 11;
    public static final int Toolbar_kMenuItemVote = 12;


    
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMoreMenuItemType {
    }


    
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarLayoutType {
    }

    // 会议Toolbar布局类型
    public static final int Toolbar_kCenterCombineLeft = 1;
    /**
     * AllCenter is 0 even though it is declared after CenterCombineLeft at 1, so a zero default
     * picks the all-center layout.
     */
    public static final int Toolbar_kAllCenter = 0;


    
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarToolbarItemType {
    }

    
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMicAction {
    }

    /**
     * This is the only mic action code, and it is 0, the same value as the Toolbar and NoneConnect
     * codes nearby.
     */
    public static final int ToolbarMic_kActionSetMicType = 0;


    
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMicMicType {
    }

    /**
     * Mic placement types run 0 to 2 and share their numbers with the mic action and state groups,
     * so keep each value with its own group.
     */
    public static final int ToolbarMic_kToolbar = 0;
    public static final int ToolbarMic_kSpeakBar = 1;
    public static final int ToolbarMic_kPipLoading = 2;


    
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMicState {
    }

    /**
     * Mic states run 0 to 9 with no gaps, and the zero default is NoneConnect.
     */
    public static final int ToolbarMic_kStateNoneConnect = 0;
    public static final int ToolbarMic_kStateLocalSpeaking = 1;
    public static final int ToolbarMic_kStateLocalOff = 2;
    public static final int ToolbarMic_kStatePstnSpeaking = 3;
    public static final int ToolbarMic_kStatePstnOff = 4;
    public static final int ToolbarMic_kStatePhoneCall = 5;
    public static final int ToolbarMic_kStateAudioDeviceNotWork = 6;
    public static final int ToolbarMic_kStateNotNeedConnect = 7;
    public static final int ToolbarMic_kStateInterruptedByOtherApp = 8;
    public static final int ToolbarMic_kStateLocalOnLoading = 9;

    
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarLeaveMeetingReason {
    }

    /**
     * Leave reasons are sparse: 1 to 5, then 11, 13, 15, 18 and 24. They cannot serve as array
     * indexes or loop bounds, and 0 is not a reason.
     */
    public static final int Toolbar_kLeaveReasonSelfExit = 1;
    public static final int Toolbar_kLeaveReasonKicked = 2;
    public static final int Toolbar_kLeaveReasonDissolve = 3;
    public static final int Toolbar_kLeaveMultiClient = 4;
    public static final int Toolbar_kLeaveReasonNetworkBreakup = 5;
    public static final int Toolbar_kLeaveReasonMeetingTimeout = 11;
    public static final int Toolbar_kLeaveReasonSelfExitAndRejoin = 13;
    public static final int Toolbar_kLeaveReasonDirectedPushForAccountSecurity = 15;
    public static final int Toolbar_kLeaveReasonDirectedPushForPrivacy = 18;
    public static final int Toolbar_kLeaveReasonLoginConflict = 24;


    
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarAudioConnectMode {
    }

    /**
     * Connect modes run 0 to 2, and 0 is None, so an unset field reads as not connected.
     */
    public static final int Toolbar_kAudioConnectNone = 0;
    public static final int Toolbar_kAudioConnectLocal = 1;
    public static final int Toolbar_kAudioConnectPstn = 2;


    
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMicButtonImage {
    }


    // 会议Toolbar图标类型
    public static final int Toolbar_kMicButtonImageNoneConnect = 0;
    /**
     * The first five mic states share numbers with these images in the same order, from 0 for not
     * connected through 4 for PSTN off. States 5 to 9 have no image constant in this group.
     */
    public static final int Toolbar_kMicButtonImageLocalOn = 1;
    public static final int Toolbar_kMicButtonImageLocalOff = 2;
    public static final int Toolbar_kMicButtonImagePstnOn = 3;
    public static final int Toolbar_kMicButtonImagePstnOff = 4;


    /**
     * WithoutVisitorList
     */
    public static final int WithoutVisitorList_kEventAllMembersUpdate = 1;

    /**
     * From this group on, each annotation follows the constants it belongs to instead of preceding
     * them, so read each block from its constants down to its annotation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWithoutVisitorListWithoutVisitorEvent {
    }

    /**
     * Activate and deactivate are 1 and 2, so 0 is neither, and they reuse the value 1 of the
     * member-update event above.
     */
    public static final int WithoutVisitorList_kActionActivate = 1;
    public static final int WithoutVisitorList_kActionDeactivate = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWithoutVisitorListAction {
    }

    /**
     * PanelistItem
     */
    public static final int PanelistItem_kActionSetUserInfo = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPanelistItemAction {
    }

    /**
     * SpecifiedHost
     */
    public static final int SpecifiedHost_kActionViewInit = 1;
    /**
     * Host-selection actions run 1 to 6 with no gaps; 0 is not one of them.
     */
    public static final int SpecifiedHost_kActionSetHost = 2;
    public static final int SpecifiedHost_kActionSelectHost = 3;
    public static final int SpecifiedHost_kActionMenuFocusChange = 4;
    public static final int SpecifiedHost_kActionCancelSelect = 5;
    public static final int SpecifiedHost_kActionUpdateWndSize = 6;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSpecifiedHostAction {
    }

    /**
     * MeetingLimitNotice
     */
    public static final int MeetingLimitNotice_kStateTimeLimitShow = 0;
    /**
     * Limit notice states pair show and hide: show takes the even value and its hide is one more,
     * 0 and 1 for time, 2 and 3 for members. NoLimit and NeedUpdate follow at 4 and 5.
     */
    public static final int MeetingLimitNotice_kStateTimeLimitHide = 1;
    public static final int MeetingLimitNotice_kStateMemberLimitShow = 2;
    public static final int MeetingLimitNotice_kStateMemberLimitHide = 3;
    public static final int MeetingLimitNotice_kStateNoLimit = 4;
    public static final int MeetingLimitNotice_kStateNeedUpdate = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingLimitNoticeState {
    }

    /**
     * This is the only limit-notice action code, and 0 is a real action here.
     */
    public static final int MeetingLimitNotice_kActionRouterToPay = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingLimitNoticeAction {
    }

    /**
     * InmeetingTimeInfo
     */
    public static final int InmeetingTimeInfo_kTypeNormal = 1;
    /**
     * Time info types start at 1, so a zero default matches neither Normal nor Limit.
     */
    public static final int InmeetingTimeInfo_kTypeLimit = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInmeetingTimeInfoInfoType {
    }

    /**
     * SolicitudeTips
     */
    public static final int SolicitudeTips_kTooLong = 0;
    /**
     * Only two solicitude types exist, 0 and 1; the same two numbers recur in many other groups
     * here.
     */
    public static final int SolicitudeTips_kTooLate = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSolicitudeTipsSolicitudeType {
    }

    /**
     * MeetingDockWnd
     */
    public static final int MeetingDockWnd_kMemberTabTypeMemberList = 0;
    /**
     * Member tab types run 0 to 2, and the zero default selects the member list tab.
     */
    public static final int MeetingDockWnd_kMemberTabTypeWaitingRoom = 1;
    public static final int MeetingDockWnd_kMemberTabTypeInvitingList = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingDockWndMemberTabType {
    }

    /**
     * Window forms take 0 and 1, with the default 0 meaning Normal.
     */
    public static final int MeetingDockWnd_kWndFormNormal = 0;
    public static final int MeetingDockWnd_kWndFormWebinar = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingDockWndWndForm {
    }

    /**
     * IM is 0 and MemberList is 1; these are window types and do not line up with the tab types
     * above, where 0 is the member list.
     */
    public static final int MeetingDockWnd_kWndTypeIM = 0;
    public static final int MeetingDockWnd_kWndTypeMemberList = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingDockWndWndType {
    }

    /**
     * Dock window states run 0 to 2, and 0 is None, neither docked nor popped.
     */
    public static final int MeetingDockWnd_kWndStateNone = 0;
    public static final int MeetingDockWnd_kWndStateDocked = 1;
    public static final int MeetingDockWnd_kWndStatePopped = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingDockWndWndState {
    }

    /**
     * Dock window actions run 0 to 20 with no gaps. Unlike the toolbar actions, 0 here is a real
     * action that changes the split view size, so an unset int is not a safe "no action".
     */
    public static final int MeetingDockWnd_kDockWndChangeSplitViewSize = 0;
    public static final int MeetingDockWnd_kDockWndChangeDockViewWidth = 1;
    public static final int MeetingDockWnd_kDockWndCloseWnd = 2;
    public static final int MeetingDockWnd_kDockWndChangeMainViewFrame = 3;
    public static final int MeetingDockWnd_kDockWndWillEnterFullScreen = 4;
    public static final int MeetingDockWnd_kDockWndEnterFullScreen = 5;
    public static final int MeetingDockWnd_kDockWndLeaveFullScreen = 6;
    public static final int MeetingDockWnd_kDockWndSetMonitorId = 7;
    public static final int MeetingDockWnd_kDockWndSplitbarGuideTipsActionClick = 8;
    public static final int MeetingDockWnd_kDockWndUpdateMainSplitPosition = 9;
    public static final int MeetingDockWnd_kDockWndUpdateMainSplitRightViewWidth = 10;
    public static final int MeetingDockWnd_kDockWndUpdateWindowSize = 11;
    public static final int MeetingDockWnd_kDockWndSetMeetingWindowPos = 12;
    public static final int MeetingDockWnd_kDockWndStartMainSplitDrag = 13;
    public static final int MeetingDockWnd_kDockWndStopMainSplitDrag = 14;
    public static final int MeetingDockWnd_kDockWndSetIsMouseInRightMainView = 15;
    public static final int MeetingDockWnd_kDockWndStartMainBorderDrag = 16;
    public static final int MeetingDockWnd_kDockWndStopMainBorderDrag = 17;
    public static final int MeetingDockWnd_kDockWndSetIsMouseInMeetingView = 18;
    public static final int MeetingDockWnd_kDockWndUpdateWindowMaximized = 19;
    /**
     * The highest dock window action is 20, so a new one would take 21 to keep the run unbroken.
     */
    public static final int MeetingDockWnd_kDockWndMarkNeedRestoreWndRectForUnfoldStatus = 20;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingDockWndAction {
    }

    /**
     * Handsup
     */
    public static final int Handsup_kStateUpdateUI = 1;

    /**
     * Only one hand-raise state code exists, and it is 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHandsupState {
    }

    /**
     * Hand-raise actions run 1 to 3: accept, reject one, reject all.
     */
    public static final int Handsup_kActionAcceptHandsup = 1;
    public static final int Handsup_kActionRejectHandsup = 2;
    public static final int Handsup_kActionRejectAll = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHandsupAction {
    }

    /**
     * ToolBarMember
     */
    public static final int ToolBarMember_kTipsTypeNoisy = 0;

    /**
     * This tips group holds a single type, Noisy, at 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolBarMemberTipsType {
    }

    /**
     * The only action for this group is 0, the same number as its single tip type.
     */
    public static final int ToolBarMember_kActionHideTips = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolBarMemberAction {
    }

    /**
     * MuteMenu
     */
    public static final int MuteMenu_kMuteOn = 0;
    /**
     * Mute choices run 0 to 2, and the zero default is MuteOn.
     */
    public static final int MuteMenu_kMuteOff = 1;
    public static final int MuteMenu_kMuteOnUpperXManJoin = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMuteMenuSelectMuteType {
    }

    /**
     * MeetingControlMuteOnJoin
     */
    public static final int MeetingControlMuteOnJoin_kActionSelectMuteOnJoinType = 0;

    /**
     * The only action for mute-on-join is 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingControlMuteOnJoinAction {
    }

    /**
     * MembershipMenu
     */
    public static final int MembershipMenu_kMembershipShowMenu = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembershipMenuMembershipItemType {
    }

    /**
     * Membership types run 0 to 3 and reuse 0, which MembershipShowMenu just above also holds in a
     * separate group.
     */
    public static final int MembershipMenu_kMembershipAllUser = 0;
    public static final int MembershipMenu_kMembershipLoginUserOnly = 1;
    public static final int MembershipMenu_kMembershipInternalUserOnly = 2;
    public static final int MembershipMenu_kMembershipInvitedUserOnly = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembershipMenuMembershipType {
    }

    /**
     * Membership control actions are 0 and 1.
     */
    public static final int MeetingControlMembership_kActionSelect_MembershipType = 0;
    public static final int MeetingControlMembership_kActionTagTipsClick = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingControlMembershipAction {
    }

    /**
     * ValvaZaAlarm
     */
    public static final int ValvaZaAlarm_kAlarmTypeMeetingVersion = 0;
    /**
     * Alarm types run 0 to 2, with 0 taken by MeetingVersion.
     */
    public static final int ValvaZaAlarm_kAlarmTypeText = 1;
    public static final int ValvaZaAlarm_kAlarmTypeCountdown = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetValvaZaAlarmAlarmType {
    }

    /**
     * Animation types run 0 to 2, with None at 0, so an unset field means no animation.
     */
    public static final int ValvaZaAlarm_kAnimationTypeNone = 0;
    public static final int ValvaZaAlarm_kAnimationTypeSlider = 1;
    public static final int ValvaZaAlarm_kAnimationTypeSweap = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetValvaZaAlarmAnimationType {
    }

    public static final int ValvaZaAlarm_kTypeNone = -1;
    /**
     * Here None is -1 and 0 is Nomal, so, unlike the animation and button groups, a zero default
     * selects a real style rather than none.
     */
    public static final int ValvaZaAlarm_kTypeNomal = 0;
    public static final int ValvaZaAlarm_kTypeRed = 1;
    public static final int ValvaZaAlarm_kTypeBlue = 2;
    public static final int ValvaZaAlarm_kTypeLogo = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetValvaZaAlarmMeetingInfoType {
    }

    /**
     * Extra button types run 0 to 2, with None at 0, so the zero default means no extra button.
     */
    public static final int ValvaZaAlarm_kExtraBtnTypeNone = 0;
    public static final int ValvaZaAlarm_kExtraBtnTypeOvertime = 1;
    public static final int ValvaZaAlarm_kExtraBtnTypeUpgrade = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetValvaZaAlarmExtraBtnType {
    }
}
