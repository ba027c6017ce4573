/*
 * Pairs container ids, which start with contributes:, with extension ids, which start with
 * login:extension:. They cover the account verification method picker and the three safety login
 * checks.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class AccountVerifyMethodContainer {
    public static final String kAccoutVerifyMethodChooseContributesId = "contributes:login.account_verify_method_choose_container";
    public static final String kSaftyLoginVerifyWechatContributesId = "contributes:login.safety_login_verify_wechat_container";
    public static final String kSaftyLoginVerifyPhoneSmsContributesId = "contributes:login.safety_login_verify_phone_sms_container";
    public static final String kSaftyLoginVerifyPhonePwdContributesId = "contributes:login.safety_login_verify_phone_pwd_container";

    /**
     * The extension ids follow the same order as the container ids, so the n-th container above
     * matches the n-th extension below; keep that pairing when adding one.
     */
    public static final String kAccoutVerifyMethodChooseExtensionId = "login:extension:account_verify_method_choose";
    public static final String kSaftyLoginVerifyWechatExtensionId = "login:extension:safety_login_verify_wechat";
    public static final String kSaftyLoginVerifyPhoneSmsExtensionId = "login:extension:safety_login_verify_phone_sms";
    public static final String kSaftyLoginVerifyPhonePwdExtensionId = "login:extension:safety_login_verify_phone_pwd";
}
