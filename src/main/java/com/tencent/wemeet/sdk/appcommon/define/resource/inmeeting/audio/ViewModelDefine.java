/*
 * Defines groups of int constants, each group sharing a name prefix such as Mic_,
 * AudioConnectPstn_ or PstnConnectMode_, alongside empty annotation types whose names match those
 * groups. Every field is a static final int set to a literal, so it is a compile-time constant
 * that javac copies into any class that reads it; changing a value only takes effect in classes
 * compiled again against it. Groups reuse the same small numbers, so an int means something only
 * when read against the group it came from. There are no methods, no instance state and no
 * required order of use.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.audio;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only static members, so it is used through the class name; an instance would carry no
 * state.
 */
public class ViewModelDefine {
    /**
     * SOURCE retention keeps this marker out of the class files, so reflection cannot see it. It
     * has no members and is linked to the constants below only by its name, so nothing stops any
     * int from being passed where one of these codes is expected.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioVmAction {}
    /**
     * Audio list actions run 0 to 2 with no gaps.
     */
    public static final int AudioVm_kActionSetAudioUserList = 0;
    public static final int AudioVm_kActionSetFirstPageSize = 1;
    public static final int AudioVm_kActionCloseQuickOperationMenu = 2;


    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetEnterpriseCallTypeCallType {}
    /**
     * The none value is -1, outside the 0-based range. A Java int field starts at 0, so an unset
     * field reads as Pstn, not none; code that means no call type must store -1 itself.
     */
    public static final int EnterpriseCallType_kCallTypePstn = 0;
    public static final int EnterpriseCallType_kCallTypeIppbxConfig = 1;
    public static final int EnterpriseCallType_kCallTypeNone = -1;


    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetEnterpriseCallBitCallBit {}
    /**
     * These are single bits (1, 2, 4, 8) and can be ORed into one mask. For example, 1 | 4 = 5
     * holds Pstn and IppbxPrefix, and (mask & EnterpriseCallBit_kCallBitIppbx) != 0 is false for
     * 5.
     */
    public static final int EnterpriseCallBit_kCallBitPstn = 1;
    public static final int EnterpriseCallBit_kCallBitIppbx = 2;
    public static final int EnterpriseCallBit_kCallBitIppbxPrefix = 4;
    /**
     * With this highest bit, a mask holding all four flags is 15. A new flag would need 16 to stay
     * clear of the others.
     */
    public static final int EnterpriseCallBit_kCallBitPstnSwitch = 8;

    /**
     * Unknown is 0, so an operation type that was never set reads as Unknown.
     */
    public static final int Mic_kOptTypeUnknown = 0;
    public static final int Mic_kOptTypeManual = 1;
    public static final int Mic_kOptTypeHowing = 2;
    public static final int Mic_kOptTypeHost = 3;

    /**
     * This marker is declared after its constants, while the action markers above come before
     * theirs. Placement has no effect, because only the name ties a marker to a group.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMicOptType {}

    /**
     * View styles run 0 to 7 contiguously, and each style has its own value.
     */
    public static final int Mic_kViewStyleAudio = 0;
    public static final int Mic_kViewStyleVideo = 1;
    public static final int Mic_kViewStyleMemberList = 2;
    public static final int Mic_kViewStyleToolbar = 3;
    public static final int Mic_kViewStyleFloat = 4;
    //this style don't show state;
    public static final int Mic_kViewStyleMultiDevice = 5;
    public static final int Mic_kViewStyleNewDefault = 6;
    // new white style
    public static final int Mic_kViewStyleNewWhite = 7;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMicViewStyle {}


    /**
     * Connect types start at 1, so 0 matches neither of them.
     */
    public static final int Mic_kConnectTypeNormal = 1;
    public static final int Mic_kConnectTypePstn = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMicConnectType {}

