/*
 * Defines integer codes in named sets, each bound to a nested androidx IntDef annotation with
 * source retention, so lint can report an int parameter, field or return marked with one of these
 * annotations that receives a value outside its set. Nothing here has state or behaviour: the
 * class holds static int constants, and the annotations list them by name. Because annotation
 * elements must be constant expressions, every constant must stay a static final int set from a
 * literal. The five name prefixes (ControllerInMeeting, ControllerInMeetingMemberManage,
 * ControllerQuickStart, ControllerSetting, ControllerLayoutSetting) each have a call set and an
 * event set. A few other sets hold reasons, toast kinds, roles or tab ids. Numbering restarts in
 * every set, so the same number appears in many sets and only has meaning together with its
 * annotation.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Serves only as a namespace. Every member is a static int constant or a nested annotation type,
 * so callers write ModelDefine.Name and never need an instance. A new constant also has to be
 * added to its annotation's list, or lint reports it wherever that annotation is required.
 */
public class ModelDefine {

    /**
     * Marks ints that must be one of the in-meeting call codes listed here. With source retention
     * the annotation is dropped at compile time, so only lint and the IDE check it. An int
     * computed at runtime is never checked. The listed values span 0 to 41 and are not declared in
     * numeric order. Choose a new code by scanning the whole block below, not by adding one to the
     * last constant.
     */
    @IntDef({ControllerInMeeting_kCallFuncSetElapsedTime,
    ControllerInMeeting_kCallFuncStopElapsedTime,
    ControllerInMeeting_kCallFuncGetLastElapsedTime,
    ControllerInMeeting_kCallFuncSetMeetingInfoResult,
    ControllerInMeeting_kCallFuncIsHost,
    ControllerInMeeting_kCallFuncGetSelfDataReportRole,
    ControllerInMeeting_kCallFuncLeaveMeeting,
    ControllerInMeeting_kCallFuncDissolveMeeting,
    ControllerInMeeting_kCallFuncIsInMeeting,
    ControllerInMeeting_kCallFuncIsSimultaneousEnable,
    ControllerInMeeting_kCallFuncIsWebinar,
    ControllerInMeeting_kCallFuncGetMeetingRoomMode,
    ControllerInMeeting_kCallFuncShowMuteDialog,
    ControllerInMeeting_kCallFuncIsAudioOn,
    ControllerInMeeting_kCallFuncIsHandUp,
    ControllerInMeeting_kCallFuncDissmissDialogResult,
    ControllerInMeeting_kCallFuncIsDefaultPmiMeeting,
    ControllerInMeeting_kCallFuncMemberCount,
    ControllerInMeeting_kCallFuncShowMeetingInfoTips,
    ControllerInMeeting_kCallFuncShowInvite,
    ControllerInMeeting_kCallFuncSetDeviceMicMute,
    ControllerInMeeting_kCallFuncUpdateElapsedTime,
    ControllerInMeeting_kCallFuncUpdateSelfIsHost,
    ControllerInMeeting_kCallFuncGetSelfRoleInfo,
    ControllerInMeeting_kCallFuncOnInviteCompleted,
    ControllerInMeeting_kCallFuncNotifyDismissMeetingCompleted,
    ControllerInMeeting_kCallFuncGetSelfInfo,
    ControllerInMeeting_kCallFuncGetScreenShareState,
    ControllerInMeeting_kCallFuncGetScreenForbidOperationState,
    ControllerInMeeting_kCallFuncSetScreenForbidOperationState,
    ControllerInMeeting_kCallFuncControlVideoPaging,
    ControllerInMeeting_kCallFuncUpdateVideoPageInfo,
    ControllerInMeeting_kCallFuncUpdateAudioPageInfo,
    ControllerInMeeting_kCallFuncGetVideoPageInfo,
    ControllerInMeeting_kCallFuncUpdateSelfIsHostOrCoHost,
    ControllerInMeeting_kCallFuncIsInvite,
    ControllerInMeeting_kCallFuncQueryPrivateMeetingUrl,
    ControllerInMeeting_kCallFuncUpdateBtnClickableState,
    ControllerInMeeting_kCallFuncShowHandBtn,
    ControllerInMeeting_kCallFuncUpdateHandState,
    ControllerInMeeting_kCallFuncClickHandUp,
    ControllerInMeeting_kCallFuncGetBtnsState,
    ControllerInMeeting_kCallFuncGetSwapState,
    ControllerInMeeting_kCallFuncSetSwapState,
    ControllerInMeeting_kCallFuncRoomsDestroyMeeting,
    ControllerInMeeting_kCallFuncReloadInmeetingWebview,
    ControllerInMeeting_kCallFuncGetWebShareState,
    ControllerInMeeting_kCallFuncEndScreenSharing,
    ControllerInMeeting_kCallFuncSetIsTempLogin,
    ControllerInMeeting_kCallFuncSetLeavingMeetingState,
    ControllerInMeeting_kCallFuncStartLeaveMeeting,
    ControllerInMeeting_kCallFuncGetAirplayInfo,
    ControllerInMeeting_kCallFuncSetVisitorControllerPreScheme,
    ControllerInMeeting_kCallFuncGetIsPureCastModel,
    ControllerInMeeting_kCallFuncGetIsSmartRecord,
    ControllerInMeeting_kCallFuncGetMultiLayoutConfig,
    ControllerInMeeting_kCallFuncGetSpotlightState})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerInMeetingInMeetingCallFunc {

    }

