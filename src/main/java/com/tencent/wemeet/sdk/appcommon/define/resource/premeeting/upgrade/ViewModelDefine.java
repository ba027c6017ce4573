/*
 * Integer codes for upgrade-related UI: check-upgrade view actions, package state codes, and
 * package action codes. Each set is tied to a source-retained @IntDef so that lint checks
 * annotated ints against it. The sets overlap numerically and are told apart only by the
 * annotation on the field or parameter that holds the value; at runtime they are plain ints.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.upgrade;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {


    //----- wemeetCheckUpgradeAction -----

    public static final int CheckUpgrade_kActionCloseCheckUpdateView = 0;
    public static final int CheckUpgrade_kActionClickUpdateDetails = 1;
    public static final int CheckUpgrade_kActionClickUpdateTileLink = 2;
    public static final int CheckUpgrade_kActionClickUpdateBtn = 3;
    public static final int CheckUpgrade_kActionCheckUpdateAlerExpose = 4;

    /**
     * The five check-upgrade actions run from 0 to 4, so 0 here is a real action
     * (CloseCheckUpdateView), not an unset value.
     */
    @IntDef({CheckUpgrade_kActionCloseCheckUpdateView,
        CheckUpgrade_kActionClickUpdateDetails,
        CheckUpgrade_kActionClickUpdateTileLink,
        CheckUpgrade_kActionClickUpdateBtn,
        CheckUpgrade_kActionCheckUpdateAlerExpose,
        })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCheckUpgradeAction {}

    //----- wemeetPackageState -----

    public static final int Package_kStateCheckFinished = 2;
    /**
     * Checking (1) is declared after CheckFinished (2). The values run from 1 to 6 with no 0, so
     * an int field left at its default of 0 matches none of the listed states.
     */
    public static final int Package_kStateChecking = 1;
    public static final int Package_kStateDownloadStarted = 3;
    public static final int Package_kStateDownloadProgress = 4;
    public static final int Package_kStateDownloadFinished = 5;
    public static final int Package_kStateCloseWindow = 6;

    @IntDef({Package_kStateCheckFinished,
        Package_kStateChecking,
        Package_kStateDownloadStarted,
        Package_kStateDownloadProgress,
        Package_kStateDownloadFinished,
        Package_kStateCloseWindow,
        })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPackageState {}

    //----- wemeetPackageAction -----

    public static final int Package_kActionCheckUpgrade = 1;
    /**
     * Actions 1 to 4 have the same numbers as the Package call-function codes of the same names in
     * the upgrade ModelDefine, from CheckUpgrade at 1 to UpgradeLater at 4. From 5 onward the two
     * sets differ: 5 is Unshown here but GetPackageInfo there.
     */
    public static final int Package_kActionDownload = 2;
    public static final int Package_kActionDownloadCancel = 3;
    public static final int Package_kActionUpgradeLater = 4;
    public static final int Package_kActionUnshown = 5;
    public static final int Package_kActionDownloadRunOnce = 6;
    public static final int Package_kDisposeAlert = 7;
    public static final int Package_kActionCheckUpgradeInStart = 8;
    public static final int Package_kActionReportInstallResult = 9;
    public static final int Package_kActionSilentDownloadWin = 10;
    public static final int Package_kActionNotifyApplyResult = 11;
    public static final int Package_kActionNotifInstallPackageWin = 12;
    public static final int Package_kActionNotifyUpgradeResult = 13;
    public static final int Package_kActionUpgradeFinish = 14;
    public static final int Package_kActionRetryCheckUpgrade = 15;
    public static final int Package_kActionCloseAlreadySilentAlert = 16;
    public static final int Package_kActionNotifyInstallFailLinux = 17;
    public static final int Package_kActionNotifyOptionalAlertResult = 18;
    public static final int Package_kActionRebootAppFromBannerSilentRestart = 19;
    /**
     * Actions 20 to 24 repeat the five CheckUpgrade action names, each at its CheckUpgrade value
     * plus 20, so CloseCheckUpdateView 0 becomes 20 and CheckUpdateAlerExpose 4 becomes 24. A
     * CheckUpgrade action therefore cannot be passed here unchanged.
     */
    public static final int Package_kActionCloseCheckUpdateView = 20;
    public static final int Package_kActionClickUpdateDetails = 21;
    public static final int Package_kActionClickUpdateTileLink = 22;
    public static final int Package_kActionClickUpdateBtn = 23;
    public static final int Package_kActionCheckUpdateAlerExpose = 24;
    public static final int Package_kActionClickRestartButton = 25;
    public static final int Package_kActionClickCancelButton = 26;
    public static final int Package_kActionClickRetryButton = 27;
    /**
     * This is the last action, 28; the values run from 1 to 28 with no gaps. The call-function
     * code with the same name in the upgrade ModelDefine is 34, not 28.
     */
    public static final int Package_kActionSilentInstallProcessTextTimerSwitch = 28;

    /**
     * All 28 actions are listed, so lint rejects 0 and anything above 28 at an annotated use.
     */
    @IntDef({Package_kActionCheckUpgrade,
        Package_kActionDownload,
        Package_kActionDownloadCancel,
        Package_kActionUpgradeLater,
        Package_kActionUnshown,
        Package_kActionDownloadRunOnce,
        Package_kDisposeAlert,
        Package_kActionCheckUpgradeInStart,
        Package_kActionReportInstallResult,
        Package_kActionSilentDownloadWin,
        Package_kActionNotifyApplyResult,
        Package_kActionNotifInstallPackageWin,
        Package_kActionNotifyUpgradeResult,
        Package_kActionUpgradeFinish,
        Package_kActionRetryCheckUpgrade,
        Package_kActionCloseAlreadySilentAlert,
        Package_kActionNotifyInstallFailLinux,
        Package_kActionNotifyOptionalAlertResult,
        Package_kActionRebootAppFromBannerSilentRestart,
        Package_kActionCloseCheckUpdateView,
        Package_kActionClickUpdateDetails,
        Package_kActionClickUpdateTileLink,
        Package_kActionClickUpdateBtn,
        Package_kActionCheckUpdateAlerExpose,
        Package_kActionClickRestartButton,
        Package_kActionClickCancelButton,
        Package_kActionClickRetryButton,
        Package_kActionSilentInstallProcessTextTimerSwitch,
        })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPackageAction {}

}
