/*
 * Defines the integer ids for the events and call functions of four join-related components. Each
 * group is a block of public static final int constants followed by an @IntDef annotation that
 * lists them. The annotations have SOURCE retention, so they leave nothing at runtime. They only
 * let Android lint check that an int parameter or field marked with one of them holds a listed
 * value. Ids are unique only inside their own group, so the annotation, not the number, says which
 * set a value belongs to.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.join;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Wremeet 按组件分组的事件和消息的枚举定义
public class ModelDefine{
    
    public static final int ControllerHomeNavigation_kEventUpdateCastingCode = 0;
    public static final int ControllerHomeNavigation_kEventUpdatePersonMeetingId = 1;
    public static final int ControllerHomeNavigation_kEventNotifyRoomsUseActivityCode = 2;
    public static final int ControllerHomeNavigation_kEventUpdateControllerPageState = 3;
    public static final int ControllerHomeNavigation_kEventUpdateDefaultElvoRiaType = 4;
    public static final int ControllerHomeNavigation_kEventRoomsVersionForbiddenStateChange = 5;
    public static final int ControllerHomeNavigation_kEventDisturbModeChanged = 6;
    public static final int ControllerHomeNavigation_kEventDisturbModeClicked = 7;
    public static final int ControllerHomeNavigation_kEventUpdateHybridTempSwitch = 8;
    public static final int ControllerHomeNavigation_kEventShowHybridTempSwitchAlert = 9;
    public static final int ControllerHomeNavigation_kEventShowVisitorAbilityAlert = 10;
    public static final int ControllerHomeNavigation_kEventApplicationPause = 11;
    public static final int ControllerHomeNavigation_kEventUpdateIsSupportSmartRecord = 12;
    public static final int ControllerHomeNavigation_kEventUpdateCustomLayoutData = 13;
    /**
     * This is the value set for the home navigation events. The comma after the last entry is
     * legal in a Java array initializer, so a new entry can be appended on its own line without
     * touching the previous one.
     */
    @IntDef({
        ControllerHomeNavigation_kEventUpdateCastingCode,
        ControllerHomeNavigation_kEventUpdatePersonMeetingId,
        ControllerHomeNavigation_kEventNotifyRoomsUseActivityCode,
        ControllerHomeNavigation_kEventUpdateControllerPageState,
        ControllerHomeNavigation_kEventUpdateDefaultElvoRiaType,
        ControllerHomeNavigation_kEventRoomsVersionForbiddenStateChange,
        ControllerHomeNavigation_kEventDisturbModeChanged,
        ControllerHomeNavigation_kEventDisturbModeClicked,
        ControllerHomeNavigation_kEventUpdateHybridTempSwitch,
        ControllerHomeNavigation_kEventShowHybridTempSwitchAlert,
        ControllerHomeNavigation_kEventShowVisitorAbilityAlert,
        ControllerHomeNavigation_kEventApplicationPause,
        ControllerHomeNavigation_kEventUpdateIsSupportSmartRecord,
        ControllerHomeNavigation_kEventUpdateCustomLayoutData,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerHomeNavigationControllerHomeNavigationEvent{}

    /**
     * Call function ids for the same controller form their own sequence from 0 to 14. Call
     * function 0 and event 0 above are therefore equal ints, and only the annotation type on a
     * parameter separates them.
     */
    public static final int ControllerHomeNavigation_kCallFuncGetCastCode = 0;
    public static final int ControllerHomeNavigation_kCallFuncGetPersonMeetingId = 1;
    public static final int ControllerHomeNavigation_kCallFuncUseActivityCode = 2;
    public static final int ControllerHomeNavigation_kCallFuncSetControllerPageState = 3;
    public static final int ControllerHomeNavigation_kCallFuncSetDefaultElvoRiaType = 4;
    public static final int ControllerHomeNavigation_kCallFuncGetDefaultElvoRiaType = 5;
    public static final int ControllerHomeNavigation_kCallFuncGetRoomsVersionForbiddenState = 6;
    public static final int ControllerHomeNavigation_kCallFuncGetDisturbModeShowState = 7;
    public static final int ControllerHomeNavigation_kCallFuncClickDisturbMode = 8;
    public static final int ControllerHomeNavigation_kCallFuncGetHybridTempSwitchData = 9;
    public static final int ControllerHomeNavigation_kCallFuncShowHybridTempSwitchAlert = 10;
    public static final int ControllerHomeNavigation_kCallFuncVisitorAbilityCheck = 11;
    public static final int ControllerHomeNavigation_kCallFuncSetIsSupportSmartRecord = 12;
    public static final int ControllerHomeNavigation_kCallFuncGetIsSupportSmartRecord = 13;
    public static final int ControllerHomeNavigation_kCallFuncGetCustomLayoutData = 14;
    /**
     * All fifteen call function ids must appear here. A constant left out still compiles, but lint
     * flags it when it is passed where this annotation is expected.
     */
    @IntDef({
        ControllerHomeNavigation_kCallFuncGetCastCode,
        ControllerHomeNavigation_kCallFuncGetPersonMeetingId,
        ControllerHomeNavigation_kCallFuncUseActivityCode,
        ControllerHomeNavigation_kCallFuncSetControllerPageState,
        ControllerHomeNavigation_kCallFuncSetDefaultElvoRiaType,
        ControllerHomeNavigation_kCallFuncGetDefaultElvoRiaType,
        ControllerHomeNavigation_kCallFuncGetRoomsVersionForbiddenState,
        ControllerHomeNavigation_kCallFuncGetDisturbModeShowState,
        ControllerHomeNavigation_kCallFuncClickDisturbMode,
        ControllerHomeNavigation_kCallFuncGetHybridTempSwitchData,
        ControllerHomeNavigation_kCallFuncShowHybridTempSwitchAlert,
        ControllerHomeNavigation_kCallFuncVisitorAbilityCheck,
        ControllerHomeNavigation_kCallFuncSetIsSupportSmartRecord,
        ControllerHomeNavigation_kCallFuncGetIsSupportSmartRecord,
        ControllerHomeNavigation_kCallFuncGetCustomLayoutData,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerHomeNavigationControllerHomeNavigationFunc{}

    /**
     * Guest join events 0 to 7 share their names with call functions 0 to 7 below. From 8 on the
     * two sets diverge: event 8 and call function 8 carry different names. A value therefore
     * cannot be carried from one set to the other by number alone.
     */
    public static final int GuestJoinMeeting_kEventSetJoinMeetingParameter = 0;
    public static final int GuestJoinMeeting_kEventSetJoinMeetingParameterComplete = 1;
    public static final int GuestJoinMeeting_kEventSavePendingMeetingInfo = 2;
    public static final int GuestJoinMeeting_kEventJoinMeeting = 3;
    public static final int GuestJoinMeeting_kEventClickNextStep = 4;
    public static final int GuestJoinMeeting_kEventClickPreviousStep = 5;
    public static final int GuestJoinMeeting_kEventShowToast = 6;
    public static final int GuestJoinMeeting_kEventCloseInMeetingPage = 7;
    public static final int GuestJoinMeeting_kEventNotiShowLoading = 8;
    public static final int GuestJoinMeeting_kEventDisposeGuestJoinMeetingLoading = 9;
    @IntDef({
        GuestJoinMeeting_kEventSetJoinMeetingParameter,
        GuestJoinMeeting_kEventSetJoinMeetingParameterComplete,
        GuestJoinMeeting_kEventSavePendingMeetingInfo,
        GuestJoinMeeting_kEventJoinMeeting,
        GuestJoinMeeting_kEventClickNextStep,
        GuestJoinMeeting_kEventClickPreviousStep,
        GuestJoinMeeting_kEventShowToast,
        GuestJoinMeeting_kEventCloseInMeetingPage,
        GuestJoinMeeting_kEventNotiShowLoading,
        GuestJoinMeeting_kEventDisposeGuestJoinMeetingLoading,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetGuestJoinMeetingGuestJoinMeetingEvent{}

    /**
     * There are twelve call function ids, from 0 to 11. Ids 8 and 9 have no event with a matching
     * name, so the call function set is two larger than the event set.
     */
    public static final int GuestJoinMeeting_kCallFuncSetJoinMeetingParameter = 0;
    public static final int GuestJoinMeeting_kCallFuncSetJoinMeetingParameterComplete = 1;
    public static final int GuestJoinMeeting_kCallFuncSavePendingMeetingInfo = 2;
    public static final int GuestJoinMeeting_kCallFuncJoinMeeting = 3;
    public static final int GuestJoinMeeting_kCallFuncClickNextStep = 4;
    public static final int GuestJoinMeeting_kCallFuncClickPreviousStep = 5;
    public static final int GuestJoinMeeting_kCallFuncShowToast = 6;
    public static final int GuestJoinMeeting_kCallFuncCloseInMeetingPage = 7;
    public static final int GuestJoinMeeting_kCallFuncSetGuestJoinMeetingPageState = 8;
    public static final int GuestJoinMeeting_kCallFuncGetGuestJoinMeetingPageState = 9;
    public static final int GuestJoinMeeting_kCallFuncNotiGuestJoinMeetingShowLoading = 10;
    public static final int GuestJoinMeeting_kCallFuncDisposeGuestJoinMeetingShowLoading = 11;
    /**
     * This annotation covers only the call function ids. An event id such as
     * GuestJoinMeeting_kEventNotiShowLoading (8) would still pass, though, because it equals a
     * listed value.
     */
    @IntDef({
        GuestJoinMeeting_kCallFuncSetJoinMeetingParameter,
        GuestJoinMeeting_kCallFuncSetJoinMeetingParameterComplete,
        GuestJoinMeeting_kCallFuncSavePendingMeetingInfo,
        GuestJoinMeeting_kCallFuncJoinMeeting,
        GuestJoinMeeting_kCallFuncClickNextStep,
        GuestJoinMeeting_kCallFuncClickPreviousStep,
        GuestJoinMeeting_kCallFuncShowToast,
        GuestJoinMeeting_kCallFuncCloseInMeetingPage,
        GuestJoinMeeting_kCallFuncSetGuestJoinMeetingPageState,
        GuestJoinMeeting_kCallFuncGetGuestJoinMeetingPageState,
        GuestJoinMeeting_kCallFuncNotiGuestJoinMeetingShowLoading,
        GuestJoinMeeting_kCallFuncDisposeGuestJoinMeetingShowLoading,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetGuestJoinMeetingGuestJoinMeetingCallFunc{}

    /**
     * Unlike the other groups in this file, join limit events start at 1000000 rather than 0. They
     * therefore never equal a join limit call function id (0 to 4) or any other id declared in
     * this file, which tops out at 14.
     */
    public static final int JoinLimitConfig_kEventOnQuerySecurityVerifyAlertResComplete = 1000000;
    public static final int JoinLimitConfig_kEventSyncSecurityVerifyResultComplete = 1000001;
    @IntDef({
        JoinLimitConfig_kEventOnQuerySecurityVerifyAlertResComplete,
        JoinLimitConfig_kEventSyncSecurityVerifyResultComplete,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetJoinLimitConfigJoinLimitEvent{}

    /**
     * Join limit call function ids restart at 0 and run to 4 with no gaps.
     */
    public static final int JoinLimitConfig_kCallFuncIsNewStyle = 0;
    public static final int JoinLimitConfig_kCallFuncGetDefaultLimitForNormal = 1;
    public static final int JoinLimitConfig_kCallFuncGetDefaultLimitForPMI = 2;
    public static final int JoinLimitConfig_kCallFuncGetJoinAlertResOversea = 3;
    public static final int JoinLimitConfig_kCallFuncSyncJoinAlertResultOversea = 4;
    @IntDef({
        JoinLimitConfig_kCallFuncIsNewStyle,
        JoinLimitConfig_kCallFuncGetDefaultLimitForNormal,
        JoinLimitConfig_kCallFuncGetDefaultLimitForPMI,
        JoinLimitConfig_kCallFuncGetJoinAlertResOversea,
        JoinLimitConfig_kCallFuncSyncJoinAlertResultOversea,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetJoinLimitConfigJoinLimitCallFunc{}

    /**
     * This group has one member, so the annotation below accepts only 0 for a join meeting message
     * event.
     */
    public static final int JoinMeetingMessage_kEventJoinMeetingMessageWarmMediaStatusChanged = 0;
    @IntDef({
        JoinMeetingMessage_kEventJoinMeetingMessageWarmMediaStatusChanged,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetJoinMeetingMessageJoinMeetingMessageEvent{}

    /**
     * This is also a single-member group, so 0 is the only call function id the annotation below
     * accepts.
     */
    public static final int JoinMeetingMessage_kCallFuncFireWarmMediaStatusChanged = 0;
    @IntDef({
        JoinMeetingMessage_kCallFuncFireWarmMediaStatusChanged,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetJoinMeetingMessageJoinMeetingMessageCallFunc{}
}
