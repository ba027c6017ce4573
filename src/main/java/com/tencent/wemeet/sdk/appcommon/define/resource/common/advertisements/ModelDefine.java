/*
 * Integer ids for two message groups, easter egg visibility and splash ads, each split into
 * functions that can be called and events received back. Each event carries the same value as its
 * like-named function. For example, SplashAmsMessage_kCallFunEmptyAdClick and
 * SplashAmsMessage_kEventEmptyAdClick are both 9. The splash functions add two page-created
 * entries, 12 and 13, that have no event. All sets are source-retained IntDefs checked by Android
 * lint only.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.advertisements;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * The easter egg function set and event set each have a single member, 0, so each annotation
     * accepts only that value.
     */
    @IntDef({
            AdvertisementsMessage_kCallFuncEasterEggVisibleChanged,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAdvertisementsMessageCallFunc {
    }

    public static final int AdvertisementsMessage_kCallFuncEasterEggVisibleChanged = 0;

    @IntDef({
            AdvertisementsMessage_kEventEasterEggVisibleChanged,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAdvertisementsMessageEvent {
    }

    public static final int AdvertisementsMessage_kEventEasterEggVisibleChanged = 0;

    /**
     * Only the request entry uses the kCallFunc prefix. Every other entry here uses kCallFun, so a
     * search for one spelling misses the other.
     */
    @IntDef({
            SplashAmsMessage_kCallFuncRequest,
            SplashAmsMessage_kCallFunGetLoadState,
            SplashAmsMessage_kCallFunSetLoadState,
            SplashAmsMessage_kCallFunUpdateNoRequestStatus,
            SplashAmsMessage_kCallFunUpdateNoRequestReasonPriorityNoHigh,
            SplashAmsMessage_kCallFunUpdateNoRequestReasonScenesUnTally,
            SplashAmsMessage_kCallFunGetCurrentResInfo,
            SplashAmsMessage_kCallFunHasRemainingMeetings,
            SplashAmsMessage_kCallFunUpdateOneShotAdState,
            SplashAmsMessage_kCallFunEmptyAdClick,
            SplashAmsMessage_kCallFunEmptyAdClosed,
            SplashAmsMessage_kCallFunEmptyAdExposed,
            SplashAmsMessage_kCallFunGetSplashPageCreated,
            SplashAmsMessage_kCallFunSetSplashPageCreated,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSplashAmsMessageCallFunc {
    }

    /**
     * Values run from 0 to 13 with no gaps and in declaration order, so the next free value is 14.
     */
    public static final int SplashAmsMessage_kCallFuncRequest = 0;
    public static final int SplashAmsMessage_kCallFunGetLoadState = 1;
    public static final int SplashAmsMessage_kCallFunSetLoadState = 2;
    public static final int SplashAmsMessage_kCallFunUpdateNoRequestStatus = 3;
    public static final int SplashAmsMessage_kCallFunUpdateNoRequestReasonPriorityNoHigh = 4;
    public static final int SplashAmsMessage_kCallFunUpdateNoRequestReasonScenesUnTally = 5;
    public static final int SplashAmsMessage_kCallFunGetCurrentResInfo = 6;
    public static final int SplashAmsMessage_kCallFunHasRemainingMeetings = 7;
    public static final int SplashAmsMessage_kCallFunUpdateOneShotAdState = 8;
    public static final int SplashAmsMessage_kCallFunEmptyAdClick = 9;
    public static final int SplashAmsMessage_kCallFunEmptyAdClosed = 10;
    public static final int SplashAmsMessage_kCallFunEmptyAdExposed = 11;
    public static final int SplashAmsMessage_kCallFunGetSplashPageCreated = 12;
    public static final int SplashAmsMessage_kCallFunSetSplashPageCreated = 13;

    /**
     * The twelve events, 0 to 11, match the first twelve functions value for value. The get and
     * set splash-page-created functions, 12 and 13, have no event, so lint rejects 12 or 13 where
     * this annotation is required.
     */
    @IntDef({
            SplashAmsMessage_kEventRequest,
            SplashAmsMessage_kEventGetLoadState,
            SplashAmsMessage_kEventSetLoadState,
            SplashAmsMessage_kEventUpdateNoRequestStatus,
            SplashAmsMessage_kEventUpdateNoRequestReasonPriorityNoHigh,
            SplashAmsMessage_kEventUpdateNoRequestReasonScenesUnTally,
            SplashAmsMessage_kEventGetCurrentResInfo,
            SplashAmsMessage_kEventHasRemainingMeetings,
            SplashAmsMessage_kEventUpdateOneShotAdState,
            SplashAmsMessage_kEventEmptyAdClick,
            SplashAmsMessage_kEventEmptyAdClosed,
            SplashAmsMessage_kEventEmptyAdExposed,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSplashAmsMessageEvent {
    }

    public static final int SplashAmsMessage_kEventRequest = 0;
    public static final int SplashAmsMessage_kEventGetLoadState = 1;
    public static final int SplashAmsMessage_kEventSetLoadState = 2;
    public static final int SplashAmsMessage_kEventUpdateNoRequestStatus = 3;
    public static final int SplashAmsMessage_kEventUpdateNoRequestReasonPriorityNoHigh = 4;
    public static final int SplashAmsMessage_kEventUpdateNoRequestReasonScenesUnTally = 5;
    public static final int SplashAmsMessage_kEventGetCurrentResInfo = 6;
    public static final int SplashAmsMessage_kEventHasRemainingMeetings = 7;
    public static final int SplashAmsMessage_kEventUpdateOneShotAdState = 8;
    public static final int SplashAmsMessage_kEventEmptyAdClick = 9;
    public static final int SplashAmsMessage_kEventEmptyAdClosed = 10;
    public static final int SplashAmsMessage_kEventEmptyAdExposed = 11;
}
