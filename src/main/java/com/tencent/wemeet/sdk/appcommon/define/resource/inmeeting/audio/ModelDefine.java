/*
 * Declares int codes for an audio feature, grouped by prefix into Audio_, AudioList_ and
 * VoiceActivated_ sets. Each set has call-function codes, event codes and small enumerations of
 * states or levels. Nested IntDef annotations let Android lint check that an annotated int
 * parameter, field or return value holds one of the listed codes. Nothing here runs: there are no
 * methods and no mutable state, and every annotation has SOURCE retention, so only the numbers
 * reach compiled code. Numbers are reused across sets and kinds, so a value means something only
 * together with the set and kind it came from.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.audio;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every field is a public static final int initialised from a literal, so it is a compile-time
 * constant. javac copies each value into the classes that use it, which means a changed number
 * only takes effect in those callers after they are recompiled. This class is never needed at
 * runtime to read these values.
 */
public class ModelDefine {

    /**
     * Audio_ call-function codes run from 2 to 81. Declaration order is not numeric order here: 27
     * is declared between 3 and 5, and 9 comes after 10. Go by the value, not the position, when
     * checking which numbers are taken.
     */
    public static final int Audio_kCallFuncPullAudio = 2;
    public static final int Audio_kCallFuncSelectAudioInputViewShouldDispose = 3;
    public static final int Audio_kCallFuncSelectAudioInputViewDidDispose = 4;
    /**
     * Its value 27 sits numerically between Audio_kCallFuncIsAudioInterruptedByOtherApp (26) and
     * Audio_kCallFuncRestartAudioWhenInterruptedByOtherApp (28), even though it is declared near
     * the top of the block.
     */
    public static final int Audio_kCallFuncSetAudioInterruptedByOtherApp = 27;
    public static final int Audio_kCallFuncNotifyNotSelectAudioInputDevice = 5;
    public static final int Audio_kCallFuncGetAudioNsLevelTitleList = 6;
    public static final int Audio_kCallFuncResetAudioDriver = 7;
    public static final int Audio_kCallFuncCheckIsScreenShareAudio = 8;
    /**
     * The getter has 10 and the setter below has 9, the reverse of their declaration order. Code
     * must refer to the names rather than assume that a get code is one less than its set code.
     */
    public static final int Audio_kCallFuncGetMicShortcutSwitch = 10;
    public static final int Audio_kCallFuncSetMicShortcutSwitch = 9;
    public static final int Audio_kCallFuncGetMicShortcutVisible = 11;
    public static final int Audio_kCallFuncShowAudioToolbarFloatTips = 12;
    public static final int Audio_kCallFuncGetVoicePrintFilePath = 13;
    public static final int Audio_kCallFuncSetSpeakerEnhanceSwitch = 14;
    public static final int Audio_kCallFuncSetVoicePrintModelPath = 15;
    public static final int Audio_kCallFuncApplyAudioModeConfig = 16;
    public static final int Audio_kCallFuncSetOriginalSoundButtonState = 17;
    public static final int Audio_kCallFuncShowAudioConnectModeSelectWnd = 18;
    public static final int Audio_kCallFuncWillOperateMicWhenMediaRoomJoined = 19;
    public static final int Audio_kCallFuncGetEarphoneState = 20;
    public static final int Audio_kCallFuncGetiOSTipConfig = 21;
    public static final int Audio_kCallFuncGetAudioSystemEffectLevelTitleList = 22;
    public static final int Audio_kCallFuncGetVoicePrintModelInfo = 23;
    public static final int Audio_kCallFuncGetVoicePrintState = 24;
    public static final int Audio_kCallFuncSetVoicePrintJsonFilePath = 25;
    public static final int Audio_kCallFuncIsAudioInterruptedByOtherApp = 26;
    public static final int Audio_kCallFuncRestartAudioWhenInterruptedByOtherApp = 28;
    public static final int Audio_kCallFuncRestartAndFirstSystemRenderCallback = 29;
    public static final int Audio_kCallFuncAudioUnitUnavailableToConsumeData = 30;
    public static final int Audio_kCallFuncHasDeviceException = 31;
    public static final int Audio_kCallFuncGetDeviceExceptionInfo = 32;
    public static final int Audio_kCallFuncGetNextDeviceException = 33;
    public static final int Audio_kCallFuncAleadyShowDeviceException = 34;
    public static final int Audio_kCallFuncTryShowDeviceException = 35;
    public static final int Audio_kCallFuncGetAudioExceptionOptSwitchConfig = 36;
    public static final int Audio_kCallFuncCheckDeviceException = 37;
    public static final int Audio_kCallFuncAudioDeviceTypeChanged = 38;
    public static final int Audio_kCallFuncSyncUserExtendData = 39;
    public static final int Audio_kCallFuncIsVocalFileExists = 40;
    public static final int Audio_kCallFuncGetVocalEnhancement = 41;
    public static final int Audio_kCallFuncVocalEnhancementStateUpdate = 42;
    public static final int Audio_kCallFuncMicPromptToneSwitchChanged = 43;
    public static final int Audio_kCallFuncClickAudioIcon = 44;
    public static final int Audio_kCallFuncAudioApplicationInputMuted = 45;
    public static final int Audio_kCallFuncAudioBkgMovieSwitchChanged = 46;
    /**
     * The name has no Func, but its value 47 continues the call-function sequence between 46 and
     * 48. It is listed among the call codes in wemeetAudioAudioCallFunc, not among the events.
     */
    public static final int Audio_kCallRoomsJoinedMeetingTogetherWithApp = 47;
    public static final int Audio_kCallFuncShowMicNotAccessAlert = 48;
    public static final int Audio_kCallFuncAudioMicAccessResultToSM = 49;
    public static final int Audio_kCallFuncGetVoiceEnhancementVipState = 50;
    public static final int Audio_kCallFuncGetHasVoiceEnhancementAbility = 51;
    public static final int Audio_kCallFuncSystemMicModeUpdate = 52;
    public static final int Audio_kCallFuncGetSystemMicMode = 53;
    public static final int Audio_kCallFuncIsMicOnLoading = 54;
    public static final int Audio_kCallFuncIsMusicModeEnable = 55;
    public static final int Audio_kCallFuncStartSpeaker = 56;
    public static final int Audio_kCallFuncAudioNsLevelSwitch = 57;
    public static final int Audio_kCallFuncUpdateAudioNsLevelSwitchConfig = 58;
    public static final int Audio_kCallFuncGetAudioNsLevel = 59;
    public static final int Audio_kCallFuncOriginalSoundIsEnable = 60;
    public static final int Audio_kCallFuncUpdateOriginalSoundConfig = 61;
    public static final int Audio_kCallFuncTryShowAudioDetectWindow = 62;
    public static final int Audio_kCallFuncUpdateAudioDeviceException = 63;
    public static final int Audio_kCallFuncGetIsOperatedMic = 64;
    public static final int Audio_kCallFuncPushMicSubButton = 65;
    public static final int Audio_kCallFuncGetIsMonitorAutoFixEnable = 66;
    public static final int Audio_kCallFuncSetCanPushAudioEnable = 67;
    public static final int Audio_kCallFuncGetCanPushAudioEnable = 68;
    public static final int Audio_kCallFuncSetIsShowMicOpenToast = 69;
    public static final int Audio_kCallFuncGetIsShowMicOpenToast = 70;
    public static final int Audio_kCallFuncAutoCloseMicIfNeeded = 71;
    public static final int Audio_kCallFuncSelfCloseSpeakerVolumeBanner = 72;
    public static final int Audio_kCallFuncShowMicOpenTips = 73;
    public static final int Audio_kCallFuncGetAudioPluginErrorAlertHasShow = 74;
    public static final int Audio_kCallFuncSetAudioPluginErrorClickKnowState = 75;
    public static final int Audio_kCallFuncSetAudioPluginErrorAlertHasShow = 76;
    public static final int Audio_kCallFuncIsAudioInterruptedByPhoneCall = 77;
    /**
     * These three form a get, accumulate and reset set on consecutive values 78, 79 and 80. They
     * are separate codes, so each operation is chosen by its own number rather than by a shared
     * code with a mode argument.
     */
    public static final int Audio_kCallFuncGetAudioConnectedCount = 78;
    public static final int Audio_kCallFuncAccumulateAudioConnectedCount = 79;
    public static final int Audio_kCallFuncResetAudioConnectedCount = 80;
    /**
     * 81 is the highest Audio_kCallFunc value declared, so any number above 81 does not clash with
     * an existing Audio_ call-function code. It can still match an Audio_kEvent value.
     */
    public static final int Audio_kCallFuncShowVoiceChainDisconnectConfirm = 81;