    /**
     * Marks in-meeting event codes, which span 0 to 34. ElapsedTimeFormatted is listed last here
     * but holds 0, and its constant sits between UpdateSelfIsHostOrCoHost and InviteEnable further
     * down. The IntDef flag is left at its default, so lint treats these as single choices and
     * reports values joined with bitwise or.
     */
    @IntDef({ControllerInMeeting_kEventLeaveMeetingCompleted,
    ControllerInMeeting_kEventInMeetingStatusChange,
    ControllerInMeeting_kEventInMeetingShowInvite,
    ControllerInMeeting_kEventJoinCompleted,
    ControllerInMeeting_kEventReJoinCompleted,
    ControllerInMeeting_kEventDissolveMeetingCompleted,
    ControllerInMeeting_kEventSetMeetingInfoResult,
    ControllerInMeeting_kEventShowMuteDialog,
    ControllerInMeeting_kEventDismissDialogResult,
    ControllerInMeeting_kEventMemberCountChanged,
    ControllerInMeeting_kEventUpdateSelfIsHost,
    ControllerInMeeting_kEventUpdateScreenShareState,
    ControllerInMeeting_kEventDismissMeetingCompleted,
    ControllerInMeeting_kEventInviteCompleted,
    ControllerInMeeting_kEventGridVideoPagingControl,
    ControllerInMeeting_kEventPresenterVideoPagingControl,
    ControllerInMeeting_kEventFloatListUserPageControl,
    ControllerInMeeting_kEventVideoPageInfo,
    ControllerInMeeting_kEventUpdateSelfIsHostOrCoHost,
    ControllerInMeeting_kEventInviteEnable,
    ControllerInMeeting_kEventPrivateMeetingUrl,
    ControllerInMeeting_kEventUpdateBtnClickableState,
    ControllerInMeeting_kEventShowHandBtn,
    ControllerInMeeting_kEventUpdateHandState,
    ControllerInMeeting_kEventCustomLayoutVideoPagingControl,
    ControllerInMeeting_kEventAudioTypePagingControl,
    ControllerInMeeting_kEventSpotlightViewModeChanged,
    ControllerInMeeting_kEventAirplayInfoChanged,
    ControllerInMeeting_kEventAirplayAbilityChanged,
    ControllerInMeeting_kEventLayoutConfigResult,
    ControllerInMeeting_kEventWebShareStateChange,
    ControllerInMeeting_kEventHostChanged,
    ControllerInMeeting_kEventSelfRoleInfo,
    ControllerInMeeting_kEventDisturbModeChanged,
    ControllerInMeeting_kEventEndScreenShare,
    ControllerInMeeting_kEventStartLeaveMeeting,
    ControllerInMeeting_kEventLeaveMeeting,
    ControllerInMeeting_kEventCoHostChanged,
    ControllerInMeeting_kEventElapsedTimeFormatted})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerInMeetingEvent {

    }

    /**
     * Leave reasons run from 1 to 3 and have no 0 member. An int field that was never assigned
     * starts at 0 in Java and so holds no listed reason. Lint reports a literal 0 passed where
     * this annotation is required.
     */
    @IntDef({ControllerInMeeting_kLeaveReasonSelfExit,
    ControllerInMeeting_kLeaveReasonKicked,
    ControllerInMeeting_kLeaveReasonDisslove})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerInMeetingLeaveMeetingReason {

    }

    /**
     * A set with one member, value 35. A parameter marked with it accepts only that constant under
     * lint.
     */
    @IntDef({ControllerInMeeting_kShowInMeetingToast})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerInMeetingControllerInMeetingFunc {

    }

    /**
     * Toast kinds are the contiguous values 0, 1 and 2. Normal is 0, so an int field that was
     * never assigned already reads as Normal.
     */
    @IntDef({ControllerInMeeting_kToastTypeNormal,
    ControllerInMeeting_kToastTypeNotAllow,
    ControllerInMeeting_kToastTypeIsHandling})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerInMeetingToastType {

    }

    /**
     * Data report roles use 1 to 3, the same numbers as the leave reasons. They are separate
     * annotation types, though, and each annotated parameter names which set it expects.
     */
    @IntDef({ControllerInMeeting_kDataReportRoleTypeHost,
    ControllerInMeeting_kDataReportRoleTypeCoHost,
    ControllerInMeeting_kDataReportRoleTypeMember})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerInMeetingDataReportRoleType {

    }

    @IntDef({})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerInMeetingControllerInMeetingEvent {

    }

    /**
     * Member management calls: the 34 listed names take every value from 0 to 33 exactly once. The
     * constants are declared starting at 8, 7, 6 and ending with 0, 2, 3, 4, 5, 1, so reading them
     * in order hides that the range is full. The next free value is 34.
     */
    @IntDef({ControllerInMeetingMemberManage_kCallFuncLockMeetingRoom,
    ControllerInMeetingMemberManage_kCallFuncOpenWaitingRoom,
    ControllerInMeetingMemberManage_kCallFuncSetAudioMuteOnJoin,
    ControllerInMeetingMemberManage_kCallFuncLimitMemberEnter,
    ControllerInMeetingMemberManage_kCallFuncStopShare,
    ControllerInMeetingMemberManage_kCallFuncStopRecord,
    ControllerInMeetingMemberManage_kCallFuncSetCoHost,
    ControllerInMeetingMemberManage_kCallFuncChangeHost,
    ControllerInMeetingMemberManage_kCallFuncMoveUserToWaitingRoom,
    ControllerInMeetingMemberManage_kCallFuncRemoveUserFromMeetingRoom,
    ControllerInMeetingMemberManage_kCallFuncGetWaitingRoomInfo,
    ControllerInMeetingMemberManage_kCallFuncRemoveOutFromWaitingRoom,
    ControllerInMeetingMemberManage_kCallFuncAllowIntoMeetingRoom,
    ControllerInMeetingMemberManage_kCallFuncWaitingRoomAllRemoveOut,
    ControllerInMeetingMemberManage_kCallFuncWaitingRoomAllAllowIn,
    ControllerInMeetingMemberManage_kCallFuncGetSelfInfo,
    ControllerInMeetingMemberManage_kCallFuncUpdateOrgInfo,
    ControllerInMeetingMemberManage_kCallFuncUpdateWaitingRoomOrgInfo,
    ControllerInMeetingMemberManage_kCallFuncPrepareQueryOrgInfo,
    ControllerInMeetingMemberManage_kCallFuncGetInviteUserInfoByUserId,
    ControllerInMeetingMemberManage_kCallFuncGetInviteList,
    ControllerInMeetingMemberManage_kCallFuncGetIsMemberLimitShow,
    ControllerInMeetingMemberManage_kCallFuncLimitMemberEnterInfo,
    ControllerInMeetingMemberManage_kCallFuncQueryWaitingBanner,
    ControllerInMeetingMemberManage_kCallFuncGetIsDisableAddContactShow,
    ControllerInMeetingMemberManage_kCallFuncDisableAddContactClick,
    ControllerInMeetingMemberManage_kCallFuncDisableAddContactPermissionStatus,
    ControllerInMeetingMemberManage_kCallFuncGetUnSortMemberList,
    ControllerInMeetingMemberManage_kCallFuncGetMemberList,
    ControllerInMeetingMemberManage_kCallFuncMuteAllByHost,
    ControllerInMeetingMemberManage_kCallFuncUnMuteAllByHost,
    ControllerInMeetingMemberManage_kCallFuncAllowMemberUnMuteSelf,
    ControllerInMeetingMemberManage_kCallFuncSetPlayMemberInOutTone,
    ControllerInMeetingMemberManage_kCallFuncGetMeetingAllSetting})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerInMeetingMemberManageControllerInMeetingMemberManageFunc {

    }

