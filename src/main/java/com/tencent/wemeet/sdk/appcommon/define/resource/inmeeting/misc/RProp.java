/*
 * Defines integer constants that give named entries fixed numbers, grouped by the prefix before
 * the first underscore. Groups sit in blocks of one hundred counted from 260000, for example
 * 260000 for InMeetingTipsVm, 260100 for InMeetingVm and 260900 for CallingTabToolbar. Each of the
 * ten prefixes also has a source-retained IntDef annotation that lists that prefix's constants. An
 * int parameter, field or return value marked with one of these annotations can then be checked by
 * Android Lint against that group alone. The class keeps no state and has no methods, so
 * everything is reached through static references.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.misc;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every member is static and no constructor is declared, so Java supplies a public no-argument one
 * that nothing here needs. Each field is a static final int set from a literal, which makes it a
 * compile-time constant. Javac copies the number itself into the class files of any code that
 * names it, so a changed value reaches callers only after they are recompiled too.
 */
public class RProp {

    /**
     * Group InMeetingTipsVm starts at 260000, and an entry's offset in the block is its value
     * minus 260000. For example, kTipsUiList is offset 0 and kShowDomainDeviceDiscoveryTips, at
     * 260008, is offset 8. In this group the values rise in the order they are declared.
     */
    public static final int InMeetingTipsVm_kTipsUiList   = 260000;

    public static final int InMeetingTipsVm_kTipsOnAirHoverTips   = 260001;

    public static final int InMeetingTipsVm_kShowCapacityCardList   = 260002;

    public static final int InMeetingTipsVm_kLiveDropDownMenuUIList   = 260003;

    /**
     * Numbering jumps from 260003 to 260006. No constant in this class holds 260004 or 260005, so
     * the tips group has seven members spread over nine numbers.
     */
    public static final int InMeetingTipsVm_kShowAssistantTips   = 260006;

    public static final int InMeetingTipsVm_kAssistantIconType   = 260007;

    /**
     * Highest tips value, 260008. The next group starts at 260100, so no constant in this class
     * uses 260009 through 260099.
     */
    public static final int InMeetingTipsVm_kShowDomainDeviceDiscoveryTips   = 260008;

    /**
     * Group InMeetingVm starts its block at 260100, and its constants are declared in ascending
     * value order. For example, kForceAudioMode is 260100 + 0 and kMicAdapt is 260100 + 1, so the
     * offset shows in the final digits.
     */
    public static final int InMeetingVm_kForceAudioMode   = 260100;

    public static final int InMeetingVm_kMicAdapt   = 260101;

    public static final int InMeetingVm_kSelfHost   = 260102;

    /**
     * Has the same suffix as InmeetingStatusVm_kImmersiveMode but a different value, 260103
     * against 260239. Only the prefix separates them in source, so picking the constant of the
     * wrong group selects a different number.
     */
    public static final int InMeetingVm_kImmersiveMode   = 260103;

    /**
     * Has the same suffix as InmeetingStatusVm_kLoadingState, but the values are 260104 and
     * 260210. A value checked against one group's annotation will not match the other.
     */
    public static final int InMeetingVm_kLoadingState   = 260104;

    /**
     * Has the same suffix as MeetingInfoVm_kAuthData, with 260105 here and 260441 there. Code
     * handling both groups has to compare against the constant of the group it reads from.
     */
    public static final int InMeetingVm_kAuthData   = 260105;

    public static final int InMeetingVm_kInMeeting   = 260106;

    public static final int InMeetingVm_kMediaRoomJoined   = 260107;

    public static final int InMeetingVm_kBackgroundBlurState   = 260108;

    /**
     * Numbering skips from 260108 to 260110. No constant in this class holds 260109.
     */
    public static final int InMeetingVm_kTips   = 260110;

    public static final int InMeetingVm_kCustomNickname   = 260111;

    public static final int InMeetingVm_kDisposeInMeetingView   = 260112;

    public static final int InMeetingVm_kShowEditView   = 260113;

    /**
     * Paired by suffix with InmeetingStatusVm_kCalling at 260215. The Calling_ group, starting at
     * 260800, is a separate set whose values overlap neither.
     */
    public static final int InMeetingVm_kCalling   = 260114;

    /**
     * Has the same suffix as CallingTabToolbar_kShowMediaNotAccessible, which is 260900. This one
     * is 260115, so the two are distinct values in distinct annotations.
     */
    public static final int InMeetingVm_kShowMediaNotAccessible   = 260115;

    public static final int InMeetingVm_kNotifyKickOut   = 260116;

    public static final int InMeetingVm_kMeetingSubject   = 260117;

    public static final int InMeetingVm_kDismissInputAlertView   = 260118;

    public static final int InMeetingVm_kMeetingMode   = 260119;

    public static final int InMeetingVm_kLeaveReason   = 260120;

    public static final int InMeetingVm_kMemberLimitNotification   = 260121;

    public static final int InMeetingVm_kMemberMaxNotification   = 260122;

    public static final int InMeetingVm_kMeetingTimeNotification   = 260123;

    public static final int InMeetingVm_kCheckGuestIdentityCancel   = 260124;

    public static final int InMeetingVm_kEnableEditViewJoin   = 260125;

    public static final int InMeetingVm_kRedPacketPersistentEnter   = 260126;

    public static final int InMeetingVm_kInWaitingRoomPwdDialogUI   = 260127;

    public static final int InMeetingVm_kMeetingInRecordProp   = 260128;

    public static final int InMeetingVm_kMeetingRecordCompleteProp   = 260129;

    public static final int InMeetingVm_kSimultaneousLangSwitchVisible   = 260130;

    public static final int InMeetingVm_kGuideDiskCleanup   = 260131;

    public static final int InMeetingVm_kJumpToDiskCleanup   = 260132;

    public static final int InMeetingVm_kDownloadSecure   = 260133;