    /**
     * Mic states start at 1, so a default 0 matches no state. The two PSTN variants (5, 6) come
     * after loading (4), so a range test such as state <= 3 does not separate local from PSTN
     * states.
     */
    public static final int Mic_kStateOff = 1;
    public static final int Mic_kStateSpeaking = 2;
    public static final int Mic_kStateInterrupted = 3;
    public static final int Mic_kStateOnLoading = 4;
    public static final int Mic_kStatePstnSpeaking = 5;
    public static final int Mic_kStatePstnOff = 6;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMicState {}


    /**
     * Mic actions start at 1, while the audio list actions above start at 0.
     */
    public static final int Mic_kActionSetUserInfo = 1;
    public static final int Mic_kActionSetMicShowStatus = 2;
    public static final int Mic_kActionSetMicNeedLoading = 3;


    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMicAction {}

    /**
     * This group has only two states, 0 and 1.
     */
    public static final int AudioSwitchIcon_kStateNormal = 0;
    public static final int AudioSwitchIcon_kStatePaused = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioSwitchIconState {}


    /**
     * 0 means no connection and 2 is the error state, so a value that was never set reads as not
     * connected.
     */
    public static final int AudioConnectVoip_kStateConnectNone = 0;
    public static final int AudioConnectVoip_kStateConnected = 1;
    public static final int AudioConnectVoip_kStateErrorDetected = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectVoipState {}

    /**
     * Colours map to different numbers here than in the AudioConnectPstn button styles: 0 is red
     * in this group but blue in that one.
     */
    public static final int AudioConnectVoip_kBtnStyleRed = 0;
    public static final int AudioConnectVoip_kBtnStyleGreen = 1;
    public static final int AudioConnectVoip_kBtnStyleBlue = 2;
    public static final int AudioConnectVoip_kBtnStyleWhite = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectVoipBtnStyle {}

    /**
     * Open-text-link drops the kSwitch part of the name but still belongs to this action run,
     * which covers 0 to 3.
     */
    public static final int AudioConnectVoip_kSwitchAudio = 0;
    public static final int AudioConnectVoip_kSwitchAutoSelect = 1;
    public static final int AudioConnectVoip_kSwitchCheckAudio = 2;
    public static final int AudioConnectVoip_kOpenTextLink = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectVoipAction {}

    /**
     * 0 means unknown, so a scene that was never set is not taken for the weak-network guide.
     */
    public static final int AudioConnectPstn_kPstnEntranceSceneTypeUnKnown = 0;
    public static final int AudioConnectPstn_kPstnEntranceSceneTypeWeakNetworkGuide = 1;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectPstnPstnEntranceSceneType {}

    /**
     * Display types run 0 to 2.
     */
    public static final int AudioConnectPstn_kPhoneAreaDisplayTypeNormal = 0;

    public static final int AudioConnectPstn_kPhoneAreaDisplayTypeRefresh = 1;

    // 4. loading，please wait
    public static final int AudioConnectPstn_kPhoneAreaDisplayTypeLoading = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectPstnPhoneAreaDisplayType {}

    /**
     * Widget types 1 to 5 come first, and None (0) is declared last. The full range is 0 to 5.
     */
    public static final int AudioConnectPstn_kPhoneWidgetTypeDisplay = 1;

    public static final int AudioConnectPstn_kPhoneWidgetTypeModify = 2;

    // 3.驳回排的问题 内容失效，原因：手机号不合法
    public static final int AudioConnectPstn_kPhoneWidgetTypeEditInvalid = 3;
    // 4.标签不合法
    public static final int AudioConnectPstn_kPhoneWidgetTypeLableInvalid = 4;

    // 5.本地无国家码表
    public static final int AudioConnectPstn_kPhoneWidgetTypeNoGetCountryList = 5;
    public static final int AudioConnectPstn_kPhoneWidgetTypeNone = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectPstnPhoneWidgetType {}

    /**
     * Keyboard types number landline as 1, whereas the phone types below number landline as 2, so
     * the two groups cannot share a value.
     */
    public static final int AudioConnectPstn_kKeyboardTypePhone = 0;
    public static final int AudioConnectPstn_kKeyboardTypeLandline = 1;
    public static final int AudioConnectPstn_kKeyboardTypeExtension = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectPstnKeyboardType {}

    public static final int AudioConnectPstn_kPhoneTypeNone = 0;
    public static final int AudioConnectPstn_kPhoneTypeHandphone = 1;
    public static final int AudioConnectPstn_kPhoneTypeLandline = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectPstnPhoneType {}


    /**
     * Frames run 0 to 3, and 0 means no frame.
     */
    public static final int AudioConnectPstn_kFrameNone = 0;
    public static final int AudioConnectPstn_kFramePstnNoSupport = 1;
    public static final int AudioConnectPstn_kFramePstnNormal = 2;
    public static final int AudioConnectPstn_kFramePstnCalling = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectPstnFrame {}

    /**
     * Page states run 0 to 2.
     */
    public static final int AudioConnectPstn_kPageStateNormal = 0;
    public static final int AudioConnectPstn_kPageStateCalling = 1;
    public static final int AudioConnectPstn_kPageStateFailed = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectPstnPageState {}

    /**
     * Invite states run 0 to 6. The phone-number check error (6) is added after the loading
     * states, so it does not sit beside the other error values.
     */
    public static final int AudioConnectPstn_kStateInviteNone = 0;
    public static final int AudioConnectPstn_kStateInviteOperateError = 1;
    public static final int AudioConnectPstn_kStateInviteFailed = 2;
    public static final int AudioConnectPstn_kStateInviteSuccess = 3;
    public static final int AudioConnectPstn_kStateInviteRequestLoading = 4;
    public static final int AudioConnectPstn_kStateInviteWaitingRemoteAcceptLoading = 5;
    public static final int AudioConnectPstn_kStateCheckPhoneNumberError = 6;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectPstnState {}

    public static final int AudioConnectPstn_kBtnStyleBlue = 0;
    public static final int AudioConnectPstn_kBtnStyleRed = 1;
    public static final int AudioConnectPstn_kBtnStyleGreen = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectPstnBtnStyle {}

    /**
     * This action group uses each value from 0 to 25 exactly once, but the values are not declared
     * in numeric order (0, 3, 1, 2, 4, 5, 6, 9, 8, 7, then 10 upward). The next free code is 26.
     */
    public static final int AudioConnectPstn_kButtonOperator = 0;
    public static final int AudioConnectPstn_kButtonHistory = 3;

    public static final int AudioConnectPstn_kBack = 1;

    // 1.编辑手机号,这三个按钮只在绑定手机号、修改手机号、编辑手机号的情况下有
    public static final int AudioConnectPstn_kCheckPhoneNumber = 2;
    public static final int AudioConnectPstn_kResetPhoneNumber = 4;
    public static final int AudioConnectPstn_kUpdateLandlineVisible = 5;

    // 2.拔打电话失败后会触发
    public static final int AudioConnectPstn_kSavaPhoneDataInLocal = 6;
    public static final int AudioConnectPstn_kClearPhoneDataInLocal = 9;

    // 3.电话与键盘操作
    public static final int AudioConnectPstn_kActionAddLinkNumberClick = 8;
    public static final int AudioConnectPstn_kActionClickPay = 7;
    public static final int AudioConnectPstn_kActionHostNumberHover = 10;
    public static final int AudioConnectPstn_kActionShowCustomKeyboard = 11;
    public static final int AudioConnectPstn_kActionKeyboardNumberClick = 12;
    public static final int AudioConnectPstn_kActionKeyboardDialClick = 13;
    public static final int AudioConnectPstn_kActionKeyboardDeleteClick = 14;
    public static final int AudioConnectPstn_kActionKeyboardClearClick = 15;
    public static final int AudioConnectPstn_kActionSwitchCountryCode = 16;
    public static final int AudioConnectPstn_kActionPhoneNumberInputClearClick = 17;

