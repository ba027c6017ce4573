/*
 * Int ids for the PackageUpgradeArchConflict view model: four properties named kString (title,
 * content and two button texts) and one click action for each of the two buttons, even though the
 * package is named package_arch_conflict.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.package_arch_conflict;

public class WRViewModel {

    public static final int Prop_PackageUpgradeArchConflict_kStringTitle = 631047;

    public static final int Prop_PackageUpgradeArchConflict_kStringContent = 970695;

    public static final int Prop_PackageUpgradeArchConflict_kStringPositiveBtnText = 190280;

    public static final int Prop_PackageUpgradeArchConflict_kStringNegativeBtnText = 341911;

    public static final int Action_PackageUpgradeArchConflict_kPositiveBtnClick = 930498;

    public static final int Action_PackageUpgradeArchConflict_kNegativeBtnClick = 799577;

}
