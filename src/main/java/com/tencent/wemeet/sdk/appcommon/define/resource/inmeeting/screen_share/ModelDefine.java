/*
 * Defines integer codes and marker annotations for in-meeting sharing features: extended screen,
 * audio share, share toolbar design config, screen-capture settings, remote control, screen share,
 * window share, picture-in-picture and share permission. Each feature has a name prefix, and
 * within a prefix separate runs hold event ids, call-function ids and state or type values. No
 * code runs here: callers pass and compare these ints directly. Numbering restarts in each run, so
 * the same int appears under many names. A value therefore means something only together with the
 * run it came from.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.screen_share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Only static members are declared, so instances hold no state. Every field is a compile-time
 * constant, which javac copies into each class that reads it. Changing a value therefore needs
 * every user recompiled, or old and new numbers end up mixed.
 */
public class ModelDefine {

    /**
     * This annotation is retained only in source and declares no elements, so the compiler drops
     * it. It can label an int as an extended-screen event code, but it does not limit which ints
     * are accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetExtendScreenExtendScreenEvent {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetExtendScreenExtendScreenCallFunc {

    }

    /**
     * Extended-screen events run from 0 to 3 in declaration order. The call-function run below
     * restarts at 0, so 0 is a switch-status update here but an OS-support query there.
     */
    public static final int ExtendScreen_kExtendScreenEventSwitchStatusUpdate = 0;
    public static final int ExtendScreen_kExtendScreenEventStartShare = 1;
    public static final int ExtendScreen_kExtendScreenEventDriverInstallResult = 2;
    public static final int ExtendScreen_kExtendScreenEventShareClosed = 3;
    /**
     * Call-function ids 0 to 19 are contiguous and follow declaration order, but they do not line
     * up with the event run. Starting a share is event 1 but call function 7. Selecting an
     * extended screen is 3 here, while ScreenShare_ numbers it as event 187 and call function 197.
     * A number can never be reused across these runs.
     */
    public static final int ExtendScreen_kExtendScreenCallFuncCurrentOSSupport = 0;
    public static final int ExtendScreen_kExtendScreenCallFuncGetPrimaryScreenDeviceName = 1;
    public static final int ExtendScreen_kExtendScreenCallFuncGetExtendScreenDeviceName = 2;
    public static final int ExtendScreen_kExtendScreenCallFuncSetSelectExtendScreen = 3;
    public static final int ExtendScreen_kExtendScreenCallFuncGetSelectExtendScreen = 4;
    public static final int ExtendScreen_kExtendScreenCallFuncConnectVirtualMonitor = 5;
    public static final int ExtendScreen_kExtendScreenCallFuncDisconnectVirtualMonitor = 6;
    public static final int ExtendScreen_kExtendScreenCallFuncStartShare = 7;
    public static final int ExtendScreen_kExtendScreenCallFuncGetPhysicalMonitorCounts = 8;
    public static final int ExtendScreen_kExtendScreenCallFuncInstallDriver = 9;
    public static final int ExtendScreen_kExtendScreenCallFuncTestDriver = 10;
    public static final int ExtendScreen_kExtendScreenCallFuncIsWorkIng = 11;
    public static final int ExtendScreen_kExtendScreenCallFuncGetSwitchStatus = 12;
    public static final int ExtendScreen_kExtendScreenCallFuncShareIsUsing = 13;
    public static final int ExtendScreen_kExtendScreenCallFuncFeatureSwitch = 14;
    public static final int ExtendScreen_kExtendScreenCallFuncSetVirtualMonitorInfo = 15;
    public static final int ExtendScreen_kExtendScreenCallFuncSwitchToExtendMode = 16;
    public static final int ExtendScreen_kExtendScreenCallFuncScreenShareComplete = 17;
    public static final int ExtendScreen_kExtendScreenCallFuncGetExtendScreenNotSupportToast = 18;
    public static final int ExtendScreen_kExtendScreenCallFuncIsOSSupport = 19;
    /**
     * This marks audio-share event codes. Like the others it is source-only and element-free, so
     * it documents intent without checking values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioShareMessageEvent {

    }

    /**
     * This marks audio-share call-function codes. The runs are kept apart only by naming, because
     * both use the ints 0 to 9.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioShareMessageCallFunc {

    }

    /**
     * Audio-share events 0 to 9 line up by number and name with call functions 0 to 9 below; for
     * example, 3 sets the selected screen audio in both. The extended-screen runs do not line up
     * this way.
     */
    public static final int AudioShareMessage_kEventCheckMacAudioShareUnuse = 0;
    /**
     * The same capability query also appears as
     * ScreenShare_kEventGetAudioShareSupportNativeAbility with value 186, so this 1 and that 186
     * belong to different runs and cannot be swapped.
     */
    public static final int AudioShareMessage_kEventGetAudioShareSupportNativeAbility = 1;
    public static final int AudioShareMessage_kEventRequestGetSelectedShareScreenAudio = 2;
    public static final int AudioShareMessage_kEventSetSelectedShareScreenAudio = 3;
    public static final int AudioShareMessage_kEventShareScreenAudioStateChange = 4;
    public static final int AudioShareMessage_kEventSetAudioPushStatusBeforeInstallingPlugin = 5;
    public static final int AudioShareMessage_kEventGetAudioPushStatusBeforeInstallingPlugin = 6;
    public static final int AudioShareMessage_kEventSetAudioPluginInstalling = 7;
    public static final int AudioShareMessage_keventSetAudioPluginUnInstalling = 8;
    public static final int AudioShareMessage_keventScreenAudioShareMenuClicked = 9;
    /**
     * Call-function ids restart at 0 and overlap the events above. Code holding a bare int must
     * already know which run it belongs to before comparing it with any of these names.
     */
    public static final int AudioShareMessage_kCallFuncCheckOnAudioShareUnuse = 0;
    public static final int AudioShareMessage_kCallFuncAudioShareCaptureSupportNativeAbility = 1;
    public static final int AudioShareMessage_kCallFuncGetSelectedShareScreenAudio = 2;
    public static final int AudioShareMessage_kCallFuncSetSelectedShareScreenAudio = 3;
    public static final int AudioShareMessage_kCallFuncShareScreenAudioStateChange = 4;
    public static final int AudioShareMessage_kCallFuncSetAudioPushStatusBeforeInstallingPlugin = 5;
    public static final int AudioShareMessage_kCallFuncGetAudioPushStatusBeforeInstallingPlugin = 6;
    public static final int AudioShareMessage_kCallFuncSetAudioPluginInstalling = 7;
    public static final int AudioShareMessage_kCallFuncSetAudioPluginUnInstalling = 8;
    public static final int AudioShareMessage_kCallFuncScreenAudioShareMenuClicked = 9;
    /**
     * This marks toolbar design-config call functions. It is source-only like the other markers in
     * this class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetShareToolbarUiDesignConfigCallFunc {

    }

    /**
     * The run has two call functions: 0 reads the local toolbar version state and 1 updates it. No
     * event run is declared alongside them here.
     */
    public static final int ShareToolbarUiDesignConfig_kCallFuncGetLocalShareToolbarVersionState = 0;
    public static final int ShareToolbarUiDesignConfig_kCallFuncUpdateLocalShareToolbarVersionState = 1;
    /**
     * This marks the placement types for capture-settings guide tips.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenCaptureSettingsGuideTipsType {

    }

    /**
     * Guide-tip placement has two values, 0 for the toolbar and 1 for the menu. A default int
     * field therefore reads as the toolbar type.
     */
    public static final int ScreenCaptureSettings_kGuideTipsTypeToolbar = 0;
    public static final int ScreenCaptureSettings_kGuideTipsTypeMenu = 1;
    /**
     * This marks the reasons a capture-settings limit tip is shown.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenCaptureSettingsLimitTipsType {

    }

    /**
     * 0 is the unknown limit, so a zero-initialised int field reads as unknown rather than as a
     * CPU (1) or network (2) limit.
     */
    public static final int ScreenCaptureSettings_kLimitTipsTypeUnknown = 0;
    public static final int ScreenCaptureSettings_kLimitTipsTypeCPULimit = 1;
    public static final int ScreenCaptureSettings_kLimitTipsTypeNetworkLimit = 2;
    /**
     * This marks the page from which a capture-settings option was chosen.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenCaptureSettingsOptionSourcePage {

    }

    /**
     * The five source pages run 0 to 4, with 0 as unknown. Any int field not yet assigned, which
     * Java sets to 0, falls back to the unknown page rather than to a real page.
     */
    public static final int ScreenCaptureSettings_kOptionSourcePageUnknow = 0;
    public static final int ScreenCaptureSettings_kOptionSourcePageSetting = 1;
    public static final int ScreenCaptureSettings_kOptionSourcePageWindowShare = 2;
    public static final int ScreenCaptureSettings_kOptionSourcePageScreenShareMenu = 3;
    public static final int ScreenCaptureSettings_kOptionSourcePageCustomizeSelect = 4;
    /**
     * This marks why a capture-settings option is restricted.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenCaptureSettingsOptionLimitType {

    }

    /**
     * 0 means no limit, so a default int reads as unrestricted. Values 1 to 4 each name a specific
     * restriction. 5 names an unrecognised option, which keeps it distinct from both 0 and the
     * known causes.
     */
    public static final int ScreenCaptureSettings_kOptionLimitTypeNoLimit = 0;
    public static final int ScreenCaptureSettings_kOptionLimitTypeNotVip = 1;
    public static final int ScreenCaptureSettings_kOptionLimitTypeFPSNotSupport = 2;
    public static final int ScreenCaptureSettings_kOptionLimitTypeResolutionNotSupport = 3;
    public static final int ScreenCaptureSettings_kOptionLimitTypeCPUNotSupport = 4;
    public static final int ScreenCaptureSettings_kOptionLimitTypeUnknowOption = 5;
    /**
     * This marks remote-control event codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRemoteControlMessageEvent {

    }

    /**
     * This marks remote-control call-function codes. Its values overlap the event codes, since
     * both runs use 0 to 8.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRemoteControlMessageRemoteControlCallFunc {

    }

    /**
     * This marks remote-control role values. It is source-only, so a role passed as a plain int is
     * not checked.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRemoteControlMessageRemoteControlRole {

    }

    /**
     * Remote-control events 0 to 8 and call functions 0 to 8 are declared in the same order with
     * matching names at each number. For example, 3 is the layer-frame update in both runs.
     */
    public static final int RemoteControlMessage_kEventRemoteControlStart = 0;
    public static final int RemoteControlMessage_kEventRemoteControlStop = 1;
    public static final int RemoteControlMessage_kEventRemoteControlReady = 2;
    public static final int RemoteControlMessage_kEventRemoteControlLayerFrameUpdate = 3;
    public static final int RemoteControlMessage_kEventRemoteControlSelfIsControllee = 4;
    public static final int RemoteControlMessage_kEventRemoteControlSelfIsController = 5;
    public static final int RemoteControlMessage_kEventRemoteControlWindowActivateStateChanged = 6;
    public static final int RemoteControlMessage_kEventActivateRemoteControlWindow = 7;
    public static final int RemoteControlMessage_kEventUserIsControllee = 8;
    public static final int RemoteControlMessage_kCallFuncOnRCStart = 0;
    public static final int RemoteControlMessage_kCallFuncOnRCStop = 1;
    public static final int RemoteControlMessage_kCallFuncOnRCReady = 2;
    public static final int RemoteControlMessage_kCallFuncOnRemoteControlLayerFrameUpdate = 3;
    public static final int RemoteControlMessage_kCallFuncSelfIsControllee = 4;
    public static final int RemoteControlMessage_kCallFuncSelfIsController = 5;
    public static final int RemoteControlMessage_kCallFuncControlWindowActivateStateChanged = 6;
    public static final int RemoteControlMessage_kCallFuncActivateControlWindow = 7;
    public static final int RemoteControlMessage_kCallFuncUserIsControllee = 8;
    /**
     * Role 0 is the null role, so a default int means neither side. 1 and 2 name the controller
     * and the controllee.
     */
    public static final int RemoteControlMessage_kRoleNull = 0;
    public static final int RemoteControlMessage_kRoleController = 1;
    public static final int RemoteControlMessage_kRoleControllee = 2;
    /**
     * This marks screen-share state values. The constants below carry only the ScreenShare_
     * prefix, so the code does not say which small value belongs to this annotation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenShareState {

    }

    /**
     * This marks the screen-share audio switch, whose two values are declared at the end of the
     * ScreenShare_ block.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenShareShareAudioSwitch {

    }

    /**
     * This marks screen-share event ids, which are declared in the long run beginning with the
     * will-fire completion event.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenShareScreenShareEvent {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenSharePereSwitchToAvResult {

    }

    /**
     * This marks queue-interruption reasons. Like its neighbours it carries no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenShareShareQueueInterruptedReason {

    }

    /**
     * This marks cooperation view states. It is source-only and does not restrict values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenShareCooperationViewState {

    }

    /**
     * This marks cooperation toolbar states.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenShareCooperationToolbarState {

    }

    /**
     * This marks the scenes used for swap checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenShareCheckSwapScene {

    }

    /**
     * This marks screen-share call-function ids, the largest run in this class, spanning 0 to 210.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenShareScreenShareCallFunc {

    }

    /**
     * -1 is the only negative value in this class. It keeps the not-sharing state apart from every
     * 0-based code, including kSuccess.
     */
    public static final int ScreenShare_kNotSharing = -1;
    public static final int ScreenShare_kSuccess = 0;
    public static final int ScreenShare_kServerClosed = 2;
    public static final int ScreenShare_kQueryShareAibilityFailed = 3;
    /**
     * kSyncFailed and kStateFailed share 0 with kSuccess. A test such as result ==
     * ScreenShare_kSuccess is also true for either failure name, so the meaning comes only from
     * the call that produced the value.
     */
    public static final int ScreenShare_kSyncFailed = 0;
    public static final int ScreenShare_kStateFailed = 0;
    /**
     * Toolbar values are declared out of numeric order: show 0, close 2, hide 1. Any ordering or
     * range check must use the numbers; for example, hide (1) lies between show and close.
     */
    public static final int ScreenShare_kShowToolbar = 0;
    public static final int ScreenShare_kCloseToolbar = 2;
    public static final int ScreenShare_kHideToolbar = 1;
    /**
     * kNotInWaitingList is 1, the same int as kHideToolbar and kGone, so the value alone says
     * nothing about which of them is meant.
     */
    public static final int ScreenShare_kNotInWaitingList = 1;
    /**
     * The item kinds 1 to 3 leave 0 unnamed, so a default int field matches none of them.
     */
    public static final int ScreenShare_kVideoItem = 1;
    public static final int ScreenShare_kMember = 2;
    public static final int ScreenShare_kHeader = 3;
    /**
     * Visibility is declared from 3 down to 1: invisible 3, visible 2, gone 1. Neither visible nor
     * gone is 0.
     */
    public static final int ScreenShare_kInVisible = 3;
    public static final int ScreenShare_kVisible = 2;
    public static final int ScreenShare_kGone = 1;
    /**
     * States 1 to 4 carry the same names at the same numbers as WindowShare_kWebAppStateBegin
     * through WindowShare_kWebAppStateResumed. kStateFailed at 0 matches
     * WindowShare_kWebAppStateFailed.
     */
    public static final int ScreenShare_kStateBegin = 1;
    public static final int ScreenShare_kStateEnd = 2;
    public static final int ScreenShare_kStatePaused = 3;
    public static final int ScreenShare_kStateResumed = 4;
    /**
     * Event ids are sparse and not declared in numeric order. 0 to 4 come first, then 13, 14, 15,
     * 7 and so on, up to 200. Switches and lookups must key on the value, not on line position.
     */
    public static final int ScreenShare_kEventScreenShareCompleteWillFire = 0;
    public static final int ScreenShare_kEventScreenShareComplete = 1;
    public static final int ScreenShare_kEventScreenShareCompleteFireFinished = 2;
    public static final int ScreenShare_kEventPauseScreenComplete = 3;
    public static final int ScreenShare_kEventScreenFluentModeChanged = 4;
    public static final int ScreenShare_kEventOtherUserWebShareStatusWillChange = 13;
    public static final int ScreenShare_kEventOtherUserWebShareStatus = 14;
    public static final int ScreenShare_kEventOtherUserWebShareStatusChanged = 15;
    /**
     * Web-share events are 7 and 9 to 15 across these lines, with the other-user status events at
     * 13 to 15 declared before 7 and 9.
     */
    public static final int ScreenShare_kEventScreenWebShareWillStart = 7;
    public static final int ScreenShare_kEventWebShareWillStart = 9;
    public static final int ScreenShare_kEventWebShareDidStart = 10;
    public static final int ScreenShare_kEventWebShareStop = 11;
    public static final int ScreenShare_kEventWebShareStopFinished = 12;
    public static final int ScreenShare_kEventWebAppStateChanged = 30;
    public static final int ScreenShare_kEventWebAppScreenShareCompleteFinished = 32;
    public static final int ScreenShare_kEventStatusBarSwitch = 45;
    public static final int ScreenShare_kEventGetWindowsAreaWeight = 40;
    public static final int ScreenShare_kEventShouldShowToolbarTips = 91;
    public static final int ScreenShare_kEventMonitorWindow = 75;
    public static final int ScreenShare_kEventGetShareInfo = 74;
    public static final int ScreenShare_kEventSetShareInfo = 73;
    public static final int ScreenShare_kEventGetAllWindowInfo = 72;
    public static final int ScreenShare_kEventIsWhiteboardOn = 53;
    public static final int ScreenShare_kEventWhiteboardShowState = 52;
    public static final int ScreenShare_kEventIsWhiteboardSelected = 56;
    public static final int ScreenShare_kEventEnableMultiSubStreamMode = 167;
    public static final int ScreenShare_kEventCancelMonitorWindow = 76;
    public static final int ScreenShare_kEventCheckMonitoredWindowAvailable = 77;
    public static final int ScreenShare_kEventSetBlockWindowInfo = 78;
    public static final int ScreenShare_kEventSetNeverBlockWindowInfo = 79;
    public static final int ScreenShare_kEventSetBlockWindowState = 80;
    public static final int ScreenShare_kEventGetWindowBlockList = 81;
    public static final int ScreenShare_kEventGetCooperationEntranceEnabled = 86;
    public static final int ScreenShare_kEventAddWebAppWindowInfo = 84;
    public static final int ScreenShare_kEventDeleteWebAppWindowInfo = 85;
    public static final int ScreenShare_kEventStartShareFromCastGuide = 160;
    /**
     * Queue events spread from 162 to 171, where 167 belongs to multi-sub-stream mode, and reach
     * 179, 180 and 183 for swap handling. No single contiguous range covers them.
     */
    public static final int ScreenShare_kEventQueueInterrupted = 171;
    public static final int ScreenShare_kEventIsUserWaitingQueuePaused = 169;
    public static final int ScreenShare_kEventIsStreamInQueuePaused = 170;
    public static final int ScreenShare_kEventShareMinibarInfoChanged = 174;
    public static final int ScreenShare_kEventIsWhiteboardSignalOpen = 65;
    public static final int ScreenShare_kEventIsWhiteboardSignalOpenCooperation = 92;
    public static final int ScreenShare_kEventParticipateCooperation = 88;
    public static final int ScreenShare_kEventIsCooperationOn = 87;
    public static final int ScreenShare_kEventGetCooperationConfig = 89;
    public static final int ScreenShare_kEventGetCooperationGrant = 90;
    public static final int ScreenShare_kEventSafeSettingUpdate = 124;
    public static final int ScreenShare_kEventEnableExternalCaptureDevice = 109;
    public static final int ScreenShare_kEventHandleExternalCaptureDataCome = 110;
    public static final int ScreenShare_kEventGetIsScreenFluentModeEnabled = 111;
    public static final int ScreenShare_kEventResetScreenFluentMode = 112;
    public static final int ScreenShare_kEventHandleDeviceExternalUpdate = 113;
    public static final int ScreenShare_kEventScreenStatusBarVisibleChange = 27;
    public static final int ScreenShare_kEventScreenWebShareStartFailed = 128;
    public static final int ScreenShare_kEventGetWhiteboardSignalState = 127;
    public static final int ScreenShare_kEventWhiteboardSignalStateChange = 126;
    public static final int ScreenShare_kEventIsStreamInQueue = 164;
    public static final int ScreenShare_kEventScreenZoomStatusBarVisibleChange = 51;
    /**
     * kEventDestroy is 64 while kCallFuncDestroy is 80. Push (104 against 0) and pause (106
     * against 1) differ the same way, so an id must always be taken from its own run.
     */
    public static final int ScreenShare_kEventDestroy = 64;
    public static final int ScreenShare_kEventSendOneWhiteboardFrame = 63;
    public static final int ScreenShare_kEventWhiteBoardWindowRectChanged = 68;
    public static final int ScreenShare_kEventBoardStateChanged = 67;
    public static final int ScreenShare_kEventShareWindowSet = 99;
    public static final int ScreenShare_kEventShareWindowStateChange = 100;
    public static final int ScreenShare_kEventShareWindowSetClean = 101;
    public static final int ScreenShare_kEventStartWebAppShare = 102;
    public static final int ScreenShare_kEventSwitchDWM = 103;
    public static final int ScreenShare_kEventPushScreenShare = 104;
    public static final int ScreenShare_kEventContinueScreenShare = 105;
    public static final int ScreenShare_kEventPauseScreenShare = 106;
    public static final int ScreenShare_kEventCancelCast = 119;
    public static final int ScreenShare_kEventShareUserScreen = 121;
    public static final int ScreenShare_kEventWebAppShareStateUpdate = 83;
    public static final int ScreenShare_kEventToolbarTipsVisible = 97;
    public static final int ScreenShare_kEventCooperationPermissionChange = 95;
    public static final int ScreenShare_kEventCooperationStatusChange = 96;
    public static final int ScreenShare_kEventSaveMobileImage = 94;
    public static final int ScreenShare_kEventRestartScreenShare = 158;
    public static final int ScreenShare_kEventScreenShareAbilityChanged = 159;
    public static final int ScreenShare_kEventIOSLockScreen = 138;
    public static final int ScreenShare_kEventIOSIsCalling = 139;
    public static final int ScreenShare_kEventSetPPTControlShowing = 140;
    public static final int ScreenShare_kEventGetPPTControlShowing = 141;
    public static final int ScreenShare_kEventGetWatermarkSceneType = 142;
    /**
     * Watermark info before the meeting is 144 and in the meeting is 143. The two are declared in
     * reverse numeric order.
     */
    public static final int ScreenShare_kEventGetWatermarkInfoBeforeMeeting = 144;
    public static final int ScreenShare_kEventGetWatermarkInfoInMeeting = 143;
    public static final int ScreenShare_kEventUpdateWatermarkTimeStamp = 146;
    public static final int ScreenShare_kEventGetWatermarkContentInMeeting = 147;
    public static final int ScreenShare_kEventSaveGlobalWatermarkImage = 148;
    public static final int ScreenShare_kEventGetAccessPermissionHelpUrl = 149;
    public static final int ScreenShare_kEventQueryScreenShareWindowFrame = 136;
    public static final int ScreenShare_kEventScreenShareWindowFrameChanged = 137;
    public static final int ScreenShare_kEventScreenZoomScaleUpdate = 123;
    public static final int ScreenShare_kEventScreenShareToolbarWndFold = 135;
    public static final int ScreenShare_kEventReloadVideoInfo = 134;
    public static final int ScreenShare_kEventSceneDetectStateChanged = 133;
    public static final int ScreenShare_kEventGetSceneDetectTypeInfo = 132;
    public static final int ScreenShare_kEventSceneDetectWithWindowsAreaWeight = 131;
    public static final int ScreenShare_kEventShareInfoChanged = 156;
    public static final int ScreenShare_kEventScreenSharePushed = 151;
    public static final int ScreenShare_kEventScreenCaptureSettingOptionChanged = 154;
    public static final int ScreenShare_kEventIsSupportScreenCaptureSettings = 153;
    public static final int ScreenShare_kEventNeedFocusScreenCaptureOption = 155;
    public static final int ScreenShare_kEventClickParticipateCooperation = 152;
    public static final int ScreenShare_kEventHideCaptureGuideTips = 157;
    public static final int ScreenShare_kEventIsMultiStreamEnable = 161;
    public static final int ScreenShare_kEventIsUserInWaitingQueue = 163;
    public static final int ScreenShare_kEventQueueUserInfoUpdate = 168;
    public static final int ScreenShare_kEventIsSelfInWaitingQueue = 162;
    public static final int ScreenShare_kEventGetQueueLimitInfo = 165;
    public static final int ScreenShare_kEventGetQueueUserList = 166;
    public static final int ScreenShare_kEventCheckWaitUserSwapable = 179;
    public static final int ScreenShare_kEventRequestShareBarUnfold = 176;
    public static final int ScreenShare_kEventUpdateVideoUserInfo = 177;
    public static final int ScreenShare_kEventGetWhiteboardType = 178;
    public static final int ScreenShare_kEventSwapWaitUserToSharing = 180;
    public static final int ScreenShare_kEventGetShowSkipPasswordToast = 181;
    public static final int ScreenShare_kEventGetIsCastScreen = 182;
    public static final int ScreenShare_kEventEnableSwitchToOther = 184;
    public static final int ScreenShare_kEventQueueInfoSwapped = 183;
    public static final int ScreenShare_kEventCallIsAvScreenShare = 172;
    public static final int ScreenShare_kEventSharebarAppInfoChanged = 175;
    public static final int ScreenShare_kEventGetAudioShareSupportNativeAbility = 186;
    /**
     * These status queries are events 108 (paused) and 107 (sharing), but call functions 3 and 2.
     * Reusing 107 as a call-function id would select kCallFuncShouldShowToolbarTips instead.
     */
    public static final int ScreenShare_kEventCallIsScreenSharePaused = 108;
    public static final int ScreenShare_kEventCallIsScreenShare = 107;
    public static final int ScreenShare_kEventGetAudioWatermarkInfo = 197;
    public static final int ScreenShare_kEventAudioWatermarkOpenStatusChanged = 173;
    public static final int ScreenShare_kEventGetNeedCaptureAnnotation = 185;
    /**
     * Extended-screen events fill 187 to 194 without gaps, apart from the ExtendScreen_ runs that
     * start at 0.
     */
    public static final int ScreenShare_kEventInstallExtendScreenDriver = 190;
    public static final int ScreenShare_kEventGetSelectExtendScreen = 188;
    public static final int ScreenShare_kEventSetSelectExtendScreen = 187;
    public static final int ScreenShare_kEventConnectVirtualMonitor = 192;
    public static final int ScreenShare_kEventDisconnectVirtualMonitor = 193;
    public static final int ScreenShare_kEventSetVirtualMonitorInfo = 194;
    public static final int ScreenShare_kEventGetPhysicalMonitorCounts = 191;
    public static final int ScreenShare_kEventGetExtendScreenSwitchStatus = 189;
    public static final int ScreenShare_kEventOpenInmeetingScreenShare = 199;
    public static final int ScreenShare_kEventGetCooperationBigViewLoadedState = 198;
    /**
     * Event 200 is the highest event id. Its call function is 210, the largest value in the class.
     */
    public static final int ScreenShare_kEventGetZoomStatusBarVisible = 200;
    /**
     * Call functions are declared in alphabetical order of name, not by value. Values run from 0
     * (push) to 210 with gaps, so neighbouring lines say nothing about neighbouring numbers.
     */
    public static final int ScreenShare_kCallFuncAddWebAppWindowInfo = 100;
    public static final int ScreenShare_kCallFuncAudioShareCaptureSupportNativeAbility = 196;
    public static final int ScreenShare_kCallFuncBoardStateChanged = 83;
    public static final int ScreenShare_kCallFuncCallFuncGetSceneDetectTypeInfo = 145;
    public static final int ScreenShare_kCallFuncCallIOSIsCalling = 152;
    public static final int ScreenShare_kCallFuncCallIOSLockScreen = 151;
    public static final int ScreenShare_kCallFuncCallIsAvScreenShare = 184;
    /**
     * The lowest call-function ids, 0 to 3, are push, pause, is-sharing and is-paused. The
     * alphabetical order scatters them through this list.
     */
    public static final int ScreenShare_kCallFuncCallIsScreenShare = 2;
    public static final int ScreenShare_kCallFuncCallIsScreenSharePaused = 3;
    public static final int ScreenShare_kCallFuncCallUpdateAuidoWatermarkStatus = 185;
    public static final int ScreenShare_kCallFuncCallUpdateShareMinibarInfo = 186;
    public static final int ScreenShare_kCallFuncCallUpdateSharebarAppInfo = 187;
    public static final int ScreenShare_kCallFuncCanStartWebShare = 20;
    public static final int ScreenShare_kCallFuncCancelCast = 29;
    public static final int ScreenShare_kCallFuncCancelMonitorWindow = 92;
    public static final int ScreenShare_kCallFuncCheckMonitoredWindowAvailable = 93;
    public static final int ScreenShare_kCallFuncCheckWaitUserSwapable = 191;
    public static final int ScreenShare_kCallFuncClickParticipateCooperation = 170;
    /**
     * From event 183 upward, a call function with a matching name sits ten higher. For example,
     * connect is event 192 and call function 202, and queue-info-swapped is 183 and 193. Below
     * that no fixed offset holds.
     */
    public static final int ScreenShare_kCallFuncConnectVirtualMonitor = 202;
    public static final int ScreenShare_kCallFuncContinueScreenShare = 18;
    public static final int ScreenShare_kCallFuncCooperationPermissionChange = 111;
    public static final int ScreenShare_kCallFuncCooperationStatusChange = 112;
    public static final int ScreenShare_kCallFuncDeleteWebAppWindowInfo = 101;
    public static final int ScreenShare_kCallFuncDestroy = 80;
    public static final int ScreenShare_kCallFuncDisconnectVirtualMonitor = 203;
    public static final int ScreenShare_kCallFuncEnableExternalCaptureDevice = 7;
    public static final int ScreenShare_kCallFuncEnableSwitchToOther = 194;
    public static final int ScreenShare_kCallFuncEventSwitchDWM = 120;
    public static final int ScreenShare_kCallFuncGetAccessPermissionHelpUrl = 162;
    public static final int ScreenShare_kCallFuncGetAllWindowInfo = 88;
    /**
     * Audio watermark info is event 197, but the call function under the different name
     * GetAudioMarkInfo is 207, so only the ten-higher offset ties them.
     */
    public static final int ScreenShare_kCallFuncGetAudioMarkInfo = 207;
    public static final int ScreenShare_kCallFuncGetCooperationBigViewLoadedState = 208;
    public static final int ScreenShare_kCallFuncGetCooperationConfig = 105;
    public static final int ScreenShare_kCallFuncGetCooperationEntranceEnabled = 102;
    public static final int ScreenShare_kCallFuncGetCooperationGrant = 106;
    public static final int ScreenShare_kCallFuncGetExtendScreenSwitchStatus = 199;
    public static final int ScreenShare_kCallFuncGetFinalBlockWindowList = 97;
    public static final int ScreenShare_kCallFuncGetIsScreenFluentModeEnabled = 12;
    public static final int ScreenShare_kCallFuncGetIsWebSharingBySelf = 26;
    public static final int ScreenShare_kCallFuncGetPPTControlShowing = 154;
    public static final int ScreenShare_kCallFuncGetPhysicalMonitorCounts = 201;
    public static final int ScreenShare_kCallFuncGetQueueLimitInfo = 177;
    public static final int ScreenShare_kCallFuncGetQueueUserList = 178;
    /**
     * Capture-setting call functions occupy 165 to 169 (support check, list, change, set, focus),
     * while the matching events use 153 to 155.
     */
    public static final int ScreenShare_kCallFuncGetScreenCaptureSettingOptionsList = 166;
    public static final int ScreenShare_kCallFuncGetSelectExtendScreen = 198;
    public static final int ScreenShare_kCallFuncGetShareInfo = 90;
    public static final int ScreenShare_kCallFuncGetWatermarkContentInMeeting = 160;
    public static final int ScreenShare_kCallFuncGetWatermarkInfoBeforeMeeting = 157;
    public static final int ScreenShare_kCallFuncGetWatermarkInfoInMeeting = 156;
    public static final int ScreenShare_kCallFuncGetWatermarkSceneType = 155;
    public static final int ScreenShare_kCallFuncGetWhiteboardSignalState = 140;
    public static final int ScreenShare_kCallFuncGetWhiteboardType = 190;
    public static final int ScreenShare_kCallFuncGetWindowsAreaWeight = 56;
    public static final int ScreenShare_kCallFuncGetZoomStatusBarVisible = 210;
    public static final int ScreenShare_kCallFuncHandleDeviceExternalUpdate = 14;
    public static final int ScreenShare_kCallFuncHandleExternalCaptureDataCome = 8;
    public static final int ScreenShare_kCallFuncHideCaptureGuideTips = 172;
    public static final int ScreenShare_kCallFuncInstallExtendScreenDriver = 200;
    public static final int ScreenShare_kCallFuncIsCooperationOn = 103;
    public static final int ScreenShare_kCallFuncIsMultiStreamEnable = 173;
    public static final int ScreenShare_kCallFuncIsSelfInWaitingQueue = 174;
    public static final int ScreenShare_kCallFuncIsStreamInQueue = 176;
    public static final int ScreenShare_kCallFuncIsStreamInQueuePaused = 182;
    public static final int ScreenShare_kCallFuncIsSupportScreenCaptureSettings = 165;
    public static final int ScreenShare_kCallFuncIsUserInWaitingQueue = 175;
    public static final int ScreenShare_kCallFuncIsUserWaitingQueuePaused = 181;
    public static final int ScreenShare_kCallFuncIsWhiteboardOn = 69;
    public static final int ScreenShare_kCallFuncIsWhiteboardSelected = 72;
    public static final int ScreenShare_kCallFuncIsWhiteboardSignalOpen = 81;
    public static final int ScreenShare_kCallFuncIsWhiteboardSignalOpenCooperation = 108;
    public static final int ScreenShare_kCallFuncMonitorWindow = 91;
    public static final int ScreenShare_kCallFuncNavigateNotifyScheme = 47;
    public static final int ScreenShare_kCallFuncNeedCaptureAnnotation = 195;
    public static final int ScreenShare_kCallFuncOpenInmeetingScreenShare = 209;
    public static final int ScreenShare_kCallFuncParticipateCooperation = 104;
    public static final int ScreenShare_kCallFuncPauseScreenComplete = 123;
    public static final int ScreenShare_kCallFuncPauseScreenShare = 1;
    public static final int ScreenShare_kCallFuncPushScreenShare = 0;
    public static final int ScreenShare_kCallFuncQueryScreenShareWindowFrame = 149;
    public static final int ScreenShare_kCallFuncQueueInfoSwapped = 193;
    public static final int ScreenShare_kCallFuncQueueInterrupted = 183;
    public static final int ScreenShare_kCallFuncQueueUserInfoUpdate = 180;
    public static final int ScreenShare_kCallFuncRequestScreenShareBarUnfold = 188;
    public static final int ScreenShare_kCallFuncResetScreenFluentMode = 13;
    public static final int ScreenShare_kCallFuncSafeSettingUpdate = 137;
    public static final int ScreenShare_kCallFuncSaveGlobalWatermarkImage = 161;
    public static final int ScreenShare_kCallFuncSaveMobileImage = 110;
    public static final int ScreenShare_kCallFuncSceneDetectStateChanged = 146;
    public static final int ScreenShare_kCallFuncSceneDetectWithWindowsAreaWeight = 144;
    public static final int ScreenShare_kCallFuncScreenCaptureSettingOptionChanged = 167;
    public static final int ScreenShare_kCallFuncScreenFluentModeChanged = 124;
    public static final int ScreenShare_kCallFuncScreenShareComplete = 135;
    public static final int ScreenShare_kCallFuncScreenShareCompleteFireFinished = 122;
    public static final int ScreenShare_kCallFuncScreenShareCompleteWillFire = 121;
    public static final int ScreenShare_kCallFuncScreenSharePushed = 164;
    public static final int ScreenShare_kCallFuncScreenShareWindowFrameChanged = 150;
    public static final int ScreenShare_kCallFuncScreenStatusBarVisibleChange = 133;
    public static final int ScreenShare_kCallFuncSendOneWhiteboardFrame = 79;
    public static final int ScreenShare_kCallFuncSetBlockWindowInfo = 94;
    public static final int ScreenShare_kCallFuncSetBlockWindowState = 96;
    public static final int ScreenShare_kCallFuncSetNeedFocusScreenCaptureOption = 169;
    public static final int ScreenShare_kCallFuncSetNeverBlockWindowInfo = 95;
    public static final int ScreenShare_kCallFuncSetPPTControlShowing = 153;
    public static final int ScreenShare_kCallFuncSetScreenCaptureSettingOption = 168;
    public static final int ScreenShare_kCallFuncSetScreenShareToolbarWndFold = 148;
    public static final int ScreenShare_kCallFuncSetSelectExtendScreen = 197;
    public static final int ScreenShare_kCallFuncSetShareInfo = 89;
    public static final int ScreenShare_kCallFuncSetVirtualMonitorInfo = 204;
    public static final int ScreenShare_kCallFuncShareInfoChanged = 171;
    public static final int ScreenShare_kCallFuncShareUserScreen = 46;
    public static final int ScreenShare_kCallFuncShareWindowStateChange = 116;
    public static final int ScreenShare_kCallFuncShouldShowToolbarTips = 107;
    public static final int ScreenShare_kCallFuncSignalReloadVideoInfo = 147;
    public static final int ScreenShare_kCallFuncStartWebAppShare = 118;
    public static final int ScreenShare_kCallFuncStatusBarSwitch = 61;
    public static final int ScreenShare_kCallFuncSwapWaitUserToSharing = 192;
    public static final int ScreenShare_kCallFuncToolbarTipsVisible = 113;
    public static final int ScreenShare_kCallFuncUpdateVideoUserInfo = 189;
    public static final int ScreenShare_kCallFuncUpdateWatermarkTimestamp = 159;
    public static final int ScreenShare_kCallFuncUpdateWebShareStop = 25;
    public static final int ScreenShare_kCallFuncUpdateZoomScale = 136;
    public static final int ScreenShare_kCallFuncWebAppScreenShareCompleteFinished = 134;
    public static final int ScreenShare_kCallFuncWebAppShareStateUpdate = 99;
    public static final int ScreenShare_kCallFuncWebAppStateChanged = 119;
    public static final int ScreenShare_kCallFuncWebShareDidStart = 23;
    public static final int ScreenShare_kCallFuncWhiteBoardWindowRectChanged = 84;
    public static final int ScreenShare_kCallFuncWhiteboardShowState = 68;
    public static final int ScreenShare_kCallFuncWhiteboardSignalStateChange = 139;
    public static final int ScreenShare_kCallFuncZoomStatusBarVisibleChange = 67;
    /**
     * The audio switch is off at 0 and on at 1, so a boolean converts as on to 1 and off to 0, and
     * a default int means off.
     */
    public static final int ScreenShare_kShareAudioSwitchOff = 0;
    public static final int ScreenShare_kShareAudioSwitchOn = 1;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowShareWindowIsAnotherScreenshareType {

    }

