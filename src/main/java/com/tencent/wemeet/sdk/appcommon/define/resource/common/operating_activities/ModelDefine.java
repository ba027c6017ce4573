/*
 * Holds the int codes for the messages of an operating-activities module. There is one group for
 * events, one for call functions, and two groups that record how a dialog was exposed or clicked.
 * Each group is a run of public static final ints followed by an @IntDef annotation type that
 * lists the same names, so Android lint can check any parameter, field or return value marked with
 * that annotation against the group. The annotations have SOURCE retention and leave nothing in
 * the class files, so at runtime every code is a plain int. For most numbers, the event and the
 * call function with that number carry matching names: 21 is CheckOperationAlert in both groups,
 * and 25 is CheckAndCleanBeforeMeetingOperationAlerts in both.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.operating_activities;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Contains only static constants and nested annotation types, so nothing is instantiated and no
 * state is kept. The constants are compile-time values that the compiler copies into every caller,
 * so changing a number means rebuilding the code that uses it. A class with the same simple name
 * sits in the pay package, so a file that needs both must fully qualify one of them.
 */
public class ModelDefine {

    // wemeet::operating_activities::operating_activities::MessageEvent
    public static final int GalvaLin_kEventCheckNeedBlock = 0;
    public static final int GalvaLin_kEventBlockOperationStateChanged = 1;
    public static final int GalvaLin_kEventSetNeedSkipBlockingFlag = 2;
    public static final int GalvaLin_kEventCheckIfNeedSkipBlocking = 3;
    public static final int GalvaLin_kEventParseResCompleteResult = 4;
    public static final int GalvaLin_kEventQueryQuateZoBanner = 5;
    public static final int GalvaLin_kEventQueryQuateZoBannerComplete = 6;
    public static final int GalvaLin_kEventUseGuideFinish = 7;
    public static final int GalvaLin_kEventQueryGuidePointState = 8;
    public static final int GalvaLin_kEventSetGuidePointState = 9;
    public static final int GalvaLin_kEventShowHomepageGuideTips = 10;
    public static final int GalvaLin_kEventRequestShowHomepageGuideTips = 11;
    public static final int GalvaLin_kEventIsAleadyShowHomepageGuide = 12;
    public static final int GalvaLin_kEventRequestCloseAllHomepageGuide = 13;
    public static final int GalvaLin_kEventCloseAllHomepageGuide = 14;
    public static final int GalvaLin_kEventRequestHomepageGuideRes = 15;
    public static final int GalvaLin_kEventQueryProfileBannerInfo = 16;
    public static final int GalvaLin_kEventQueryProfileBannerInfoComplete = 17;
    public static final int GalvaLin_kEventQueryProfileHelpCustomerEntrance = 18;
    public static final int GalvaLin_kEventQueryProfileHelpCustomerEntranceComplete = 19;
    public static final int GalvaLin_kEventPullOperationAlertRules = 20;
    public static final int GalvaLin_kEventCheckOperationAlert = 21;
    public static final int GalvaLin_kEventShowOperationAlert = 22;
    public static final int GalvaLin_kEventNofityShowCount = 23;
    public static final int GalvaLin_kEventNotifyIgnorAlert = 24;
    public static final int GalvaLin_kEventCheckAndCleanBeforeMeetingOperationAlerts = 25;
    public static final int GalvaLin_kEventNotifyLeaveRoomState = 26;
    public static final int GalvaLin_kEventNotifyResetParams = 27;
    public static final int GalvaLin_kEventParseFeatureGuideResCompleteResult = 28;
    public static final int GalvaLin_kEventShowCorpManagerGuideAlert = 29;
    public static final int GalvaLin_kEventShowCorpManagerGuideAlertIfNeeded = 30;
    public static final int GalvaLin_kEventShowCorpManagerGuideAlertNextTime = 31;
    public static final int GalvaLin_kEventShowContactsManageViewIfNeeded = 32;
    public static final int GalvaLin_kEventShowNewHomePageUserGuide = 33;
    public static final int GalvaLin_kEventQueryHomePageGuideShowing = 34;
    public static final int GalvaLin_kEventLoadDialogConfig = 35;
    public static final int GalvaLin_kEventNotifyDialogConfigReady = 36;
    public static final int GalvaLin_kEventNotifyDialogExposed = 37;
    public static final int GalvaLin_kEventNotifyDialogClicked = 38;
    public static final int GalvaLin_kEventNotifyDismissDialog = 39;
    public static final int GalvaLin_kEventOnOperatingCommonDialogPush = 40;
    public static final int GalvaLin_kEventLoadDialogConfigByTemplateKey = 41;
    public static final int GalvaLin_kEventNotifyCommonPushDialogDataReady = 42;
    public static final int GalvaLin_kEventGetCommonPushDialogDataCache = 43;
    public static final int GalvaLin_kEventQueryPushDialogConfigFromInit = 44;
    /**
     * Number 45 exists only on the event side: the call-function group below goes from 44 straight
     * to 46.
     */
    public static final int GalvaLin_kEventLoadDialogConfigBySchemeKey = 45;
    public static final int GalvaLin_kEventCancelOperationAlert = 46;
    /**
     * This is the highest event code. It pairs with GalvaLin_kCallFuncGetUpgradeBadgeInfoCache,
     * which also has the value 47.
     */
    public static final int GalvaLin_kEventGetUpgradeBadgeInfoCache = 47;
    // wemeet::operating_activities::operating_activities::MessageCallFunc
    public static final int GalvaLin_kCallFuncCheckNeedBlock = 0;
    /**
     * Call-function codes form their own list, separate from events. Because both are plain ints,
     * the compiler accepts one where the other is expected. Only the two annotations let lint
     * check a value against the list it belongs to.
     */
    public static final int GalvaLin_kCallFuncSyncBlockOpResult = 1;
    public static final int GalvaLin_kCallFuncSetNeedSkipBlockingFlag = 2;
    public static final int GalvaLin_kCallFuncCheckIfNeedSkipBlocking = 3;
    public static final int GalvaLin_kCallFuncParseResCompleteResult = 4;
    public static final int GalvaLin_kCallFuncQueryQuateZoBanner = 5;
    public static final int GalvaLin_kCallFuncQueryQuateZoBannerComplete = 6;
    public static final int GalvaLin_kCallFuncUseGuideFinish = 7;
    public static final int GalvaLin_kCallFuncQueryGuidePointState = 8;
    public static final int GalvaLin_kCallFuncSetGuidePointState = 9;
    public static final int GalvaLin_kCallFuncShowHomepageGuideTips = 10;
    public static final int GalvaLin_kCallFuncRequestShowHomepageGuideTips = 11;
    public static final int GalvaLin_kCallFuncIsAleadyShowHomepageGuide = 12;
    public static final int GalvaLin_kCallFuncRequestCloseAllHomepageGuide = 13;
    public static final int GalvaLin_kCallFuncCloseAllHomepageGuide = 14;
    public static final int GalvaLin_kCallFuncRequestHomepageGuideRes = 15;
    public static final int GalvaLin_kCallFuncQueryProfileBannerInfo = 16;
    public static final int GalvaLin_kCallFuncQueryProfileBannerInfoComplete = 17;
    public static final int GalvaLin_kCallFuncQueryProfileHelpCustomerEntrance = 18;
    public static final int GalvaLin_kCallFuncQueryProfileHelpCustomerEntranceComplete = 19;
    public static final int GalvaLin_kCallFuncPullOperationAlertRules = 20;
    public static final int GalvaLin_kCallFuncCheckOperationAlert = 21;
    public static final int GalvaLin_kCallFuncShowOperationAlert = 22;
    public static final int GalvaLin_kCallFuncNofityShowCount = 23;
    public static final int GalvaLin_kCallFuncNotifyIgnorAlert = 24;
    public static final int GalvaLin_kCallFuncCheckAndCleanBeforeMeetingOperationAlerts = 25;
    public static final int GalvaLin_kCallFuncNotifyLeaveRoomState = 26;
    public static final int GalvaLin_kCallFuncNotifyResetParams = 27;
    public static final int GalvaLin_kCallFuncParseFeatureGuideResCompleteResult = 28;
    public static final int GalvaLin_kCallFuncShowCorpManagerGuideAlert = 29;
    public static final int GalvaLin_kCallFuncShowCorpManagerGuideAlertIfNeeded = 30;
    public static final int GalvaLin_kCallFuncShowCorpManagerGuideAlertNextTime = 31;
    public static final int GalvaLin_kCallFuncShowContactsManageViewIfNeeded = 32;
    public static final int GalvaLin_kCallFuncRequestShowNewHomepageUserGuide = 33;
    /**
     * This name lacks the Func part that the rest of the group uses, so a search for the kCallFunc
     * prefix misses it. Its value 34 still lines up with the event
     * GalvaLin_kEventQueryHomePageGuideShowing.
     */
    public static final int GalvaLin_kCallQueryHomePageUserGuideShowing = 34;
    public static final int GalvaLin_kCallFuncQueryDialogConfig = 35;
    public static final int GalvaLin_kCallFuncNotifyDialogDataReady = 36;
    public static final int GalvaLin_kCallFuncNotifyDialogExposed = 37;
    public static final int GalvaLin_kCallFuncNotifyDialogClicked = 38;
    public static final int GalvaLin_kCallFuncNotifyDismissDialog = 39;
    public static final int GalvaLin_kCallFuncOnOperatingCommonDialogPush = 40;
    public static final int GalvaLin_kCallFuncQueryDialogConfigByTemplateKey = 41;
    public static final int GalvaLin_kCallFuncNotifyCommonPushDialogDataReady = 42;
    public static final int GalvaLin_kCallFuncGetCommonPushDialogDataCache = 43;
    public static final int GalvaLin_kCallFuncQueryPushDialogConfigFromInit = 44;
    public static final int GalvaLin_kCallFuncCancelOperationAlert = 46;
    public static final int GalvaLin_kCallFuncGetUpgradeBadgeInfoCache = 47;
    // wemeet::operating_activities::operating_activities::OperatingDialog_ExposeType
    public static final int GalvaLin_OperatingDialog_kDefault = 0; // JS报告曝光事件
    /**
     * Exposure and click codes are separate lists from the message codes above, so 0 here does not
     * mean the same thing as event 0 or call function 0. Exposure has only the two values 0 and 1.
     */
    public static final int GalvaLin_OperatingDialog_kAction = 1; // 动作触发类曝光事件
    // wemeet::operating_activities::operating_activities::OperatingDialog_ClickType
    public static final int GalvaLin_OperatingDialog_kClose = 0; // 点击“关闭”
    public static final int GalvaLin_OperatingDialog_kExtAlert = 1; // 拓展事件——拟态按钮
    public static final int GalvaLin_OperatingDialog_kNeutral = 3; // 兼容其它浮层交互
    public static final int GalvaLin_OperatingDialog_kExtAlertPositive = 4; // 兼容拟态确定
    public static final int GalvaLin_OperatingDialog_kExtAlertNegative = 5; // 兼容拟态取消
    /**
     * The checked and unchecked states take two separate neighbouring codes, 6 and 7, not a single
     * code plus a boolean.
     */
    public static final int GalvaLin_OperatingDialog_kExtCheckboxChecked = 6; // Web checkbox勾选事件
    public static final int GalvaLin_OperatingDialog_kExtCheckboxUnchecked = 7; // Web checkbox取消勾选事件


