/*
 * Defines identifiers for a webinar preparation banner. Int constants name properties and one
 * action. Two groups of string constants are field keys for the map-valued UpdateItemInfo and
 * UpdateItemPos properties, grouped by the Fields part of their names. Each key's kBoolean,
 * kString, kInteger, kDouble or kMap tag states the value type it expects.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.webinar_preparation_banner;

public class WRViewModel {
    /**
     * Map-valued property; its field keys are the UpdateItemInfoFields strings that follow, up to
     * the blank line.
     */
    public static final int Prop_WebinarPreparationBanner_kMapUpdateItemInfo = 547330;
    /**
     * The kMap tag marks a nested map value inside the update map, alongside the flat fields
     * listed next.
     */
    public static final String Prop_WebinarPreparationBanner_UpdateItemInfoFields_kMapItemInfo
            = "WebinarPreparationBannerUpdateItemInfoFields_kMapItemInfo";

    public static final String Prop_WebinarPreparationBanner_UpdateItemInfoFields_kBooleanItemInfoIconVisible
            = "WebinarPreparationBannerUpdateItemInfoFields_kBooleanItemInfoIconVisible";
    public static final String Prop_WebinarPreparationBanner_UpdateItemInfoFields_kStringItemInfoPreparationTipsText =
            "WebinarPreparationBannerUpdateItemInfoFields_kStringItemInfoPreparationTipsText";
    public static final String Prop_WebinarPreparationBanner_UpdateItemInfoFields_kStringItemInfoPreparationSubTipsText =
            "WebinarPreparationBannerUpdateItemInfoFields_kStringItemInfoPreparationSubTipsText";
    /**
     * Colors for both tips and button are typed as integers by their kInteger tags, not as
     * strings.
     */
    public static final String Prop_WebinarPreparationBanner_UpdateItemInfoFields_kIntegerItemInfoTipsBgColor =
            "WebinarPreparationBannerUpdateItemInfoFields_kIntegerItemInfoTipsBgColor";
    public static final String Prop_WebinarPreparationBanner_UpdateItemInfoFields_kIntegerItemInfoTipsTextColor =
            "WebinarPreparationBannerUpdateItemInfoFields_kIntegerItemInfoTipsTextColor";
    public static final String Prop_WebinarPreparationBanner_UpdateItemInfoFields_kBooleanItemInfoTipsVisible =
            "WebinarPreparationBannerUpdateItemInfoFields_kBooleanItemInfoTipsVisible";
    public static final String Prop_WebinarPreparationBanner_UpdateItemInfoFields_kStringItemInfoButtonText =
            "WebinarPreparationBannerUpdateItemInfoFields_kStringItemInfoButtonText";
    public static final String Prop_WebinarPreparationBanner_UpdateItemInfoFields_kIntegerItemInfoButtonBgColor =
            "WebinarPreparationBannerUpdateItemInfoFields_kIntegerItemInfoButtonBgColor";
    public static final String Prop_WebinarPreparationBanner_UpdateItemInfoFields_kIntegerItemInfoButtonTextColor =
            "WebinarPreparationBannerUpdateItemInfoFields_kIntegerItemInfoButtonTextColor";
    public static final String Prop_WebinarPreparationBanner_UpdateItemInfoFields_kBooleanItemInfoButtonVisible =
            "WebinarPreparationBannerUpdateItemInfoFields_kBooleanItemInfoButtonVisible";

    /**
     * Map-valued position property whose two keys carry X and Y as doubles. Key values drop Prop_
     * and the underscore after the module name, so
     * Prop_WebinarPreparationBanner_UpdateItemPosFields_kDoubleX becomes
     * WebinarPreparationBannerUpdateItemPosFields_kDoubleX.
     */
    public static final int Prop_WebinarPreparationBanner_kMapUpdateItemPos = 916056;
    public static final String Prop_WebinarPreparationBanner_UpdateItemPosFields_kDoubleX
            = "WebinarPreparationBannerUpdateItemPosFields_kDoubleX";
    public static final String Prop_WebinarPreparationBanner_UpdateItemPosFields_kDoubleY
            = "WebinarPreparationBannerUpdateItemPosFields_kDoubleY";

    public static final int Prop_WebinarPreparationBanner_kBooleanInfoVisible = 730842;
    /**
     * This is an action, not a property, even though it sits among the boolean Prop_ flags; its
     * kBoolean tag names the value type it uses.
     */
    public static final int Action_WebinarPreparationBanner_kBooleanUpdateIsInScreenShare = 122557;
    public static final int Prop_WebinarPreparationBanner_kBooleanIsScreenSharing = 435679;
    public static final int Prop_WebinarPreparationBanner_kBooleanIsScreenSharingNx = 332740;
    public static final int Prop_WebinarPreparationBanner_kBooleanIsImmersiveMode = 781971;

}
