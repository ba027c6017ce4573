/*
 * Integer codes for the package upgrade and rooms upgrade models: call-function ids, event ids,
 * upgrade trigger sources, arch-conflict choices, push types, silent update states and rooms check
 * states. Each set is grouped under a source-retained @IntDef so that lint can flag an annotated
 * int outside its list. The annotations are gone after compilation, so the codes move as plain
 * ints, and different sets freely reuse the same numbers. Several Package sets skip numbers or
 * repeat a value, so they must not be treated as dense 0..n ranges. Some annotation types here
 * carry no @IntDef and check nothing.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.upgrade;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {


    //----- wemeetPackagePackageCallFunc -----

    public static final int Package_kCallFuncCheckUpgrade = 1;
    public static final int Package_kCallFuncDownload = 2;
    public static final int Package_kCallFuncDownloadCancel = 3;
    public static final int Package_kCallFuncUpgradeLater = 4;
    public static final int Package_kCallFuncGetPackageInfo = 5;
    public static final int Package_kCallFuncSetAppArch = 6;
    public static final int Package_kCallFunGetStoreLink = 7;
    public static final int Package_kCallFuncUpdateSilentWin = 8;
    public static final int Package_kCallFuncDownloadSilentWin = 9;
    public static final int Package_kCallFuncUpdateInstallWin = 10;
    public static final int Package_kCallFuncSyncUpdateInstallWin = 11;
    public static final int Package_kCallFuncNotifyApplyResult = 12;
    public static final int Package_kCallFuncNotifyUpgradeResult = 13;
    public static final int Package_kCallFuncSilentInstallStateChange = 14;
    public static final int Package_kCallFuncUpgradeFinish = 15;
    public static final int Package_kCallFuncRetryCheckUpgrade = 16;
    /**
     * No constant in this group takes 17; the codes jump from 16 to 18. The set cannot be walked
     * as 1..37 or used as a direct array index without leaving a gap.
     */
    public static final int Package_kCallFuncGetVersionUpdateAlertEnable = 18;
    public static final int Package_kCallFuncUpdateSilentMac = 19;
    public static final int Package_kCallFuncUpdateSilent = 20;
    public static final int Package_kCallFuncNotifyCloseAlreadySilentAlert = 21;
    public static final int Package_kCallFuncGetAppArch = 22;
    public static final int Package_kCallFuncGetOptionalAlertHandled = 23;
    public static final int Package_kCallFuncNotifyOptionalAlertHandled = 24;
    public static final int Package_kCallFuncShowVersionUpgradeAlert = 25;
    public static final int Package_kCallFuncNotifyAlertResult = 26;
    public static final int Package_kCallFuncSetPackageAlertShown = 27;
    public static final int Package_kCallFuncGetPackageAlertShown = 28;
    public static final int Package_kCallFuncNotifyApplyStart = 29;
    public static final int Package_kCallFuncCheckUpgradeFromAboutUsClick = 30;
    public static final int Package_kCallFuncPackageAlertShownSilentUpdateView = 31;
    public static final int Package_kCallFuncGetSilentUpdateStatus = 32;
    public static final int Package_kCallFuncCheckAppUpdateOnShutdown = 33;
    public static final int Package_kCallFuncSilentInstallProcessTextTimerSwitch = 34;
    public static final int Package_kCallFuncCheckAndReportUpgraded = 35;
    public static final int Package_kCallFuncSilentInstallProcessTimerSwitch = 36;
    public static final int Package_kCallFuncGetSilentInstallVersion = 37;

    /**
     * All 36 call-function codes above are listed (1 to 16 and 18 to 37). Lint therefore accepts
     * any of them at an annotated use and rejects 0, 17 and anything above 37.
     */
    @IntDef({Package_kCallFuncCheckUpgrade,
        Package_kCallFuncDownload,
        Package_kCallFuncDownloadCancel,
        Package_kCallFuncUpgradeLater,
        Package_kCallFuncGetPackageInfo,
        Package_kCallFuncSetAppArch,
        Package_kCallFunGetStoreLink,
        Package_kCallFuncUpdateSilentWin,
        Package_kCallFuncDownloadSilentWin,
        Package_kCallFuncUpdateInstallWin,
        Package_kCallFuncSyncUpdateInstallWin,
        Package_kCallFuncNotifyApplyResult,
        Package_kCallFuncNotifyUpgradeResult,
        Package_kCallFuncSilentInstallStateChange,
        Package_kCallFuncUpgradeFinish,
        Package_kCallFuncRetryCheckUpgrade,
        Package_kCallFuncGetVersionUpdateAlertEnable,
        Package_kCallFuncUpdateSilentMac,
        Package_kCallFuncUpdateSilent,
        Package_kCallFuncNotifyCloseAlreadySilentAlert,
        Package_kCallFuncGetAppArch,
        Package_kCallFuncGetOptionalAlertHandled,
        Package_kCallFuncNotifyOptionalAlertHandled,
        Package_kCallFuncShowVersionUpgradeAlert,
        Package_kCallFuncNotifyAlertResult,
        Package_kCallFuncSetPackageAlertShown,
        Package_kCallFuncGetPackageAlertShown,
        Package_kCallFuncNotifyApplyStart,
        Package_kCallFuncCheckUpgradeFromAboutUsClick,
        Package_kCallFuncPackageAlertShownSilentUpdateView,
        Package_kCallFuncGetSilentUpdateStatus,
        Package_kCallFuncCheckAppUpdateOnShutdown,
        Package_kCallFuncSilentInstallProcessTextTimerSwitch,
        Package_kCallFuncCheckAndReportUpgraded,
        Package_kCallFuncSilentInstallProcessTimerSwitch,
        Package_kCallFuncGetSilentInstallVersion,
        })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPackagePackageCallFunc {}

    //----- wemeetPackagePackageEvent -----

    public static final int Package_kEventPackageCheckFinished = 0;
    public static final int Package_kEventPackageDownloadStarted = 1;
    public static final int Package_kEventPackageDownloadProgress = 2;
    public static final int Package_kEventPackageDownloadFinished = 3;
    public static final int Package_kEventPackageSilentlyDownloadFinished = 4;
    public static final int Package_kEventPackageSilentUpateFinishedNotify = 5;
    /**
     * Event value 6 is not assigned; the numbers go straight from 5 to 7.
     */
    public static final int Package_kEventPackageUpdateProcessUpdatingNotify = 7;
    public static final int Package_kEventPackageUpdateErrorRetryNotify = 8;
    /**
     * Declaration order carries no meaning here: DeltaPackageReady is 13, while the constant
     * declared after it is 12. Only the value identifies an event.
     */
    public static final int Package_kEventDeltaPackageReady = 13;
    public static final int Package_kEventPackageNotifyAlertResult = 12;
    /**
     * No event here uses 16, 17 or 18; ShowDownloadProgress starts the run at 19.
     */
    public static final int Package_kEventPackageShowDownloadProgress = 19;
    public static final int Package_kEventPackageDownloadProgressForSilentDownload = 20;
    public static final int Package_kEventPackageSilentlyDownloadFinishedForReadonly = 21;
    /**
     * Again out of order: ShowVersionUpgradeAlert is 11 and CGIResponse is 10.
     */
    public static final int Package_kEventPackageShowVersionUpgradeAlert = 11;
    public static final int Package_kEventPackageCGIResponse = 10;
    public static final int Package_kEventCheckUpgradeFromAboutUsClick = 14;
    /**
     * The CheckFinished priorities take 0 and 1, the same values as CheckFinished and
     * DownloadStarted. A bare int cannot tell a priority from an event, so which one a value means
     * depends on the field it is read from.
     */
    public static final int Package_kEventPackageCheckFinishedPriorityHigh = 0;
    public static final int Package_kEventPackageCheckFinishedPriorityNormal = 1;
    /**
     * The SilentUpateFinishedNotify priorities use 0 and 1 as well, matching the CheckFinished
     * priorities exactly.
     */
    public static final int Package_kEventPackageSilentUpateFinishedNotifyPriorityHigh = 0;
    public static final int Package_kEventPackageSilentUpateFinishedNotifyPriorityNormal = 1;
    public static final int Package_kEventPackageAlertShownSilentUpdateView = 15;

    /**
     * The four priority constants are included in this event list. At an annotated use, lint
     * therefore treats 0 and 1 as valid whether they came from an event name or a priority name.
     */
    @IntDef({Package_kEventPackageCheckFinished,
        Package_kEventPackageDownloadStarted,
        Package_kEventPackageDownloadProgress,
        Package_kEventPackageDownloadFinished,
        Package_kEventPackageSilentlyDownloadFinished,
        Package_kEventPackageSilentUpateFinishedNotify,
        Package_kEventPackageUpdateProcessUpdatingNotify,
        Package_kEventPackageUpdateErrorRetryNotify,
        Package_kEventDeltaPackageReady,
        Package_kEventPackageNotifyAlertResult,
        Package_kEventPackageShowDownloadProgress,
        Package_kEventPackageDownloadProgressForSilentDownload,
        Package_kEventPackageSilentlyDownloadFinishedForReadonly,
        Package_kEventPackageShowVersionUpgradeAlert,
        Package_kEventPackageCGIResponse,
        Package_kEventCheckUpgradeFromAboutUsClick,
        Package_kEventPackageCheckFinishedPriorityHigh,
        Package_kEventPackageCheckFinishedPriorityNormal,
        Package_kEventPackageSilentUpateFinishedNotifyPriorityHigh,
        Package_kEventPackageSilentUpateFinishedNotifyPriorityNormal,
        Package_kEventPackageAlertShownSilentUpdateView,
        })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPackagePackageEvent {}

    //----- wemeetPackageUpgradeFrom -----

    public static final int Package_kUpgradeFromNone = 0;
    public static final int Package_kUpgradeFromUserClick = 1;
    public static final int Package_kUpgradeFromProhibitAppVersion = 2;
    public static final int Package_kUpgradeFromTimer = 3;
    public static final int Package_kUpgradeFromProfileCheck = 4;
    public static final int Package_kUpgradeFromInStartCheck = 5;
    public static final int Package_kUpgradeFromQuateZo = 6;

    /**
     * Trigger codes run from 0 to 6 with None at 0, the int default, so an unset trigger source
     * reads as None.
     */
    @IntDef({Package_kUpgradeFromNone,
        Package_kUpgradeFromUserClick,
        Package_kUpgradeFromProhibitAppVersion,
        Package_kUpgradeFromTimer,
        Package_kUpgradeFromProfileCheck,
        Package_kUpgradeFromInStartCheck,
        Package_kUpgradeFromQuateZo
        })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPackageUpgradeFrom {}

    //----- wemeetPackageArchConfictUserChoice -----

    public static final int Package_ArchConfictUserChoiceNone = 0;
    public static final int Package_ArchConfictUserChoicePositive = 1;
    public static final int Package_ArchConfictUserChoiceNegative = 2;

    /**
     * None is 0, so a choice field that was never written reads as no choice instead of Positive
     * or Negative.
     */
    @IntDef({Package_ArchConfictUserChoiceNone,
        Package_ArchConfictUserChoicePositive,
        Package_ArchConfictUserChoiceNegative
        })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPackageArchConfictUserChoice {}

    //----- wemeetPackagePushType -----

    public static final int Package_kPushTypeNone = 0;
    public static final int Package_kPushTypeCommonPushToTimer = 1;
    public static final int Package_kUserInitiative = 2;
    /**
     * kAppPolling is 1, the same value as kPushTypeCommonPushToTimer, so the two names are
     * interchangeable as ints. A switch over this set cannot have a case for both, because Java
     * rejects duplicate case labels.
     */
    public static final int Package_kAppPolling = 1;

    @IntDef({Package_kPushTypeNone,
        Package_kPushTypeCommonPushToTimer,
        Package_kUserInitiative,
        Package_kAppPolling
        })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPackagePushType {}

    //----- wemeetPackageProtocolRequestSource -----

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPackageProtocolRequestSource {}

    //----- wemeetPackageSilentUpdateState -----

    public static final int Package_SilentUpdateStateNone = 0;
    public static final int Package_SilentUpdateStateUpdating = 1;
    public static final int Package_SilentUpdateStateFinished = 2;
    public static final int Package_SilentUpdateStateDownloading = 3;
    public static final int Package_SilentUpdateStateStoppedInmeeting = 4;
    public static final int Package_SilentUpdateStateFailed = 5;
    /**
     * Max is 6, one past Failed, and it is listed in the IntDef below, so lint also accepts it
     * where a state is expected.
     */
    public static final int Package_SilentUpdateStateMax = 6;

    @IntDef({Package_SilentUpdateStateNone,
        Package_SilentUpdateStateUpdating,
        Package_SilentUpdateStateFinished,
        Package_SilentUpdateStateDownloading,
        Package_SilentUpdateStateStoppedInmeeting,
        Package_SilentUpdateStateFailed,
        Package_SilentUpdateStateMax
        })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPackageSilentUpdateState {}

    //----- wemeetPackageEventPackageCheckFinishedPriority -----

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPackageEventPackageCheckFinishedPriority {}

    //----- wemeetPackageEventPackageSilentUpateFinishedNotifyPriority -----

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPackageEventPackageSilentUpateFinishedNotifyPriority {}

    //----- wemeetRoomsUpgradeRoomsUpgradeCallFunc -----

    public static final int RoomsUpgrade_kCallFuncCheckUpgrade = 1;
    public static final int RoomsUpgrade_kCallFuncDownload = 2;
    public static final int RoomsUpgrade_kCallFuncDownloadCancel = 3;
    /**
     * From 4 onward, the Rooms codes diverge from the Package codes with the same numbers. For
     * example, 4 is GetPackageInfo here but UpgradeLater in the Package set, while 1 to 3 share
     * names in both sets.
     */
    public static final int RoomsUpgrade_kCallFuncGetPackageInfo = 4;
    public static final int RoomsUpgrade_kCallFuncIsUpgrading = 5;
    public static final int RoomsUpgrade_kCallFuncUpgradCancel = 6;
    public static final int RoomsUpgrade_kCallFuncSetIsInstalling = 7;
    public static final int RoomsUpgrade_kCallFuncHandleUpgradeCommand = 8;
    public static final int RoomsUpgrade_kCallFuncForbiddenVersionUpgrade = 9;
    public static final int RoomsUpgrade_kCallCheckForceUpgrade = 10;
    public static final int RoomsUpgrade_kCallCheckGetUpgradeInfo = 11;
    public static final int RoomsUpgrade_kCallFuncIsBusyUpgrading = 12;

    /**
     * All 12 Rooms call-function codes, 1 to 12 with no gaps, are listed; 0 is not a valid call
     * here.
     */
    @IntDef({RoomsUpgrade_kCallFuncCheckUpgrade,
        RoomsUpgrade_kCallFuncDownload,
        RoomsUpgrade_kCallFuncDownloadCancel,
        RoomsUpgrade_kCallFuncGetPackageInfo,
        RoomsUpgrade_kCallFuncIsUpgrading,
        RoomsUpgrade_kCallFuncUpgradCancel,
        RoomsUpgrade_kCallFuncSetIsInstalling,
        RoomsUpgrade_kCallFuncHandleUpgradeCommand,
        RoomsUpgrade_kCallFuncForbiddenVersionUpgrade,
        RoomsUpgrade_kCallCheckForceUpgrade,
        RoomsUpgrade_kCallCheckGetUpgradeInfo,
        RoomsUpgrade_kCallFuncIsBusyUpgrading,
        })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsUpgradeRoomsUpgradeCallFunc {}

    //----- wemeetRoomsUpgradeRoomsUpgradeEvent -----

    public static final int RoomsUpgrade_kEventRoomsUpgradeDownloadStarted = 0;
    public static final int RoomsUpgrade_kEventRoomsUpgradeDownloadProgress = 1;
    public static final int RoomsUpgrade_kEventRoomsUpgradeResult = 2;
    public static final int RoomsUpgrade_kEventRoomsUpgradeNotification = 3;
    public static final int RoomsUpgrade_kEventRoomsUpgradeUpgrading = 4;
    public static final int RoomsUpgrade_kEventRoomsCheckStateChange = 5;
    public static final int RoomsUpgrade_kEventRoomsUpgradeShowToast = 6;

    /**
     * Rooms events run from 0 to 6 with no gaps or repeats, unlike the Package event set.
     */
    @IntDef({RoomsUpgrade_kEventRoomsUpgradeDownloadStarted,
        RoomsUpgrade_kEventRoomsUpgradeDownloadProgress,
        RoomsUpgrade_kEventRoomsUpgradeResult,
        RoomsUpgrade_kEventRoomsUpgradeNotification,
        RoomsUpgrade_kEventRoomsUpgradeUpgrading,
        RoomsUpgrade_kEventRoomsCheckStateChange,
        RoomsUpgrade_kEventRoomsUpgradeShowToast,
        })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsUpgradeRoomsUpgradeEvent {}

    //----- wemeetRoomsUpgradeUpgradeFrom -----

    public static final int RoomsUpgrade_kUpgradeFromNone = 0;
    /**
     * The Rooms trigger order differs from the Package one. ProhibitAppVersion is 1 here but 2 in
     * the Package set, and UserClick is 4 here but 1 there, so trigger values cannot be copied
     * across.
     */
    public static final int RoomsUpgrade_kUpgradeFromProhibitAppVersion = 1;
    public static final int RoomsUpgrade_kUpgradeFromCommandPush = 2;
    public static final int RoomsUpgrade_kUpgradeFromForeceUpgrade = 3;
    public static final int RoomsUpgrade_kUpgradeFromUserClick = 4;
    public static final int RoomsUpgrade_kUpgradeFromAutoCheck = 5;

    @IntDef({RoomsUpgrade_kUpgradeFromNone,
        RoomsUpgrade_kUpgradeFromProhibitAppVersion,
        RoomsUpgrade_kUpgradeFromCommandPush,
        RoomsUpgrade_kUpgradeFromForeceUpgrade,
        RoomsUpgrade_kUpgradeFromUserClick,
        RoomsUpgrade_kUpgradeFromAutoCheck,
        })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsUpgradeUpgradeFrom {}

    //----- wemeetRoomsUpgradeUpgradeSubAction -----

    public static final int RoomsUpgrade_kUpgradeSubActionNone = 0;
    public static final int RoomsUpgrade_kUpgradeSubActionAutoDownload = 1;
    /**
     * The sub-action codes run from 0 to 2, with None at 0 as the default of an unset int.
     */
    public static final int RoomsUpgrade_kUpgradeSubActionCheck = 2;

    @IntDef({RoomsUpgrade_kUpgradeSubActionNone,
        RoomsUpgrade_kUpgradeSubActionAutoDownload,
        RoomsUpgrade_kUpgradeSubActionCheck,
        })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsUpgradeUpgradeSubAction {}

    //----- wemeetRoomsUpgradeCheckState -----

    public static final int RoomsUpgrade_kCheckUpgradeNone = 0;
    public static final int RoomsUpgrade_kCheckUpgradeNoNewVersion = 1;
    public static final int RoomsUpgrade_kCheckUpgradeChecking = 2;
    public static final int RoomsUpgrade_kCheckUpgradeHasNewVersion = 3;
    /**
     * These values are state labels and should be compared for equality. Checking (2) falls
     * between the two outcomes NoNewVersion (1) and HasNewVersion (3), so < and > say nothing
     * useful.
     */
    public static final int RoomsUpgrade_kCheckUpgradeFailed = 4;

    @IntDef({RoomsUpgrade_kCheckUpgradeNone,
        RoomsUpgrade_kCheckUpgradeNoNewVersion,
        RoomsUpgrade_kCheckUpgradeChecking,
        RoomsUpgrade_kCheckUpgradeHasNewVersion,
        RoomsUpgrade_kCheckUpgradeFailed,
        })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsUpgradeCheckState {}

    //----- wemeetRoomsUpgradeProtocolRequestSource -----

    public static final int RoomsUpgrade_kCommandPush = 1;
    /**
     * These request sources swap the first two RoomsUpgrade_kUpgradeFrom values: CommandPush is 1
     * here but 2 there, and ProhibitAppVersion is 2 here but 1 there. ForeceUpgrade (3) and
     * UserClick (4) match, so converting between the two sets needs an explicit mapping.
     */
    public static final int RoomsUpgrade_kProhibitAppVersion = 2;
    public static final int RoomsUpgrade_kForeceUpgrade = 3;
    public static final int RoomsUpgrade_kUserClickUpgrade = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsUpgradeProtocolRequestSource {}

}
