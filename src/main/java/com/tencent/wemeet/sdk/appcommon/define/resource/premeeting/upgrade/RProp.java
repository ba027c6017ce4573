/*
 * Numeric property ids for the groups named PackageVm and UpgradeVm, with each group tied to a
 * source-retained @IntDef so that lint can check ints annotated as one of these properties.
 * PackageVm uses 580000 through 580033 with no gaps, and UpgradeVm uses 580100 and 580101, so no
 * id appears in both groups. Only the int survives at runtime; the compiler drops the annotations.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.upgrade;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {


    //----- PackageVm -----
    public static final int PackageVm_kAppVersion = 580000;
    public static final int PackageVm_kPrivacyUrl = 580001;
    public static final int PackageVm_kTermsServiceUrl = 580002;
    public static final int PackageVm_kAppVersionDisplay = 580003;
    public static final int PackageVm_kShowPackageUpgradePolicyOptionalAlert = 580004;
    public static final int PackageVm_kShowPackageUpgradePolicyMandatoryAlert = 580005;
    public static final int PackageVm_kShowPackageUpgradePolicyOriginAlert = 580006;
    public static final int PackageVm_kShowPackageUpgradePolicyArchConflictAlert = 580007;
    public static final int PackageVm_kShowPackageUpgradeAleadyNew = 580008;
    public static final int PackageVm_kShowSilentUpateFinishedNotify = 580009;
    public static final int PackageVm_kShowPackageUpgradeRedDot = 580010;
    public static final int PackageVm_kContactUsURL = 580011;
    public static final int PackageVm_kIsInMeeting = 580012;
    public static final int PackageVm_kContact8000 = 580013;
    public static final int PackageVm_kLogoImagePath = 580014;
    public static final int PackageVm_kWndTitle = 580015;
    public static final int PackageVm_kDecompressionPackageSilently = 580016;
    public static final int PackageVm_kPackageSilentlyFinished = 580017;
    public static final int PackageVm_kShowUpdateProcessUpdatingNotify = 580018;
    public static final int PackageVm_kShowUpdateErrorRetryNotify = 580019;
    public static final int PackageVm_kCloseUpgradeWindow = 580020;
    public static final int PackageVm_kSilentUpgradeAutoRestart = 580021;
    public static final int PackageVm_kNotificationData = 580022;
    public static final int PackageVm_kHideProgress = 580023;
    public static final int PackageVm_kEndUpdate = 580024;
    public static final int PackageVm_kSilentIsUpdating = 580025;
    public static final int PackageVm_kShowPackageUpgradeDownloadingAlert = 580026;
    public static final int PackageVm_kNotifyCloseSilentAlert = 580027;
    public static final int PackageVm_kPackageUpgradeSilentUpdateProcess = 580028;
    public static final int PackageVm_kPackageUpgradeSilentUpdateStateChange = 580029;
    public static final int PackageVm_kPackageUpgradeSilentUpdateProcessText = 580030;
    public static final int PackageVm_kPackageUpgradeJoinMeetingComplete = 580031;
    public static final int PackageVm_kPackageUpgradeSilentDownloadProgress = 580032;
    /**
     * This is the last PackageVm id, 580033. A new PackageVm property would take the next number
     * and must also be added to the list below before lint accepts it.
     */
    public static final int PackageVm_kDecompressionPackageSilentlyForReadonly = 580033;

    /**
     * All 34 PackageVm ids are listed, so an annotated int outside 580000 to 580033 is flagged.
     */
    @IntDef({PackageVm_kAppVersion,
        PackageVm_kPrivacyUrl,
        PackageVm_kTermsServiceUrl,
        PackageVm_kAppVersionDisplay,
        PackageVm_kShowPackageUpgradePolicyOptionalAlert,
        PackageVm_kShowPackageUpgradePolicyMandatoryAlert,
        PackageVm_kShowPackageUpgradePolicyOriginAlert,
        PackageVm_kShowPackageUpgradePolicyArchConflictAlert,
        PackageVm_kShowPackageUpgradeAleadyNew,
        PackageVm_kShowSilentUpateFinishedNotify,
        PackageVm_kShowPackageUpgradeRedDot,
        PackageVm_kContactUsURL,
        PackageVm_kIsInMeeting,
        PackageVm_kContact8000,
        PackageVm_kLogoImagePath,
        PackageVm_kWndTitle,
        PackageVm_kDecompressionPackageSilently,
        PackageVm_kPackageSilentlyFinished,
        PackageVm_kShowUpdateProcessUpdatingNotify,
        PackageVm_kShowUpdateErrorRetryNotify,
        PackageVm_kCloseUpgradeWindow,
        PackageVm_kSilentUpgradeAutoRestart,
        PackageVm_kNotificationData,
        PackageVm_kHideProgress,
        PackageVm_kEndUpdate,
        PackageVm_kSilentIsUpdating,
        PackageVm_kShowPackageUpgradeDownloadingAlert,
        PackageVm_kNotifyCloseSilentAlert,
        PackageVm_kPackageUpgradeSilentUpdateProcess,
        PackageVm_kPackageUpgradeSilentUpdateStateChange,
        PackageVm_kPackageUpgradeSilentUpdateProcessText,
        PackageVm_kPackageUpgradeJoinMeetingComplete,
        PackageVm_kPackageUpgradeSilentDownloadProgress,
        PackageVm_kDecompressionPackageSilentlyForReadonly,
        })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropPackageVmPackageVm {}

    //----- PackageVm end-----

    //----- UpgradeVm -----
    public static final int UpgradeVm_kUpgrade = 580100;
    /**
     * UpgradeVm ids start at 580100, so they stay distinct from the PackageVm ids, which end at
     * 580033.
     */
    public static final int UpgradeVm_kUiData = 580101;

    /**
     * Only the two UpgradeVm ids are listed, so lint rejects a PackageVm id at a use marked with
     * this annotation.
     */
    @IntDef({UpgradeVm_kUpgrade,
        UpgradeVm_kUiData,
        })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropUpgradeVmUpgradeVm {}

    //----- UpgradeVm end-----

}