    @IntDef({
            // The order of the entries does not matter to lint. The trailing comma after the last
            // entry is legal in an annotation array, so new names can be appended without editing
            // the line before them.
            GalvaLin_kEventCheckNeedBlock,
            GalvaLin_kEventBlockOperationStateChanged,
            GalvaLin_kEventSetNeedSkipBlockingFlag,
            GalvaLin_kEventCheckIfNeedSkipBlocking,
            GalvaLin_kEventParseResCompleteResult,
            GalvaLin_kEventQueryQuateZoBanner,
            GalvaLin_kEventQueryQuateZoBannerComplete,
            GalvaLin_kEventUseGuideFinish,
            GalvaLin_kEventQueryGuidePointState,
            GalvaLin_kEventSetGuidePointState,
            GalvaLin_kEventShowHomepageGuideTips,
            GalvaLin_kEventRequestShowHomepageGuideTips,
            GalvaLin_kEventIsAleadyShowHomepageGuide,
            GalvaLin_kEventRequestCloseAllHomepageGuide,
            GalvaLin_kEventCloseAllHomepageGuide,
            GalvaLin_kEventRequestHomepageGuideRes,
            GalvaLin_kEventQueryProfileBannerInfo,
            GalvaLin_kEventQueryProfileBannerInfoComplete,
            GalvaLin_kEventQueryProfileHelpCustomerEntrance,
            GalvaLin_kEventQueryProfileHelpCustomerEntranceComplete,
            GalvaLin_kEventPullOperationAlertRules,
            GalvaLin_kEventCheckOperationAlert,
            GalvaLin_kEventShowOperationAlert,
            GalvaLin_kEventNofityShowCount,
            GalvaLin_kEventNotifyIgnorAlert,
            GalvaLin_kEventCheckAndCleanBeforeMeetingOperationAlerts,
            GalvaLin_kEventNotifyLeaveRoomState,
            GalvaLin_kEventNotifyResetParams,
            GalvaLin_kEventParseFeatureGuideResCompleteResult,
            GalvaLin_kEventShowCorpManagerGuideAlert,
            GalvaLin_kEventShowCorpManagerGuideAlertIfNeeded,
            GalvaLin_kEventShowCorpManagerGuideAlertNextTime,
            GalvaLin_kEventShowContactsManageViewIfNeeded,
            GalvaLin_kEventShowNewHomePageUserGuide,
            GalvaLin_kEventQueryHomePageGuideShowing,
            GalvaLin_kEventLoadDialogConfig,
            GalvaLin_kEventNotifyDialogConfigReady,
            GalvaLin_kEventNotifyDialogExposed,
            GalvaLin_kEventNotifyDialogClicked,
            GalvaLin_kEventNotifyDismissDialog,
            GalvaLin_kEventOnOperatingCommonDialogPush,
            GalvaLin_kEventLoadDialogConfigByTemplateKey,
            GalvaLin_kEventNotifyCommonPushDialogDataReady,
            GalvaLin_kEventGetCommonPushDialogDataCache,
            GalvaLin_kEventQueryPushDialogConfigFromInit,
            GalvaLin_kEventLoadDialogConfigBySchemeKey,
            GalvaLin_kEventCancelOperationAlert,
            GalvaLin_kEventGetUpgradeBadgeInfoCache,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetGalvaLinGalvaLinMessageEvent {
    }

    /**
     * Holds the 47 call-function names, which cover every value from 0 to 47 except 45. Any call
     * function added above must be added here as well.
     */
    @IntDef({
            GalvaLin_kCallFuncCheckNeedBlock,
            GalvaLin_kCallFuncSyncBlockOpResult,
            GalvaLin_kCallFuncSetNeedSkipBlockingFlag,
            GalvaLin_kCallFuncCheckIfNeedSkipBlocking,
            GalvaLin_kCallFuncParseResCompleteResult,
            GalvaLin_kCallFuncQueryQuateZoBanner,
            GalvaLin_kCallFuncQueryQuateZoBannerComplete,
            GalvaLin_kCallFuncUseGuideFinish,
            GalvaLin_kCallFuncQueryGuidePointState,
            GalvaLin_kCallFuncSetGuidePointState,
            GalvaLin_kCallFuncShowHomepageGuideTips,
            GalvaLin_kCallFuncRequestShowHomepageGuideTips,
            GalvaLin_kCallFuncIsAleadyShowHomepageGuide,
            GalvaLin_kCallFuncRequestCloseAllHomepageGuide,
            GalvaLin_kCallFuncCloseAllHomepageGuide,
            GalvaLin_kCallFuncRequestHomepageGuideRes,
            GalvaLin_kCallFuncQueryProfileBannerInfo,
            GalvaLin_kCallFuncQueryProfileBannerInfoComplete,
            GalvaLin_kCallFuncQueryProfileHelpCustomerEntrance,
            GalvaLin_kCallFuncQueryProfileHelpCustomerEntranceComplete,
            GalvaLin_kCallFuncPullOperationAlertRules,
            GalvaLin_kCallFuncCheckOperationAlert,
            GalvaLin_kCallFuncShowOperationAlert,
            GalvaLin_kCallFuncNofityShowCount,
            GalvaLin_kCallFuncNotifyIgnorAlert,
            GalvaLin_kCallFuncCheckAndCleanBeforeMeetingOperationAlerts,
            GalvaLin_kCallFuncNotifyLeaveRoomState,
            GalvaLin_kCallFuncNotifyResetParams,
            GalvaLin_kCallFuncParseFeatureGuideResCompleteResult,
            GalvaLin_kCallFuncShowCorpManagerGuideAlert,
            GalvaLin_kCallFuncShowCorpManagerGuideAlertIfNeeded,
            GalvaLin_kCallFuncShowCorpManagerGuideAlertNextTime,
            GalvaLin_kCallFuncShowContactsManageViewIfNeeded,
            GalvaLin_kCallFuncRequestShowNewHomepageUserGuide,
            GalvaLin_kCallQueryHomePageUserGuideShowing,
            GalvaLin_kCallFuncQueryDialogConfig,
            GalvaLin_kCallFuncNotifyDialogDataReady,
            GalvaLin_kCallFuncNotifyDialogExposed,
            GalvaLin_kCallFuncNotifyDialogClicked,
            GalvaLin_kCallFuncNotifyDismissDialog,
            GalvaLin_kCallFuncOnOperatingCommonDialogPush,
            GalvaLin_kCallFuncQueryDialogConfigByTemplateKey,
            GalvaLin_kCallFuncNotifyCommonPushDialogDataReady,
            GalvaLin_kCallFuncGetCommonPushDialogDataCache,
            GalvaLin_kCallFuncQueryPushDialogConfigFromInit,
            GalvaLin_kCallFuncCancelOperationAlert,
            GalvaLin_kCallFuncGetUpgradeBadgeInfoCache,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetGalvaLinGalvaLinMessageCallFunc {
    }

    /**
     * Marks values that must be one of the two exposure kinds, 0 or 1.
     */
    @IntDef({
            GalvaLin_OperatingDialog_kDefault,
            GalvaLin_OperatingDialog_kAction,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetGalvaLinOperatingDialogExposeType {
    }

    /**
     * Lists the seven click kinds, with values 0, 1 and 3 to 7. This entry list has no trailing
     * comma, so a new entry must add the comma after the current last one.
     */
    @IntDef({
            GalvaLin_OperatingDialog_kClose,
            GalvaLin_OperatingDialog_kExtAlert,
            GalvaLin_OperatingDialog_kNeutral,
            GalvaLin_OperatingDialog_kExtAlertPositive,
            GalvaLin_OperatingDialog_kExtAlertNegative,
            GalvaLin_OperatingDialog_kExtCheckboxChecked,
            GalvaLin_OperatingDialog_kExtCheckboxUnchecked
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetGalvaLinOperatingDialogClickType {
    }
}
