/*
 * Defines identifiers for a webinar preparation countdown: a map-valued item-info property whose
 * field keys are the string constants, plus a boolean screen-sharing property. Each key value is
 * its constant name without Prop_ and without the underscore after the module name.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.webinar_preparation_count_down;

public class WRViewModel {
    public static final int Prop_WebinarPreparationCountDown_kMapUpdateItemInfo = 397721;
    public static final String Prop_WebinarPreparationCountDown_UpdateItemInfoFields_kMapItemInfo
            = "WebinarPreparationCountDownUpdateItemInfoFields_kMapItemInfo";
    public static final String Prop_WebinarPreparationCountDown_UpdateItemInfoFields_kBooleanItemInfoCountDownVisible
            = "WebinarPreparationCountDownUpdateItemInfoFields_kBooleanItemInfoCountDownVisible";
    /**
     * Item type and text font are integer-typed keys, per their kInteger tags.
     */
    public static final String Prop_WebinarPreparationCountDown_UpdateItemInfoFields_kIntegerItemInfoCountDownItemType
            = "WebinarPreparationCountDownUpdateItemInfoFields_kIntegerItemInfoCountDownItemType";
    public static final String Prop_WebinarPreparationCountDown_UpdateItemInfoFields_kIntegerItemInfoCountDownTextFont =
            "WebinarPreparationCountDownUpdateItemInfoFields_kIntegerItemInfoCountDownTextFont";
    public static final String Prop_WebinarPreparationCountDown_UpdateItemInfoFields_kStringItemInfoCountDownText =
            "WebinarPreparationCountDownUpdateItemInfoFields_kStringItemInfoCountDownText";

    /**
     * Shares its screen-sharing name with a banner property, but its int identifier differs
     * (750596 vs 435679), so the two are not interchangeable.
     */
    public static final int Prop_WebinarPreparationCountDown_kBooleanIsScreenSharing = 750596;
}
