/*
 * Int codes for login view-model types and for the actions, results and states of single login
 * screens, each group paired with an empty annotation named after it. Values are reused across
 * groups: 1 is kViewModelTest, Test_kActionTest, SmsCodeLogin_kActionLoginSmsCode and
 * Guide_kActionJoinMeeting. A code therefore means something only together with the group its
 * caller expects.
 */
package com.tencent.wemeet.sdk.appcommon.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every member is a static final int, so the compiler copies each value into the classes that use
 * it, and renumbering here needs those classes rebuilt.
 */
public class LoginViewModelDefine {
    /**
     * RetentionPolicy.SOURCE drops this annotation during compilation, and it has no members, so
     * it marks nothing at run time and nothing here checks that an int belongs to its group.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginViewModelType {
    }

    /**
     * View-model types run from 1 to 15 with no gaps, so 0 matches no type in this list.
     */
    public static final int kViewModelTest = 1;
    public static final int kViewModelCheckPhoneNumber = 2;
    public static final int kViewModelPrivateMain = 3;
    public static final int kViewModelRegisterSetPassword = 4;
    public static final int kViewModelRegister = 5;
    public static final int kViewModelSsoInputDomain = 6;
    public static final int kViewModelSsoInputEmail = 7;
    public static final int kViewModelGuide = 8;
    public static final int kViewModelGuestJoinCheckPhone = 9;
    public static final int kViewModelLoginQrCode = 10;
    public static final int kViewModelAccountLogin = 11;
    public static final int kViewModelSelectLogin = 12;
    public static final int kViewModelSmsCodeLogin = 13;
    public static final int kViewModelSwitchLogin = 14;
    public static final int kViewModelOverseaGuestJoinCheckPhone = 15;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TestAction {
    }

    public static final int Test_kActionTest = 1;
    @Retention(RetentionPolicy.SOURCE)
    public @interface SmsCodeLoginAction {
    }

    public static final int SmsCodeLogin_kActionLoginSmsCode = 1;
    public static final int SmsCodeLogin_kActionToRegister = 2;
    public static final int SmsCodeLogin_kActionToPasswordLogin = 3;
    public static final int SmsCodeLogin_kInputChange = 4;
    @Retention(RetentionPolicy.SOURCE)
    public @interface GuideAction {
    }

    /**
     * Guide actions run from 1 to 17, and related codes are not adjacent: the Apple ID authorize
     * action is 9 while its error is 17.
     */
    public static final int Guide_kActionJoinMeeting = 1;
    public static final int Guide_kActionLoginOrRegister = 2;
    public static final int Guide_kActionWechatAurhorize = 3;
    public static final int Guide_kActionWechatAuthorizeError = 4;
    public static final int Guide_kActionWeworkAurhorize = 5;
    public static final int Guide_kActionWeworkAuthorizeError = 6;
    public static final int Guide_kActionGoogleAurhorize = 7;
    public static final int Guide_kActionGoogleWebLogin = 8;
    public static final int Guide_kActionAppleIdAuthorize = 9;
    public static final int Guide_kActionSSOAuthorize = 10;
    public static final int Guide_kActionSSOLogin = 11;
    public static final int Guide_kActionScanCodeWechat = 12;
    public static final int Guide_kActionScanCodeWework = 13;
    public static final int Guide_kActionCancelLogin = 14;
    public static final int Guide_kActionOpenSetting = 15;
    public static final int Guide_kActionAuthAsVisitor = 16;
    public static final int Guide_kActionAppleIdAuthorizeError = 17;
    @Retention(RetentionPolicy.SOURCE)
    public @interface GuideAuthResult {
    }

    /**
     * Results start at 0 for success, so a default-initialised int field already reads as
     * Guide_kAuthSuccess, and failure reasons take 1 to 6.
     */
    public static final int Guide_kAuthSuccess = 0;
    public static final int Guide_kAuthFailed = 1;
    public static final int Guide_kAuthCancel = 2;
    public static final int Guide_kAuthNotInstall = 3;
    public static final int Guide_kAuthAuthNotSupport = 4;
    public static final int Guide_kAuth3rdNotInstalled = 5;
    public static final int Guide_kAuthUserNotIn3rdAppRange = 6;
    @Retention(RetentionPolicy.SOURCE)
    public @interface GuideState {
    }

    /**
     * Guide states start at 1, so 0 matches no state here.
     */
    public static final int Guide_kStateNone = 1;
    public static final int Guide_kStateAuthorizing = 2;
    public static final int Guide_kStateAuthed = 3;
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginQrCodeAction {
    }

    /**
     * Unlike the view-model and guide groups, LoginQrCode actions start at 0 and run to 6.
     */
    public static final int LoginQrCode_kActionReportShow = 0;
    public static final int LoginQrCode_kActionReportLoadUrl = 1;
    public static final int LoginQrCode_kActionReportLoadSuccess = 2;
    public static final int LoginQrCode_kActionReportLoadFail = 3;
    public static final int LoginQrCode_kActionReportConfirm = 4;
    public static final int LoginQrCode_kActionReportCancel = 5;
    public static final int LoginQrCode_kActionPasswordLogin = 6;
    @Retention(RetentionPolicy.SOURCE)
    public @interface SSOInputEmailAction {
    }

    public static final int SSOInputEmail_kAttachParam = 0;
    public static final int SSOInputEmail_kInputChange = 1;
    public static final int SSOInputEmail_kIKnowDomain = 2;
    public static final int SSOInputEmail_kBack = 3;
    public static final int SSOInputEmail_kCommit = 4;
    public static final int SSOInputEmail_kSSOHelp = 5;
    @Retention(RetentionPolicy.SOURCE)
    public @interface SSOInputDomainAction {
    }

    /**
     * Same numbers as SSOInputEmail for matching names (AttachParam 0, InputChange 1, Back 3,
     * Commit 4, SSOHelp 5). The two groups differ only at 2.
     */
    public static final int SSOInputDomain_kAttachParam = 0;
    public static final int SSOInputDomain_kInputChange = 1;
    public static final int SSOInputDomain_kIDontKnowDomain = 2;
    public static final int SSOInputDomain_kBack = 3;
    public static final int SSOInputDomain_kCommit = 4;
    public static final int SSOInputDomain_kSSOHelp = 5;
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrivateInputDomainAction {
    }

    /**
     * Commit is 2 and Back is 4 here, whereas the SSO input groups use 4 for Commit and 3 for
     * Back, so codes cannot be passed between these screens unchanged.
     */
    public static final int PrivateInputDomain_kAttachParam = 0;
    public static final int PrivateInputDomain_kInputChange = 1;
    public static final int PrivateInputDomain_kCommit = 2;
    public static final int PrivateInputDomain_kManualSetServer = 3;
    public static final int PrivateInputDomain_kBack = 4;
    public static final int PrivateInputDomain_kCaptchaSuccess = 5;
    public static final int PrivateInputDomain_kCaptchaError = 6;
    public static final int PrivateInputDomain_kCaptchaCancel = 7;
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrivateInputDomainState {
    }

    /**
     * PrivateInputDomainState has only this value, 1, and 0 matches no state.
     */
    public static final int PrivateInputDomain_kStateNeedTicket = 1;


}