    // 4.拔打电话成功后 ，先提示关闭弹窗，提示绑定手机号
    public static final int AudioConnectPstn_kActionBindPhoneClick = 18;
    public static final int AudioConnectPstn_kActionCloseAlert = 19;

    // 5.拔打电话失败后 ，提示重新拔号 & 返回选择
    public static final int AudioConnectPstn_kActionReDial = 20;

    // 6.拔打无资源提示
    public static final int AudioConnectPstn_kActionClickNoResourceBanner = 21;
    public static final int AudioConnectPstn_kActionCloseNoResourceBanner = 22;

    public static final int AudioConnectPstn_kActionCheckInputNumberByLoseFocus = 23;

    public static final int AudioConnectPstn_kActionRefreshCountryCodeList = 24;

    public static final int AudioConnectPstn_kActionRefreshPstnInfo = 25;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectPstnAction {}

    /**
     * Guide states run 0 to 2, with loading as the zero value.
     */
    public static final int PSTNGuide_kStateLoading = 0;
    public static final int PSTNGuide_kStateRetry = 1;
    public static final int PSTNGuide_kStateNormal = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPSTNGuideState {}

    /**
     * This lone constant has no marker annotation of its own.
     */
    public static final int AudioConnectPstnIn_kSelectIndex = 0;

    /**
     * Copy types are 0 and 1.
     */
    public static final int AudioConnectPstnIn_kCopyTypeNumber = 0;
    public static final int AudioConnectPstnIn_kCopyTypeInformation = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectPstnInCopyType{}
    /**
     * PSTN-in actions run 1 to 12, so 0 is not an action in this group, unlike the copy types just
     * above.
     */
    public static final int AudioConnectPstnIn_kActionClickPay = 1;
    public static final int AudioConnectPstnIn_kActionSearchText = 2;
    public static final int AudioConnectPstnIn_kActionNumberHover = 3;
    public static final int AudioConnectPstnIn_kActionCopyNumber = 4;
    public static final int AudioConnectPstnIn_kActionRefreshGuide = 5;
    public static final int AudioConnectPstnIn_kActionCallDetails = 6;
    public static final int AudioConnectPstnIn_kActionSelectArea = 7;
    public static final int AudioConnectPstnIn_kActionOneTouchDialing = 8;
    public static final int AudioConnectPstnIn_kActionSelectAreaCancel = 9;
    public static final int AudioConnectPstnIn_kActionUpdateSelectAreaMenuState = 10;
    public static final int AudioConnectPstnIn_kActionHideDialSelectView = 11;
    public static final int AudioConnectPstnIn_kActionDialSelectViewClickNumber = 12;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectPstnInAction {}


    /**
     * Arrow directions are 0 for left and 1 for bottom.
     */
    public static final int PstnEnableTips_kLeft = 0;
    public static final int PstnEnableTips_kBottom = 1;


    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPstnEnableTipsTipsArrowDirection {}


    /**
     * Start (-1) and End (2) bracket the real tabs, so a loop from kTabStart + 1 to below kTabEnd
     * visits 0 and 1. A new tab has to move End upward.
     */
    public static final int PstnConnectMode_kTabStart = -1;
    public static final int PstnConnectMode_kTabPstnOut = 0;
    public static final int PstnConnectMode_kTabPstnIn = 1;
    public static final int PstnConnectMode_kTabEnd = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPstnConnectModeTab {}

    /**
     * The only action in this group is 0.
     */
    public static final int PstnConnectMode_kSelectTab = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPstnConnectModeAction {}