    /**
     * Member management events take each value from 0 to 19 once. GetUnSortMemberList holds 19 and
     * is listed before MemberMuteAudioComplete, which holds 18. The last name in the list is
     * therefore not the highest value.
     */
    @IntDef({ControllerInMeetingMemberManage_kEventFuncGetMemberList,
    ControllerInMeetingMemberManage_kEventMeetingLockState,
    ControllerInMeetingMemberManage_kEventOnSetAudioAllowUnmuteBySelfResult,
    ControllerInMeetingMemberManage_kEventSetPlayMemberInOutTone,
    ControllerInMeetingMemberManage_kEventEnterRoomMuteVoice,
    ControllerInMeetingMemberManage_kEventGetMeetingAllSetting,
    ControllerInMeetingMemberManage_kEventGetSelfInfo,
    ControllerInMeetingMemberManage_kEventWaitingRoomInfoChange,
    ControllerInMeetingMemberManage_kEventFuncUpdateMemberList,
    ControllerInMeetingMemberManage_kEventOnAssignCoHostComplete,
    ControllerInMeetingMemberManage_kEventOnRevokeCoHostComplete,
    ControllerInMeetingMemberManage_kEventRemoveUserComplete,
    ControllerInMeetingMemberManage_kEventUpdateContactsOrgInfoComplete,
    ControllerInMeetingMemberManage_kEventUpdateWaitingUserOrgInfoComplete,
    ControllerInMeetingMemberManage_kEventGetInviteList,
    ControllerInMeetingMemberManage_kEventShowAbilityAlert,
    ControllerInMeetingMemberManage_kEventWaitingRoomBannerInfo,
    ControllerInMeetingMemberManage_kEventMoveUsersToWaitingRoomComplete,
    ControllerInMeetingMemberManage_kEventGetUnSortMemberList,
    ControllerInMeetingMemberManage_kEventMemberMuteAudioComplete})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerInMeetingMemberManageControllerInMeetingMemberManageEvent {

    }

    /**
     * Quick start calls use 0 to 5 in declaration order. Each name lines up by position and value
     * with the event set that follows. For example, PstnCall is 3 and PstnCallStart is 3, and
     * PMIQuickStart and its event are both 1.
     */
    @IntDef({ControllerQuickStart_kCallFuncQuickStart,
    ControllerQuickStart_kCallFuncPMIQuickStart,
    ControllerQuickStart_kCallFuncSetQuickStartResult,
    ControllerQuickStart_kCallFuncPstnCall,
    ControllerQuickStart_kCallFuncPstnCallResult,
    ControllerQuickStart_kCallFuncSmartRecord})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerQuickStartControllerQuickStartFunc {

    }

    /**
     * Quick start events run 0 to 5 with no gaps. Adding a member to only one of the two quick
     * start sets would end the one-to-one match of values between them.
     */
    @IntDef({ControllerQuickStart_kEventQuickStart,
    ControllerQuickStart_kEventPMIQuickStart,
    ControllerQuickStart_kEventQuickStartResult,
    ControllerQuickStart_kEventPstnCallStart,
    ControllerQuickStart_kEventPstnCallStartResult,
    ControllerQuickStart_kEventSmartRecordStart})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerQuickStartControllerQuickStartEvent {

    }

    /**
     * Setting calls run 0 to 16, one value per name and in declaration order. Two names use the
     * Fun spelling instead of Func and must be referenced exactly as written.
     */
    @IntDef({ControllerSetting_kCallFuncIsNeedVerifyPassword,
    ControllerSetting_kCallFuncVerifyPassword,
    ControllerSetting_kCallFuncTurnLock,
    ControllerSetting_kCallFuncUpdateLockStatus,
    ControllerSetting_kCallFuncInit,
    ControllerSetting_kCallFuncCheckScreenShow,
    ControllerSetting_kCallFuncNotifyController,
    ControllerSetting_kCallFuncUpdateControllerFeature,
    ControllerSetting_kCallFuncGetControllerSupportHideNotice,
    ControllerSetting_kCallFuncIsSupportShowVendorConfigUI,
    ControllerSetting_kCallFuncShowVendorConfigUI,
    ControllerSetting_kCallFunNotifyControllerDisposePwdDialog,
    ControllerSetting_kCallFunNotifyRoomsDisposePwdDialog,
    ControllerSetting_kCallFuncCheckUpgrade,
    ControllerSetting_kCallFuncSetAboutusUserClick,
    ControllerSetting_kCallFuncSettingVmUnInit,
    ControllerSetting_kCallFuncUpdateCurrentSettingPageInfo})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerSettingControllerSettingCallFunc {

    }

    /**
     * Setting events run 0 to 11 without gaps, each value used once.
     */
    @IntDef({ControllerSetting_kEventIsNeedVerifyPassword,
    ControllerSetting_kEventVerifyResult,
    ControllerSetting_kEventLockState,
    ControllerSetting_kEventShowLock,
    ControllerSetting_kEventShowScreen,
    ControllerSetting_kEventGetControllerFeature,
    ControllerSetting_kEventUpdateControllerSupportHideNotify,
    ControllerSetting_kEventIsSupportShowVendorConfigUI,
    ControllerSetting_kEventDisposeControllerPwdDialog,
    ControllerSetting_kEventDisposeRoomsPwdDialog,
    ControllerSetting_kEventShowRedDot,
    ControllerSetting_kEventUpdateIsPureCastModel})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerSettingControllerSettingSettingEvent {

    }

