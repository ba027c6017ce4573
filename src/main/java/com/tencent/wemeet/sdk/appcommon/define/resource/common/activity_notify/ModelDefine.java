/*
 * Integer codes for activity notifications, in four sets: functions that can be invoked, events
 * delivered back, meeting actions, and notification kinds. Each set is an IntDef annotation with
 * source retention. Android lint checks that an annotated int is one of the listed constants, but
 * at runtime the values are plain ints and nothing checks them.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.activity_notify;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * Listing ActivityNotify_kUnknown here makes 0 legal. 0 is also the value of the get-message
     * function, so at runtime the two names are the same value.
     */
    @IntDef({
            ActivityNotify_kUnknown,
            ActivityNotify_kCallFuncGetActivityNotifyMsg,
            ActivityNotify_kCallFuncExposeActivityNotify,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActivityNotifyCallFunc {
    }

    public static final int ActivityNotify_kUnknown = 0;
    public static final int ActivityNotify_kCallFuncGetActivityNotifyMsg = 0;
    public static final int ActivityNotify_kCallFuncExposeActivityNotify = 1;


    @IntDef({
            ActivityNotify_kUnknown,
            ActivityNotify_kEventReceiveActivityNotifyMsg,
            ActivityNotify_kEventReceiveChatSystemNotify,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActivityNotifyEvent {
    }

    /**
     * The receive-message event is 0, the same value as the unknown code this set also accepts;
     * the chat system event is 1.
     */
    public static final int ActivityNotify_kEventReceiveActivityNotifyMsg = 0;
    public static final int ActivityNotify_kEventReceiveChatSystemNotify = 1;

    @IntDef({
            ActivityNotify_kUnknown,
            ActivityNotify_kEnterMeeting,
            ActivityNotify_kLeaveMeeting,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActivityNotifyActionType {
    }

    public static final int ActivityNotify_kEnterMeeting = 1;
    public static final int ActivityNotify_kLeaveMeeting = 2;

    @IntDef({
            ActivityNotify_kUnknown,
            ActivityNotify_kChatSystemNotify,
            ActivityNotify_kQuateZoCarbonBannerNotify,
            ActivityNotify_kIndexBlueBarNotify,
            ActivityNotify_kCommonOperatingDialogPush,
            ActivityNotify_kCommonOperatingBannerRefreshPush,
            ActivityNotify_kCommonOperatingCheckUpgradePush,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActivityNotifyNotifyType {
    }

    /**
     * Notification kinds run from 10 to 15 and leave 1 to 9 unused, so none of them equals the
     * unknown code 0 or the enter and leave actions 1 and 2.
     */
    public static final int ActivityNotify_kChatSystemNotify = 10;
    public static final int ActivityNotify_kQuateZoCarbonBannerNotify = 11;
    public static final int ActivityNotify_kIndexBlueBarNotify = 12;
    public static final int ActivityNotify_kCommonOperatingDialogPush = 13;
    public static final int ActivityNotify_kCommonOperatingBannerRefreshPush = 14;
    public static final int ActivityNotify_kCommonOperatingCheckUpgradePush = 15;

}
