/*
 * Defines the small integer enums that the schedule, face recognition, WeworkAuth, query-contact,
 * schedule-select and until-setting view models use for actions, states, sources and types. Each
 * enum also gets a source-retained @IntDef, so lint can check which values an annotated int may
 * hold. Values repeat across enums (1 is both Schedule_kModifyFromHome and
 * Schedule_kLoadingStateError), so an int means something only together with the annotation or
 * context that names its enum. In the Schedule_ block the members of different enums are
 * interleaved, and only the annotations group them.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.schedule;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Only static constants and nested annotation types; there is no instance state and no method.
 */
public class ViewModelDefine {
    /* Enum Defines */

    public static final int Schedule_kModifyFromHome = 1;
    /**
     * Schedule_kModifyFrom counts from 1: Home 1, MeetingInfo 2, and PeriodList 3, which is
     * declared further down.
     */
    public static final int Schedule_kModifyFromMeetingInfo = 2;
    /**
     * Schedule_kChangeFrom reuses 1 and 2, the same numbers as kModifyFromHome and
     * kModifyFromMeetingInfo, and kWechatPrivateMeeting adds 3 for the pay-plan source enum.
     */
    public static final int Schedule_kChangeFromTips = 1;
    public static final int Schedule_kChangeFromMemberCountLimit = 2;
    public static final int Schedule_kWechatPrivateMeeting = 3;
    /**
     * Schedule_kModifyType has Normal 0 here and SpecificPeriod 1 further down.
     */
    public static final int Schedule_kModifyTypeNormal = 0;
    /**
     * Share targets run Calendar 0, Email 1, SMS 2; the share result that follows uses 0 for
     * success and 1 for failure.
     */
    public static final int Schedule_kShareTargetCalendar = 0;
    public static final int Schedule_kShareTargetEmail = 1;
    public static final int Schedule_kShareTargetSMS = 2;
    public static final int Schedule_kShareResultSuccess = 0;
    public static final int Schedule_kShareResultFailed = 1;
    /**
     * Schedule_kLoadingState runs Unknown 0, Error 1, Loading 2, Done 3, with its members
     * scattered through this block. It is a separate scale from Schedule_kState, where Error is 3
     * and Done is 4, so the two cannot be compared directly.
     */
    public static final int Schedule_kLoadingStateLoading = 2;
    public static final int Schedule_kLoadingStateDone = 3;
    /**
     * Calendar types run Outlook 0, ICal 1, Other 2, None 3, WeWork 4, so "none" is not the zero
     * value here.
     */
    public static final int Schedule_kCalendarTypeOther = 2;
    public static final int Schedule_kCalendarTypeNone = 3;
    public static final int Schedule_kCalendarTypeWeWork = 4;
    public static final int Schedule_kLoadingStateError = 1;
    /**
     * Loading tags run from Normal 0 to QueryHistoryScheduleInfo 5, and wemeetScheduleLoadingTag
     * groups all six.
     */
    public static final int Schedule_kTagQueryHistoryScheduleInfo = 5;
    public static final int Schedule_kLoadingStateUnknown = 0;
    /**
     * Until-times actions are Set 0, Add 1 and Sub 2; this is a different scale from
     * ScheduleUntilSetting's actions, which start at 1.
     */
    public static final int Schedule_kSelectPeriodUntilTimesActionSet = 0;
    public static final int Schedule_kSelectPeriodUntilTimesActionAdd = 1;
    public static final int Schedule_kTagGetOpenIdList = 4;
    /**
     * Meeting types are Unknown 0, Normal 1 and Period 2.
     */
    public static final int Schedule_kMeetingTypePeriod = 2;
    public static final int Schedule_kModifyFromPeriodList = 3;
    /**
     * Schedule_kState has no zero member (Loading 1, DataUpdate 2, Error 3, Done 4), so 0 lies
     * outside wemeetScheduleState.
     */
    public static final int Schedule_kStateLoading = 1;
    public static final int Schedule_kModifyTypeSpecificPeriod = 1;
    public static final int Schedule_kTagGetInviteList = 2;
    /**
     * Invite router types run from Unknown 0 to InternalCompanyContactsPick 5, declared in no
     * particular order.
     */
    public static final int Schedule_kInviteRouterWeWorkView = 3;
    /**
     * kSwitchIdWaitingRoom is the only switch id, so the switch-id set holds just 0.
     */
    public static final int Schedule_kSwitchIdWaitingRoom = 0;
    public static final int Schedule_kTagUpdateInviteList = 3;
    public static final int Schedule_kStateError = 3;
    public static final int Schedule_kTagNormal = 0;
    /**
     * Conflict check types start at 1: MeetingTime 1, ConcurrentResource 2.
     */
    public static final int Schedule_kCheckConflictTypeConcurrentResource = 2;
    public static final int Schedule_kStateDataUpdate = 2;
    public static final int Schedule_kInviteRouterWeWorkPick = 4;
    public static final int Schedule_kCalendarTypeICal = 1;
    public static final int Schedule_kStateDone = 4;
    public static final int Schedule_kTagSearchContact = 1;
    public static final int Schedule_kInviteRouterUnknown = 0;
    public static final int Schedule_kInviteRouterInternalView = 1;
    public static final int Schedule_kSelectPeriodUntilTimesActionSub = 2;
    public static final int Schedule_kCheckConflictTypeMeetingTime = 1;
    public static final int Schedule_kMeetingTypeNormal = 1;
    public static final int Schedule_kCalendarTypeOutlook = 0;
    public static final int Schedule_kMeetingTypeUnknown = 0;
    public static final int Schedule_kInviteRouterInternalCompanyContactsPick = 5;
    public static final int Schedule_kInviteRouterInternalPick = 2;