    /**
     * Audio_ event codes form their own number space, separate from the call codes above. Here 3
     * and 4 repeat the values of the two SelectAudioInputView call codes. An int of 3 therefore
     * names ShouldDispose whether it is read as a call or as an event, and the receiver must know
     * which kind it holds.
     */
    public static final int Audio_kEventPullAudioComplete = 1;
    public static final int Audio_kEventSelectAudioInputViewShouldDispose = 3;
    public static final int Audio_kEventSelectAudioInputViewDidDispose = 4;
    public static final int Audio_kEventAudioDriverStatusChange = 6;
    public static final int Audio_kEventShowAudioPluginErrorPop = 11;
    public static final int Audio_kEventMicShortcutSwitchChanged = 12;
    public static final int Audio_kEventShowAudioToolbarFloatTips = 13;
    /**
     * Event numbers do not track call numbers: this event is 17 while
     * Audio_kCallFuncShowAudioConnectModeSelectWnd is 18. It is also declared before 15 and 16, so
     * the order of lines again differs from numeric order.
     */
    public static final int Audio_kEventShowAudioConnectModeSelectWnd = 17;
    public static final int Audio_kEventAudioModeChanged = 15;
    public static final int Audio_kEventUpdateOriginalSoundButtonChanged = 16;
    public static final int Audio_kEventDidOperateMicWhenMediaRoomJoined = 18;
    public static final int Audio_kEventShareAudioRedirectResult = 20;
    public static final int Audio_kEventShareAudioPluginLoadFailed = 21;
    public static final int Audio_kEventInterruptedByOtherApp = 22;
    public static final int Audio_kEventAudioUnitAvailableToConsumeData = 23;
    public static final int Audio_kEventAudioUnitUnavailableToConsumeData = 24;
    public static final int Audio_kEventAudioDeviceExceptionStateNotify = 25;
    public static final int Audio_kEventResetAudioNsLevel = 25;
    public static final int Audio_kEventPrintRegistrationStatus = 26;
    public static final int Audio_kEventChangeVocalEnhancementState = 27;
    public static final int Audio_kEventMicPromptToneSwitchChanged = 29;
    public static final int Audio_kEventAudioBkgMovieSwitchChanged = 31;
    public static final int Audio_kEventRoomsJoinedMeetingTogether = 32;
    public static final int Audio_kEventShowMicNotAccessAlert = 33;
    public static final int Audio_kEventAudioMicAccessResultToSM = 34;
    public static final int Audio_kEventSystemMicModeUpdate = 35;
    public static final int Audio_kEventMicOnLoadingStatusUpdate = 36;
    public static final int Audio_kEventMicOnTimeout = 37;
    public static final int Audio_kEventAudioDeviceExceptionShowAlert = 38;
    public static final int Audio_kEventAudioNsLevelChanged = 39;
    public static final int Audio_kEventTryShowAudioDetectWindow = 40;
    public static final int Audio_kEventAudioIconWhiteStyle = 41;
    public static final int Audio_kEventPushMicSubButton = 42;
    public static final int Audio_kEventRequestCheckAudioStreamIsMatch = 43;
    public static final int Audio_kEventSpeakerVolumeExceptionStateNotify = 44;
    public static final int Audio_kEventShowMicOpenTips = 45;
    public static final int Audio_kEventPremeetingMicVolumeChanged = 46;
    public static final int Audio_kEventUserAudioStreamStopped = 47;
    /**
     * 48 is the highest Audio_kEvent value in this block. Audio_kEventSpeakerEnhanceSwitchChange,
     * declared further down with 14, belongs to the same event sequence even though it sits
     * outside this block.
     */
    public static final int Audio_kEventVoiceChainDisconnectConfirm = 48;