    public static final int InMeetingVm_kDWMEnabled   = 260134;

    public static final int InMeetingVm_kMeetingPWDEnLetterSupport   = 260135;

    public static final int InMeetingVm_kInMeetMaxButtonShow   = 260136;

    public static final int InMeetingVm_kMeetingTrafficSceneMode   = 260137;

    public static final int InMeetingVm_kMeetingFloatingMicShow   = 260138;

    public static final int InMeetingVm_kCooperationStateChange   = 260139;

    public static final int InMeetingVm_kShowSecondaryView   = 260140;

    public static final int InMeetingVm_kShowUserTextPicForRecord   = 260141;

    public static final int InMeetingVm_kQuitWemeetApp   = 260142;

    public static final int InMeetingVm_kCloudCapacityWarning   = 260143;

    public static final int InMeetingVm_kCreateShortcut   = 260144;

    /**
     * Has the same suffix as SecurityTipsVm_kSecurityTipsUiUpdate, but 260145 here against 260700
     * there. Only this one is listed in the InMeetingVm annotation.
     */
    public static final int InMeetingVm_kSecurityTipsUiUpdate   = 260145;

    /**
     * Offset 46 in its block: 260100 + 46 = 260146.
     */
    public static final int InMeetingVm_kIntegerLayoutType   = 260146;

    public static final int InMeetingVm_kChangeGalleryPositionType   = 260147;

    /**
     * Numbering goes from 260147 to 260149. No constant in this class holds 260148.
     */
    public static final int InMeetingVm_kInMeetingShowGuestVerify   = 260149;

    /**
     * Numbering goes from 260149 to 260152. No constant in this class holds 260150 or 260151.
     */
    public static final int InMeetingVm_kNowShowWhiteboard   = 260152;

    public static final int InMeetingVm_kCaptionUiData   = 260153;

    public static final int InMeetingVm_kToastInPipMode   = 260154;

    public static final int InMeetingVm_kCloudRecordStateUpdate   = 260155;

    public static final int InMeetingVm_kCloudRecordInfo   = 260156;

    public static final int InMeetingVm_kNeedChangeFullScreenState   = 260157;

    public static final int InMeetingVm_kPrivacyAlertUpdate   = 260158;

    public static final int InMeetingVm_kShowPerformanceAssistant   = 260159;

    public static final int InMeetingVm_kRemoteControlStatusChanged   = 260160;

    public static final int InMeetingVm_kBooleanNeedBindWechat   = 260161;

    public static final int InMeetingVm_kWndIcon   = 260162;

    public static final int InMeetingVm_kNeedShowBottomExitMeetingDialog   = 260163;

    public static final int InMeetingVm_kCreateInmeetingSubView   = 260164;

    public static final int InMeetingVm_kBooleanActivateMeetingWnd   = 260165;

    public static final int InMeetingVm_kShowOverloadTips   = 260166;

    public static final int InMeetingVm_kLeaveWemeetMeeting   = 260167;

    public static final int InMeetingVm_kCancelWemeetMeeting   = 260168;

    public static final int InMeetingVm_kJoinMeetingTip   = 260169;

    public static final int InMeetingVm_kBooleanIsEnterPIP   = 260170;

    /**
     * Numbering goes from 260170 to 260172. No constant in this class holds 260171.
     */
    public static final int InMeetingVm_kBooleanIsDismissAllPage   = 260172;

    public static final int InMeetingVm_kShowResourceHint   = 260173;

    public static final int InMeetingVm_kUpdateResourceHintSize   = 260174;

    public static final int InMeetingVm_kJoinMeetingDefaultTip   = 260175;

    public static final int InMeetingVm_kShowAudioInterruptedHint   = 260176;

    public static final int InMeetingVm_kShowReplayKitView   = 260177;

    public static final int InMeetingVm_kInmeetingWindowAction   = 260178;

    public static final int InMeetingVm_kInmeetingSecondaryWindowAction   = 260179;

    public static final int InMeetingVm_kEnableFinishAnimation   = 260180;

    public static final int InMeetingVm_kResetSplitManager   = 260181;

    public static final int InMeetingVm_kMeetingInfoTopBarMode   = 260182;

    public static final int InMeetingVm_kInmeetingWindowGetMeetingWindowFrameAction   = 260183;

    public static final int InMeetingVm_kInmeetingWindowSetMeetingWindowFrameAction   = 260184;

    public static final int InMeetingVm_kSupportSmallIconPipStyle   = 260185;

    public static final int InMeetingVm_kShowSummaryPageCloseBtn   = 260186;

    public static final int InMeetingVm_kPreShowShowSummaryPage   = 260187;

    public static final int InMeetingVm_kCloseBeforeLoadInmeetingWnd   = 260188;

    public static final int InMeetingVm_kAlertInmeetingWnd   = 260189;

    public static final int InMeetingVm_kBooleanScreenShareToolbarFoldEnabled   = 260190;

    public static final int InMeetingVm_kWaitingVirtualBgPreviewDismissCompleted   = 260191;

    public static final int InMeetingVm_kValvaZaDispose   = 260192;

    public static final int InMeetingVm_kInMeetingPageBringToFront   = 260193;

    public static final int InMeetingVm_kLoadingEditViewJoin   = 260194;

    public static final int InMeetingVm_kTryBringInmetingWnd   = 260195;

    /**
     * Separate from kImmersiveMode: 260196 against 260103. They are two distinct entries of the
     * same group despite the shared word in their names.
     */
    public static final int InMeetingVm_kImmersiveModeData   = 260196;

    public static final int InMeetingVm_kSetScreenShareToolbarWndUnFold   = 260197;

    public static final int InMeetingVm_kSetPasswordDialogInputEnable   = 260198;

    public static final int InMeetingVm_kSetActionOnTaskRemove   = 260199;

    public static final int InMeetingVm_kExitPipBeforeAiHosting   = 260200;