    /**
     * Setting tab ids run 0 to 10 with no negative member. A literal such as 11 or -1 passed where
     * this annotation is required is reported by lint.
     */
    @IntDef({ControllerSetting_kControlSettingTabNone,
    ControllerSetting_kControlSettingTabAudio,
    ControllerSetting_kControlSettingTabVideo,
    ControllerSetting_kControlSettingTabNormal,
    ControllerSetting_kControlSettingTabABout,
    ControllerSetting_kControlSettingTabAccount,
    ControllerSetting_kControlSettingTabScreen,
    ControllerSetting_kControlSettingTabNetProxy,
    ControllerSetting_kControlSettingTabSystem,
    ControllerSetting_kControlSettingTabPrivacy,
    ControllerSetting_kControlSettingTabProblem})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerSettingControllerSettingTabId {

    }

    /**
     * Layout setting calls take 0 to 22, each once and in declaration order. The first name and
     * the two Call-prefixed names are spelled differently from the rest and are used as written.
     */
    @IntDef({ControllerLayoutSetting_kCallFunckGetLayoutSettingMode,
    ControllerLayoutSetting_kCallFuncSetLayoutSettingMode,
    ControllerLayoutSetting_kCallFuncSetVoiceActiveVisibility,
    ControllerLayoutSetting_kCallFuncSetIsBigScreenView,
    ControllerLayoutSetting_kCallFuncSwitchLayoutSettingMode,
    ControllerLayoutSetting_kCallFuncThumbModeShowSmallWindow,
    ControllerLayoutSetting_kCallFuncSetShareLockState,
    ControllerLayoutSetting_kCallFuncSetEnabledResult,
    ControllerLayoutSetting_kCallFuncSetShareLockStateResult,
    ControllerLayoutSetting_kCallFuncSetLayoutSettingSwitchable,
    ControllerLayoutSetting_kCallFuncRemoteControlSwitchLayout,
    ControllerLayoutSetting_kCallFuncSetSwapStateResult,
    ControllerLayoutSetting_kCallFuncIsScreenHdmiShare,
    ControllerLayoutSetting_kCallFuncIsMultiScreenEnabled,
    ControllerLayoutSetting_kCallFuncGetLayoutSwitchDisableInfo,
    ControllerLayoutSetting_kCallFuncGetCustomLayoutState,
    ControllerLayoutSetting_kCallChangeSwitchUiSate,
    ControllerLayoutSetting_kCallUpdatePageStateChange,
    ControllerLayoutSetting_kCallFuncInitSplitScreenUserList,
    ControllerLayoutSetting_kCallFuncClickSplitLockUser,
    ControllerLayoutSetting_kCallFuncDoSwitchLayoutSettingMode,
    ControllerLayoutSetting_kCallFuncGetSplitUserCheckInfo,
    ControllerLayoutSetting_kCallFuncSwitchCustomLayout})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerLayoutSettingControllerLayoutSettingCallFunc {

    }

    /**
     * Layout setting events take 0 to 10, each once in declaration order.
     */
    @IntDef({ControllerLayoutSetting_kEventSetEnabledResult,
    ControllerLayoutSetting_kEventSetNewEnabledResult,
    ControllerLayoutSetting_kEventShowVoiceActive,
    ControllerLayoutSetting_kEventSetChangeLayoutResult,
    ControllerLayoutSetting_kEventSwitchLayoutChanged,
    ControllerLayoutSetting_kEventSetShareLockStateResult,
    ControllerLayoutSetting_kEventSetSwapStateResult,
    ControllerLayoutSetting_kEventCustomLayoutState,
    ControllerLayoutSetting_kEventSwitchUiItemChanged,
    ControllerLayoutSetting_kEventSplitScreenUserListChanged,
    ControllerLayoutSetting_kEventOnControllerCallSwitchLayout})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerLayoutSettingControllerLayoutSettingEvent {

    }

    /**
     * The in-meeting call block gives two names to each number across its low range. This constant
     * and IsHost both hold 0, and GetLastElapsedTime and SetMeetingInfoResult both hold 2. A
     * switch over these codes can therefore use only one name per value as a case label, because
     * Java rejects duplicate case constants.
     */
    public static final int ControllerInMeeting_kCallFuncSetElapsedTime = 0;

    public static final int ControllerInMeeting_kCallFuncStopElapsedTime = 1;

    public static final int ControllerInMeeting_kCallFuncGetLastElapsedTime = 2;

    public static final int ControllerInMeeting_kCallFuncSetMeetingInfoResult = 2;

    public static final int ControllerInMeeting_kCallFuncIsHost = 0;

    public static final int ControllerInMeeting_kCallFuncGetSelfDataReportRole = 3;

    public static final int ControllerInMeeting_kCallFuncLeaveMeeting = 3;

    public static final int ControllerInMeeting_kCallFuncDissolveMeeting = 4;

    public static final int ControllerInMeeting_kCallFuncGetIsInMeeting = 4;

    public static final int ControllerInMeeting_kCallFuncIsInMeeting = 5;

    public static final int ControllerInMeeting_kCallFuncIsSimultaneousEnable = 5;

    public static final int ControllerInMeeting_kCallFuncIsWebinar = 6;

    public static final int ControllerInMeeting_kCallFuncGetMeetingRoomMode = 6;

    public static final int ControllerInMeeting_kCallFuncShowMuteDialog = 7;

    public static final int ControllerInMeeting_kCallFuncIsAudioOn = 7;

    public static final int ControllerInMeeting_kCallFuncIsHandUp = 8;

    public static final int ControllerInMeeting_kCallFuncDissmissDialogResult = 8;

    public static final int ControllerInMeeting_kCallFuncIsDefaultPmiMeeting = 9;

    public static final int ControllerInMeeting_kCallFuncMemberCount = 9;

    public static final int ControllerInMeeting_kCallFuncShowMeetingInfoTips = 10;