    /**
     * AudioList_ codes restart at 0 for both calls (0 to 3) and events (0 to 1). For example, an
     * int of 1 is GetVisableAudioList as a call and VisableAudioListChanged as an event. The two
     * lists never share a meaning, only numbers.
     */
    public static final int AudioList_kCallFuncGetAudioList = 0;
    public static final int AudioList_kCallFuncGetVisableAudioList = 1;
    public static final int AudioList_kCallFuncSetVisableAudioList = 2;
    public static final int AudioList_kCallFuncSetFirstPageSize = 3;
    /**
     * The two events pair with the two getters above by value: 0 for the full list and 1 for the
     * visible list. A receiver switching on an event int can reuse the same case numbers as the
     * matching call codes.
     */
    public static final int AudioList_kEventAudioListChanged = 0;
    public static final int AudioList_kEventVisableAudioListChanged = 1;

    /**
     * VoiceActivated_ call codes start again at 0 and reach 33. The values overlap both the
     * AudioList_ codes and the VoiceActivated_ event codes. For example, 0 is also
     * AudioList_kCallFuncGetAudioList and VoiceActivated_kEventVoiceActivatedUserChanged.
     */
    public static final int VoiceActivated_KCallFuncEnableVoiceActivated = 0;
    public static final int VoiceActivated_kCallFuncGetVoiceActivatedEnable = 1;
    public static final int VoiceActivated_kCallFuncGetState = 2;
    public static final int VoiceActivated_kCallFuncUpdateState = 3;
    public static final int VoiceActivated_kCallFuncGetVoiceActivatedUserId = 4;
    public static final int VoiceActivated_kCallFuncGetLatestRecordVoiceActivatedUserId = 5;
    public static final int VoiceActivated_kCallFuncGetStreamTypeOfBigViewAndSmallView = 6;
    public static final int VoiceActivated_kCallFuncSetFloatSpeakingVoiceUser = 7;
    public static final int VoiceActivated_kCallFuncSetMiniToolbarChangeWndState = 8;
    public static final int VoiceActivated_kCallFuncGetMiniToolbarChangeWndState = 9;
    public static final int VoiceActivated_kCallFuncShouldShowVoiceActivateUserForMode2 = 10;
    public static final int VoiceActivated_kCallFuncGetVoiceActivatedHistoryUserIndexInfoList = 11;
    public static final int VoiceActivated_kCallFuncGetVoiceActivatedHistoryUserById = 12;
    public static final int VoiceActivated_kCallFuncSetFloatModeSwitchBarVisible = 13;
    /**
     * The value jumps from 13 to 16 here. No VoiceActivated_ call constant in this class takes 14
     * or 15, so those numbers have no name in this set.
     */
    public static final int VoiceActivated_kCallFuncGetVoiceActivatedViewAutoFoldTime = 16;
    public static final int VoiceActivated_kCallFuncSetFoldBtnState = 17;
    public static final int VoiceActivated_kCallFuncUpdateVisibleMode = 18;
    public static final int VoiceActivated_kCallFuncShowHideBtnTips = 19;
    public static final int VoiceActivated_kCallFuncUpdateHideBtnTipsVisivle = 20;
    /**
     * Set is 21 and get is 22, in the usual set-then-get order, unlike the Audio_ mic shortcut
     * pair where set is 9 and get is 10. Neither ordering can be assumed for other pairs.
     */
    public static final int VoiceActivated_kCallFuncSetViewMode = 21;
    public static final int VoiceActivated_kCallFuncGetViewMode = 22;
    public static final int VoiceActivated_kCallFuncIsSupportScaled = 23;
    public static final int VoiceActivated_kCallFuncIsScaledTipsHasShown = 24;
    public static final int VoiceActivated_kCallFuncSetScaledTipsShown = 25;
    public static final int VoiceActivated_kCallFuncIsHideTipsHasShown = 26;
    public static final int VoiceActivated_kCallFuncSetHideTipsShown = 27;
    public static final int VoiceActivated_kCallFuncUpdateScaledStatus = 28;
    public static final int VoiceActivated_kCallFuncUpdateOtherViewVisible = 29;
    public static final int VoiceActivated_kCallFuncHideOtherView = 30;
    public static final int VoiceActivated_kCallFuncSetVoiceActivitedSmallView = 31;
    public static final int VoiceActivated_kCallFuncGetDefaultUnFold = 32;
    public static final int VoiceActivated_kCallFuncGetVoiceActiveCircleSwitch = 33;