    /**
     * Group InmeetingStatusVm runs without gaps from 260200 through 260272. That gives 73
     * constants, each declared at one more than the one before it.
     */
    public static final int InmeetingStatusVm_kNeedRecover   = 260200;

    public static final int InmeetingStatusVm_kAudioOutPutDeviceType   = 260201;

    public static final int InmeetingStatusVm_kMeetingCode   = 260202;

    public static final int InmeetingStatusVm_kFormattedMeetingCode   = 260203;

    public static final int InmeetingStatusVm_kXcastTipsEnable   = 260204;

    /**
     * Same suffix as MeetingInfoVm_kUiData at 260413 and Calling_kUiData at 260806. The three
     * values differ, so the prefix decides which entry is meant.
     */
    public static final int InmeetingStatusVm_kUiData   = 260205;

    public static final int InmeetingStatusVm_kShowSpeakerHowlingTip   = 260206;

    public static final int InmeetingStatusVm_kPersonRemove   = 260207;

    public static final int InmeetingStatusVm_kSelfInfo   = 260208;

    public static final int InmeetingStatusVm_kScreenInfo   = 260209;

    public static final int InmeetingStatusVm_kLoadingState   = 260210;

    public static final int InmeetingStatusVm_kItemInfo   = 260211;

    public static final int InmeetingStatusVm_kSubject   = 260212;

    public static final int InmeetingStatusVm_kElapsedTime   = 260213;

    public static final int InmeetingStatusVm_kElapsedTimeHint   = 260214;

    public static final int InmeetingStatusVm_kCalling   = 260215;

    public static final int InmeetingStatusVm_kCameraFrontFlag   = 260216;

    public static final int InmeetingStatusVm_kEarphoneModeOn   = 260217;

    public static final int InmeetingStatusVm_kAudioOutputMode   = 260218;

    public static final int InmeetingStatusVm_kAudioOutputSelect   = 260219;

    public static final int InmeetingStatusVm_kAudioOutputDeviceRefresh   = 260220;

    public static final int InmeetingStatusVm_kAudioConnectMode   = 260221;

    public static final int InmeetingStatusVm_kHeadsetPluggedIn   = 260222;

    public static final int InmeetingStatusVm_kCameraOn   = 260223;

    public static final int InmeetingStatusVm_kHoverTips   = 260224;

    public static final int InmeetingStatusVm_kFullScreenToolTips   = 260225;

    public static final int InmeetingStatusVm_kUnFullScreenToolTips   = 260226;

    public static final int InmeetingStatusVm_kTitle   = 260227;

    public static final int InmeetingStatusVm_kMeetingLockFlag   = 260228;

    public static final int InmeetingStatusVm_kMeetingLockTips   = 260229;

    public static final int InmeetingStatusVm_kPassword   = 260230;

    public static final int InmeetingStatusVm_kShowAVRouterPicker   = 260231;

    /**
     * Same suffix as MeetingInfoShortcutVm_kNetworkLevel, 260232 here against 260301 there. The
     * next line, kNetworkInfo at 260233, pairs the same way with
     * MeetingInfoShortcutVm_kNetworkInfo at 260302.
     */
    public static final int InmeetingStatusVm_kNetworkLevel   = 260232;

    public static final int InmeetingStatusVm_kNetworkInfo   = 260233;

    public static final int InmeetingStatusVm_kShareScreenAudioStateChange   = 260234;

    public static final int InmeetingStatusVm_kMeetingInfo   = 260235;

    public static final int InmeetingStatusVm_kHideMeetingCodeAndPassword   = 260236;

    public static final int InmeetingStatusVm_kMeetingInfoShortcutTips   = 260237;

    public static final int InmeetingStatusVm_kMeetingTipsIpadLayoutSwitch   = 260238;

    public static final int InmeetingStatusVm_kImmersiveMode   = 260239;

    public static final int InmeetingStatusVm_kShowRearCameraTip   = 260240;

    public static final int InmeetingStatusVm_kShowAudioPluginErrorTip   = 260241;

    public static final int InmeetingStatusVm_kAudioPluginHasResumed   = 260242;

    public static final int InmeetingStatusVm_kAudioPluginHasException   = 260243;

    public static final int InmeetingStatusVm_kIpadShowLayoutSwitch   = 260244;

    public static final int InmeetingStatusVm_kPadVideoLayoutMode   = 260245;

    public static final int InmeetingStatusVm_kShowMeetingInfoIcon   = 260246;

    public static final int InmeetingStatusVm_kShowOriginalSoundButton   = 260247;

    public static final int InmeetingStatusVm_kUpdateOriginalSoundButtonUi   = 260248;

    public static final int InmeetingStatusVm_kShowOriginalSoundDeviceList   = 260249;

    public static final int InmeetingStatusVm_kParticipantsCount   = 260250;

    public static final int InmeetingStatusVm_kGoToMeetingInfoPage   = 260251;

    public static final int InmeetingStatusVm_kIsSidebarUnfold   = 260252;

    public static final int InmeetingStatusVm_kSidebarButtonToolTips   = 260253;

    public static final int InmeetingStatusVm_kSidebarButtonVisible   = 260254;

    public static final int InmeetingStatusVm_kOpenQrcodeShare   = 260255;

    public static final int InmeetingStatusVm_kShowPstnInvite   = 260256;

    public static final int InmeetingStatusVm_kShowInstallWebAppTips   = 260257;

    public static final int InmeetingStatusVm_kDynamicIslandInfo   = 260258;

    public static final int InmeetingStatusVm_kShowLiveStatusTips   = 260259;

    public static final int InmeetingStatusVm_kDisableNetInfoIconTips   = 260260;

    public static final int InmeetingStatusVm_kiPadVideoLayoutSelectViewEnabled   = 260261;

    public static final int InmeetingStatusVm_kStatusbarBusinessUIStyle   = 260262;

    public static final int InmeetingStatusVm_kShowAudioInterruptedTips   = 260263;

