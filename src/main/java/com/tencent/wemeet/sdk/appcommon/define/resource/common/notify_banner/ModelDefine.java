/*
 * Holds int codes for a notification banner and for notification tips: banner events and calls,
 * banner notify types, banner unique codes, tips events and calls, and tips priorities, each set
 * under its own @IntDef with SOURCE retention. Banner events are tagged @AnyThread and banner
 * calls @WorkerThread; tips events and calls are @AnyThread, while the type, unique-code and
 * priority sets carry no thread annotation. Event and call codes start at 0, whereas notify types
 * and priorities start at 1.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.notify_banner;

import androidx.annotation.AnyThread;
import androidx.annotation.IntDef;
import androidx.annotation.WorkerThread;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    public static final int NotifyBanner_kEventUpdateNotifyQueue = 0;

    public static final int NotifyBanner_kEventBannerAbilityChanged = 1;
    @IntDef({
            NotifyBanner_kEventUpdateNotifyQueue,
            NotifyBanner_kEventBannerAbilityChanged
    })
    @Retention(RetentionPolicy.SOURCE)
    @AnyThread
    public @interface wemeetNotifyBannerEvent {
    }

    /**
     * Banner call codes run 0 to 4 and overlap the banner event codes 0 and 1, so each value must
     * be read against its own annotation.
     */
    public static final int NotifyBanner_kCallGetNotifyQueue = 0;

    public static final int NotifyBanner_kCallAddNotify = 1;

    public static final int NotifyBanner_kCallDeleteNotify = 2;

    public static final int NotifyBanner_kCallDispalyNextNotify = 3;

    public static final int NotifyBanner_kCallGetBannerAbility = 4;
    @WorkerThread
    @IntDef({
            NotifyBanner_kCallGetNotifyQueue,
            NotifyBanner_kCallAddNotify,
            NotifyBanner_kCallDeleteNotify,
            NotifyBanner_kCallDispalyNextNotify,
            NotifyBanner_kCallGetBannerAbility
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetNotifyBannerCallFunc {
    }
    /**
     * Notify types start at 1, so a literal 0 passed where wemeetNotifyBannerNotifyType is
     * expected is flagged by lint, and an int field never assigned holds 0, which matches none of
     * the three types.
     */
    public static final int NotifyBanner_kTypeNormal = 1;

    public static final int NotifyBanner_kTypeWarning = 2;

    public static final int NotifyBanner_kTypeError = 3;

    @IntDef(
            {
                    NotifyBanner_kTypeNormal,
                    NotifyBanner_kTypeWarning,
                    NotifyBanner_kTypeError
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetNotifyBannerNotifyType {
    }

    public static final int NotifyBanner_kCodeBadDeviceEnv = 0;

    public static final int NotifyBanner_kCodePush = (1 << 16);

    @IntDef(
            {
                    NotifyBanner_kCodeBadDeviceEnv,
                    NotifyBanner_kCodePush
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetNotifyBannerNotifyUniqueCode {
    }

    public static final int NotifyTips_kEventShowCrossAccountMobileTips = 0;

    public static final int NotifyTips_kEventShowCrossAccountAlert = 1;

    public static final int NotifyTips_kEventCloseCrossAccountAlert = 2;

    /**
     * The two priority constants are declared among the tips event codes but belong to
     * wemeetNotifyTipsEventPriority at the end of the class, not to wemeetNotifyTipsEvent;
     * in-meeting is 1 and not-in-meeting is 2.
     */
    public static final int NotifyTips_kInMeetingPriority = 1;

    public static final int NotifyTips_kNotInMeetingPriority = 2;
    @IntDef({
            NotifyTips_kEventShowCrossAccountMobileTips,
            NotifyTips_kEventShowCrossAccountAlert,
            NotifyTips_kEventCloseCrossAccountAlert
    })
    @Retention(RetentionPolicy.SOURCE)
    @AnyThread
    public @interface wemeetNotifyTipsEvent {
    }

    public static final int NotifyTips_kCallFuncShowCrossAccountAlert = 0;

    public static final int NotifyTips_kCallFuncClearCrossTips = 1;

    public static final int NotifyTips_kCallFuncSystemPushClick = 2;

    public static final int NotifyTips_kCallFuncSetPushCompleted = 3;
    @AnyThread
    @IntDef({
            NotifyTips_kCallFuncShowCrossAccountAlert,
            NotifyTips_kCallFuncClearCrossTips,
            NotifyTips_kCallFuncSystemPushClick,
            NotifyTips_kCallFuncSetPushCompleted
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetNotifyTipsCallFunc {
    }

    @IntDef({
            NotifyTips_kInMeetingPriority,
            NotifyTips_kNotInMeetingPriority
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetNotifyTipsEventPriority {
    }
}