    /**
     * Here Start is -1 and End is 4, so the real tabs are 0 to 3. PstnIn is 2 in this group but 1
     * in the PstnConnectMode tabs, so the two tab numberings do not match.
     */
    public static final int AudioConnectMode_kTabStart = -1;
    public static final int AudioConnectMode_kTabLocal = 0;
    public static final int AudioConnectMode_KTabPstn = 1;
    public static final int AudioConnectMode_kTabPstnIn = 2;
    public static final int AudioConnectMode_kTabPstnOut = 3;
    public static final int AudioConnectMode_kTabEnd = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectModeTab {}

    /**
     * Mode actions run 0 to 2.
     */
    public static final int AudioConnectMode_kSelectTab = 0;
    public static final int AudioConnectMode_kDisposeView = 1;
    public static final int AudioConnectMode_kSetParam = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectModeAction {}


    /**
     * Item codes run 1 to 4. The value 2 has no kAction in its name but belongs to the same run.
     */
    public static final int AudioItem_kActionSetUserInfo = 1;
    public static final int AudioItem_kCaptureComplete = 2;
    public static final int AudioItem_kActionClickNickname = 3;
    public static final int AudioItem_kActionClickAudioItem = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioItemAction {}

    /**
     * Float mic actions run 0 to 2, while the float mic states below start at 1.
     */
    public static final int InMeetingFloatMic_kActionSwitchMicOnOff = 0;
    public static final int InMeetingFloatMic_kActionToPermissionSettingCancel = 1;
    public static final int InMeetingFloatMic_kActionToPermissionSettingOK = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingFloatMicAction {}

    /**
     * States run 1 to 4, so 0 matches no state.
     */
    public static final int InMeetingFloatMic_kStateShow = 1;
    public static final int InMeetingFloatMic_kStateHide = 2;
    public static final int InMeetingFloatMic_kStateFade = 3;
    public static final int InMeetingFloatMic_kStateDisable = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingFloatMicState {}

    /**
     * Mini speaker states run 0 to 5. Local loading (5) is placed after the PSTN states, so local
     * states are 1, 2 and 5, not a single range.
     */
    public static final int MiniSpeakerAudio_kStateNoneConnect = 0;
    public static final int MiniSpeakerAudio_kStateLocalSpeaking = 1;
    public static final int MiniSpeakerAudio_kStateLocalOff = 2;
    public static final int MiniSpeakerAudio_kStatePstnSpeaking = 3;
    public static final int MiniSpeakerAudio_kStatePstnOff = 4;
    public static final int MiniSpeakerAudio_kStateLocalOnLoading = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMiniSpeakerAudioState {}

    /**
     * The only action in this group is 0.
     */
    public static final int FloatWndVideoMiniWndVm_kActionShowInMeetingWnd = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetFloatWndVideoMiniWndVmAction {}

    /**
     * Actions run 0 to 6.
     */
    public static final int FloatSpeakingWnd_kActionNotifyFloatModeSwitch = 0;
    public static final int FloatSpeakingWnd_kActionSetSize = 1;
    public static final int FloatSpeakingWnd_kActionSetWndPosInfo = 2;
    public static final int FloatSpeakingWnd_kActionMouseEnterWnd = 3;
    public static final int FloatSpeakingWnd_kActionMouseLeaveWnd = 4;
    public static final int FloatSpeakingWnd_kActionSetScreenInfo = 5;
    //第一次进入会议展示类似旧版本的切换条提示，后续展示最新样式的切换提示，最新样式通过（FloatWndVideoMiniWndVm_kActionShowInMeetingWnd）Action 触发
    public static final int FloatSpeakingWnd_kActionShowSwitchBar = 6;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetFloatSpeakingWndAction {}

    /**
     * The only action in this group starts at 1 rather than 0.
     */
    public static final int VoiceActivated_kActionSwap = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVoiceActivatedAction {}

    /**
     * Alert actions are 0 and 1.
     */
    public static final int PstnCallAlertVm_kCloseAlert = 0;
    public static final int PstnCallAlertVm_kClickLinkButton = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPstnCallAlertVmAction {}
}