    public static final int InmeetingStatusVm_kNeedMeetingInfoBtnPos   = 260264;

    public static final int InmeetingStatusVm_kNeedMeetingInfoBtnRect   = 260265;

    public static final int InmeetingStatusVm_kAnimateMeetingInfoExtraBtn   = 260266;

    public static final int InmeetingStatusVm_kVoiceprintCutTooMuchTips   = 260267;

    public static final int InmeetingStatusVm_kLeaveMeetingCompleteToEndDynamicIsland   = 260268;

    public static final int InmeetingStatusVm_kAudioMusicModeSwitchTips   = 260269;

    public static final int InmeetingStatusVm_kAudioWatermarkUidata   = 260270;

    public static final int InmeetingStatusVm_kPadCanShowLayoutSelectView   = 260271;

    /**
     * Last of the status group, offset 72: 260200 + 72 = 260272.
     */
    public static final int InmeetingStatusVm_kAVRouterHasCarPlay   = 260272;

    /**
     * Group MeetingInfoShortcutVm is contiguous from 260300 to 260304, five constants in ascending
     * order.
     */
    public static final int MeetingInfoShortcutVm_kMeetingItem   = 260300;

    public static final int MeetingInfoShortcutVm_kNetworkLevel   = 260301;

    public static final int MeetingInfoShortcutVm_kNetworkInfo   = 260302;

    /**
     * Same suffix as MeetingInfoVm_kCopyMeetingCode, but 260303 here against 260444 there. Each is
     * listed only in its own group's annotation.
     */
    public static final int MeetingInfoShortcutVm_kCopyMeetingCode   = 260303;

    public static final int MeetingInfoShortcutVm_kNetworkInfoDetector   = 260304;

    /**
     * Group MeetingInfoVm starts its block at 260400. Up to 260450 the values rise in declaration
     * order, with the skipped numbers noted where they occur.
     */
    public static final int MeetingInfoVm_kInviteByWeworkVisible   = 260400;

    public static final int MeetingInfoVm_kLocationVisible   = 260401;

    public static final int MeetingInfoVm_kDocVisible   = 260402;

    public static final int MeetingInfoVm_kPSTNVisible   = 260403;

    public static final int MeetingInfoVm_kInternalMeetingVisible   = 260404;

    public static final int MeetingInfoVm_kMeetingInfo   = 260405;

    public static final int MeetingInfoVm_kOneMobileDial   = 260406;

    public static final int MeetingInfoVm_kShowMoreActionSheet   = 260407;

    public static final int MeetingInfoVm_kShowModifyView   = 260408;

    public static final int MeetingInfoVm_kDocsListUrlMap   = 260409;

    public static final int MeetingInfoVm_kMeetingItem   = 260410;

    public static final int MeetingInfoVm_kDocsCount   = 260411;

    public static final int MeetingInfoVm_kNickname   = 260412;

    public static final int MeetingInfoVm_kUiData   = 260413;

    public static final int MeetingInfoVm_kTipsUiData   = 260414;

    public static final int MeetingInfoVm_kMemberCountLimitUiData   = 260415;

    public static final int MeetingInfoVm_kPasswordVisible   = 260416;

    public static final int MeetingInfoVm_kPstnPasswordVisible   = 260417;

    public static final int MeetingInfoVm_kInviteInternalMemberList   = 260418;

    public static final int MeetingInfoVm_kInviteByExternalWeworkVisible   = 260419;

    public static final int MeetingInfoVm_kInviteExternalWeWorkMemberCount   = 260420;

    public static final int MeetingInfoVm_kInviteExternalWeWorkMemberList   = 260421;

    public static final int MeetingInfoVm_kJoinMeetingOK   = 260422;

    public static final int MeetingInfoVm_kExternalInviteList   = 260423;

    /**
     * Numbering goes from 260423 to 260425. No constant in this class holds 260424.
     */
    public static final int MeetingInfoVm_kShowModifyPeriodView   = 260425;

    /**
     * Numbering goes from 260425 to 260427. No constant in this class holds 260426.
     */
    public static final int MeetingInfoVm_kPrivateMeetingInfo   = 260427;

    public static final int MeetingInfoVm_kAppointedHostVisible   = 260428;

    public static final int MeetingInfoVm_kAppointedHostCount   = 260429;

    public static final int MeetingInfoVm_kAppointedHostByExternalVisible   = 260430;

    public static final int MeetingInfoVm_kAppointedHostCountByExternal   = 260431;

    public static final int MeetingInfoVm_kAppointedHostList   = 260432;

    public static final int MeetingInfoVm_kInviteByCalendar   = 260433;

    public static final int MeetingInfoVm_kShowCalendarSelectButtonLoading   = 260434;

    public static final int MeetingInfoVm_kShowCalendarSelectView   = 260435;

    public static final int MeetingInfoVm_kCloseCalendarSelectView   = 260436;

    public static final int MeetingInfoVm_kCalendarAppName   = 260437;

    /**
     * Numbering goes from 260437 to 260439. No constant in this class holds 260438.
     */
    public static final int MeetingInfoVm_kCreateWeworkChat   = 260439;

    public static final int MeetingInfoVm_kEnterWeworkChat   = 260440;

    public static final int MeetingInfoVm_kAuthData   = 260441;

    /**
     * Numbering goes from 260441 to 260444. No constant in this class holds 260442 or 260443.
     */
    public static final int MeetingInfoVm_kCopyMeetingCode   = 260444;

    public static final int MeetingInfoVm_kIsPrivateWework   = 260445;

    public static final int MeetingInfoVm_kMeetingSponsorVisible   = 260446;

    /**
     * Numbering goes from 260446 to 260449. No constant in this class holds 260447 or 260448.
     */
    public static final int MeetingInfoVm_kTopTipsUiData   = 260449;

