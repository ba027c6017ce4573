/*
 * Declares int identifiers for the Profile group: seven property constants numbered 740009 to
 * 740015 in steps of one, and one action numbered 740021.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.profile;

public class WRViewModel {
    // Profile
    public static final int Prop_Profile_kBooleanLoadingVisible = 740009;
    public static final int Prop_Profile_kBooleanBtnSwitchIdentityVisible = 740010;
    public static final int Prop_Profile_kStringBtnSwitchIdentityText = 740011;
    public static final int Prop_Profile_kBooleanSwitchIdentitySuccess = 740012;
    public static final int Prop_Profile_kBooleanDismissWeChatScanView = 740013;
    public static final int Prop_Profile_kBooleanSwitchIdentityBtnShowNewDot = 740014;
    public static final int Prop_Profile_kClearCookie = 740015;
    public static final int Action_Profile_kSwitchIdentity = 740021;

}
