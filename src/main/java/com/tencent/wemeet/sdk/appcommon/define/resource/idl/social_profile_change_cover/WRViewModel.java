/*
 * Holds the codes for the social profile change-cover screen: one map property whose four string
 * keys follow it, and one upload action. Each key's value is its name without "Prop_" and without
 * the underscore after the screen name.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.social_profile_change_cover;

public class WRViewModel {

    public static final int Prop_SocialProfileChangeCover_kMapChangeMenu = 408770;
    public static final String Prop_SocialProfileChangeCover_ChangeMenuFields_kStringFromGallery = "SocialProfileChangeCoverChangeMenuFields_kStringFromGallery";
    public static final String Prop_SocialProfileChangeCover_ChangeMenuFields_kStringCancelBtn = "SocialProfileChangeCoverChangeMenuFields_kStringCancelBtn";
    public static final String Prop_SocialProfileChangeCover_ChangeMenuFields_kStringFromCamera = "SocialProfileChangeCoverChangeMenuFields_kStringFromCamera";
    public static final String Prop_SocialProfileChangeCover_ChangeMenuFields_kStringGalleryConfirmBtn = "SocialProfileChangeCoverChangeMenuFields_kStringGalleryConfirmBtn";
    public static final int Action_SocialProfileChangeCover_kUploadCover = 340207;
}