    public static final int ControllerInMeeting_kCallFuncShowInvite = 10;

    /**
     * From here the pairs stop following declaration order. The pair at 12 is declared before the
     * pair at 11, and GetScreenShareState (13) appears after the names holding 14.
     */
    public static final int ControllerInMeeting_kCallFuncSetDeviceMicMute = 12;

    public static final int ControllerInMeeting_kCallFuncUpdateElapsedTime = 12;

    public static final int ControllerInMeeting_kCallFuncUpdateSelfIsHost = 11;

    public static final int ControllerInMeeting_kCallFuncGetSelfRoleInfo = 11;

    public static final int ControllerInMeeting_kCallFuncOnInviteCompleted = 13;

    public static final int ControllerInMeeting_kCallFuncNotifyDismissMeetingCompleted = 14;

    public static final int ControllerInMeeting_kCallFuncGetSelfInfo = 14;

    public static final int ControllerInMeeting_kCallFuncGetScreenShareState = 13;

    /**
     * GetScreenForbidOperationState is 16, while its Set counterpart below is 15. Each shares its
     * value with a later name: UpdateVideoPageInfo holds 16 and ControlVideoPaging holds 15.
     */
    public static final int ControllerInMeeting_kCallFuncGetScreenForbidOperationState = 16;

    public static final int ControllerInMeeting_kCallFuncSetScreenForbidOperationState = 15;

    public static final int ControllerInMeeting_kCallFuncControlVideoPaging = 15;

    public static final int ControllerInMeeting_kCallFuncUpdateVideoPageInfo = 16;

    /**
     * From UpdateAudioPageInfo at 17 up to GetSwapState at 27, each value has a single name and
     * rises by one per constant.
     */
    public static final int ControllerInMeeting_kCallFuncUpdateAudioPageInfo = 17;

    public static final int ControllerInMeeting_kCallFuncGetVideoPageInfo = 18;

    public static final int ControllerInMeeting_kCallFuncUpdateSelfIsHostOrCoHost = 19;

    public static final int ControllerInMeeting_kCallFuncIsInvite = 20;

    public static final int ControllerInMeeting_kCallFuncQueryPrivateMeetingUrl = 21;

    public static final int ControllerInMeeting_kCallFuncUpdateBtnClickableState = 22;

    public static final int ControllerInMeeting_kCallFuncShowHandBtn = 23;

    public static final int ControllerInMeeting_kCallFuncUpdateHandState = 24;

    public static final int ControllerInMeeting_kCallFuncClickHandUp = 25;

    public static final int ControllerInMeeting_kCallFuncGetBtnsState = 26;

    public static final int ControllerInMeeting_kCallFuncGetSwapState = 27;

    /**
     * Values jump from 27 to 30 here. 28 and 29 belong to GetSpotlightState and
     * GetMultiLayoutConfig, declared at the end of the block.
     */
    public static final int ControllerInMeeting_kCallFuncSetSwapState = 30;

    public static final int ControllerInMeeting_kCallFuncRoomsDestroyMeeting = 31;

    public static final int ControllerInMeeting_kCallFuncReloadInmeetingWebview = 32;

    public static final int ControllerInMeeting_kCallFuncGetWebShareState = 33;

    public static final int ControllerInMeeting_kCallFuncEndScreenSharing = 34;

    /**
     * 36 and 37 are declared before StartLeaveMeeting, which holds 35.
     */
    public static final int ControllerInMeeting_kCallFuncSetIsTempLogin = 36;

    public static final int ControllerInMeeting_kCallFuncSetLeavingMeetingState = 37;

    public static final int ControllerInMeeting_kCallFuncStartLeaveMeeting = 35;

    public static final int ControllerInMeeting_kCallFuncGetAirplayInfo = 38;

    public static final int ControllerInMeeting_kCallFuncSetVisitorControllerPreScheme = 39;

    /**
     * 40 and 41 are the highest in-meeting call values, so 42 is the first number above the whole
     * set.
     */
    public static final int ControllerInMeeting_kCallFuncGetIsPureCastModel = 40;

    public static final int ControllerInMeeting_kCallFuncGetIsSmartRecord = 41;

    public static final int ControllerInMeeting_kCallFuncGetMultiLayoutConfig = 29;

    public static final int ControllerInMeeting_kCallFuncGetSpotlightState = 28;

    public static final int ControllerInMeeting_kEventDissolveMeeting = 0;

    /**
     * Within the annotated event set, numbering starts at 1 in this run, and 0 belongs to
     * ElapsedTimeFormatted, declared further down. Names again share values in the low range:
     * LeaveMeetingCompleted and InMeetingStatusChange are both 1, and ShowInvite and JoinCompleted
     * are both 2.
     */
    public static final int ControllerInMeeting_kEventLeaveMeetingCompleted = 1;

    public static final int ControllerInMeeting_kEventInMeetingStatusChange = 1;

    public static final int ControllerInMeeting_kEventInMeetingShowInvite = 2;

    public static final int ControllerInMeeting_kEventJoinCompleted = 2;

    public static final int ControllerInMeeting_kEventReJoinCompleted = 3;

    /**
     * SelfRoleInfo holds 3, the same as ReJoinCompleted, even though the annotation lists it near
     * the end.
     */
    public static final int ControllerInMeeting_kEventSelfRoleInfo = 3;

    public static final int ControllerInMeeting_kEventDissolveMeetingCompleted = 4;

    /**
     * InviteCompleted holds 4, like DissolveMeetingCompleted. From SetMeetingInfoResult at 5 up to
     * UpdateSelfIsHostOrCoHost at 16, the event values rise by one with one name each.
     */
    public static final int ControllerInMeeting_kEventInviteCompleted = 4;

    public static final int ControllerInMeeting_kEventSetMeetingInfoResult = 5;

    public static final int ControllerInMeeting_kEventShowMuteDialog = 6;

    public static final int ControllerInMeeting_kEventDismissDialogResult = 7;

    public static final int ControllerInMeeting_kEventMemberCountChanged = 8;

    public static final int ControllerInMeeting_kEventUpdateSelfIsHost = 9;