    /**
     * VoiceActivated_ event codes run from 0 to 15 without gaps, in the same order as the
     * declarations. That makes this block the only event sequence here whose line order and
     * numeric order agree.
     */
    public static final int VoiceActivated_kEventVoiceActivatedUserChanged = 0;
    public static final int VoiceActivated_kEventVoiceActivatedSwitchUpdate = 1;
    public static final int VoiceActivated_kEventVoiceActivatedLatestRecordUserChanged = 2;
    public static final int VoiceActivated_kEventSetFloatSpeakingVoiceUser = 3;
    public static final int VoiceActivated_kEventMiniToolbarChangeWnd = 4;
    public static final int VoiceActivated_kEventVoiceActivatedHistoryListChanged = 5;
    public static final int VoiceActivated_kEventSetFloatModeSwitchBarVisible = 6;
    public static final int VoiceActivated_kEventVoiceActivatedWindowStateChanged = 7;
    public static final int VoiceActivated_kEventVoiceActivatedSetFoldBtnState = 8;
    public static final int VoiceActivated_kEventVoiceActivatedVisibleModeChanged = 9;
    public static final int VoiceActivated_kEventVoiceActivatedShowHideBtnTips = 10;
    public static final int VoiceActivated_kEventVoiceActivatedHideBtnTipsVisbleChanged = 11;
    public static final int VoiceActivated_kEventVoiceActivatedScaledStatusChanged = 12;
    public static final int VoiceActivated_kEventVoiceActivatedUpdateOtherViewVisible = 13;
    public static final int VoiceActivated_kEventVoiceActivatedHideOtherView = 14;
    public static final int VoiceActivated_kEventVoiceActivatedScaleSupportChanged = 15;

    /**
     * Vocal enhancement states start at 1, not 0, and run to 5. A zero int, such as a
     * default-initialised field, therefore matches none of these five states.
     */
    public static final int Audio_kVocalEnhancementNotDisplay = 1;
    public static final int Audio_kVocalEnhancementDisable = 2;
    public static final int Audio_kVocalEnhancementUnregister = 3;
    public static final int Audio_kVocalEnhancementOpen = 4;
    public static final int Audio_kVocalEnhancementClose = 5;