    /**
     * This marks window share types. Its values share ints with the is-another set just above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowShareWindowShareType {

    }

    /**
     * This marks state changes of a shared window.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowShareShareWindowState {

    }

    /**
     * This marks how a shared web-app window is hosted.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowShareShareWebAppWindowType {

    }

    /**
     * This marks web-app share states, numbered like the screen-share states.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowShareWebAppState {

    }

    /**
     * This marks why the shared window was switched.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowShareWindowSwitchReason {

    }

    /**
     * IsNew (0) and IsAnother (1) form a two-value set. IsAnother shares 1 with
     * kWindowShareTypeWindow, so the two cannot be told apart from the int alone.
     */
    public static final int WindowShare_kWindowShareTypeIsNew = 0;
    public static final int WindowShare_kWindowShareTypeIsAnother = 1;
    /**
     * The share types are not contiguous. They run 1 to 8, declared out of order, then 10 for
     * multi-window and 100 and 101 for HDMI and Airplay. 9 is unnamed, and only IsNew takes 0.
     */
    public static final int WindowShare_kWindowShareTypeWindow = 1;
    public static final int WindowShare_kWindowShareTypeScreen = 2;
    public static final int WindowShare_kWindowShareTypeWhiteboard = 3;
    public static final int WindowShare_kWindowShareTypeComputerAudio = 4;
    public static final int WindowShare_kWindowShareTypeCamera = 5;
    public static final int WindowShare_kWindowShareTypeHDMI = 100;
    public static final int WindowShare_kWindowShareTypeAirplay = 101;
    public static final int WindowShare_kWindowShareTypeMultiWindow = 10;
    public static final int WindowShare_kWindowShareTypePartialScreen = 6;
    public static final int WindowShare_kWindowShareTypeShareWebDoc = 7;
    public static final int WindowShare_kWindowShareTypeShareWepApp = 8;
    /**
     * Window state changes run 1 to 7 with no 0, so a default int matches no state.
     */
    public static final int WindowShare_kShareWindowStateFrameChangeBegin = 1;
    public static final int WindowShare_kShareWindowStateFrameChangeEnd = 2;
    public static final int WindowShare_kShareWindowStateMaxMizeChange = 3;
    public static final int WindowShare_kShareWindowStateCoverChange = 4;
    public static final int WindowShare_kShareWindowStateRestore = 5;
    public static final int WindowShare_kShareWindowStateMinimize = 6;
    public static final int WindowShare_kShareWindowStateClose = 7;
    /**
     * Web-app window types run 0 to 2 with embedded at 0, so a default int selects the embedded
     * type.
     */
    public static final int WindowShare_kShareWebAppWindowTypeEmbedded = 0;
    public static final int WindowShare_kShareWebAppWindowTypeIndividual = 1;
    public static final int WindowShare_kShareWebAppWindowTypeEmbeddedSubWindow = 2;
    /**
     * PreStart takes 5, the largest value. An ordering test such as state >= kWebAppStateBegin
     * therefore also accepts it.
     */
    public static final int WindowShare_kWebAppStateFailed = 0;
    public static final int WindowShare_kWebAppStateBegin = 1;
    public static final int WindowShare_kWebAppStateEnd = 2;
    public static final int WindowShare_kWebAppStatePaused = 3;
    public static final int WindowShare_kWebAppStateResumed = 4;
    public static final int WindowShare_kWebAppStatePreStart = 5;
    /**
     * Switch reason 0 means none, and 1 to 3 name the causes. A default int reads as no switch.
     */
    public static final int WindowShare_kWindowSwitchReasonNone = 0;
    public static final int WindowShare_kWindowSwitchReasonBetterWindowFound = 1;
    public static final int WindowShare_kWindowSwitchReasonPPTSlideWindowFound = 2;
    public static final int WindowShare_kWindowSwitchReasonRestore = 3;
    /**
     * This marks the source that hid the picture-in-picture view.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPictureInPicturePicInPicHideEventSource {

    }

    /**
     * This marks picture-in-picture event ids.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPictureInPictureEvent {

    }

    /**
     * This marks picture-in-picture call-function ids.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPictureInPictureCallFunc {

    }

    /**
     * Hide sources start at 1 and leave 0 unnamed, so a default int is not a named source.
     */
    public static final int PictureInPicture_kPicInPicHideEventSourceFromEmojiIcon = 1;
    public static final int PictureInPicture_kPicInPicHideEventSourceFromCloseIcon = 2;
    public static final int PictureInPicture_kPicInPicHideEventSourceFromReset = 3;
    /**
     * Picture-in-picture events 0 to 10 are contiguous and in declaration order.
     */
    public static final int PictureInPicture_kEventOpenPicInPic = 0;
    public static final int PictureInPicture_kEventPicinPicStateChange = 1;
    public static final int PictureInPicture_kEventEnable = 2;
    public static final int PictureInPicture_kEventTargetWinRectChange = 3;
    public static final int PictureInPicture_kEventkPicInPicRectChange = 4;
    public static final int PictureInPicture_kEventPicInPicStreamChange = 5;
    public static final int PictureInPicture_kEventSenderImageRedraw = 6;
    public static final int PictureInPicture_kEventReceiverImageRedraw = 7;
    public static final int PictureInPicture_kEventShowTips = 8;
    public static final int PictureInPicture_kEventShowFloatIcon = 9;
    public static final int PictureInPicture_kEventPicInPicUserInfoNotify = 10;
    /**
     * Picture-in-picture call functions run 0 to 19 but skip 9, jumping from the state-info query
     * at 8 to the per-user query at 10.
     */
    public static final int PictureInPicture_kCallFuncIsDisabledByConfig = 0;
    public static final int PictureInPicture_kCallFuncIsSupportPicInPic = 1;
    public static final int PictureInPicture_kCallFuncQueryPicInPicEnable = 2;
    public static final int PictureInPicture_kCallFuncQueryPicInPicOpened = 3;
    public static final int PictureInPicture_kCallFuncQueryPicInPicRect = 4;
    public static final int PictureInPicture_kCallFuncQueryTargetWinRect = 5;
    public static final int PictureInPicture_kCallFuncQueryPicInPicStream = 6;
    public static final int PictureInPicture_kCallFuncQueryPicInPicState = 7;
    public static final int PictureInPicture_kCallFuncQueryPicInPicStateInfo = 8;
    public static final int PictureInPicture_kCallFuncQueryUserOpenedPicInPicByUserId = 10;
    public static final int PictureInPicture_kCallFuncChangePicInPicRect = 11;
    public static final int PictureInPicture_kCallFuncSetPicInPicState = 12;
    public static final int PictureInPicture_kCallFuncSetPicInPicEnable = 13;
    public static final int PictureInPicture_kCallFuncSetReciverPicInPicEnable = 14;
    public static final int PictureInPicture_kCallFuncSetReciverStreamEnable = 15;
    public static final int PictureInPicture_kCallFuncChangeTargetRect = 16;
    public static final int PictureInPicture_kCallFuncQueryPicInPicRelativelyRect = 17;
    public static final int PictureInPicture_kCallFuncNotifyPicPause = 18;
    public static final int PictureInPicture_kCallFuncNotifyUpdateGDIState = 19;
    /**
     * These markers cover share-permission call functions, events and stop-share status.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSharePermissionSharePermissionCallFunc {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSharePermissionSharePermissionEvent {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSharePermissionStopShareStatus {

    }

    /**
     * Call functions 0 to 2 and events 0 to 2 share numbers without sharing meaning. As a call
     * function 2 stops other shares, but as an event it signals a permission config change.
     */
    public static final int SharePermission_kCallFuncGetSettingSwitch = 0;
    public static final int SharePermission_kCallFuncGetStopOtherSwitch = 1;
    public static final int SharePermission_kCallFuncStopOtherShare = 2;
    public static final int SharePermission_kEventStopOtherShareComplete = 0;
    public static final int SharePermission_kEventShareShouldBeStoppedNotify = 1;
    public static final int SharePermission_kEventSharePermissionConfigChange = 2;
    /**
     * Stop-share status uses 1 for normal and 2 for the stop switch. 0 is unnamed, so a default
     * int is neither.
     */
    public static final int SharePermission_kNormal = 1;
    public static final int SharePermission_kStopSwitch = 2;
}