    public static final int ControllerInMeeting_kEventUpdateScreenShareState = 10;

    public static final int ControllerInMeeting_kEventDismissMeetingCompleted = 11;

    public static final int ControllerInMeeting_kEventGridVideoPagingControl = 12;

    public static final int ControllerInMeeting_kEventPresenterVideoPagingControl = 13;

    public static final int ControllerInMeeting_kEventFloatListUserPageControl = 14;

    public static final int ControllerInMeeting_kEventVideoPageInfo = 15;

    public static final int ControllerInMeeting_kEventUpdateSelfIsHostOrCoHost = 16;

    /**
     * Holds 0 even though it is declared in the middle of the event block. Look here, not at the
     * top, when checking which event uses 0.
     */
    public static final int ControllerInMeeting_kEventElapsedTimeFormatted = 0;

    /**
     * InviteEnable resumes the run at 17, after the constant holding 0, and values climb by one to
     * HostChanged at 29.
     */
    public static final int ControllerInMeeting_kEventInviteEnable = 17;

    public static final int ControllerInMeeting_kEventPrivateMeetingUrl = 18;

    public static final int ControllerInMeeting_kEventUpdateBtnClickableState = 19;

    public static final int ControllerInMeeting_kEventShowHandBtn = 20;

    public static final int ControllerInMeeting_kEventUpdateHandState = 21;

    public static final int ControllerInMeeting_kEventCustomLayoutVideoPagingControl = 22;

    public static final int ControllerInMeeting_kEventAudioTypePagingControl = 23;

    public static final int ControllerInMeeting_kEventSpotlightViewModeChanged = 24;

    public static final int ControllerInMeeting_kEventAirplayInfoChanged = 25;

    public static final int ControllerInMeeting_kEventAirplayAbilityChanged = 26;

    public static final int ControllerInMeeting_kEventLayoutConfigResult = 27;

    public static final int ControllerInMeeting_kEventWebShareStateChange = 28;

    public static final int ControllerInMeeting_kEventHostChanged = 29;

    /**
     * 31 is declared before EndScreenShare, which holds 30. The highest in-meeting event value is
     * CoHostChanged at 34.
     */
    public static final int ControllerInMeeting_kEventDisturbModeChanged = 31;

    public static final int ControllerInMeeting_kEventEndScreenShare = 30;

    public static final int ControllerInMeeting_kEventStartLeaveMeeting = 32;

    public static final int ControllerInMeeting_kEventLeaveMeeting = 33;

    public static final int ControllerInMeeting_kEventCoHostChanged = 34;

    public static final int ControllerInMeeting_kLeaveReasonSelfExit = 1;

    public static final int ControllerInMeeting_kLeaveReasonKicked = 2;

    /**
     * Disslove is the highest reason at 3. A reason added after it would take 4 and must also go
     * into the leave reason annotation's list, or lint reports it.
     */
    public static final int ControllerInMeeting_kLeaveReasonDisslove = 3;

    /**
     * 35 is also the value of the call code StartLeaveMeeting. The sets are independent, so an int
     * of 35 only has meaning together with the set it was received under.
     */
    public static final int ControllerInMeeting_kShowInMeetingToast = 35;

    public static final int ControllerInMeeting_kToastTypeNormal = 0;

    public static final int ControllerInMeeting_kToastTypeNotAllow = 1;

    public static final int ControllerInMeeting_kToastTypeIsHandling = 2;

    /**
     * Host is 1, CoHost 2 and Member 3; no role value is 0.
     */
    public static final int ControllerInMeeting_kDataReportRoleTypeHost = 1;

    public static final int ControllerInMeeting_kDataReportRoleTypeCoHost = 2;

    public static final int ControllerInMeeting_kDataReportRoleTypeMember = 3;

    /**
     * Member management calls begin at 8, 7, 6 in declaration order. Values 0 to 5 are assigned at
     * the end of the block.
     */
    public static final int ControllerInMeetingMemberManage_kCallFuncLockMeetingRoom = 8;

    public static final int ControllerInMeetingMemberManage_kCallFuncOpenWaitingRoom = 7;

    public static final int ControllerInMeetingMemberManage_kCallFuncSetAudioMuteOnJoin = 6;

    /**
     * From LimitMemberEnter at 9 to GetUnSortMemberList at 33, each constant is one more than the
     * one before it.
     */
    public static final int ControllerInMeetingMemberManage_kCallFuncLimitMemberEnter = 9;

    public static final int ControllerInMeetingMemberManage_kCallFuncStopShare = 10;

    public static final int ControllerInMeetingMemberManage_kCallFuncStopRecord = 11;

    public static final int ControllerInMeetingMemberManage_kCallFuncSetCoHost = 12;

    public static final int ControllerInMeetingMemberManage_kCallFuncChangeHost = 13;

    public static final int ControllerInMeetingMemberManage_kCallFuncMoveUserToWaitingRoom = 14;

    public static final int ControllerInMeetingMemberManage_kCallFuncRemoveUserFromMeetingRoom = 15;

    public static final int ControllerInMeetingMemberManage_kCallFuncGetWaitingRoomInfo = 16;

    public static final int ControllerInMeetingMemberManage_kCallFuncRemoveOutFromWaitingRoom = 17;

    public static final int ControllerInMeetingMemberManage_kCallFuncAllowIntoMeetingRoom = 18;

    public static final int ControllerInMeetingMemberManage_kCallFuncWaitingRoomAllRemoveOut = 19;

    public static final int ControllerInMeetingMemberManage_kCallFuncWaitingRoomAllAllowIn = 20;

    public static final int ControllerInMeetingMemberManage_kCallFuncGetSelfInfo = 21;

    public static final int ControllerInMeetingMemberManage_kCallFuncUpdateOrgInfo = 22;

    public static final int ControllerInMeetingMemberManage_kCallFuncUpdateWaitingRoomOrgInfo = 23;

    public static final int ControllerInMeetingMemberManage_kCallFuncPrepareQueryOrgInfo = 24;

    public static final int ControllerInMeetingMemberManage_kCallFuncGetInviteUserInfoByUserId = 25;