    /**
     * Same suffix as InmeetingStatusVm_kOpenQrcodeShare, with 260450 here against 260255 there.
     */
    public static final int MeetingInfoVm_kOpenQrcodeShare   = 260450;

    public static final int MeetingInfoVm_kMeetingCanceled   = 26451;

    public static final int MeetingInfoVm_kMeetingForOrderDetail   = 26452;

    public static final int MeetingInfoVm_kWriteToSysCal   = 26453;

    public static final int MeetingInfoVm_kAttachmentIconInSubjectVisible   = 26454;

    public static final int MeetingInfoVm_kShowJoinFromPstnEntry   = 26455;

    public static final int MeetingInfoVm_kPstnInfo   = 26456;

    public static final int MeetingInfoVm_kMeetingShareQrCode   = 26457;

    public static final int MeetingInfoVm_kMeetingShareOpen   = 26458;

    public static final int MeetingInfoVm_kAddScheduleToCalendar   = 26459;

    public static final int MeetingInfoVm_kMeetingCreatorCapacityUiData   = 26460;

    public static final int MeetingInfoVm_kNXPrivateCardMeetingItem   = 26461;

    public static final int MeetingInfoVm_kNXMoreOperateBtnStatus   = 26462;

    public static final int MeetingInfoVm_kNXCalendarSelectAlert   = 26463;

    public static final int MeetingInfoVm_kMeetingCreatorBannerVisibility   = 26464;

    public static final int MeetingInfoVm_kPstnFirstPayGuide   = 26465;

    public static final int MeetingInfoVm_kGetPstnTipsRect   = 26466;

    public static final int MeetingInfoVm_kEnterMeetingFromMeetingInfo   = 26467;

    public static final int MeetingInfoVm_kEnableInviteMemberProfile   = 26468;

    public static final int MeetingInfoVm_kMoreDetailVisible   = 26469;

    public static final int MeetingInfoVm_kMeetingInfoFoldStatus   = 26470;

    public static final int MeetingInfoVm_kMeetingIntroductionStatus   = 26471;

    public static final int MeetingInfoVm_kMeetingHistDetailVisible   = 26472;

    public static final int MeetingInfoVm_kMeetingInfoAIHostGuideTips   = 26473;

    /**
     * Group PureAudioSpeakingMembersTipsVm holds two constants, 260500 and 260501.
     */
    public static final int PureAudioSpeakingMembersTipsVm_kSpeakingMembers   = 260500;

    public static final int PureAudioSpeakingMembersTipsVm_kSpeakingBarVisible   = 260501;

    /**
     * Holds 260700 yet is declared before the 260600 group. Declaration order has no effect on
     * values, so groups are not sorted by number across the class, and an entry should be looked
     * up by value, not by its position.
     */
    public static final int SecurityTipsVm_kSecurityTipsUiUpdate   = 260700;

    /**
     * Group FloatSpeakingWndVm is contiguous from 260600 to 260607, eight constants in ascending
     * order.
     */
    public static final int FloatSpeakingWndVm_kInitialPosition   = 260600;

    public static final int FloatSpeakingWndVm_kFloatSpeakingMode   = 260601;

    public static final int FloatSpeakingWndVm_kModeSwitchButton   = 260602;

    public static final int FloatSpeakingWndVm_kSize   = 260603;

    public static final int FloatSpeakingWndVm_kContentSize   = 260604;

    public static final int FloatSpeakingWndVm_kResizable   = 260605;

    public static final int FloatSpeakingWndVm_kMiniWinExpandedStatus   = 260606;

    public static final int FloatSpeakingWndVm_kWindowUpdateEnable   = 260607;

    /**
     * Group Calling is contiguous from 260800 to 260811, twelve constants in ascending order.
     */
    public static final int Calling_kStatusText   = 260800;

    public static final int Calling_kActionText   = 260801;

    public static final int Calling_kResponseText   = 260802;

    public static final int Calling_kActionEnable   = 260803;

    public static final int Calling_kResponseTextVisible   = 260804;

    public static final int Calling_kRingState   = 260805;

    public static final int Calling_kUiData   = 260806;

    public static final int Calling_kIsOpenedCamer   = 260807;

    public static final int Calling_kGetCameraId   = 260808;

    public static final int Calling_kDefaultCameraReal   = 260809;

    public static final int Calling_kMirrorHorizSwitch   = 260810;

    public static final int Calling_kPermissionGranted   = 260811;

    /**
     * Group CallingTabToolbar has a single constant, 260900, the highest value in the class.
     */
    public static final int CallingTabToolbar_kShowMediaNotAccessible   = 260900;

