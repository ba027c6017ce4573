/*
 * Defines three contributes and extension id pairs for profile popup areas: the popup view, the
 * avatar like list and the full avatar preview.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class SocialProfileContainer {
  /* 个人中心弹窗 容器Contributes ID for extension */
  public static final String  kSocialProfilePopupViewContributesId                = "contributes:app.social_profile_popup_view";
  /**
   * Extension id paired with the popup contributes id above; its value begins with an invite:
   * prefix, unlike the account-scoped extension ids below.
   */
  public static final String  kSocialProfilePopupViewExtensionId                  = "invite:extension:social_profile_popup_view";

  /* 个人中心头像点赞榜展示 Contributes ID */
  public static final String  kSocialProfileLikeListContributesId                 = "contributes:app.social_profile_like_list";
  public static final String  kSocialProfileLikeListExtensionId                   = "extension:account.social_profile_like_list";

  /* 个人中心原图展示 Contributes ID */
  public static final String  kSocialProfileAvatarPreviewContributesId                 = "contributes:app.social_profile_avatar_preview";
  public static final String  kSocialProfileAvatarPreviewExtensionId                   = "extension:account.social_profile_avatar_preview";
}
