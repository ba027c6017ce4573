/*
 * Int ids for the PackageNew view model: eight properties (two named kBoolean, two kDouble and
 * four kString) followed by three actions.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.package_new;

public class WRViewModel {

    public static final int Prop_PackageNew_kBooleanDownloadProgressVisble = 869196;

    public static final int Prop_PackageNew_kBooleanInstallProgressVisble = 471651;

    public static final int Prop_PackageNew_kStringLoadingTips = 340641;

    public static final int Prop_PackageNew_kDoublePaddingBottom = 206390;

    public static final int Prop_PackageNew_kStringVersionTips = 215998;

    public static final int Prop_PackageNew_kDoubleWidgetSpace = 382966;

    public static final int Prop_PackageNew_kStringPositiveBtnText = 520961;

    public static final int Prop_PackageNew_kStringNegativeBtnText = 1014018;

    /**
     * The two click actions pair by name with the positive and negative button text properties
     * above; kWindowClose has no matching property.
     */
    public static final int Action_PackageNew_kPositiveBtnClick = 922878;

    public static final int Action_PackageNew_kNegativeBtnClick = 221508;

    public static final int Action_PackageNew_kWindowClose = 398216;

}