    /**
     * With RetentionPolicy.SOURCE the annotation is dropped by the compiler, so it never reaches
     * class files and cannot be seen at run time or through reflection. Its only effect is Android
     * Lint checking that annotated int sites receive one of the listed constants. No flag
     * attribute is set, so the values are treated as alternatives, and combining two with a
     * bitwise OR is reported rather than accepted. This one allows only 260900.
     */
    @IntDef({
        CallingTabToolbar_kShowMediaNotAccessible,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropCallingTabToolbarCallingTabToolbar {
    }

    /**
     * Lists all twelve Calling_ constants, 260800 to 260811. A new Calling_ field must also be
     * added here, or Lint reports it wherever this annotation marks an int.
     * CallingTabToolbar_kShowMediaNotAccessible is not included, because it belongs to its own
     * annotation above.
     */
    @IntDef({
        Calling_kStatusText,
        Calling_kActionText,
        Calling_kResponseText,
        Calling_kActionEnable,
        Calling_kResponseTextVisible,
        Calling_kRingState,
        Calling_kUiData,
        Calling_kIsOpenedCamer,
        Calling_kGetCameraId,
        Calling_kDefaultCameraReal,
        Calling_kMirrorHorizSwitch,
        Calling_kPermissionGranted,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropCallingCalling {
    }

    /**
     * Allows only SecurityTipsVm_kSecurityTipsUiUpdate, 260700. InMeetingVm_kSecurityTipsUiUpdate,
     * at 260145, is not in this list despite the same suffix.
     */
    @IntDef({
        SecurityTipsVm_kSecurityTipsUiUpdate,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropSecurityTipsVmSecurityTipsVm {
    }

    /**
     * Lists the eight FloatSpeakingWndVm_ constants in declaration order. The order inside the
     * braces does not affect the check, which matches values only.
     */
    @IntDef({
        FloatSpeakingWndVm_kInitialPosition,
        FloatSpeakingWndVm_kFloatSpeakingMode,
        FloatSpeakingWndVm_kModeSwitchButton,
        FloatSpeakingWndVm_kSize,
        FloatSpeakingWndVm_kContentSize,
        FloatSpeakingWndVm_kResizable,
        FloatSpeakingWndVm_kMiniWinExpandedStatus,
        FloatSpeakingWndVm_kWindowUpdateEnable,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropFloatSpeakingWndVmFloatSpeakingWndVm {
    }

    /**
     * Lists both PureAudioSpeakingMembersTipsVm_ constants, 260500 and 260501.
     */
    @IntDef({
        PureAudioSpeakingMembersTipsVm_kSpeakingMembers,
        PureAudioSpeakingMembersTipsVm_kSpeakingBarVisible,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropPureAudioSpeakingMembersTipsVmPureAudioSpeakingMembersTipsVm {
    }

    /**
     * Lists every MeetingInfoVm_ constant declared above, in declaration order. Numbers the group
     * skips, such as 260424, appear in no list, so Lint would not accept them at a site marked
     * with this annotation.
     */
    @IntDef({
        MeetingInfoVm_kInviteByWeworkVisible,
        MeetingInfoVm_kLocationVisible,
        MeetingInfoVm_kDocVisible,
        MeetingInfoVm_kPSTNVisible,
        MeetingInfoVm_kInternalMeetingVisible,
        MeetingInfoVm_kMeetingInfo,
        MeetingInfoVm_kOneMobileDial,
        MeetingInfoVm_kShowMoreActionSheet,
        MeetingInfoVm_kShowModifyView,
        MeetingInfoVm_kDocsListUrlMap,
        MeetingInfoVm_kMeetingItem,
        MeetingInfoVm_kDocsCount,
        MeetingInfoVm_kNickname,
        MeetingInfoVm_kUiData,
        MeetingInfoVm_kTipsUiData,
        MeetingInfoVm_kMemberCountLimitUiData,
        MeetingInfoVm_kPasswordVisible,
        MeetingInfoVm_kPstnPasswordVisible,
        MeetingInfoVm_kInviteInternalMemberList,
        MeetingInfoVm_kInviteByExternalWeworkVisible,
        MeetingInfoVm_kInviteExternalWeWorkMemberCount,
        MeetingInfoVm_kInviteExternalWeWorkMemberList,
        MeetingInfoVm_kJoinMeetingOK,
        MeetingInfoVm_kExternalInviteList,
        MeetingInfoVm_kShowModifyPeriodView,
        MeetingInfoVm_kPrivateMeetingInfo,
        MeetingInfoVm_kAppointedHostVisible,
        MeetingInfoVm_kAppointedHostCount,
        MeetingInfoVm_kAppointedHostByExternalVisible,
        MeetingInfoVm_kAppointedHostCountByExternal,
        MeetingInfoVm_kAppointedHostList,
        MeetingInfoVm_kInviteByCalendar,
        MeetingInfoVm_kShowCalendarSelectButtonLoading,
        MeetingInfoVm_kShowCalendarSelectView,
        MeetingInfoVm_kCloseCalendarSelectView,
        MeetingInfoVm_kCalendarAppName,
        MeetingInfoVm_kCreateWeworkChat,
        MeetingInfoVm_kEnterWeworkChat,
        MeetingInfoVm_kAuthData,
        MeetingInfoVm_kCopyMeetingCode,
        MeetingInfoVm_kIsPrivateWework,
        MeetingInfoVm_kMeetingSponsorVisible,
        MeetingInfoVm_kTopTipsUiData,
        MeetingInfoVm_kOpenQrcodeShare,
        MeetingInfoVm_kMeetingCanceled,
        MeetingInfoVm_kMeetingForOrderDetail,
        MeetingInfoVm_kWriteToSysCal,
        MeetingInfoVm_kAttachmentIconInSubjectVisible,
        MeetingInfoVm_kShowJoinFromPstnEntry,
        MeetingInfoVm_kPstnInfo,
        MeetingInfoVm_kMeetingShareQrCode,
        MeetingInfoVm_kMeetingShareOpen,
        MeetingInfoVm_kAddScheduleToCalendar,
        MeetingInfoVm_kMeetingCreatorCapacityUiData,
        MeetingInfoVm_kNXPrivateCardMeetingItem,
        MeetingInfoVm_kNXMoreOperateBtnStatus,
        MeetingInfoVm_kNXCalendarSelectAlert,
        MeetingInfoVm_kMeetingCreatorBannerVisibility,
        MeetingInfoVm_kPstnFirstPayGuide,
        MeetingInfoVm_kGetPstnTipsRect,
        MeetingInfoVm_kEnterMeetingFromMeetingInfo,
        MeetingInfoVm_kEnableInviteMemberProfile,
        MeetingInfoVm_kMoreDetailVisible,
        MeetingInfoVm_kMeetingInfoFoldStatus,
        MeetingInfoVm_kMeetingIntroductionStatus,
        MeetingInfoVm_kMeetingHistDetailVisible,
        MeetingInfoVm_kMeetingInfoAIHostGuideTips,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropMeetingInfoVmMeetingInfoVm {
    }

    /**
     * Lists the five MeetingInfoShortcutVm_ constants, 260300 to 260304. The same-suffix
     * MeetingInfoVm_ and InmeetingStatusVm_ entries are outside this set.
     */
    @IntDef({
        MeetingInfoShortcutVm_kMeetingItem,
        MeetingInfoShortcutVm_kNetworkLevel,
        MeetingInfoShortcutVm_kNetworkInfo,
        MeetingInfoShortcutVm_kCopyMeetingCode,
        MeetingInfoShortcutVm_kNetworkInfoDetector,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropMeetingInfoShortcutVmMeetingInfoShortcutVm {
    }

    /**
     * Lists all 73 InmeetingStatusVm_ constants, 260200 through 260272. An int marked with this
     * annotation is checked against that whole range and nothing else.
     */
    @IntDef({
        InmeetingStatusVm_kNeedRecover,
        InmeetingStatusVm_kAudioOutPutDeviceType,
        InmeetingStatusVm_kMeetingCode,
        InmeetingStatusVm_kFormattedMeetingCode,
        InmeetingStatusVm_kXcastTipsEnable,
        InmeetingStatusVm_kUiData,
        InmeetingStatusVm_kShowSpeakerHowlingTip,
        InmeetingStatusVm_kPersonRemove,
        InmeetingStatusVm_kSelfInfo,
        InmeetingStatusVm_kScreenInfo,
        InmeetingStatusVm_kLoadingState,
        InmeetingStatusVm_kItemInfo,
        InmeetingStatusVm_kSubject,
        InmeetingStatusVm_kElapsedTime,
        InmeetingStatusVm_kElapsedTimeHint,
        InmeetingStatusVm_kCalling,
        InmeetingStatusVm_kCameraFrontFlag,
        InmeetingStatusVm_kEarphoneModeOn,
        InmeetingStatusVm_kAudioOutputMode,
        InmeetingStatusVm_kAudioOutputSelect,
        InmeetingStatusVm_kAudioOutputDeviceRefresh,
        InmeetingStatusVm_kAudioConnectMode,
        InmeetingStatusVm_kHeadsetPluggedIn,
        InmeetingStatusVm_kCameraOn,
        InmeetingStatusVm_kHoverTips,
        InmeetingStatusVm_kFullScreenToolTips,
        InmeetingStatusVm_kUnFullScreenToolTips,
        InmeetingStatusVm_kTitle,
        InmeetingStatusVm_kMeetingLockFlag,
        InmeetingStatusVm_kMeetingLockTips,
        InmeetingStatusVm_kPassword,
        InmeetingStatusVm_kShowAVRouterPicker,
        InmeetingStatusVm_kNetworkLevel,
        InmeetingStatusVm_kNetworkInfo,
        InmeetingStatusVm_kShareScreenAudioStateChange,
        InmeetingStatusVm_kMeetingInfo,
        InmeetingStatusVm_kHideMeetingCodeAndPassword,
        InmeetingStatusVm_kMeetingInfoShortcutTips,
        InmeetingStatusVm_kMeetingTipsIpadLayoutSwitch,
        InmeetingStatusVm_kImmersiveMode,
        InmeetingStatusVm_kShowRearCameraTip,
        InmeetingStatusVm_kShowAudioPluginErrorTip,
        InmeetingStatusVm_kAudioPluginHasResumed,
        InmeetingStatusVm_kAudioPluginHasException,
        InmeetingStatusVm_kIpadShowLayoutSwitch,
        InmeetingStatusVm_kPadVideoLayoutMode,
        InmeetingStatusVm_kShowMeetingInfoIcon,
        InmeetingStatusVm_kShowOriginalSoundButton,
        InmeetingStatusVm_kUpdateOriginalSoundButtonUi,
        InmeetingStatusVm_kShowOriginalSoundDeviceList,
        InmeetingStatusVm_kParticipantsCount,
        InmeetingStatusVm_kGoToMeetingInfoPage,
        InmeetingStatusVm_kIsSidebarUnfold,
        InmeetingStatusVm_kSidebarButtonToolTips,
        InmeetingStatusVm_kSidebarButtonVisible,
        InmeetingStatusVm_kOpenQrcodeShare,
        InmeetingStatusVm_kShowPstnInvite,
        InmeetingStatusVm_kShowInstallWebAppTips,
        InmeetingStatusVm_kDynamicIslandInfo,
        InmeetingStatusVm_kShowLiveStatusTips,
        InmeetingStatusVm_kDisableNetInfoIconTips,
        InmeetingStatusVm_kiPadVideoLayoutSelectViewEnabled,
        InmeetingStatusVm_kStatusbarBusinessUIStyle,
        InmeetingStatusVm_kShowAudioInterruptedTips,
        InmeetingStatusVm_kNeedMeetingInfoBtnPos,
        InmeetingStatusVm_kNeedMeetingInfoBtnRect,
        InmeetingStatusVm_kAnimateMeetingInfoExtraBtn,
        InmeetingStatusVm_kVoiceprintCutTooMuchTips,
        InmeetingStatusVm_kLeaveMeetingCompleteToEndDynamicIsland,
        InmeetingStatusVm_kAudioMusicModeSwitchTips,
        InmeetingStatusVm_kAudioWatermarkUidata,
        InmeetingStatusVm_kPadCanShowLayoutSelectView,
        InmeetingStatusVm_kAVRouterHasCarPlay,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropInmeetingStatusVmInmeetingStatusVm {
    }

    /**
     * Lists every InMeetingVm_ constant in declaration order, so a new InMeetingVm_ field needs an
     * entry here too. The skipped numbers 260109, 260148, 260150, 260151 and 260171 are not
     * accepted by Lint here.
     */
    @IntDef({
        InMeetingVm_kForceAudioMode,
        InMeetingVm_kMicAdapt,
        InMeetingVm_kSelfHost,
        InMeetingVm_kImmersiveMode,
        InMeetingVm_kLoadingState,
        InMeetingVm_kAuthData,
        InMeetingVm_kInMeeting,
        InMeetingVm_kMediaRoomJoined,
        InMeetingVm_kBackgroundBlurState,
        InMeetingVm_kTips,
        InMeetingVm_kCustomNickname,
        InMeetingVm_kDisposeInMeetingView,
        InMeetingVm_kShowEditView,
        InMeetingVm_kCalling,
        InMeetingVm_kShowMediaNotAccessible,
        InMeetingVm_kNotifyKickOut,
        InMeetingVm_kMeetingSubject,
        InMeetingVm_kDismissInputAlertView,
        InMeetingVm_kMeetingMode,
        InMeetingVm_kLeaveReason,
        InMeetingVm_kMemberLimitNotification,
        InMeetingVm_kMemberMaxNotification,
        InMeetingVm_kMeetingTimeNotification,
        InMeetingVm_kCheckGuestIdentityCancel,
        InMeetingVm_kEnableEditViewJoin,
        InMeetingVm_kRedPacketPersistentEnter,
        InMeetingVm_kInWaitingRoomPwdDialogUI,
        InMeetingVm_kMeetingInRecordProp,
        InMeetingVm_kMeetingRecordCompleteProp,
        InMeetingVm_kSimultaneousLangSwitchVisible,
        InMeetingVm_kGuideDiskCleanup,
        InMeetingVm_kJumpToDiskCleanup,
        InMeetingVm_kDownloadSecure,
        InMeetingVm_kDWMEnabled,
        InMeetingVm_kMeetingPWDEnLetterSupport,
        InMeetingVm_kInMeetMaxButtonShow,
        InMeetingVm_kMeetingTrafficSceneMode,
        InMeetingVm_kMeetingFloatingMicShow,
        InMeetingVm_kCooperationStateChange,
        InMeetingVm_kShowSecondaryView,
        InMeetingVm_kShowUserTextPicForRecord,
        InMeetingVm_kQuitWemeetApp,
        InMeetingVm_kCloudCapacityWarning,
        InMeetingVm_kCreateShortcut,
        InMeetingVm_kSecurityTipsUiUpdate,
        InMeetingVm_kIntegerLayoutType,
        InMeetingVm_kChangeGalleryPositionType,
        InMeetingVm_kInMeetingShowGuestVerify,
        InMeetingVm_kNowShowWhiteboard,
        InMeetingVm_kCaptionUiData,
        InMeetingVm_kToastInPipMode,
        InMeetingVm_kCloudRecordStateUpdate,
        InMeetingVm_kCloudRecordInfo,
        InMeetingVm_kNeedChangeFullScreenState,
        InMeetingVm_kPrivacyAlertUpdate,
        InMeetingVm_kShowPerformanceAssistant,
        InMeetingVm_kRemoteControlStatusChanged,
        InMeetingVm_kBooleanNeedBindWechat,
        InMeetingVm_kWndIcon,
        InMeetingVm_kNeedShowBottomExitMeetingDialog,
        InMeetingVm_kCreateInmeetingSubView,
        InMeetingVm_kBooleanActivateMeetingWnd,
        InMeetingVm_kShowOverloadTips,
        InMeetingVm_kLeaveWemeetMeeting,
        InMeetingVm_kCancelWemeetMeeting,
        InMeetingVm_kJoinMeetingTip,
        InMeetingVm_kBooleanIsEnterPIP,
        InMeetingVm_kBooleanIsDismissAllPage,
        InMeetingVm_kShowResourceHint,
        InMeetingVm_kUpdateResourceHintSize,
        InMeetingVm_kJoinMeetingDefaultTip,
        InMeetingVm_kShowAudioInterruptedHint,
        InMeetingVm_kShowReplayKitView,
        InMeetingVm_kInmeetingWindowAction,
        InMeetingVm_kInmeetingSecondaryWindowAction,
        InMeetingVm_kEnableFinishAnimation,
        InMeetingVm_kResetSplitManager,
        InMeetingVm_kMeetingInfoTopBarMode,
        InMeetingVm_kInmeetingWindowGetMeetingWindowFrameAction,
        InMeetingVm_kInmeetingWindowSetMeetingWindowFrameAction,
        InMeetingVm_kSupportSmallIconPipStyle,
        InMeetingVm_kShowSummaryPageCloseBtn,
        InMeetingVm_kPreShowShowSummaryPage,
        InMeetingVm_kCloseBeforeLoadInmeetingWnd,
        InMeetingVm_kAlertInmeetingWnd,
        InMeetingVm_kBooleanScreenShareToolbarFoldEnabled,
        InMeetingVm_kWaitingVirtualBgPreviewDismissCompleted,
        InMeetingVm_kValvaZaDispose,
        InMeetingVm_kInMeetingPageBringToFront,
        InMeetingVm_kLoadingEditViewJoin,
        InMeetingVm_kTryBringInmetingWnd,
        InMeetingVm_kImmersiveModeData,
        InMeetingVm_kSetScreenShareToolbarWndUnFold,
        InMeetingVm_kSetPasswordDialogInputEnable,
        InMeetingVm_kSetActionOnTaskRemove,
        InMeetingVm_kExitPipBeforeAiHosting,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropInMeetingVmInMeetingVm {
    }

    /**
     * Lists the seven InMeetingTipsVm_ constants. It is declared last even though its values, from
     * 260000, are the lowest in the class, since the position of annotations in the file has no
     * effect.
     */
    @IntDef({
        InMeetingTipsVm_kTipsUiList,
        InMeetingTipsVm_kTipsOnAirHoverTips,
        InMeetingTipsVm_kShowCapacityCardList,
        InMeetingTipsVm_kLiveDropDownMenuUIList,
        InMeetingTipsVm_kShowAssistantTips,
        InMeetingTipsVm_kAssistantIconType,
        InMeetingTipsVm_kShowDomainDeviceDiscoveryTips,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropInMeetingTipsVmInMeetingTipsVm {
    }
}
