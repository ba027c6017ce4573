/*
 * Five int property ids for the PackageInstallProgress view model, with the same five name
 * suffixes as the PackageDownload class but entirely different values.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.package_install_progress;

public class WRViewModel {

    public static final int Prop_PackageInstallProgress_kDoubleProgressMileage = 548561;

    public static final int Prop_PackageInstallProgress_kStringProgressColor = 836877;

    public static final int Prop_PackageInstallProgress_kStringStatusText = 312088;

    public static final int Prop_PackageInstallProgress_kStringStatusColor = 971415;

    public static final int Prop_PackageInstallProgress_kStringStatusLoadingText = 539584;

}