    /**
     * Two push audio types: 0 for none and 1 for the shortcut key. Because none is 0, a
     * default-initialised int reads as Audio_kPushAudioTypeNone.
     */
    public static final int Audio_kPushAudioTypeNone = 0;
    public static final int Audio_kPushAudioTypeShortcutKey = 1;

    /**
     * System effect levels are 0 for off, 1 for on and 2 for auto. Auto has the largest number, so
     * a check such as level > Off is also true for auto.
     */
    public static final int Audio_kAudioSystemEffectLevelTypeOff = 0;
    public static final int Audio_kAudioSystemEffectLevelTypeOn = 1;
    public static final int Audio_kAudioSystemEffectLevelTypeAuto = 2;

    /**
     * Noise suppression levels are 0 to 4. Disable is 0, so a default int means disabled.
     */
    public static final int Audio_kAudioNsLevelTypeDisable = 0;
    public static final int Audio_kAudioNsLevelTypeLow = 1;
    public static final int Audio_kAudioNsLevelTypeMedium = 2;
    public static final int Audio_kAudioNsLevelTypeHigh = 3;
    /**
     * Auto is 4, above High at 3, so numeric order is not strength order at the top end. For
     * example, a test like level >= Audio_kAudioNsLevelTypeMedium is true for Medium (2), High (3)
     * and also Auto (4).
     */
    public static final int Audio_kAudioNsLevelTypeAuto = 4;

    /**
     * 14 is the only number between Audio_kEventShowAudioToolbarFloatTips (13) and
     * Audio_kEventAudioModeChanged (15) in the Audio_ event space. This constant is listed in
     * wemeetAudioAudioEvent together with the event block above.
     */
    public static final int Audio_kEventSpeakerEnhanceSwitchChange = 14;
    public static final int Audio_kStateNone = 0;
    /**
     * Voice-activated states: 0 is closed, 1 is the big view and 2 is the small view. Zero being
     * closed means an unset int reads as closed. These three are the values
     * wemeetVoiceActivatedState accepts.
     */
    public static final int VoiceActivated_kStateClose = 0;
    public static final int VoiceActivated_kStateBigView = 1;
    public static final int VoiceActivated_kStateSmallView = 2;