    /**
     * FaceRecognition sources are Live 0, Push 1 and Leave 2.
     */
    public static final int FaceRecognition_kLive = 0;
    public static final int FaceRecognition_kPush = 1;
    public static final int FaceRecognition_kLeave = 2;
    /**
     * FaceRecognition states run from 0 to 5, from LoadingCode through CodeExpired.
     */
    public static final int FaceRecognition_kStateLoadingCode = 0;
    public static final int FaceRecognition_kStateLoadingImage = 1;
    public static final int FaceRecognition_kStateloadFailed = 2;
    public static final int FaceRecognition_kStateShowingCode = 3;
    public static final int FaceRecognition_kStateComplete = 4;
    public static final int FaceRecognition_kStateCodeExpired = 5;
    public static final int FaceRecognition_kActionCloseWindow = 0;
    public static final int FaceRecognition_kActionUpdateCode = 1;
    public static final int FaceRecognition_kActionOnResultFromMiniProgram = 2;

    /**
     * WeworkAuth actions start at 1, so 0 is not a valid action for wemeetWeworkAuthAction.
     */
    public static final int WeworkAuth_kActionWeworkGetSessionKey = 1;
    public static final int WeworkAuth_kActionWeworkGetSignature = 2;

    /**
     * ScheduleQueryContact actions run from 1 to 20 without gaps and in declaration order; the
     * next action would be 21.
     */
    public static final int ScheduleQueryContact_kActionQueryContact = 1;
    public static final int ScheduleQueryContact_kActionSelectContact = 2;
    public static final int ScheduleQueryContact_kActionUnSelectContact = 3;
    public static final int ScheduleQueryContact_kActionSelectFromQueryList = 4;
    public static final int ScheduleQueryContact_kActionUnSelectFromQueryList = 5;
    public static final int ScheduleQueryContact_kActionUnSelectFromTmpList = 6;
    public static final int ScheduleQueryContact_kActionUnSelectFromSelectedList = 7;
    public static final int ScheduleQueryContact_kActionInit = 8;
    public static final int ScheduleQueryContact_kActionCommit = 9;
    public static final int ScheduleQueryContact_kActionRouter = 10;
    public static final int ScheduleQueryContact_kActionCancelQueryContact = 11;
    public static final int ScheduleQueryContact_kActionSelectRecent = 12;
    public static final int ScheduleQueryContact_kActionUnSelectRecent = 13;
    public static final int ScheduleQueryContact_kActionSelectInvitee = 14;
    public static final int ScheduleQueryContact_kActionUnSelectInvitee = 15;
    public static final int ScheduleQueryContact_kActionInitInvitee = 16;
    public static final int ScheduleQueryContact_kActionUpdateInvitee = 17;
    public static final int ScheduleQueryContact_kActionExpandBtnClick = 18;
    public static final int ScheduleQueryContact_kActionGetSemicolonNum = 19;
    public static final int ScheduleQueryContact_kActionSetSearchParams = 20;
    /**
     * Marks which list a contact selection comes from: the query list is 0 and the selected list
     * is 1.
     */
    public static final int ScheduleQueryContact_kTypeFromQueryList = 0;
    public static final int ScheduleQueryContact_kTypeFromSelectedList = 1;
    /**
     * Selection status goes from No 0 through Temp 1 to Selected 2.
     */
    public static final int ScheduleQueryContact_kSelectStatusNo = 0;
    public static final int ScheduleQueryContact_kSelectStatusTemp = 1;
    public static final int ScheduleQueryContact_kSelectStatusSelected = 2;
    /**
     * Router types for query-contact are Add 0 and Remove 1.
     */
    public static final int ScheduleQueryContact_kRouterTypeAdd = 0;
    public static final int ScheduleQueryContact_kRouterTypeRemove = 1;

