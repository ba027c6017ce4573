/*
 * Holds the codes for the social profile check-cover screen: one map property, its six string
 * keys, and two click actions. Key values follow the same rule as the sibling classes: the name
 * without "Prop_" and without the underscore after the screen name.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.social_profile_check_cover;

public class WRViewModel {

    public static final int Prop_SocialProfileCheckCover_kMapUIData = 110729;
    public static final String Prop_SocialProfileCheckCover_UIDataFields_kStringUIDataCoverUrl = "SocialProfileCheckCoverUIDataFields_kStringUIDataCoverUrl";
    public static final String Prop_SocialProfileCheckCover_UIDataFields_kStringUIDataTips = "SocialProfileCheckCoverUIDataFields_kStringUIDataTips";
    public static final String Prop_SocialProfileCheckCover_UIDataFields_kBooleanUIDataTipsVisible = "SocialProfileCheckCoverUIDataFields_kBooleanUIDataTipsVisible";
    public static final String Prop_SocialProfileCheckCover_UIDataFields_kStringUIDataTitle = "SocialProfileCheckCoverUIDataFields_kStringUIDataTitle";
    public static final String Prop_SocialProfileCheckCover_UIDataFields_kBooleanUIDataChangeCoverBtnVisible = "SocialProfileCheckCoverUIDataFields_kBooleanUIDataChangeCoverBtnVisible";
    public static final String Prop_SocialProfileCheckCover_UIDataFields_kStringUIDataChangeCoverBtnTitle = "SocialProfileCheckCoverUIDataFields_kStringUIDataChangeCoverBtnTitle";
    /**
     * The two Action_ codes, 395682 and 907045, differ from each other and from the map code
     * 110729.
     */
    public static final int Action_SocialProfileCheckCover_kCloseClick = 395682;
    public static final int Action_SocialProfileCheckCover_kCoverClick = 907045;
}