    /**
     * Lists the 16 VoiceActivated_ event codes, values 0 to 15. SOURCE retention keeps the
     * annotation out of class files, so it only guides lint while compiling. With flag = true,
     * lint also accepts values built by OR-ing listed constants together.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {
            VoiceActivated_kEventVoiceActivatedUserChanged, VoiceActivated_kEventVoiceActivatedSwitchUpdate, VoiceActivated_kEventVoiceActivatedLatestRecordUserChanged, VoiceActivated_kEventSetFloatSpeakingVoiceUser, VoiceActivated_kEventMiniToolbarChangeWnd,
            VoiceActivated_kEventVoiceActivatedHistoryListChanged, VoiceActivated_kEventSetFloatModeSwitchBarVisible, VoiceActivated_kEventVoiceActivatedWindowStateChanged,
            VoiceActivated_kEventVoiceActivatedSetFoldBtnState, VoiceActivated_kEventVoiceActivatedVisibleModeChanged, VoiceActivated_kEventVoiceActivatedShowHideBtnTips, VoiceActivated_kEventVoiceActivatedHideBtnTipsVisbleChanged,
            VoiceActivated_kEventVoiceActivatedScaledStatusChanged, VoiceActivated_kEventVoiceActivatedUpdateOtherViewVisible, VoiceActivated_kEventVoiceActivatedHideOtherView, VoiceActivated_kEventVoiceActivatedScaleSupportChanged
    })
    public @interface wemeetVoiceActivatedVoiceActivatedEvent {
    }

    /**
     * Lint uses this list when an int annotated with it is passed or returned, and warns if the
     * value is not one of the named call codes. The annotation adds no runtime check, since it is
     * discarded after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {
            VoiceActivated_KCallFuncEnableVoiceActivated, VoiceActivated_kCallFuncGetVoiceActivatedEnable, VoiceActivated_kCallFuncGetState, VoiceActivated_kCallFuncUpdateState, VoiceActivated_kCallFuncGetVoiceActivatedUserId, VoiceActivated_kCallFuncGetLatestRecordVoiceActivatedUserId, VoiceActivated_kCallFuncGetStreamTypeOfBigViewAndSmallView, VoiceActivated_kCallFuncSetFloatSpeakingVoiceUser, VoiceActivated_kCallFuncSetMiniToolbarChangeWndState, VoiceActivated_kCallFuncGetMiniToolbarChangeWndState, VoiceActivated_kCallFuncShouldShowVoiceActivateUserForMode2, VoiceActivated_kCallFuncGetVoiceActivatedHistoryUserIndexInfoList, VoiceActivated_kCallFuncGetVoiceActivatedHistoryUserById, VoiceActivated_kCallFuncSetFloatModeSwitchBarVisible, VoiceActivated_kCallFuncSetFoldBtnState, VoiceActivated_kCallFuncUpdateVisibleMode, VoiceActivated_kCallFuncShowHideBtnTips, VoiceActivated_kCallFuncUpdateHideBtnTipsVisivle, VoiceActivated_kCallFuncGetViewMode, VoiceActivated_kCallFuncIsSupportScaled, VoiceActivated_kCallFuncIsScaledTipsHasShown, VoiceActivated_kCallFuncIsHideTipsHasShown, VoiceActivated_kCallFuncSetHideTipsShown, VoiceActivated_kCallFuncUpdateScaledStatus, VoiceActivated_kCallFuncUpdateOtherViewVisible, VoiceActivated_kCallFuncHideOtherView, VoiceActivated_kCallFuncSetVoiceActivitedSmallView, VoiceActivated_kCallFuncGetDefaultUnFold, VoiceActivated_kCallFuncGetVoiceActiveCircleSwitch
    })
    public @interface wemeetVoiceActivatedVoiceActivatedCallFunc {
    }

    /**
     * Limits an annotated int, for lint purposes, to the three voice-activated states 0, 1 and 2
     * declared just above.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {
            VoiceActivated_kStateClose, VoiceActivated_kStateBigView, VoiceActivated_kStateSmallView
    })
    public @interface wemeetVoiceActivatedState {
    }

    /**
     * Lint-only marker for AudioList_ event ints. Like every annotation here it disappears after
     * compilation, so values received at runtime are not checked against it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {
            AudioList_kEventAudioListChanged
    })
    public @interface wemeetAudioListEvent {
    }

    /**
     * Marks ints that lint should treat as AudioList_ call codes, letting it warn when an
     * unrelated constant is passed where one of these is expected.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {
            AudioList_kCallFuncGetAudioList, AudioList_kCallFuncSetVisableAudioList, AudioList_kCallFuncSetFirstPageSize
    })
    public @interface wemeetAudioListCallFunc {
    }

    /**
     * Source-retained like the others, so it adds no check when the code runs. Whatever int
     * arrives at runtime is used as is, whichever of these names it was meant to be.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {
            Audio_kEventPullAudioComplete, Audio_kCallFuncPullAudio,
            Audio_kCallFuncSelectAudioInputViewShouldDispose, Audio_kEventSelectAudioInputViewShouldDispose,
            Audio_kCallFuncSelectAudioInputViewDidDispose, Audio_kEventSelectAudioInputViewDidDispose,
            Audio_kEventAudioDriverStatusChange, Audio_kCallFuncResetAudioDriver,
            Audio_kCallFuncCheckIsScreenShareAudio,
            Audio_kEventMicShortcutSwitchChanged, Audio_kCallFuncGetMicShortcutSwitch, Audio_kCallFuncGetMicShortcutVisible,
            Audio_kCallFuncShowAudioToolbarFloatTips, Audio_kCallFuncSetSpeakerEnhanceSwitch,Audio_kCallFuncGetVoicePrintFilePath,
            Audio_kCallFuncGetVocalEnhancement, Audio_kCallFuncVocalEnhancementStateUpdate,
            Audio_kCallFuncMicPromptToneSwitchChanged, Audio_kCallFuncClickAudioIcon,
            Audio_kCallFuncAudioApplicationInputMuted,
            Audio_kCallFuncAudioDeviceTypeChanged, Audio_kCallFuncGetAudioExceptionOptSwitchConfig,
            Audio_kCallFuncSetCanPushAudioEnable,
            Audio_kCallFuncGetCanPushAudioEnable, Audio_kCallFuncSetIsShowMicOpenToast,
            Audio_kCallFuncGetIsShowMicOpenToast,Audio_kCallFuncAutoCloseMicIfNeeded,
            Audio_kEventMicOnTimeout,Audio_kCallFuncPushMicSubButton,
            Audio_kEventAudioIconWhiteStyle,Audio_kEventTryShowAudioDetectWindow,
            Audio_kEventPushMicSubButton,Audio_kEventRequestCheckAudioStreamIsMatch,
            Audio_kEventUserAudioStreamStopped,Audio_kCallFuncGetIsMonitorAutoFixEnable,
            Audio_kCallFuncPushMicSubButton,Audio_kCallFuncGetCanPushAudioEnable,
            Audio_kCallFuncSelfCloseSpeakerVolumeBanner, Audio_kCallFuncGetAudioPluginErrorAlertHasShow,
            Audio_kCallFuncSetAudioPluginErrorClickKnowState, Audio_kCallFuncSetAudioPluginErrorAlertHasShow,
            Audio_kEventShowAudioPluginErrorPop,Audio_kCallFuncGetAudioConnectedCount,
            Audio_kCallFuncGetAudioSystemEffectLevelTitleList,
            Audio_kEventAudioUnitUnavailableToConsumeData, Audio_kCallFuncAudioUnitUnavailableToConsumeData, Audio_kCallFuncHasDeviceException,
            Audio_kCallFuncGetDeviceExceptionInfo, Audio_kCallFuncGetNextDeviceException, Audio_kCallFuncAleadyShowDeviceException, Audio_kCallFuncTryShowDeviceException,
            Audio_kCallFuncCheckDeviceException, Audio_kCallFuncSyncUserExtendData, Audio_kCallFuncIsVocalFileExists, Audio_kEventAudioModeChanged,
            Audio_kCallFuncApplyAudioModeConfig, Audio_kEventInterruptedByOtherApp, Audio_kCallFuncShowAudioConnectModeSelectWnd,
            Audio_kEventShowAudioConnectModeSelectWnd, Audio_kCallFuncIsAudioInterruptedByOtherApp, Audio_kCallFuncSetAudioInterruptedByOtherApp,
            Audio_kCallFuncGetEarphoneState, Audio_kEventAudioBkgMovieSwitchChanged, Audio_kCallFuncAudioBkgMovieSwitchChanged, Audio_kCallFuncAudioMicAccessResultToSM,
            Audio_kEventAudioMicAccessResultToSM, Audio_kEventAudioNsLevelChanged, Audio_kCallFuncAudioNsLevelSwitch, Audio_kCallFuncUpdateAudioNsLevelSwitchConfig,
            Audio_kCallFuncGetSystemMicMode, Audio_kEventUpdateOriginalSoundButtonChanged, Audio_kCallFuncOriginalSoundIsEnable,
            Audio_kCallFuncUpdateOriginalSoundConfig, Audio_kCallFuncTryShowAudioDetectWindow, Audio_kCallFuncGetIsOperatedMic,
            Audio_kCallFuncSetOriginalSoundButtonState, Audio_kEventChangeVocalEnhancementState, Audio_kEventRoomsJoinedMeetingTogether, Audio_kCallRoomsJoinedMeetingTogetherWithApp,
            Audio_kEventPremeetingMicVolumeChanged, Audio_kEventRequestCheckAudioStreamIsMatch, Audio_kEventSpeakerVolumeExceptionStateNotify,
            Audio_kEventShowMicOpenTips,Audio_kCallFuncShowMicOpenTips,
            Audio_kEventShowMicNotAccessAlert, Audio_kCallFuncShowMicNotAccessAlert, Audio_kCallFuncShowVoiceChainDisconnectConfirm,
            Audio_kEventMicOnLoadingStatusUpdate, Audio_kCallFuncIsMicOnLoading, Audio_kCallFuncIsMusicModeEnable, Audio_kCallFuncStartSpeaker,
            Audio_kEventSpeakerEnhanceSwitchChange, Audio_kEventResetAudioNsLevel,Audio_kEventAudioDeviceExceptionStateNotify,
            Audio_kCallFuncGetHasVoiceEnhancementAbility, Audio_kEventShareAudioRedirectResult,
            Audio_kCallFuncSetVoicePrintJsonFilePath, Audio_kCallFuncGetVoicePrintState, Audio_kCallFuncSetVoicePrintModelPath,
            Audio_kCallFuncRestartAudioWhenInterruptedByOtherApp, Audio_kCallFuncGetAudioNsLevel, Audio_kCallFuncGetVoicePrintModelInfo,
            Audio_kCallFuncWillOperateMicWhenMediaRoomJoined, Audio_kEventAudioUnitAvailableToConsumeData, Audio_kCallFuncRestartAndFirstSystemRenderCallback,
            Audio_kEventShowAudioToolbarFloatTips, Audio_kEventDidOperateMicWhenMediaRoomJoined, Audio_kCallFuncSetMicShortcutSwitch,
            Audio_kCallFuncGetAudioSystemEffectLevelTitleList, Audio_kCallFuncSystemMicModeUpdate, Audio_kCallFuncGetiOSTipConfig,
            Audio_kCallFuncIsAudioInterruptedByPhoneCall,
            Audio_kCallFuncAccumulateAudioConnectedCount,
            Audio_kCallFuncResetAudioConnectedCount,
            Audio_kVocalEnhancementNotDisplay, Audio_kVocalEnhancementDisable, Audio_kVocalEnhancementUnregister, Audio_kVocalEnhancementOpen, Audio_kVocalEnhancementClose,
            Audio_kPushAudioTypeNone, Audio_kPushAudioTypeShortcutKey, Audio_kAudioSystemEffectLevelTypeOff, Audio_kAudioSystemEffectLevelTypeOn, Audio_kAudioSystemEffectLevelTypeAuto,
            Audio_kAudioNsLevelTypeDisable, Audio_kAudioNsLevelTypeLow, Audio_kAudioNsLevelTypeMedium, Audio_kAudioNsLevelTypeHigh, Audio_kAudioNsLevelTypeAuto,
    })
    public @interface wemeetAudioAudioCallFunc {
    }

    /**
     * Event-side counterpart of the list above. It lets lint flag an int that is not one of the
     * listed Audio_ event constants wherever a parameter or return value carries this annotation.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {
            Audio_kEventChangeVocalEnhancementState, Audio_kEventUserAudioStreamStopped,
            Audio_kEventAudioDeviceExceptionStateNotify,Audio_kEventMicPromptToneSwitchChanged,
            Audio_kEventVoiceChainDisconnectConfirm,Audio_kEventRequestCheckAudioStreamIsMatch,Audio_kEventPushMicSubButton,
            Audio_kEventAudioIconWhiteStyle, Audio_kEventAudioNsLevelChanged, Audio_kEventUpdateOriginalSoundButtonChanged, Audio_kEventPremeetingMicVolumeChanged,
            Audio_kEventRequestCheckAudioStreamIsMatch, Audio_kEventSpeakerVolumeExceptionStateNotify, Audio_kEventMicOnLoadingStatusUpdate,
            Audio_kEventShareAudioPluginLoadFailed, Audio_kEventShowAudioPluginErrorPop, Audio_kEventShareAudioRedirectResult, Audio_kEventResetAudioNsLevel,
            Audio_kEventSelectAudioInputViewShouldDispose, Audio_kEventUpdateOriginalSoundButtonChanged, Audio_kEventRoomsJoinedMeetingTogether,
            Audio_kEventAudioBkgMovieSwitchChanged, Audio_kEventAudioMicAccessResultToSM, Audio_kEventShowMicNotAccessAlert, Audio_kEventSpeakerEnhanceSwitchChange,
            Audio_kEventSystemMicModeUpdate, Audio_kEventShowAudioConnectModeSelectWnd, Audio_kEventAudioModeChanged,
            Audio_kEventShowAudioToolbarFloatTips, Audio_kEventDidOperateMicWhenMediaRoomJoined, Audio_kEventMicShortcutSwitchChanged, Audio_kEventAudioDeviceExceptionShowAlert,
            Audio_kEventTryShowAudioDetectWindow, Audio_kEventAudioUnitAvailableToConsumeData, Audio_kEventAudioUnitUnavailableToConsumeData,
            Audio_kEventInterruptedByOtherApp, Audio_kEventSelectAudioInputViewDidDispose, Audio_kEventAudioDriverStatusChange, Audio_kEventMicOnTimeout,
            Audio_kEventPrintRegistrationStatus, Audio_kEventPullAudioComplete, Audio_kEventSelectAudioInputViewShouldDispose, Audio_kEventShowMicOpenTips

    })
    public @interface wemeetAudioAudioEvent {
    }

    /**
     * Covers the five vocal enhancement states 1 to 5. With flag = true, lint also accepts an OR
     * of these constants, for example Open | Close, which is 4 | 5 = 5.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {
            Audio_kVocalEnhancementNotDisplay, Audio_kVocalEnhancementDisable, Audio_kVocalEnhancementUnregister, Audio_kVocalEnhancementOpen, Audio_kVocalEnhancementClose
    })
    public @interface wemeetAudioVocalEnhancementType {
    }

    /**
     * flag = false makes lint accept only a single listed value. Here that is 0 or 1, and an OR
     * expression built from these constants is flagged.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = false, value = {
            Audio_kPushAudioTypeNone, Audio_kPushAudioTypeShortcutKey
    })
    public @interface wemeetAudioPushAudioType {
    }

    /**
     * Single-choice set of 0, 1 and 2. Because flag is false, lint rejects combining them with |,
     * so an annotated int is expected to hold exactly one effect level.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = false, value = {
            Audio_kAudioSystemEffectLevelTypeOff, Audio_kAudioSystemEffectLevelTypeOn, Audio_kAudioSystemEffectLevelTypeAuto
    })
    public @interface wemeetAudioAudioSystemEffectLevelType {
    }

    /**
     * flag = false rules out combinations. For example, Low | Medium is 1 | 2 = 3, which equals
     * High numerically, and lint flags that expression instead of silently treating it as High.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = false, value = {
            Audio_kAudioNsLevelTypeDisable, Audio_kAudioNsLevelTypeLow, Audio_kAudioNsLevelTypeMedium, Audio_kAudioNsLevelTypeHigh, Audio_kAudioNsLevelTypeAuto
    })
    public @interface wemeetAudioAudioNsLevelType {
    }


}
