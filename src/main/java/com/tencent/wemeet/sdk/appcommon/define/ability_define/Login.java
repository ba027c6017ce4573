/*
 * Defines int codes used by login flows: SMS code business types, QR code types and load states,
 * and email code scenes. Each group sits after a source-retained marker annotation that the
 * compiler drops, so nothing checks that a passed int belongs to the group. The SMS types are not
 * contiguous (1 to 9, then 16 to 18, 33, 34, 65, 68 and 70), so code must not treat them as a
 * dense range or an array index.
 */
package com.tencent.wemeet.sdk.appcommon.define.ability_define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Login {

    /**
     * SmsCode 业务类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SmsCodeBusinessType {}
    //注册
    static public final int SmsCode_kTypeRegister = 1;
    //登录
    static public final int SmsCode_kTypeLogin = 2;
    //重置密码
    static public final int SmsCode_kTypeResetPassword = 3;
    //微信登录注册场景
    static public final int SmsCode_kTypeWechatBind = 4;
    //微信账号绑定变更
    static public final int SmsCode_kTypeWechatChangeBind = 5;
    //邮箱绑定
    static public final int SmsCode_kTypeMailBind = 6;
    //邮箱改绑定
    static public final int SmsCode_kTypeMailChangBind = 7;
    //guest 模式 join 短信验证
    static public final int SmsCode_kTypeGuestJoin = 8;
    //忘记密码
    static public final int SmsCode_kTypeRetrievePassword = 9;
    //google登录
    static public final int SmsCode_kTypeGoogleLogin = 16;
    //Apple登录
    static public final int SmsCode_kTypeAppleLogin = 17;
    //个人中心绑定手机
    static public final int SmsCode_kTypeProfilePhoneBind = 18;
    // 手机换绑-校验旧手机
    static public final int SmsCode_kTypeRebindVerifyOldPhone = 33;
    // 手机换绑-绑定新手机
    static public final int SmsCode_kTypeRebindVerifyNewPhone = 34;
    // 微信换绑-微信登录后校验旧手机
    static public final int SmsCode_kTypeRebindWechatVerifyPhone = 65;
    // App换绑第三方流程
    static public final int SmsCode_kTypeSwitchBindSms = 68;
    // App登录安全校验中传SMS码
    static public final int SmsCode_kTypeLoginSafetyVerifySms = 70;


    /**
     * QRCodeQRType 二维码类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface QrCodeQRType {}
    // 登录
    public static final int QrCode_Login = 0;
    // 绑定微信
    public static final int QrCode_BindWechat = 1;
    // 微信验证
    public static final int QrCode_WechatAuth = 2;

    /**
     * QRState 二维码状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface QrCodeState {}
    // 加载成功
    public static final int QrCode_qrLoadSuccess = 0;
    // 加载失败
    public static final int QrCode_qrLoadFail = 1;
    // 正在加载
    public static final int QrCode_qrOnLoading = 2;

    /**
     * Email code scenes take 1 to 5 and have no zero entry, so a default-initialised int field
     * matches none of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EmailCodeScene {}
    static public final int EmailCode_kTypeEmailForgetPwd = 1;
    static public final int EmailCode_kTypePhoneForgetPwd = 2;
    static public final int EmailCode_kTypeModifyPwdByPhone = 3;
    static public final int EmailCode_kTypeModifyPwdByEmail = 4;
    /**
     * Password change scenes 3 to 5 are split by the verifying channel named in each constant:
     * phone, email, or both.
     */
    static public final int EmailCode_kTypeModifyPwdByPhoneAndEmail = 5;
}
