/*
 * Defines integer identifiers for properties, each a public static final int whose name joins a
 * group prefix to a property name. Each group's values share one block of a hundred, from 2403xx
 * through 2411xx, except the first constant, which is zero. One nested annotation type per group
 * is kept only in source, so these add nothing to the compiled class. The ints are constant
 * variables, so Java copies them into any class that reads them at compile time; a changed value
 * reaches such a caller only after that caller is recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.meeting_ctrl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only constants and nested annotation types, with no state or behaviour. Since no
 * constructor is declared, Java supplies a public no-argument one.
 */
public class RProp {

    /**
     * Zero lies outside every hundreds block used below, so no other constant in this class shares
     * its value.
     */
    public static final int OfficialAppVm_kAppsChange = 0;
    /**
     * ToolbarMemberVm starts the 2404xx block. Its kWaitingMemberCountChanged (240401) is a
     * different value from ToolbarVm_kWaitingMemberCountChanged (240551), so a check against one
     * does not match the other.
     */
    public static final int ToolbarMemberVm_kNoisy = 240400;
    public static final int ToolbarMemberVm_kWaitingMemberCountChanged = 240401;
    /**
     * ToolbarMicVm takes the 2403xx block, which is lower than ToolbarMemberVm's although it is
     * declared after it. Where a constant sits in the file has no effect on its value.
     */
    public static final int ToolbarMicVm_kSelfInfo = 240300;
    public static final int ToolbarMicVm_kHoverTips = 240301;
    /**
     * ToolbarVm is the largest group and takes most of 240500 to 240599. Its last constant,
     * kTabBarUIData, is already at 240599, the top of that block.
     */
    public static final int ToolbarVm_kIsAudioModeTipsShown = 240500;
    public static final int ToolbarVm_kToolbarShown = 240501;
    public static final int ToolbarVm_kNeedRecover = 240502;
    public static final int ToolbarVm_kMemberViewShown = 240503;
    public static final int ToolbarVm_kImViewShown = 240504;
    public static final int ToolbarVm_kImmersiveMode = 240505;
    public static final int ToolbarVm_kHandsup = 240506;
    /**
     * ToolbarVm_kSelfInfo (240507) and ToolbarMicVm_kSelfInfo (240300) share a suffix but are
     * distinct values, so only the full prefixed name identifies the property.
     */
    public static final int ToolbarVm_kSelfInfo = 240507;
    public static final int ToolbarVm_kCancelLeaveMeeting = 240508;
    public static final int ToolbarVm_kShowMeetingEndAlert = 240509;
    public static final int ToolbarVm_kDisposeInMeetingView = 240510;
    public static final int ToolbarVm_kMemberText = 240511;
    public static final int ToolbarVm_kUiData = 240512;
    public static final int ToolbarVm_kUpdateUiVisible = 240513;
    public static final int ToolbarVm_kUpdateUiEnable = 240514;
    public static final int ToolbarVm_kShowMediaNotAccessible = 240515;
    public static final int ToolbarVm_kRecoverParam = 240516;
    public static final int ToolbarVm_kShowReplaykitView = 240517;
    public static final int ToolbarVm_kHandsupComplete = 240518;
    public static final int ToolbarVm_kShowMicHowlingTip = 240519;
    public static final int ToolbarVm_kCalling = 240520;
    public static final int ToolbarVm_kShowAudioModeTip = 240521;
    public static final int ToolbarVm_kShowMicTriangleButtonTip = 240522;
    public static final int ToolbarVm_kShowMicButtonTip = 240523;
    public static final int ToolbarVm_kAudioDriverResume = 240524;
    public static final int ToolbarVm_kSmallTopTips = 240525;
    public static final int ToolbarVm_kHideMeetingEndAlert = 240526;
    public static final int ToolbarVm_kVoteMenuItemTitle = 240527;
    public static final int ToolbarVm_kShowAudioConnectModeSelectView = 240528;
    public static final int ToolbarVm_kSeperatedMeetingCode = 240529;
    public static final int ToolbarVm_kCameraOn = 240530;
    public static final int ToolbarVm_kMicOn = 240531;
    public static final int ToolbarVm_kMicOnPreset = 240532;
    public static final int ToolbarVm_kAudioConnectMode = 240533;
    public static final int ToolbarVm_kMicOnProp = 240534;
    public static final int ToolbarVm_kCameraOnProp = 240535;
    public static final int ToolbarVm_kMoreMenuProp = 240536;
    public static final int ToolbarVm_kMoreMenuBottomProp = 240537;
    public static final int ToolbarVm_kRouterSetting = 240538;
    public static final int ToolbarVm_kLockFlag = 240539;
    public static final int ToolbarVm_kLiveState = 240540;
    public static final int ToolbarVm_kLiveBtnNewVisible = 240541;
    public static final int ToolbarVm_kSimultaneousBtnVisible = 240542;
    public static final int ToolbarVm_kSimultaneousBtnLimitFreeInfo = 240543;
    public static final int ToolbarVm_kLiveLockNotify = 240544;
    public static final int ToolbarVm_kNetworkLevel = 240545;
    public static final int ToolbarVm_kNetworkInfo = 240546;
    public static final int ToolbarVm_kMoreMenuList = 240547;
    public static final int ToolbarVm_kLiveSetBackgroundMap = 240548;
    public static final int ToolbarVm_kVBGIsAvailable = 240549;
    public static final int ToolbarVm_kWndTitle = 240550;
    public static final int ToolbarVm_kWaitingMemberCountChanged = 240551;
    public static final int ToolbarVm_kShowAudioSelectPopMenu = 240552;
    public static final int ToolbarVm_kRedPacketNewVersionTipsVisible = 240553;
    public static final int ToolbarVm_kShowSIStartTips = 240554;
    public static final int ToolbarVm_kVoteLimitFreeInfo = 240555;
    public static final int ToolbarVm_kVoteGuideIsVisible = 240556;
    public static final int ToolbarVm_kVirtualBackgroundNewVersionTipsVisible = 240557;
    public static final int ToolbarVm_kUpdateNewRecordVisible = 240558;
    public static final int ToolbarVm_kShowNewFeatureRedDotImage = 240559;
    public static final int ToolbarVm_kShowNewTagInMoreButton = 240560;
    public static final int ToolbarVm_kWechatPrivateMeetingInvite = 240561;
    public static final int ToolbarVm_kShowShareView = 240562;
    public static final int ToolbarVm_kUpdateInviteButton = 240563;
    public static final int ToolbarVm_kPopRecordSwitchMenu = 240564;
    public static final int ToolbarVm_kUserBeautyNewVersionVisible = 240565;
    public static final int ToolbarVm_kWemeetAppQuit = 240566;
    /**
     * This is declared before the 240567 constant but holds 240568. Only the value reaches code
     * that uses it, so swapping these two lines would change nothing.
     */
    public static final int ToolbarVm_kMeetingInfo = 240568;
    public static final int ToolbarVm_kCloseBottomMoreMenu = 240567;
    public static final int ToolbarVm_kAduioPluginErrorAlertDidKnow = 240569;
    public static final int ToolbarVm_kRoleChangeModel = 240570;
    public static final int ToolbarVm_kShowScreenShareMenuButton = 240571;
    public static final int ToolbarVm_kScreenSharePauseReason = 240572;
    public static final int ToolbarVm_kShareWindowCover = 240573;
    public static final int ToolbarVm_kPauseReason = 240574;
    public static final int ToolbarVm_kHideExitMenu = 240574;
    public static final int ToolbarVm_kNeedRecoverPause = 240575;
    public static final int ToolbarVm_kShareInfo = 240576;
    public static final int ToolbarVm_kMoreMenuUnreadInfo = 240577;
    public static final int ToolbarVm_kHideMoreMenu = 240578;
    public static final int ToolbarVm_kMicButtonTip = 240579;
    public static final int ToolbarVm_kNeedBlockAllAction = 240580;
    public static final int ToolbarVm_kFinishSpeechButton = 240581;
    public static final int ToolbarVm_kShowMoreMenu = 240582;
    public static final int ToolbarVm_kShowExitMenu = 240583;
    /**
     * kShowPanelist here (240585) and SpecifiedHostVm_kShowPanelist (241000) share a suffix but
     * not a value, so the group prefix is what tells them apart.
     */
    public static final int ToolbarVm_kShowPanelist = 240585;
    public static final int ToolbarVm_kHidePanelist = 240586;
    public static final int ToolbarVm_kToolbarVisiable = 240587;
    public static final int ToolbarVm_kToolbarMoreRedDotInfo = 240588;
    public static final int ToolbarVm_kToolbarItemsMap = 240589;
    public static final int ToolbarVm_kShowIconCountScreenShare = 240590;
    public static final int ToolbarVm_kWebinarState = 240591;
    public static final int ToolbarVm_kShowMraStepInfoTips = 240592;
    public static final int ToolbarVm_kCloseMraStepInfoTips = 240593;
    public static final int ToolbarVm_kSetThirdPartAppChildrenView = 240594;
    public static final int ToolbarVm_kSetThirdPartAppUiData = 240595;
    public static final int ToolbarVm_kAddThirdPartApp = 240596;
    public static final int ToolbarVm_kRemoveThirdPartApp = 240597;
    public static final int ToolbarVm_kCleanThirdPartApp = 240598;
    public static final int ToolbarVm_kTabBarUIData = 240599;
    /**
     * HandsupVm begins the 2407xx block at 240700, and its eight values run consecutively up to
     * 240707.
     */
    public static final int HandsupVm_kNoHandsupTips = 240700;
    public static final int HandsupVm_kHandsupList = 240701;
    public static final int HandsupVm_kHandsupInfo = 240702;
    public static final int HandsupVm_kDisposeView = 240703;
    public static final int HandsupVm_kHandsupStatusMessage = 240704;
    public static final int HandsupVm_kShowRejectAllButton = 240705;
    public static final int HandsupVm_kNobodyHandsupTips = 240706;
    public static final int HandsupVm_kWndIcon = 240707;
    /**
     * MeetingDockWndVm starts at 240803 rather than at the head of its block. From there its
     * values run consecutively to 240817.
     */
    public static final int MeetingDockWndVm_kTabSwitch = 240803;
    public static final int MeetingDockWndVm_kIsUnfold = 240804;
    public static final int MeetingDockWndVm_kLeftSplitMinSize = 240805;
    public static final int MeetingDockWndVm_kWndMinSize = 240806;
    public static final int MeetingDockWndVm_kShowSidebarSpliterGuideTips = 240807;
    public static final int MeetingDockWndVm_kSplitInfo = 240808;
    public static final int MeetingDockWndVm_kSplitLeftViewMinWidth = 240809;
    public static final int MeetingDockWndVm_kWndWidth = 240810;
    public static final int MeetingDockWndVm_kWndHeight = 240811;
    public static final int MeetingDockWndVm_kSplitMaskIconVisible = 240812;
    public static final int MeetingDockWndVm_kSidebarAppOpenedOrMoved = 240813;
    public static final int MeetingDockWndVm_kCheckWndBeyondScreen = 240814;
    public static final int MeetingDockWndVm_kWndSize = 240815;
    public static final int MeetingDockWndVm_kNeedLayoutFixedSize = 240816;
    /**
     * The value 240817 differs from SpecifiedHostVm_kWndPos (241002), so the two window-position
     * properties never compare equal.
     */
    public static final int MeetingDockWndVm_kWndPos = 240817;
    /**
     * MeetingControlMuteOnJoinVm uses only the first two values of the 2409xx block.
     */
    public static final int MeetingControlMuteOnJoinVm_kMuteOnJoinSettingsList = 240900;
    public static final int MeetingControlMuteOnJoinVm_kTitle = 240901;
    /**
     * SpecifiedHostVm takes the 2410xx block, with three consecutive values from 241000.
     */
    public static final int SpecifiedHostVm_kShowPanelist = 241000;
    public static final int SpecifiedHostVm_kCurrentSelectIndex = 241001;
    public static final int SpecifiedHostVm_kWndPos = 241002;
    /**
     * PanelistItemVm has a single constant at the head of 2411xx, and it is the highest value in
     * the class.
     */
    public static final int PanelistItemVm_kUserInfo = 241100;

    /**
     * With SOURCE retention the compiler discards this annotation, so it can mark a use site for
     * source-level tools but is not written to class files and is not visible through reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropOfficialAppVmOfficialAppVm {}

    /**
     * Each group's annotation type repeats the group name twice after the WRProp prefix. The
     * annotation is not tied to its int constants by anything the compiler checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropToolbarMemberVmToolbarMemberVm {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropToolbarMicVmToolbarMicVm {}

    /**
     * Like the other annotation types here, this declares no elements, so it is written bare, with
     * no arguments.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropToolbarVmToolbarVm {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropHandsupVmHandsupVm {}

    /**
     * MeetingDockWndVm's annotation also has source-only retention, so adding or removing it on a
     * declaration changes nothing in the bytecode.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropMeetingDockWndVmMeetingDockWndVm {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropMeetingControlMuteOnJoinVmMeetingControlMuteOnJoinVm {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropSpecifiedHostVmSpecifiedHostVm {}

    /**
     * PanelistItemVm's annotation type is nested in RProp, so code outside the class refers to it
     * as RProp.WRPropPanelistItemVmPanelistItemVm unless it imports it directly.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropPanelistItemVmPanelistItemVm {}
}
