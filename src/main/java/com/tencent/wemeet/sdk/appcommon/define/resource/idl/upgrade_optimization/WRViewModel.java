/*
 * Holds int identifiers for a package-optimization view. Four Prop_ constants name its string
 * values: title, content and two button labels. Two Action_ constants name the positive and
 * negative button clicks.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.upgrade_optimization;

public class WRViewModel {
    public static final int Prop_PackageOptimization_kStringMainTitle = 1080592;
    public static final int Prop_PackageOptimization_kStringTextContent = 1042863;
    public static final int Prop_PackageOptimization_kStringPositiveBtnText = 706167;
    public static final int Prop_PackageOptimization_kStringNegativeBtnText = 747927;
    public static final int Action_PackageOptimization_kPositiveBtnClick = 625509;
    public static final int Action_PackageOptimization_kNegativeBtnClick = 652687;
}