    public static final int ControllerInMeetingMemberManage_kCallFuncGetInviteList = 26;

    public static final int ControllerInMeetingMemberManage_kCallFuncGetIsMemberLimitShow = 27;

    public static final int ControllerInMeetingMemberManage_kCallFuncLimitMemberEnterInfo = 28;

    public static final int ControllerInMeetingMemberManage_kCallFuncQueryWaitingBanner = 29;

    public static final int ControllerInMeetingMemberManage_kCallFuncGetIsDisableAddContactShow = 30;

    public static final int ControllerInMeetingMemberManage_kCallFuncDisableAddContactClick = 31;

    public static final int ControllerInMeetingMemberManage_kCallFuncDisableAddContactPermissionStatus = 32;

    public static final int ControllerInMeetingMemberManage_kCallFuncGetUnSortMemberList = 33;

    /**
     * GetMemberList takes 0, and GetMeetingAllSetting, the last constant of this set, takes 1. The
     * mute and tone calls between them take 2 to 5.
     */
    public static final int ControllerInMeetingMemberManage_kCallFuncGetMemberList = 0;

    public static final int ControllerInMeetingMemberManage_kCallFuncMuteAllByHost = 2;

    public static final int ControllerInMeetingMemberManage_kCallFuncUnMuteAllByHost = 3;

    public static final int ControllerInMeetingMemberManage_kCallFuncAllowMemberUnMuteSelf = 4;

    public static final int ControllerInMeetingMemberManage_kCallFuncSetPlayMemberInOutTone = 5;

    public static final int ControllerInMeetingMemberManage_kCallFuncGetMeetingAllSetting = 1;

    /**
     * Event values from here climb by one up to 17. Each event's value matches its position in the
     * annotation list until the last two names swap.
     */
    public static final int ControllerInMeetingMemberManage_kEventFuncGetMemberList = 0;

    public static final int ControllerInMeetingMemberManage_kEventMeetingLockState = 1;

    public static final int ControllerInMeetingMemberManage_kEventOnSetAudioAllowUnmuteBySelfResult = 2;

    public static final int ControllerInMeetingMemberManage_kEventSetPlayMemberInOutTone = 3;

    public static final int ControllerInMeetingMemberManage_kEventEnterRoomMuteVoice = 4;

    public static final int ControllerInMeetingMemberManage_kEventGetMeetingAllSetting = 5;

    public static final int ControllerInMeetingMemberManage_kEventGetSelfInfo = 6;

    public static final int ControllerInMeetingMemberManage_kEventWaitingRoomInfoChange = 7;

    public static final int ControllerInMeetingMemberManage_kEventFuncUpdateMemberList = 8;

    public static final int ControllerInMeetingMemberManage_kEventOnAssignCoHostComplete = 9;

    public static final int ControllerInMeetingMemberManage_kEventOnRevokeCoHostComplete = 10;

    public static final int ControllerInMeetingMemberManage_kEventRemoveUserComplete = 11;

    public static final int ControllerInMeetingMemberManage_kEventUpdateContactsOrgInfoComplete = 12;

    public static final int ControllerInMeetingMemberManage_kEventUpdateWaitingUserOrgInfoComplete = 13;

    public static final int ControllerInMeetingMemberManage_kEventGetInviteList = 14;

    public static final int ControllerInMeetingMemberManage_kEventShowAbilityAlert = 15;

    public static final int ControllerInMeetingMemberManage_kEventWaitingRoomBannerInfo = 16;

    public static final int ControllerInMeetingMemberManage_kEventMoveUsersToWaitingRoomComplete = 17;

    /**
     * 19 comes before 18 both here and in the annotation list. This is the highest member
     * management event.
     */
    public static final int ControllerInMeetingMemberManage_kEventGetUnSortMemberList = 19;

    public static final int ControllerInMeetingMemberManage_kEventMemberMuteAudioComplete = 18;

    /**
     * QuickStart takes 0, so an int field that was never assigned reads as this code.
     */
    public static final int ControllerQuickStart_kCallFuncQuickStart = 0;

    public static final int ControllerQuickStart_kCallFuncPMIQuickStart = 1;

    public static final int ControllerQuickStart_kCallFuncSetQuickStartResult = 2;

    public static final int ControllerQuickStart_kCallFuncPstnCall = 3;

    public static final int ControllerQuickStart_kCallFuncPstnCallResult = 4;

    public static final int ControllerQuickStart_kCallFuncSmartRecord = 5;

    public static final int ControllerQuickStart_kEventQuickStart = 0;

    public static final int ControllerQuickStart_kEventPMIQuickStart = 1;

    public static final int ControllerQuickStart_kEventQuickStartResult = 2;

    public static final int ControllerQuickStart_kEventPstnCallStart = 3;

    public static final int ControllerQuickStart_kEventPstnCallStartResult = 4;

    /**
     * SmartRecordStart is 5, the same as the SmartRecord call, and forms the last pair of the
     * quick start sets.
     */
    public static final int ControllerQuickStart_kEventSmartRecordStart = 5;

    public static final int ControllerSetting_kCallFuncIsNeedVerifyPassword = 0;

    public static final int ControllerSetting_kCallFuncVerifyPassword = 1;

    public static final int ControllerSetting_kCallFuncTurnLock = 2;

    public static final int ControllerSetting_kCallFuncUpdateLockStatus = 3;

    public static final int ControllerSetting_kCallFuncInit = 4;

    public static final int ControllerSetting_kCallFuncCheckScreenShow = 5;

    public static final int ControllerSetting_kCallFuncNotifyController = 6;

    public static final int ControllerSetting_kCallFuncUpdateControllerFeature = 7;

    public static final int ControllerSetting_kCallFuncGetControllerSupportHideNotice = 8;

    public static final int ControllerSetting_kCallFuncIsSupportShowVendorConfigUI = 9;

    public static final int ControllerSetting_kCallFuncShowVendorConfigUI = 10;

    public static final int ControllerSetting_kCallFunNotifyControllerDisposePwdDialog = 11;

    public static final int ControllerSetting_kCallFunNotifyRoomsDisposePwdDialog = 12;

    public static final int ControllerSetting_kCallFuncCheckUpgrade = 13;

