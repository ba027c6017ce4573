/*
 * Five int property ids for the PackageDownload view model, one named kDouble and four named
 * kString; this class declares no action ids.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.package_download;

public class WRViewModel {

    public static final int Prop_PackageDownload_kDoubleProgressMileage = 793963;

    public static final int Prop_PackageDownload_kStringProgressColor = 636880;

    public static final int Prop_PackageDownload_kStringStatusText = 117330;

    public static final int Prop_PackageDownload_kStringStatusColor = 148239;

    public static final int Prop_PackageDownload_kStringStatusLoadingText = 108579;

}
