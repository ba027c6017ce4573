package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
 * 个人中心员工界面布局使用的区域名符ID
 */
public class SocialProfile {

  /* 个人中心员工界面布局使用的区域名符ID */
  public static final String kSocialProfileNxViewName                    = "account:nxview:profile.social_profile";
  /* 个人中心员工界面布局使用的区域名符ID，半屏展示与会人员信息 */
  public static final String kSocialProfileHalfNxViewName                = "member:nxview:profile.half_social_profile";

  /* 个人中心编辑界面布局使用的区域名符ID */
  public static final String kSocialProfileEditNxViewName                = "account:nxview:profile.social_profile_edit";

  /* 个人中心员工界面联系人布局使用的区域名符ID */
  public static final String kSocialProfileContactNxViewName                = "company_contacts:nxview:profile.contact_social_profile";
  /* 邀请成员界面查看个人信息使用的区域名符ID */
  public static final String kSocialProfileMemberInviteListNxViewName = "invite:nxview:profile.member_list_social_profile";

}