    /**
     * ScheduleSelect meeting types run from Normal 0 to PmiMeeting 4; WechatPrivateMeeting is 1
     * here, while the Schedule_ constant of that name is 3.
     */
    public static final int ScheduleSelect_kNormal = 0;
    public static final int ScheduleSelect_kWechatPrivateMeeting = 1;
    public static final int ScheduleSelect_kWebinarMeeting = 2;
    public static final int ScheduleSelect_kWebinarMeetingHint = 3;
    public static final int ScheduleSelect_kPmiMeeting = 4;

    /**
     * Until-setting actions run from 1 to 4, from SelectPeriodUntilRule to
     * SelectPeriodUntilInitData.
     */
    public static final int ScheduleUntilSetting_kActionSelectPeriodUntilRule = 1;
    public static final int ScheduleUntilSetting_kActionSelectPeriodUntilDate = 2;
    public static final int ScheduleUntilSetting_kActionSelectPeriodUntilTimes = 3;
    public static final int ScheduleUntilSetting_kActionSelectPeriodUntilInitData = 4;

    /* Resource Type Defines */

    @IntDef({
            // With SOURCE retention, lint checks ints annotated with this type against the five
            // listed ScheduleSelect values at build time; nothing is kept at run time.
            ScheduleSelect_kNormal,
            ScheduleSelect_kWechatPrivateMeeting,
            ScheduleSelect_kWebinarMeeting,
            ScheduleSelect_kWebinarMeetingHint,
            ScheduleSelect_kPmiMeeting
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetScheduleSelectScheduleMeetingType {
    }

    @IntDef({
            // Five names but only three distinct ints, because kModifyFromHome equals
            // kChangeFromTips (1) and kModifyFromMeetingInfo equals kChangeFromMemberCountLimit
            // (2). Lint therefore accepts exactly 1, 2 and 3.
            Schedule_kModifyFromHome,
            Schedule_kModifyFromMeetingInfo,
            Schedule_kChangeFromMemberCountLimit,
            Schedule_kChangeFromTips,
            Schedule_kWechatPrivateMeeting
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetScheduleChangePayPlanFrom {
    }

    @IntDef({
            // Accepts 0 and 1 only.
            Schedule_kModifyTypeNormal,
            Schedule_kModifyTypeSpecificPeriod
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetScheduleModifyType {
    }

    @IntDef({
            // Accepts 0 to 2, one value per share target.
            Schedule_kShareTargetCalendar,
            Schedule_kShareTargetEmail,
            Schedule_kShareTargetSMS
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetScheduleShareTarget {
    }

    @IntDef({
            // Accepts 0 for success and 1 for failure.
            Schedule_kShareResultSuccess,
            Schedule_kShareResultFailed
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetScheduleShareResult {
    }

    @IntDef({
            // Accepts 0 to 4; a 5611xx id from RProp would be flagged here.
            Schedule_kCalendarTypeOutlook,
            Schedule_kCalendarTypeICal,
            Schedule_kCalendarTypeOther,
            Schedule_kCalendarTypeNone,
            Schedule_kCalendarTypeWeWork
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetScheduleCalendarType {
    }

    @IntDef({
            // Accepts 0 to 3 and does not mix with wemeetScheduleState.
            Schedule_kLoadingStateUnknown,
            Schedule_kLoadingStateError,
            Schedule_kLoadingStateLoading,
            Schedule_kLoadingStateDone
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetScheduleLoadingState {
    }

    @IntDef({
            // Accepts all six tags, 0 to 5.
            Schedule_kTagNormal,
            Schedule_kTagSearchContact,
            Schedule_kTagGetInviteList,
            Schedule_kTagUpdateInviteList,
            Schedule_kTagGetOpenIdList,
            Schedule_kTagQueryHistoryScheduleInfo
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetScheduleLoadingTag {
    }

    @IntDef({
            // Accepts 1 to 3; kModifyTypeNormal (0) would be rejected.
            Schedule_kModifyFromHome,
            Schedule_kModifyFromMeetingInfo,
            Schedule_kModifyFromPeriodList
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetScheduleModifyFrom {
    }

    @IntDef({
            // Accepts 1 and 2 only.
            Schedule_kCheckConflictTypeMeetingTime,
            Schedule_kCheckConflictTypeConcurrentResource
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetScheduleCheckConflictType {
    }

    @IntDef({
            // Accepts 0 to 2.
            Schedule_kSelectPeriodUntilTimesActionSet,
            Schedule_kSelectPeriodUntilTimesActionAdd,
            Schedule_kSelectPeriodUntilTimesActionSub
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetScheduleSelectPeriodUntilTimesAction {
    }

    @IntDef({
            // Accepts 0 to 2, with Unknown as 0.
            Schedule_kMeetingTypeUnknown,
            Schedule_kMeetingTypeNormal,
            Schedule_kMeetingTypePeriod
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetScheduleMeetingType {
    }

    @IntDef({
            // Accepts 1 and 2.
            WeworkAuth_kActionWeworkGetSessionKey,
            WeworkAuth_kActionWeworkGetSignature
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetWeworkAuthAction {
    }

    @IntDef({
            // Lists all six router values, 0 to 5, in an order that differs from their numbers;
            // @IntDef ignores order.
            Schedule_kInviteRouterInternalView,
            Schedule_kInviteRouterInternalPick,
            Schedule_kInviteRouterWeWorkView,
            Schedule_kInviteRouterWeWorkPick,
            Schedule_kInviteRouterInternalCompanyContactsPick,
            Schedule_kInviteRouterUnknown
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetScheduleInviteRouterType {
    }


    @IntDef({
            // Accepts 0 to 2.
            FaceRecognition_kLive,
            FaceRecognition_kPush,
            FaceRecognition_kLeave
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetFaceRecognitionFrom {
    }

    @IntDef({
            // Accepts all six state values, 0 to 5.
            FaceRecognition_kStateLoadingCode,
            FaceRecognition_kStateLoadingImage,
            FaceRecognition_kStateloadFailed,
            FaceRecognition_kStateShowingCode,
            FaceRecognition_kStateComplete,
            FaceRecognition_kStateCodeExpired
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetFaceRecognitionState {
    }

    @IntDef({
            // Accepts 0 to 2.
            FaceRecognition_kActionUpdateCode,
            FaceRecognition_kActionCloseWindow,
            FaceRecognition_kActionOnResultFromMiniProgram
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetFaceRecognitionAction {
    }

    @IntDef({
            // A one-member set: only 0 is accepted.
            Schedule_kSwitchIdWaitingRoom
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetScheduleSwitchId {
    }

    @IntDef({
            // Accepts 1 to 4.
            ScheduleUntilSetting_kActionSelectPeriodUntilRule,
            ScheduleUntilSetting_kActionSelectPeriodUntilDate,
            ScheduleUntilSetting_kActionSelectPeriodUntilTimes,
            ScheduleUntilSetting_kActionSelectPeriodUntilInitData
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetScheduleUntilSettingAction {
    }

    @IntDef({
            // Accepts 1 to 4, so a zero-initialised int would be flagged if assigned unchecked.
            Schedule_kStateLoading,
            Schedule_kStateDataUpdate,
            Schedule_kStateError,
            Schedule_kStateDone
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetScheduleState {
    }

    @IntDef({
            // Accepts 0 and 1.
            ScheduleQueryContact_kRouterTypeAdd,
            ScheduleQueryContact_kRouterTypeRemove
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetScheduleQueryContactRouterType {
    }

    @IntDef({
            // Accepts 0 to 2.
            ScheduleQueryContact_kSelectStatusNo,
            ScheduleQueryContact_kSelectStatusTemp,
            ScheduleQueryContact_kSelectStatusSelected
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetScheduleQueryContactSelectStatus {
    }

    @IntDef({
            // Accepts 0 and 1.
            ScheduleQueryContact_kTypeFromQueryList,
            ScheduleQueryContact_kTypeFromSelectedList
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetScheduleQueryContactSelectContactType {
    }

    @IntDef({
            // Lists all 20 query-contact actions, 1 to 20. A new action constant must also be
            // added here, or lint will reject it wherever this annotation is applied.
            ScheduleQueryContact_kActionQueryContact,
            ScheduleQueryContact_kActionSelectContact,
            ScheduleQueryContact_kActionUnSelectContact,
            ScheduleQueryContact_kActionSelectFromQueryList,
            ScheduleQueryContact_kActionUnSelectFromQueryList,
            ScheduleQueryContact_kActionUnSelectFromTmpList,
            ScheduleQueryContact_kActionUnSelectFromSelectedList,
            ScheduleQueryContact_kActionInit,
            ScheduleQueryContact_kActionCommit,
            ScheduleQueryContact_kActionRouter,
            ScheduleQueryContact_kActionCancelQueryContact,
            ScheduleQueryContact_kActionSelectRecent,
            ScheduleQueryContact_kActionUnSelectRecent,
            ScheduleQueryContact_kActionSelectInvitee,
            ScheduleQueryContact_kActionUnSelectInvitee,
            ScheduleQueryContact_kActionInitInvitee,
            ScheduleQueryContact_kActionUpdateInvitee,
            ScheduleQueryContact_kActionExpandBtnClick,
            ScheduleQueryContact_kActionGetSemicolonNum,
            ScheduleQueryContact_kActionSetSearchParams
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface wemeetScheduleQueryContactAction {
    }
}
