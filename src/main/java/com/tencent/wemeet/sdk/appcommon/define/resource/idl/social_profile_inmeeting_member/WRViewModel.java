/*
 * Holds four property codes whose names use the SocialProfileMember prefix rather than this
 * package's words; kUserInfo and kInitViewId carry no type word.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.social_profile_inmeeting_member;

public class WRViewModel {

    public static final int Prop_SocialProfileMember_kUserInfo = 796960;
    public static final int Prop_SocialProfileMember_kBooleanHasDepartmentNameOrEnrollInfo = 350457;
    public static final int Prop_SocialProfileMember_kInitViewId = 488276;
    public static final int Prop_SocialProfileMember_kBooleanEnableLabels = 413220;
}
