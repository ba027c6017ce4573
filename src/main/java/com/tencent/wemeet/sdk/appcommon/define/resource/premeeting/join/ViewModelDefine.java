/*
 * Holds the view-model-level enumerations for joining: join states, the actions a
 * join-from-notification view accepts, guest join check step types and event priorities. Each set
 * is int constants plus a SOURCE-retained @IntDef used only for lint checks.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.join;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Wremeet 按组件分组的 ViewModel 的枚举定义
public class ViewModelDefine{
    /**
     * Join states start at 1 rather than 0, and the listed values have no 7. Neither 0 nor 7
     * passes a lint check against wemeetJoinState.
     */
    public static final int Join_kStateQueryMeetingItemByCodeOk = 1;
    public static final int Join_kStateQueryMeetingItemByCodeErr = 2;
    public static final int Join_kStateJoinMeetingOk = 3;
    public static final int Join_kStateJoinMeetingErr = 4;
    public static final int Join_kStateJoinMeetingLoading = 5;
    public static final int Join_kStateJoinMeetingReset = 6;
    public static final int Join_kStateJoinMeetingCancel = 8;
    public static final int Join_kStateJoinWaitingRoomJoined = 9;
    public static final int Join_kStateJoinMeetingUIUpdate = 10;
    public static final int Join_kStateJoinMeetingMemberLimit = 11;
    public static final int Join_kStateGuestJoinMeetingEnrollError = 12;
    public static final int Join_kStateJoinVirtualPreview = 13;
    public static final int Join_kStateVirtualPreviewCancel = 14;
    public static final int Join_kStateJoinWarmup = 15;
    @IntDef({
        Join_kStateQueryMeetingItemByCodeOk,
        Join_kStateQueryMeetingItemByCodeErr,
        Join_kStateJoinMeetingOk,
        Join_kStateJoinMeetingErr,
        Join_kStateJoinMeetingLoading,
        Join_kStateJoinMeetingReset,
        Join_kStateJoinMeetingCancel,
        Join_kStateJoinWaitingRoomJoined,
        Join_kStateJoinMeetingUIUpdate,
        Join_kStateJoinMeetingMemberLimit,
        Join_kStateGuestJoinMeetingEnrollError,
        Join_kStateJoinVirtualPreview,
        Join_kStateVirtualPreviewCancel,
        Join_kStateJoinWarmup,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetJoinState{}

    /**
     * Notification action ids are 0-based and contiguous from 0 to 5.
     */
    public static final int JoinFromNotification_kActionJoinMeeting = 0;
    public static final int JoinFromNotification_kActionNotJoinMeeting = 1;
    public static final int JoinFromNotification_kActionCheckCamera = 2;
    public static final int JoinFromNotification_kActionCheckMic = 3;
    public static final int JoinFromNotification_kActionCheckSpeark = 4;
    public static final int JoinFromNotification_kActionSetMeetingInfo = 5;
    @IntDef({
        JoinFromNotification_kActionJoinMeeting,
        JoinFromNotification_kActionNotJoinMeeting,
        JoinFromNotification_kActionCheckCamera,
        JoinFromNotification_kActionCheckMic,
        JoinFromNotification_kActionCheckSpeark,
        JoinFromNotification_kActionSetMeetingInfo,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetJoinFromNotificationAction{}

    /**
     * Step type ids run from 0 to 2. They are independent of the priority values below, even
     * though both carry the GuestJoinCheck prefix. The values 1 and 2 appear in both sets.
     */
    public static final int GuestJoinCheck_kMeetingSetting = 0;
    public static final int GuestJoinCheck_kPhoneVerify = 1;
    public static final int GuestJoinCheck_kPrivacyPolicy = 2;
    @IntDef({
        GuestJoinCheck_kMeetingSetting,
        GuestJoinCheck_kPhoneVerify,
        GuestJoinCheck_kPrivacyPolicy,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetGuestJoinCheckJoinMeetingStepType{}

    /**
     * Priorities start at 1, so 0 is outside the set. The annotation only states which values are
     * allowed; nothing here says whether a larger number ranks higher or lower.
     */
    public static final int GuestJoinCheck_kInMeetingPriority = 1;
    public static final int GuestJoinCheck_kJoinPriority = 2;
    @IntDef({
        GuestJoinCheck_kInMeetingPriority,
        GuestJoinCheck_kJoinPriority,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetGuestJoinCheckEventPriority{}

}