    public static final int ControllerSetting_kCallFuncSetAboutusUserClick = 14;

    public static final int ControllerSetting_kCallFuncSettingVmUnInit = 15;

    /**
     * 16 is the last setting call, so 17 is the next free value.
     */
    public static final int ControllerSetting_kCallFuncUpdateCurrentSettingPageInfo = 16;

    /**
     * Setting events start at 0 like the calls, so each number shows up in both sets under
     * different names. For example, 1 is VerifyPassword as a call and VerifyResult as an event.
     */
    public static final int ControllerSetting_kEventIsNeedVerifyPassword = 0;

    public static final int ControllerSetting_kEventVerifyResult = 1;

    public static final int ControllerSetting_kEventLockState = 2;

    public static final int ControllerSetting_kEventShowLock = 3;

    public static final int ControllerSetting_kEventShowScreen = 4;

    public static final int ControllerSetting_kEventGetControllerFeature = 5;

    public static final int ControllerSetting_kEventUpdateControllerSupportHideNotify = 6;

    public static final int ControllerSetting_kEventIsSupportShowVendorConfigUI = 7;

    public static final int ControllerSetting_kEventDisposeControllerPwdDialog = 8;

    public static final int ControllerSetting_kEventDisposeRoomsPwdDialog = 9;

    public static final int ControllerSetting_kEventShowRedDot = 10;

    public static final int ControllerSetting_kEventUpdateIsPureCastModel = 11;

    /**
     * None takes 0, which is also the default of an int field, so a tab id that was never set
     * reads as None. Problem, at 10, closes the range.
     */
    public static final int ControllerSetting_kControlSettingTabNone = 0;

    public static final int ControllerSetting_kControlSettingTabAudio = 1;

    public static final int ControllerSetting_kControlSettingTabVideo = 2;

    public static final int ControllerSetting_kControlSettingTabNormal = 3;

    public static final int ControllerSetting_kControlSettingTabABout = 4;

    public static final int ControllerSetting_kControlSettingTabAccount = 5;

    public static final int ControllerSetting_kControlSettingTabScreen = 6;

    public static final int ControllerSetting_kControlSettingTabNetProxy = 7;

    public static final int ControllerSetting_kControlSettingTabSystem = 8;

    public static final int ControllerSetting_kControlSettingTabPrivacy = 9;

    public static final int ControllerSetting_kControlSettingTabProblem = 10;

    public static final int ControllerLayoutSetting_kCallFunckGetLayoutSettingMode = 0;

    public static final int ControllerLayoutSetting_kCallFuncSetLayoutSettingMode = 1;

    public static final int ControllerLayoutSetting_kCallFuncSetVoiceActiveVisibility = 2;

    public static final int ControllerLayoutSetting_kCallFuncSetIsBigScreenView = 3;

    public static final int ControllerLayoutSetting_kCallFuncSwitchLayoutSettingMode = 4;

    public static final int ControllerLayoutSetting_kCallFuncThumbModeShowSmallWindow = 5;

    public static final int ControllerLayoutSetting_kCallFuncSetShareLockState = 6;

    public static final int ControllerLayoutSetting_kCallFuncSetEnabledResult = 7;

    public static final int ControllerLayoutSetting_kCallFuncSetShareLockStateResult = 8;

    public static final int ControllerLayoutSetting_kCallFuncSetLayoutSettingSwitchable = 9;

    public static final int ControllerLayoutSetting_kCallFuncRemoteControlSwitchLayout = 10;

    public static final int ControllerLayoutSetting_kCallFuncSetSwapStateResult = 11;

    public static final int ControllerLayoutSetting_kCallFuncIsScreenHdmiShare = 12;

    public static final int ControllerLayoutSetting_kCallFuncIsMultiScreenEnabled = 13;

    public static final int ControllerLayoutSetting_kCallFuncGetLayoutSwitchDisableInfo = 14;

    public static final int ControllerLayoutSetting_kCallFuncGetCustomLayoutState = 15;

    /**
     * The two Call-prefixed names at 16 and 17 continue the same numbering as the CallFunc names;
     * the different prefix does not start a separate range.
     */
    public static final int ControllerLayoutSetting_kCallChangeSwitchUiSate = 16;

    public static final int ControllerLayoutSetting_kCallUpdatePageStateChange = 17;

    public static final int ControllerLayoutSetting_kCallFuncInitSplitScreenUserList = 18;

    public static final int ControllerLayoutSetting_kCallFuncClickSplitLockUser = 19;

    public static final int ControllerLayoutSetting_kCallFuncDoSwitchLayoutSettingMode = 20;

    public static final int ControllerLayoutSetting_kCallFuncGetSplitUserCheckInfo = 21;

    /**
     * 22 is the highest layout call value, so 23 is the next free one.
     */
    public static final int ControllerLayoutSetting_kCallFuncSwitchCustomLayout = 22;

    /**
     * Layout events restart at 0 and are independent of the layout call numbers. The
     * SetEnabledResult event is 0, while the SetEnabledResult call is 7.
     */
    public static final int ControllerLayoutSetting_kEventSetEnabledResult = 0;

    public static final int ControllerLayoutSetting_kEventSetNewEnabledResult = 1;

    public static final int ControllerLayoutSetting_kEventShowVoiceActive = 2;

    public static final int ControllerLayoutSetting_kEventSetChangeLayoutResult = 3;

    public static final int ControllerLayoutSetting_kEventSwitchLayoutChanged = 4;

    public static final int ControllerLayoutSetting_kEventSetShareLockStateResult = 5;

    public static final int ControllerLayoutSetting_kEventSetSwapStateResult = 6;

    public static final int ControllerLayoutSetting_kEventCustomLayoutState = 7;

    public static final int ControllerLayoutSetting_kEventSwitchUiItemChanged = 8;

    public static final int ControllerLayoutSetting_kEventSplitScreenUserListChanged = 9;

    /**
     * Highest layout event value, 10. A new event would take 11 and must also be added to the
     * layout event annotation's list.
     */
    public static final int ControllerLayoutSetting_kEventOnControllerCallSwitchLayout = 10;
}
