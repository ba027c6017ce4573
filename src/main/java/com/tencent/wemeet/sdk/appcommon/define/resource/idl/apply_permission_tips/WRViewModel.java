/*
 * Declares two confirm action codes, five property codes (four booleans and one map) and six
 * String keys for the fields of the tips UI map. All members are public static final literals, and
 * the class has no methods or state.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.apply_permission_tips;

public class WRViewModel {

    // clang-format off
    public static final int Action_ApplyPermissionTips_kBannerConfirm = 585916;

    public static final int Action_ApplyPermissionTips_kTipsConfirm = 371074;

    public static final int Prop_ApplyPermissionTips_kBooleanBannerVisible = 676709;

    public static final int Prop_ApplyPermissionTips_kBooleanOpenList = 605337;

    public static final int Prop_ApplyPermissionTips_kBooleanShowRedDot = 510589;

    public static final int Prop_ApplyPermissionTips_kBooleanTipsVisible = 282914;

    public static final int Prop_ApplyPermissionTips_kMapTipsUI = 505729;

    /**
     * Each key repeats the screen name, as in "ApplyPermissionTipsTipsUIFields_kStringDesc",
     * because the value joins the screen name ApplyPermissionTips directly to the group name
     * TipsUIFields.
     */
    public static final String Prop_ApplyPermissionTips_TipsUIFields_kStringDesc = "ApplyPermissionTipsTipsUIFields_kStringDesc";
    public static final String Prop_ApplyPermissionTips_TipsUIFields_kStringApplyPermissionContent = "ApplyPermissionTipsTipsUIFields_kStringApplyPermissionContent";
    public static final String Prop_ApplyPermissionTips_TipsUIFields_kStringBannerCheckButtonTitle = "ApplyPermissionTipsTipsUIFields_kStringBannerCheckButtonTitle";
    public static final String Prop_ApplyPermissionTips_TipsUIFields_kStringTipsCheckButtonTitle = "ApplyPermissionTipsTipsUIFields_kStringTipsCheckButtonTitle";
    public static final String Prop_ApplyPermissionTips_TipsUIFields_kBooleanTipsIconIsShow = "ApplyPermissionTipsTipsUIFields_kBooleanTipsIconIsShow";
    public static final String Prop_ApplyPermissionTips_TipsUIFields_kStringApplyPermissionObject = "ApplyPermissionTipsTipsUIFields_kStringApplyPermissionObject";

    // clang-format on
}
