/*
 * Declares int codes in prefixed groups (Account, AccountAndSecurity, AccountProfile,
 * HotSwitchLoadingText, Authorize, PolicyLawful, VoicePrintRecord, VoiceCode, OverseasCGI,
 * Timezone, QueryContact, PracticeCenter, MessageDetailDialog, RoomsAccount, BlockForSecurity,
 * FaceRecognition), and banner comments mark where each group starts and ends. Every code is a
 * public static final int set from a literal, so Java treats it as a compile-time constant and
 * copies the number into any class that reads it. Many groups pair their constants with a
 * source-retained annotation type. Where that annotation carries @IntDef, Android lint can check
 * that an annotated int holds one of the listed codes. Numbers restart in each group, so a value
 * only has a meaning together with its group, and there are no methods or mutable state.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.account;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Only static fields and nested annotation types are declared, so the class keeps no per-instance
 * data. Nested annotation types are implicitly static, so outside code names them as
 * ModelDefine.wemeetAccountAccountEvent and so on, in the same way as the constants.
 */
public class ModelDefine {
    //================================ Account Start ===========================================================================
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAccountEventPriority {
    }

    /**
     * The four priority codes are consecutive from 1 to 4, in the declaration order High, Rooms,
     * Controller, Low. Code that compares these numbers therefore sees Account_kEventHighPriority
     * as the smallest and Account_kEventLowPriority as the largest. Because each is a compile-time
     * constant, a reader's class file holds the bare number, so changing a value here only takes
     * effect after every user is recompiled.
     */
    public static final int Account_kEventHighPriority = 1;
    public static final int Account_kEventRoomsPriority = 2;
    public static final int Account_kEventControllerPriority = 3;
    public static final int Account_kEventLowPriority = 4;

    /**
     * With RetentionPolicy.SOURCE the compiler drops this annotation after compiling. It is absent
     * from class files and invisible to reflection at runtime, so it can only inform source-level
     * tools. Every annotation type in this class uses the same retention.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAccountAccountLogoutScene {
    }

    /**
     * Logout scenes are numbered 0 to 4 without gaps. Account_kAccountLogoutSceneUnknown is 0, so
     * an int field that was never assigned, which Java sets to 0 by default, reads as the unknown
     * scene rather than as any real one.
     */
    public static final int Account_kAccountLogoutSceneUnknown = 0;
    public static final int Account_kAccountLogoutSceneExit = 1;
    public static final int Account_kAccountLogoutSceneSwitch = 2;
    public static final int Account_kAccountLogoutSceneCancelLoginPreConfirmKickout = 3;
    public static final int Account_kAccountLogoutSceneCancelLoginAfterBeingKickout = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAccountAccountCorpStatusType {
    }

    /**
     * Status codes 0 through 5 are consecutive, then Account_kAccountCorpStatusOthers jumps to
     * 100, so the group has seven values. A range test such as status <= 5 leaves Others out.
     * Account_kAccountCorpStatusCurrentLoginUse is 0, which is also what an unassigned int field
     * holds.
     */
    public static final int Account_kAccountCorpStatusCurrentLoginUse = 0;
    public static final int Account_kAccountCorpStatusExpired = 1;
    public static final int Account_kAccountCorpStatusForbidden = 2;
    public static final int Account_kAccountCorpStatusLastLogin = 3;
    /**
     * This name has a lowercase s in Corpstatus, unlike its neighbours. Java identifiers are
     * case-sensitive, so references must copy the spelling exactly or they will not compile.
     */
    public static final int Account_kAccountCorpstatusNewAdd = 4;
    public static final int Account_kAccountCorpStatusUnActivete = 5;
    public static final int Account_kAccountCorpStatusOthers = 100;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAccountAccountCorpUserRoleType {
    }

    /**
     * Role codes run 0 to 3 with no gaps, and Account_kAccountCorpUserRoleUnknown takes 0, the
     * default of an int field. These numbers repeat in other groups: 1 is also
     * Account_kEventHighPriority and Account_kAccountLogoutSceneExit, so an int alone does not say
     * which group it came from.
     */
    public static final int Account_kAccountCorpUserRoleUnknown = 0;
    public static final int Account_kAccountCorpUserRoleAdmin = 1;
    public static final int Account_kAccountCorpUserRoleManager = 2;
    public static final int Account_kAccountCorpUserRoleMember = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAccountAccountEvent {
    }

    /**
     * Event codes start at 1 and rise by one in declaration order up to 94, except that 29 and 64
     * are never assigned, so the group holds 92 codes. The next free number is easy to see at the
     * end, but the two gap values are also unused, so check both before picking one.
     */
    public static final int Account_kAccountEventSendSms = 1;
    public static final int Account_kAccountEventCheckPhone = 2;
    public static final int Account_kAccountEventRegister = 3;
    public static final int Account_kAccountEventLoginBySmsCode = 4;
    public static final int Account_kAccountEventResetPassword = 5;
    public static final int Account_kAccountEventPasswordLogin = 6;
    public static final int Account_kAccountEventAppleBind = 7;
    public static final int Account_kAccountEventGoogleBind = 8;
    public static final int Account_kAccountEventWechatBind = 9;
    public static final int Account_kAccountEventWechatCheckBind = 10;
    public static final int Account_kAccountEventGoogleCheckBind = 11;
    public static final int Account_kAccountEventAppleCheckBind = 12;
    public static final int Account_kAccountEventAuthorize = 13;
    public static final int Account_kAccountEventGoogleAurhorize = 14;
    public static final int Account_kAccountEventIsPhoneBoundWithApple = 15;
    public static final int Account_kAccountEventIsPhoneBoundWithGoogle = 16;
    public static final int Account_kAccountEventIsPhoneBoundWithWechat = 17;
    public static final int Account_kAccountEventCheckSmsCode = 18;
    public static final int Account_kAccountEventCheckSSOCode = 19;
    /**
     * Event 20 and call function 20 both carry LoginHistory names, but the two groups do not stay
     * aligned. 21 is Account_kAccountEventSendResult here and Account_kCallSaveLoginHistory below,
     * so translating between them by number would pick the wrong name.
     */
    public static final int Account_kAccountEventLoginHistory = 20;
    public static final int Account_kAccountEventSendResult = 21;
    public static final int Account_kAccountEventSendCancel = 22;
    public static final int Account_kAccountEventGetSSOURL = 23;
    public static final int Account_kAccountEventRegisterAndLoginBySms = 24;
    public static final int Account_kAccountEventGetMiniProgramCodeUrl = 25;
    public static final int Account_kAccountEventRequestIdentityListFinished = 26;
    public static final int Account_kAccountEventGetToken = 27;
    public static final int Account_kAccountEventGetCorpUserRole = 28;
    /**
     * Value 29 is skipped: the previous constant is 28 and this one is 30, so no event constant in
     * this group equals 29.
     */
    public static final int Account_kAccountEventSSOCheckLawful = 30;
    public static final int Account_kAccountEventRebindPhone = 31;
    public static final int Account_kAccountEventQrScanAuthorize = 32;
    public static final int Account_kAccountEventQrScanAccountSelect = 33;
    public static final int Account_kAccountEventShowAccountSwitchTips = 34;
    public static final int Account_kAccountEventShowSameAccountTips = 35;
    public static final int Account_kAccountEventQrCodeLogin = 36;
    public static final int Account_kAccountEventQrCodeCancelLogin = 37;
    public static final int Account_kAccountEventCheckEmail = 38;
    public static final int Account_kAccountEventEmailPasswordLogin = 39;
    public static final int Account_kAccountEventEmailRegister = 40;
    public static final int Account_kAccountEventEmailBind = 41;
    public static final int Account_kAccountEventSendEmailVerifyCode = 42;
    public static final int Account_kAccountEventWeworkDataTransferPermission = 43;
    public static final int Account_kAccountEventValidateEmailVerifyCode = 44;
    public static final int Account_kAccountEventResetPasswordByEmail = 45;
    public static final int Account_kAccountEventWechatRegisterBindPhone = 46;
    public static final int Account_kAccountEventAppleWebAurhorize = 47;
    public static final int Account_kAccountEventPendingOtherLoginTypeChanged = 48;
    public static final int Account_kAccountEventModifyPasswordByPasswordFinished = 49;
    public static final int Account_kAccountEventCheckCurrentAccountFinish = 50;
    public static final int Account_kAccountEventGetCorpBasicDetailFinish = 51;
    public static final int Account_kAccountEventResetPasswordByEmailWithPhone = 52;
    public static final int Account_kAccountEventCommonValidateEmailVerifyCode = 53;
    public static final int Account_kAccountEventSendCpatchaResult = 54;
    public static final int Account_kAccountEventQrWeworkAuth = 55;
    public static final int Account_kAccountEventNicknameClicked = 56;
    public static final int Account_kAccountEventAccountRiskVerify = 57;
    public static final int Account_kAccountEventDisposeLoading = 58;
    public static final int Account_kAccountEventWechatBindPhoneSuccess = 59;
    public static final int Account_kAccountEventCorpUserRoleChanged = 60;
    public static final int Account_kAccountEventGetSafetyVerifySelections = 61;
    public static final int Account_kAccountEventSafetyVerifyResult = 62;
    public static final int Account_kAccountEventSafetyVerifySelection = 63;
    /**
     * Value 64 is skipped between Account_kAccountEventSafetyVerifySelection at 63 and this
     * constant at 65. This is the second and last gap in the event group.
     */
    public static final int Account_kAccountEventSafetyVerifyFail = 65;
    public static final int Account_kAccountEventSetAuthCodeBySupportScene = 66;
    public static final int Account_kAccountEventBindPhoneSuccessResult = 67;
    public static final int Account_kAccountEventBindPhoneFailResult = 68;
    public static final int Account_kAccountEventWebPluginSwithOrg = 69;
    public static final int Account_kAccountEventRequestBeforeLoginIdentityListFinished = 70;
    public static final int Account_kAccountEventLogoutReqFinish = 71;
    public static final int Account_kAccountEventShowOrgCompletionInfo = 72;
    public static final int Account_kAccountEventShowSwitchAccountList = 73;
    public static final int Account_kAccountEventDismissSwitchLoading = 74;
    public static final int Account_kAccountEventNotifySwitchAccount = 75;
    public static final int Account_kAccountEventSwitchAccountStart = 76;
    public static final int Account_kAccountEventSwitchAccountSuccess = 77;
    public static final int Account_kAccountEventUserDropOutCheckFinish = 78;
    public static final int Account_kAccountEventSwitchAccountComplete = 79;
    public static final int Account_kAccountEventWeworkLoginResult = 80;
    public static final int Account_kAccountEventCheckCorpUserRealNameComplete = 81;
    public static final int Account_kAccountEventShowAuthCodeLoginLoading = 82;
    public static final int Account_kAccountEventScanLoginQrcodeResult = 83;
    public static final int Account_kAccountEventLoginByRoomsActive = 84;
    public static final int Account_kAccountEventLoginAuthorizeSetNewParams = 85;
    public static final int Account_kAccountEventLoginShowToast = 86;
    public static final int Account_kAccountEventLoginSetPhoneAndAreaCode = 87;
    public static final int Account_kAccountEventMainUIMayNeedUpdate = 88;
    public static final int Account_kAccountEventCheckMeetingInvitedMemberOnly = 89;
    public static final int Account_kAccountEventQrScanFailed = 90;
    public static final int Account_kAccountEventModifyCorpSettingsFinish = 91;
    public static final int Account_kAccountEventEmailCodeLogin = 92;
    public static final int Account_kAccountEventAgreeProtocolStateChanged = 93;
    /**
     * At 94 this is the largest Account event code and the last one declared, so appending the
     * next one at 95 keeps declaration order equal to numeric order.
     */
    public static final int Account_kAccountEventAgreePrivacyAndLogin = 94;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAccountAccountCallFunc {
    }

    /**
     * Call-function codes run from 1 to 138, with 38, 48, 79, 82 and 101 unassigned, giving 133
     * codes, each used once. They reuse the numbers of the event group above, so 1 is both
     * Account_kCallFuncRegister and Account_kAccountEventSendSms. Which meaning applies depends on
     * whether the int is read as an event or as a call function.
     */
    public static final int Account_kCallFuncRegister = 1;
    public static final int Account_kCallFuncCheckPhoneExist = 2;
    public static final int Account_kCallFuncSendSmsCode = 3;
    public static final int Account_kCallFuncSmsCodeLogin = 4;
    /**
     * From here the group mixes prefixes. Besides Account_kCallFunc there are names starting
     * Account_kCall, Account_kCallFUnc and Account_kCallFun, so a search on one prefix does not
     * find every call function in the group.
     */
    public static final int Account_kCallGetSSOURL = 5;
    public static final int Account_kCallCheckSSOCode = 6;
    public static final int Account_kCallResetPassword = 7;
    public static final int Account_kCallPasswordLogin = 8;
    public static final int Account_kCallWechatCheckBind = 9;
    public static final int Account_kCallGoogleCheckBind = 10;
    public static final int Account_kCallAppleCheckBind = 11;
    public static final int Account_kCallAppleBind = 12;
    public static final int Account_kCallCheckIsPhoneBoundWithApple = 13;
    public static final int Account_kCallAuthorize = 14;
    public static final int Account_kCallGoogleBind = 15;
    public static final int Account_kCallWechatBind = 16;
    public static final int Account_kCallCheckIsPhoneBoundWithWechat = 17;
    public static final int Account_kCallCheckIsPhoneBoundWithGoogle = 18;
    public static final int Account_kCallCheckPhoneSmsCode = 19;
    public static final int Account_kCallLoginHistory = 20;
    public static final int Account_kCallSaveLoginHistory = 21;
    public static final int Account_kCallUpdateLoginHistory = 22;
    public static final int Account_kCallDataReport = 23;
    public static final int Account_kCallSendResult = 24;
    public static final int Account_kCallSendCancel = 25;
    public static final int Account_kCallGetSSOHelpURL = 26;
    public static final int Account_kCallGetSSOBuyingGuideURL = 27;
    public static final int Account_kCallHandleGoogleAuthorize = 28;
    public static final int Account_kCallFuncSmsCodeRegisterAndLogin = 29;
    public static final int Account_kCallGetMiniProgramCodeUrl = 30;
    public static final int Account_kCallRequestIdentityList = 31;
    public static final int Account_kCallGetToken = 32;
    public static final int Account_kCallSetSmsTimestamp = 33;
    public static final int Account_kCallGetSmsTimestamp = 34;
    public static final int Account_kCallSaveCorpIds = 35;
    public static final int Account_kCallFuncGetIdentityList = 36;
    public static final int Account_kCallFuncGetCorpUserRole = 37;
    /**
     * The number 38 is never assigned: values go from Account_kCallFuncGetCorpUserRole at 37
     * straight to this constant at 39.
     */
    public static final int Account_kCallFuncSaveSelectedCorpType = 39;
    public static final int Account_kCallFuncCorpTypeIsDealer = 40;
    public static final int Account_kCallSSOCheckLawful = 41;
    public static final int Account_kCallFuncReBindPhone = 42;
    public static final int Account_kCallFuncEnableRebindPhone = 43;
    public static final int Account_kCallFuncSetRebindData = 44;
    public static final int Account_kCallFuncGetRebindData = 45;
    public static final int Account_kCallFuncQrScanAuthorize = 46;
    public static final int Account_kCallFuncQrScanAccountSelect = 47;
    /**
     * 48 is unassigned, so this constant at 49 directly follows
     * Account_kCallFuncQrScanAccountSelect at 47.
     */
    public static final int Account_kCallFuncCheckMeetingCorp = 49;
    public static final int Account_kCallFuncGetAccountTips = 50;
    public static final int Account_kCallFuncIgnoreSwitchAccount = 51;
    public static final int Account_kCallFuncQrLogin = 52;
    public static final int Account_kCallFuncQrCancelLogin = 53;
    public static final int Account_kCallFuncEmailRegister = 54;
    public static final int Account_kCallFuncCheckEmailExist = 55;
    public static final int Account_kCallFuncEmailLogin = 56;
    public static final int Account_kCallFuncEmailBind = 57;
    public static final int Account_kCallFuncSendEmailVerifyCode = 58;
    public static final int Account_kCallFuncQueryWeworkDataTransferPermission = 59;
    public static final int Account_kCallFuncIsSwitchIdentityAuthCodeExpired = 60;
    public static final int Account_kCallFuncValidateEmailCode = 61;
    public static final int Account_kCallFuncResetPasswordByEmail = 62;
    public static final int Account_kCallFuncWechatRegisterBindPhone = 63;
    public static final int Account_kCallHandleAppleWebAuthorize = 64;
    public static final int Account_kCallPrivatePasswordLogin = 65;
    public static final int Account_kCallFuncSetPendingOtherLoginType = 66;
    public static final int Account_kCallFuncGetPendingOtherLoginType = 67;
    public static final int Account_kCallFuncModifyPasswordByPassword = 68;
    public static final int Account_kCallFuncCheckCurrentAccountByWebToken = 69;
    public static final int Account_kCallFuncGetCorpBasicDetail = 70;
    public static final int Account_kCallFuncGetAgreedProtocolState = 71;
    public static final int Account_kCallFuncUpdateAgreedProtocolState = 72;
    public static final int Account_kCallResetPasswordByEmailWithPhone = 73;
    public static final int Account_kCallFuncCommonValidateEmailCode = 74;
    public static final int Account_kCallFuncCaptchaSetResult = 75;
    public static final int Account_kCallFuncLoginByEmailCode = 76;
    public static final int Account_kCallFuncQrWeworkAuth = 77;
    public static final int Account_kCallFuncGetWeworkClientType = 78;
    /**
     * 79 is unassigned: this constant takes 80, two past the previous constant at 78.
     */
    public static final int Account_kCallFuncHandelNicknameClicked = 80;
    public static final int Account_kCallFuncGetSafetyVerifySelections = 81;
    /**
     * 82 is unassigned, between Account_kCallFuncGetSafetyVerifySelections at 81 and this constant
     * at 83.
     */
    public static final int Account_kCallFuncSafetyVerifySelection = 83;
    public static final int Account_kCallFuncSafetyVerifyResult = 84;
    public static final int Account_kCallFuncWechatBindPhoneAfterUnbind = 85;
    public static final int Account_kCallFuncSafetyVerifyFail = 86;
    public static final int Account_kCallFuncSetAuthCodeBySupportScene = 87;
    public static final int Account_kCallFuncGetCorpUserRoleType = 88;
    public static final int Account_kCallFuncGetCorpRealNameCode = 89;
    public static final int Account_kCallCheckIsPhoneBoundWithAccount = 90;
    public static final int Account_kCallAccountBind = 91;
    public static final int Account_kCallFuncBindPhoneSuccessResult = 92;
    public static final int Account_kCallFuncBindPhoneFailResult = 93;
    public static final int Account_kCallSwitchOrg = 94;
    public static final int Account_kCallRequestIdentityListByAuthCode = 95;
    public static final int Account_kCallFuncLogoutReq = 96;
    public static final int Account_kCallFuncGetCreateOrgStatus = 97;
    public static final int Account_kCallFuncSetCreateOrgStatus = 98;
    public static final int Account_kCallFuncShowOrgCompletionInfo = 99;
    public static final int Account_kCallFuncShowSwitchAccountList = 100;
    /**
     * 101 is unassigned: Account_kCallFuncShowSwitchAccountList takes 100 and this constant takes
     * 102.
     */
    public static final int Account_kCallFuncNotifySwitchAccount = 102;
    public static final int Account_kCallFuncSwitchAccountStart = 103;
    public static final int Account_kCallFuncSwitchAccountSuccess = 104;
    public static final int Account_kCallFuncSetActiveAccountStatus = 105;
    /**
     * This name is written with a capital U in FUnc, unlike
     * Account_kCallFuncSetActiveAccountStatus just above. Identifiers are case-sensitive, so
     * callers must match this spelling exactly.
     */
    public static final int Account_kCallFUncGetActiveAccountStatus = 106;
    public static final int Account_kCallFuncSaveSelectedAccountParam = 107;
    public static final int Account_kCallFuncGetSelectedAccountParam = 108;
    public static final int Account_kCallFuncGetUserDropOutCheck = 109;
    public static final int Account_kCallFuncFireSwitchAccountCompleteEvent = 110;
    public static final int Account_kCallFuncWeworkLogin = 111;
    public static final int Account_kCallGetCorpBasicInfo = 112;
    public static final int Account_kCallCheckCorpUserRealName = 113;
    public static final int Account_kCallFuncSwitchAccountVmAttach = 114;
    public static final int Account_kCallFuncSwitchAccountVmDettach = 115;
    public static final int Account_kCallFuncGetSwitchAccountWinCount = 116;
    public static final int Account_kCallSetSelectLoginInfo = 117;
    public static final int Account_kCallGetSelectLoginInfo = 118;
    public static final int Account_kCallGetDeviceID = 119;
    public static final int Account_kCallGetScanQrcodeLoginUrl = 120;
    public static final int Account_kCallFuncRoomsActiveLogin = 121;
    public static final int Account_kCallFuncCaptchaCurrentSender = 122;
    public static final int Account_kCallFuncLoginAuthorizeSetNewParams = 123;
    public static final int Account_kCallFuncThridAppAuthorizeCurrentSender = 124;
    public static final int Account_kCallFuncDelayShowToast = 125;
    public static final int Account_kCallFuncSetPhoneAndAreaCode = 126;
    public static final int Account_kCallCheckAccountIsIdaas = 127;
    /**
     * This name uses the prefix Account_kCallFun, without the final c, so a search for kCallFunc
     * does not find it.
     */
    public static final int Account_kCallFunGetSwitchAccountParams = 128;
    public static final int Account_kCallFuncIsContactsDefaultEnable = 129;
    public static final int Account_kCallFuncCheckMeetingInvitedMembersOnly = 130;
    public static final int Account_kCallFuncQrScanFailed = 131;
    public static final int Account_kCallGetSelectAccountListInfo = 132;
    public static final int Account_kCallGetEnableSwitchAccountEntrancePro = 133;
    public static final int Account_kCallGetAppendPersonalParams = 134;
    public static final int Account_kCallFuncEmailCodeLogin = 135;
    public static final int Account_kCallFuncModifyCorpSettings = 136;
    public static final int Account_kCallFuncAgreePrivacyAndLogin = 137;
    /**
     * At 138 this is the largest call-function code in the Account group and the last one
     * declared. From 102 to here the values rise by one with no gaps, 37 codes in a row.
     */
    public static final int Account_kCallResetAgreedProtocolState = 138;
    //================================ Account End ===========================================================================


    //================================ Account And Security Start ===========================================================================
    @IntDef({
            // This @IntDef names all eight event codes declared below, so lint can flag any other
            // value in an int annotated with this type. The names may appear before their
            // declarations because Java limits forward references only in field initializers and
            // initializer blocks, not in annotation values.
            AccountAndSecurity_kEventSetEmail,
            AccountAndSecurity_kEventBindWechat,
            AccountAndSecurity_kEventSetPhone,
            AccountAndSecurity_kEventGetWechatBusinessAuthCode,
            AccountAndSecurity_kEventRebindWechatComplete,
            AccountAndSecurity_kEventGetWatermarkId,
            AccountAndSecurity_kEventAccountRiskVerifyComplete,
            AccountAndSecurity_kEventRegisterBindWechat,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAccountAndSecurityAccountAndSecurityEvent {
    }

    /**
     * These codes start at 0, unlike the Account groups, which start at 1. So 0 here is a real
     * event, AccountAndSecurity_kEventSetEmail, and an unassigned int field reads as that event
     * rather than as none. Values run 0 to 7 with no gaps.
     */
    public static final int AccountAndSecurity_kEventSetEmail = 0;
    public static final int AccountAndSecurity_kEventBindWechat = 1;
    public static final int AccountAndSecurity_kEventSetPhone = 2;
    public static final int AccountAndSecurity_kEventGetWechatBusinessAuthCode = 3;
    public static final int AccountAndSecurity_kEventRebindWechatComplete = 4;
    public static final int AccountAndSecurity_kEventGetWatermarkId = 5;
    public static final int AccountAndSecurity_kEventAccountRiskVerifyComplete = 6;
    public static final int AccountAndSecurity_kEventRegisterBindWechat = 7;

    /**
     * All fourteen call-function codes declared below are listed, matching the 0 to 13 range
     * exactly. Lint therefore accepts every constant of the group and nothing else for an
     * annotated int.
     */
    @IntDef({
            AccountAndSecurity_kCallFuncGetAddContactConfig, // 获取addContact配置项
            AccountAndSecurity_kCallFuncSetEmail, // 修改邮箱
            AccountAndSecurity_kCallFuncUnBindWechat, // 取消微信绑定
            AccountAndSecurity_kCallFuncBindWechat, // 绑定微信
            AccountAndSecurity_kCallFuncGetWechatQRCodeUrl, // 获取微信二维码信息
            AccountAndSecurity_kCallFuncSetPhone, // 修改手机号码
            AccountAndSecurity_kCallFuncGetLinkedInBindURL, // 获取linkedIn绑定的回调信息
            AccountAndSecurity_kCallFuncCanRebindPhone, // 当前用户是否能重绑定手机号码
            AccountAndSecurity_kCallFuncGetWechatBusinessAuthCodeInfo, //获取企业微信 AuthCode 登记信息
            AccountAndSecurity_kCallFuncRebindWechat, //重新绑定微信
            AccountAndSecurity_kCallFuncGetGetAccountWatermarkId, //获取账号安全水印相关数据
            AccountAndSecurity_kCallFuncWechatAuthVerify, //微信绑定换解绑安全验证
            AccountAndSecurity_kCallFuncWechatBindVerify, //微信绑定安全验证
            AccountAndSecurity_kCallFuncRegisterBindWechat,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAccountAndSecurityAccountAndSecurityCallFunc {
    }

    /**
     * Codes 0 to 13 follow declaration order with no gaps, and they overlap the event codes 0 to 7
     * above. For example, 5 is AccountAndSecurity_kEventGetWatermarkId as an event but
     * AccountAndSecurity_kCallFuncSetPhone as a call function, so the int has to be read by its
     * group.
     */
    public static final int AccountAndSecurity_kCallFuncGetAddContactConfig = 0;
    public static final int AccountAndSecurity_kCallFuncSetEmail = 1;
    public static final int AccountAndSecurity_kCallFuncUnBindWechat = 2;
    public static final int AccountAndSecurity_kCallFuncBindWechat = 3;
    public static final int AccountAndSecurity_kCallFuncGetWechatQRCodeUrl = 4;
    public static final int AccountAndSecurity_kCallFuncSetPhone = 5;
    public static final int AccountAndSecurity_kCallFuncGetLinkedInBindURL = 6;
    public static final int AccountAndSecurity_kCallFuncCanRebindPhone = 7;
    public static final int AccountAndSecurity_kCallFuncGetWechatBusinessAuthCodeInfo = 8;
    public static final int AccountAndSecurity_kCallFuncRebindWechat = 9;
    /**
     * The identifier repeats Get, as GetGetAccountWatermarkId, and references have to use it
     * exactly as written.
     */
    public static final int AccountAndSecurity_kCallFuncGetGetAccountWatermarkId = 10;
    public static final int AccountAndSecurity_kCallFuncWechatAuthVerify = 11;
    public static final int AccountAndSecurity_kCallFuncWechatBindVerify = 12;
    public static final int AccountAndSecurity_kCallFuncRegisterBindWechat = 13;
    //================================ Account And Security End ===========================================================================


    //================================ AccountProfile Start ===========================================================================
    @IntDef({
            // This lists the two district codes, 0 and 1, which are declared near the end of the
            // AccountProfile section. 0 there equals AccountProfile_kAccountFree, so a bare 0
            // cannot tell a district from an account level.
            AccountProfile_kAccountDistricInternal,     // 境内账号
            AccountProfile_kAccountDistricOverseas,     // 境外账号
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAccountProfileAccountDistrictType {
    }

    /**
     * A single-member list: only AccountProfile_kAccountEnterpriseFreeMemberShip, which is 19,
     * satisfies lint for an int annotated with this type.
     */
    @IntDef({
            AccountProfile_kAccountEnterpriseFreeMemberShip,       // 企业免费会员
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAccountProfileEnterpriseFreeType {
    }

    /**
     * Only AccountProfile_kAccountFree (0) and AccountProfile_kAccountEnterprise (2) are listed.
     * For an int carrying this annotation, lint accepts these two account-level codes and none of
     * the others declared further down, such as 1 or 17.
     */
    @IntDef({
            AccountProfile_kAccountFree,
            AccountProfile_kAccountEnterprise,                         // 旧版企业
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAccountProfileAccountType {
    }

    // Operate Type
    @IntDef({
            // All ten operate codes are listed, but their order differs from the numeric order:
            // UnBind comes before Bind, and ResetPassword before SwitchAvatar. This has no effect,
            // because @IntDef checks membership, not position.
            AccountProfile_kOperateSetNickName,         // 修改昵称
            AccountProfile_kOperateSetEmail,            // 设置邮箱
            AccountProfile_kOperateUnBindWechat,        // 解绑微信
            AccountProfile_kOperateBindWechat,          // 绑定微信
            AccountProfile_kOperateResetPassword,       // 重置密码
            AccountProfile_kOperateSwitchAvatar,        // 更改头像
            AccountProfile_kOperateDelayShowToast,      // 延时显示Toast
            AccountProfile_kOperateSetPhone,            // 设置手机
            AccountProfile_kOperateRebindPhone,         // 重绑定手机
            AccountProfile_kOperateShowToastOnProfile,  // 在Profile页面显示操作结果
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAccountProfileOperateType {
    }

    /**
     * Operate codes run 1 to 10 without gaps in declaration order. There is no 0 member, so an int
     * field left at its default of 0 matches no operate type.
     */
    public static final int AccountProfile_kOperateSetNickName = 1;
    public static final int AccountProfile_kOperateSetEmail = 2;
    public static final int AccountProfile_kOperateBindWechat = 3;
    public static final int AccountProfile_kOperateUnBindWechat = 4;
    public static final int AccountProfile_kOperateSwitchAvatar = 5;
    public static final int AccountProfile_kOperateResetPassword = 6;
    public static final int AccountProfile_kOperateDelayShowToast = 7;
    public static final int AccountProfile_kOperateSetPhone = 8;
    public static final int AccountProfile_kOperateRebindPhone = 9;
    public static final int AccountProfile_kOperateShowToastOnProfile = 10;

    public static final int AccountProfile_kProfileEventPriorityProfileVM = 1;
    public static final int AccountProfile_kProfileEventPriorityHomeVM = 2;

    @IntDef({
            AccountProfile_kProfileEventPriorityProfileVM,
            AccountProfile_kProfileEventPriorityHomeVM,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAccountProfileAccountProfileEventPriority {
    }

    /**
     * Profile event codes are mostly declared in ascending order from 1 to 52, but 11, 12 and 29
     * are declared only at the end of the block, after 52. The block holds 41 distinct codes, and
     * 3, 9, 10, 20, 22, 24, 25, 26, 28, 30 and 47 are unassigned. Check the whole block before
     * giving a new event a number.
     */
    public static final int AccountProfile_kAccountEventUpdateProfileErr = 1;
    public static final int AccountProfile_kAccountEventSetNickName = 2;
    /**
     * 3 is unassigned, so the count jumps from AccountProfile_kAccountEventSetNickName at 2 to
     * this constant at 4.
     */
    public static final int AccountProfile_kAccountEventSendEmailCode = 4;
    public static final int AccountProfile_kAccountEventUnBindWechat = 5;
    public static final int AccountProfile_kAccountEventSwitchAvatar = 6;
    public static final int AccountProfile_kAccountEventOperateSuccess = 7;
    public static final int AccountProfile_kAccountEventReceiveUIConfig = 8;
    /**
     * Numbering jumps from 8 to 13 here. 11 and 12 are taken by
     * AccountProfile_kAccountEventReceiveCorpType and AccountProfile_kAccountEventUpdateProfile
     * further down, while 9 and 10 stay unassigned.
     */
    public static final int AccountProfile_kAccountEventAvatarUrlUpdate = 13;
    public static final int AccountProfile_kAccountEventPayPlanUpgrade = 14;
    public static final int AccountProfile_kAccountEventPayPlanRenewal = 15;
    public static final int AccountProfile_kAccountEventPayPlanExpand = 16;
    public static final int AccountProfile_kAccountEventCheckUpdate = 17;
    public static final int AccountProfile_kAccountEventPayPlanDowngrade = 18;
    public static final int AccountProfile_kAccountEventResetAvatar = 19;
    public static final int AccountProfile_kAccountEventLinkedInBindURL = 21;
    public static final int AccountProfile_kAccountEventQueryShowActivitySpaceEntrance = 23;
    /**
     * 27 follows 23, leaving 24 to 26 unassigned. 28 is also free, and 29 belongs to
     * AccountProfile_kEventCorpRealNameVerifyNotify, declared at the end of the block.
     */
    public static final int AccountProfile_kAccountEventGetActivityBanner = 27;
    /**
     * 31 follows 27 in the listing, and 30 is unassigned in this group.
     */
    public static final int AccountProfile_kAccountEventGetCorpBenefitInfo = 31;
    public static final int AccountProfile_kAccountEventProfileAccountPayGuide = 32;
    public static final int AccountProfile_kAccountEventAccountInfoChanged = 33;
    public static final int AccountProfile_kAccountEventAccountPushPopScheme = 34;
    public static final int AccountProfile_kAccountEventAttachSwitchAccount = 35;
    public static final int AccountProfile_kAccountEventSwitchToCorpId = 36;
    public static final int AccountProfile_kAccountEventSwitchAccountGuideAlertShow = 37;
    public static final int AccountProfile_kAccountEventFinishGetCreateOrgUrl = 38;
    public static final int AccountProfile_kAccountEventUIConfigImageDownloadSuccess = 39;
    public static final int AccountProfile_kAccountEventSocialProfileInfoComplete = 40;
    public static final int AccountProfile_kAccountEventQueryPersonDetailComplete = 41;
    public static final int AccountProfile_kAccountEventProfileSelectingAvatar = 42;
    public static final int AccountProfile_kAccountEventCorpTrialGuide = 43;
    public static final int AccountProfile_kAccountEventJumpPrivacySetting = 44;
    public static final int AccountProfile_kAccountEventSetProfileHasAlert = 45;
    public static final int AccountProfile_kAccountEventProfileShowCertificationInfoGuide = 46;
    /**
     * 47 is unassigned: this constant takes 48, after
     * AccountProfile_kAccountEventProfileShowCertificationInfoGuide at 46.
     */
    public static final int AccountProfile_kAccountEventAccountLevelChanged = 48;
    public static final int AccountProfile_kAccountEventProfileCertificationStatusChanged = 49;
    public static final int AccountProfile_kAccountEventSyncWechatAvatarFailed = 50;
    public static final int AccountProfile_kAccountEventSyncWechatAvatarShowLoading = 51;
    /**
     * At 52 this is the largest profile event code, even though three smaller codes are declared
     * after it.
     */
    public static final int AccountProfile_kAccountEventUpdateVerifySSOResult = 52;
    /**
     * These two are declared after 52 yet take 11 and 12, filling part of the gap between 8 and
     * 13. 9 and 10 remain unassigned.
     */
    public static final int AccountProfile_kAccountEventReceiveCorpType = 11;
    public static final int AccountProfile_kAccountEventUpdateProfile = 12;
    /**
     * This name uses AccountProfile_kEvent rather than AccountProfile_kAccountEvent, so a search
     * on the longer prefix misses it. Three constants in this class end in
     * CorpRealNameVerifyNotify: 29 here, 20 in Authorize and 1 in BlockForSecurity, so none can
     * stand in for another.
     */
    public static final int AccountProfile_kEventCorpRealNameVerifyNotify = 29;

    @IntDef({
            // The order of this list does not follow the declarations; for example,
            // AccountProfile_kEventCorpRealNameVerifyNotify (29) comes before
            // AccountProfile_kAccountEventReceiveCorpType (11). Lint only tests whether a value is
            // among the listed ones, so the order carries no meaning.
            AccountProfile_kAccountEventUpdateProfileErr,
            AccountProfile_kAccountEventSetNickName,
            AccountProfile_kAccountEventSendEmailCode,
            AccountProfile_kAccountEventUnBindWechat,
            AccountProfile_kAccountEventSwitchAvatar,
            AccountProfile_kAccountEventOperateSuccess,
            AccountProfile_kAccountEventReceiveUIConfig,
            AccountProfile_kEventCorpRealNameVerifyNotify,
            AccountProfile_kAccountEventReceiveCorpType,
            AccountProfile_kAccountEventUpdateProfile,
            AccountProfile_kAccountEventLinkedInBindURL,
            AccountProfile_kAccountEventAvatarUrlUpdate,
            AccountProfile_kAccountEventPayPlanUpgrade,
            AccountProfile_kAccountEventPayPlanRenewal,
            AccountProfile_kAccountEventPayPlanExpand,
            AccountProfile_kAccountEventCheckUpdate,
            AccountProfile_kAccountEventPayPlanDowngrade,
            AccountProfile_kAccountEventResetAvatar,
            AccountProfile_kAccountEventLinkedInBindURL,
            AccountProfile_kAccountEventQueryShowActivitySpaceEntrance,
            AccountProfile_kAccountEventGetActivityBanner,
            AccountProfile_kAccountEventGetCorpBenefitInfo,
            AccountProfile_kAccountEventProfileAccountPayGuide,
            AccountProfile_kAccountEventAccountInfoChanged,
            AccountProfile_kAccountEventAccountPushPopScheme,
            AccountProfile_kAccountEventAttachSwitchAccount,
            AccountProfile_kAccountEventSwitchToCorpId,
            AccountProfile_kAccountEventSwitchAccountGuideAlertShow,
            AccountProfile_kAccountEventFinishGetCreateOrgUrl,
            AccountProfile_kAccountEventUIConfigImageDownloadSuccess,
            AccountProfile_kAccountEventSocialProfileInfoComplete,
            AccountProfile_kAccountEventProfileSelectingAvatar,
            AccountProfile_kAccountEventCorpTrialGuide,
            AccountProfile_kAccountEventJumpPrivacySetting,
            AccountProfile_kAccountEventSetProfileHasAlert,
            AccountProfile_kAccountEventProfileShowCertificationInfoGuide,
            AccountProfile_kAccountEventAccountLevelChanged,
            AccountProfile_kAccountEventProfileCertificationStatusChanged,
            AccountProfile_kAccountEventSyncWechatAvatarFailed,
            AccountProfile_kAccountEventSyncWechatAvatarShowLoading,
            AccountProfile_kAccountEventUpdateVerifySSOResult,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAccountProfileAccountProfileEvent {
    }

    // CallFunc
    public static final int AccountProfile_kEnumUnKnown = 0;
    /**
     * These three enum codes sit under the CallFunc heading, with AccountProfile_kEnumUnKnown at 0
     * just above, but they form a separate 0 to 2 set. 1 is AccountProfile_kEnumFree and also
     * AccountProfile_kCallFuncUpdateProfile, and 2 is AccountProfile_kEnumMemberShip and also
     * AccountProfile_kCallFuncGetProfileUIConfig.
     */
    public static final int AccountProfile_kEnumFree = 1;
    public static final int AccountProfile_kEnumMemberShip = 2;
    /**
     * The 59 call-function codes declared from here are all distinct and lie between 1 and 74, but
     * they appear in no numeric order. Values 5, 7, 10, 13, 19, 21, 22, 26, 27, 28, 34, 35, 37, 38
     * and 65 are unassigned. Neighbours in the listing are not neighbours in value, so find a free
     * number by scanning the full block, not just the lines around the insertion point.
     */
    public static final int AccountProfile_kCallFuncUpdateProfile = 1;
    public static final int AccountProfile_kCallFuncQueryUIConfig = 3;
    public static final int AccountProfile_kCallFuncSwitchAvatar = 8;
    /**
     * This constant is valued 4 though declared after 8.
     * AccountProfile_kCallFuncGetProfileUIConfig, which takes 2, is declared much later in the
     * block.
     */
    public static final int AccountProfile_kCallFuncSetNickName = 4;
    /**
     * This run falls from 57 to 46, with 55 and 52 taken by constants declared further on.
     */
    public static final int AccountProfile_kCallFuncGetTugecaoLogId = 57;
    public static final int AccountProfile_kCallFuncUseProfileMixData = 56;
    public static final int AccountProfile_kCallFuncGetCertifiedDeviceUrl = 54;
    public static final int AccountProfile_kCallFuncGetFeedbackUrl = 53;
    public static final int AccountProfile_kCallFuncGetCreateOrgUrl = 51;
    public static final int AccountProfile_kCallFuncMarkStartCreateOrg = 50;
    public static final int AccountProfile_kCallFuncInRingingPageView = 49;
    public static final int AccountProfile_kCallFuncNewOrgGuideAlertDismiss = 48;
    public static final int AccountProfile_kCallFuncDelayCheckOrgGuide = 47;
    public static final int AccountProfile_kCallFuncCheckShouldShowOrgGuide = 46;
    /**
     * 64 interrupts the descending run, which resumes at 44. 45 belongs to
     * AccountProfile_kCallFuncSwitchToCorpId, declared later.
     */
    public static final int AccountProfile_kCallFuncProfileShowCertificationInfoGuide = 64;
    public static final int AccountProfile_kCallFuncGetNewOrgGuideData = 44;
    public static final int AccountProfile_kCallFuncSetSocialProfileInfo = 60;
    public static final int AccountProfile_kCallFuncUpdateSocialProfileInfo = 59;
    public static final int AccountProfile_kCallFuncGetSocialProfileInfo = 58;
    public static final int AccountProfile_kCallFuncGetProfileFunctionData = 55;
    /**
     * 17 sits among values in the 50s and 60s here. AccountProfile_kCallFuncGetActivePayPlan at 16
     * and AccountProfile_kCallFuncGetComplaintUrl at 18 are declared further down.
     */
    public static final int AccountProfile_kCallFuncGetTucaoUrl = 17;
    public static final int AccountProfile_kCallFuncSetProfileHasAlert = 62;
    public static final int AccountProfile_kCallFuncGetCorpTrialGuide = 63;
    public static final int AccountProfile_kCallFuncCheckCanCreateOrgUrl = 52;
    public static final int AccountProfile_kCallFuncGetCertificationInfo = 66;
    public static final int AccountProfile_kCallFuncGetAccountLevelInfo = 67;
    public static final int AccountProfile_kCallFuncGetCorpIconInfo = 68;
    public static final int AccountProfile_kCallFuncProfileSelectingAvatar = 61;
    public static final int AccountProfile_kCallFuncClearProfile = 15;
    public static final int AccountProfile_kCallFuncSetAvatarImagePath = 43;
    public static final int AccountProfile_kCallFuncGetAvatarImagePath = 42;
    public static final int AccountProfile_kCallFuncSwitchToCorpId = 45;
    public static final int AccountProfile_kCallFuncGetCorpType = 11;
    public static final int AccountProfile_kCallFuncSetManagerAccountExpired = 41;
    public static final int AccountProfile_kCallFuncSendEmailCode = 6;
    public static final int AccountProfile_kCallFuncGetProfileUIConfig = 2;
    public static final int AccountProfile_kCallFuncSyncWechatAvatar = 70;
    public static final int AccountProfile_kCallFuncEnableSyncWechatAvatar = 69;
    public static final int AccountProfile_kCallFuncSyncWechatAvatarShowLoading = 71;
    public static final int AccountProfile_kCallFuncUpdateCustomNameBadgeIntroduction = 72;
    public static final int AccountProfile_kCallFuncUpdateVerifySSOResult = 73;
    /**
     * At 74 this is the largest profile call-function code. The surrounding listing reads 70, 69,
     * 71, 72, 73, 74, so only 69 is out of step.
     */
    public static final int AccountProfile_kCallFuncGetBusinessModelField = 74;
    /**
     * From here the listing drops back to smaller values: 20, 36, then 33 down to 29, ending with
     * scattered codes between 9 and 40.
     */
    public static final int AccountProfile_kCallFuncCheckUpdate = 20;
    public static final int AccountProfile_kCallFuncGetVersionIntroduceUrl = 36;
    public static final int AccountProfile_kCallFuncGetLastAuthState = 33;
    public static final int AccountProfile_kCallFuncGetActivityBannerConfig = 32;
    public static final int AccountProfile_kCallFuncQueryProfileBusinessInfo = 31;
    public static final int AccountProfile_kCallFuncQueryPayPlan = 30;
    public static final int AccountProfile_kCallFuncQueryIsPersonalAccount = 29;
    public static final int AccountProfile_kCallFuncOperateSuccess = 9;
    public static final int AccountProfile_kCallFuncGetActivePayPlan = 16;
    public static final int AccountProfile_kCallFuncCanRebindPhone = 23;
    public static final int AccountProfile_kCallFuncQueryHasPaidOrder = 24;
    public static final int AccountProfile_kCallFuncQueryShowActivitySpaceEntrance = 25;
    public static final int AccountProfile_kCallFuncGetComplaintUrl = 18;
    public static final int AccountProfile_kCallFuncQueryProfile = 12;
    public static final int AccountProfile_kCallFuncGetCorpBenefitInfo = 39;
    public static final int AccountProfile_kCallFuncGetProfileAccountPayGuide = 40;
    /**
     * This is the last declared profile call function, at 14. Below it, 13 is unassigned, and 15
     * above it is AccountProfile_kCallFuncClearProfile.
     */
    public static final int AccountProfile_kCallFuncQueryAccountType = 14;

    @IntDef({
            AccountProfile_kCallFuncUpdateProfile,
            AccountProfile_kCallFuncQueryUIConfig,
            AccountProfile_kCallFuncSwitchAvatar,
            AccountProfile_kCallFuncOperateSuccess,
            AccountProfile_kCallFuncGetCorpType,
            AccountProfile_kCallFuncQueryProfile,
            AccountProfile_kCallFuncGetActivePayPlan,
            AccountProfile_kCallFuncCanRebindPhone,
            AccountProfile_kCallFuncQueryHasPaidOrder,
            AccountProfile_kCallFuncQueryShowActivitySpaceEntrance,
            AccountProfile_kCallFuncGetComplaintUrl,
            AccountProfile_kCallFuncGetCorpBenefitInfo,
            AccountProfile_kCallFuncGetProfileAccountPayGuide,
            AccountProfile_kCallFuncGetLastAuthState,
            AccountProfile_kCallFuncQueryProfileBusinessInfo,
            AccountProfile_kCallFuncQueryPayPlan,
            AccountProfile_kCallFuncQueryAccountType,
            AccountProfile_kCallFuncClearProfile,
            AccountProfile_kCallFuncSendEmailCode,
            AccountProfile_kCallFuncQueryIsPersonalAccount,
            AccountProfile_kCallFuncSetAvatarImagePath,
            AccountProfile_kCallFuncGetAvatarImagePath,
            AccountProfile_kCallFuncSwitchToCorpId,
            AccountProfile_kCallFuncGetCorpBenefitInfo,
            AccountProfile_kCallFuncGetProfileAccountPayGuide,
            AccountProfile_kCallFuncGetVersionIntroduceUrl,
            AccountProfile_kCallFuncCheckShouldShowOrgGuide,
            AccountProfile_kCallFuncDelayCheckOrgGuide,
            AccountProfile_kCallFuncNewOrgGuideAlertDismiss,
            AccountProfile_kCallFuncInRingingPageView,
            AccountProfile_kCallFuncMarkStartCreateOrg,
            AccountProfile_kCallFuncGetCreateOrgUrl,
            AccountProfile_kCallFuncCheckCanCreateOrgUrl,
            AccountProfile_kCallFuncGetCertifiedDeviceUrl,
            AccountProfile_kCallFuncGetFeedbackUrl,
            AccountProfile_kCallFuncGetProfileFunctionData,
            AccountProfile_kCallFuncUseProfileMixData,
            AccountProfile_kCallFuncGetTugecaoLogId,
            AccountProfile_kCallFuncSetSocialProfileInfo,
            AccountProfile_kCallFuncUpdateSocialProfileInfo,
            AccountProfile_kCallFuncGetSocialProfileInfo,
            AccountProfile_kCallFuncProfileSelectingAvatar,
            AccountProfile_kCallFuncGetCorpTrialGuide,
            AccountProfile_kCallFuncSetProfileHasAlert,
            AccountProfile_kCallFuncProfileShowCertificationInfoGuide,
            AccountProfile_kCallFuncGetCorpTrialGuide,
            AccountProfile_kCallFuncGetCertificationInfo,
            AccountProfile_kCallFuncSyncWechatAvatar,
            AccountProfile_kCallFuncEnableSyncWechatAvatar,
            AccountProfile_kCallFuncGetCorpIconInfo,
            AccountProfile_kCallFuncGetAccountLevelInfo,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAccountProfileAccountProfileCallFunc {
    }

    // 账号级别
    public static final int AccountProfile_kAccountUnKnown = -1;              // 未知
    /**
     * Account-level codes are not consecutive: 0, 1, 2, then 11 and 15 to 19, with
     * AccountProfile_kAccountUnKnown at -1 just above, ten codes in all. A range test such as
     * level >= 0 && level <= 2 leaves out most levels. Because 0 is the free level, an int field
     * left at its default reads as free rather than unknown.
     */
    public static final int AccountProfile_kAccountFree = 0;                  // 免费用户
    public static final int AccountProfile_kAccountProfession = 1;            // 专业版用户
    public static final int AccountProfile_kAccountEnterprise = 2;            // 旧版企业用户
    /**
     * 17 is declared before 16, and 11 comes before both, so declaration order says nothing about
     * value. Code that has to cover every level needs to name each constant.
     */
    public static final int AccountProfile_kAccountMemberShip = 17;           // 会员用户
    public static final int AccountProfile_kAccountEducate = 16;              // 教育版用户
    public static final int AccountProfile_kAccountTeam = 11;                 // 团队版用户
    public static final int AccountProfile_kAccountEnterpriseFree = 15;       // 企业免费用户(创建的企业)
    public static final int AccountProfile_kAccountOrganization = 18;         // 旧版企业加入用户
    /**
     * 19 is the one value listed by wemeetAccountProfileEnterpriseFreeType near the top of the
     * section.
     */
    public static final int AccountProfile_kAccountEnterpriseFreeMemberShip = 19;         // 企业免费版会员

    // 境内、境外账号区分
    public static final int AccountProfile_kAccountDistricInternal = 0;       // 境内账号
    /**
     * District codes are 0 and 1, the two values listed by
     * wemeetAccountProfileAccountDistrictType. 0 matches the Java int default, so an unassigned
     * district reads as AccountProfile_kAccountDistricInternal.
     */
    public static final int AccountProfile_kAccountDistricOverseas = 1;       // 境外账号

    /**
     * Avatar sync failure reasons run 0 to 7 with no gaps, and kSyncFailedReasonCommon is 0, which
     * an unassigned int also holds. Unlike the other constants in this section these names lack
     * the AccountProfile_ prefix, so a search by section prefix misses them.
     */
    public static final int kSyncFailedReasonCommon = 0;
    public static final int kSyncFailedReasonUserUnsupport = 1;
    public static final int kSyncFailedReasonUnbindWechat = 2;
    public static final int kSyncFailedReasonWechatAuthFailed = 3;
    public static final int kSyncFailedReasonWechatAuthInterrupt = 4;
    public static final int kSyncFailedReasonServerFailed = 5;
    public static final int kSyncFailedReasonQueryProfileFailed = 6;
    public static final int kSyncFailedReasonQueryProfileTimeout = 7;

    @IntDef({
        // All eight failure reasons are listed, matching the 0 to 7 range, so lint accepts each
        // declared reason and nothing else.
        kSyncFailedReasonCommon,
        kSyncFailedReasonUserUnsupport,
        kSyncFailedReasonUnbindWechat,
        kSyncFailedReasonWechatAuthFailed,
        kSyncFailedReasonWechatAuthInterrupt,
        kSyncFailedReasonServerFailed,
        kSyncFailedReasonQueryProfileFailed,
        kSyncFailedReasonQueryProfileTimeout,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSyncWechatAvatarFailedReason {
    }
    //================================ AccountProfile End ===========================================================================


    //================================ HotSwitchLoadingText Start ===========================================================================

    public static final int HotSwitchLoadingText_kEventNotifyLoadingText = 1;

    /**
     * This list holds only HotSwitchLoadingText_kEventNotifyLoadingText, so 1 is the single value
     * lint accepts where this annotation is applied.
     */
    @IntDef({
            HotSwitchLoadingText_kEventNotifyLoadingText,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHotSwitchLoadingTextHotSwitchLoadingTextEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHotSwitchLoadingTextHotSwitchLoadingCallFunc {
    }

    /**
     * The one call-function code is 1, the same number as the one event code above. The two can
     * only be told apart by whether the int is handled as an event or as a call.
     */
    public static final int HotSwitchLoadingText_kCallFuncGetLoadingText = 1;
    //================================ HotSwitchLoadingText End ===========================================================================


    //================================ Authorize Constants Start ===========================================================================

    @IntDef({
            // This lists the three request states declared at the end of the Authorize section,
            // with values 0 to 2. They are referenced before their declaration, which Java allows
            // in annotation values.
            Authorize_kRequesting,
            Authorize_kRequstAuthCodeExpired,
            Authorize_kRequstAuthCodeExpiring,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAuthorizeRequestAuthCodeState {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAuthorizeRequestState {
    }

    @IntDef({
            // All eight auth states declared below are listed, with values 1 to 8, so 0 is outside
            // the accepted set.
            Authorize_kStateStateNone,
            Authorize_kStateStateAuthorized,
            Authorize_kStateStateAuthing,
            Authorize_kStateStateUnauthorized,
            Authorize_kStateStateOffline,
            Authorize_kStateStateAuthFailed,
            Authorize_kStateStateReAuthing,
            Authorize_kStateStateCancelAuth,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAuthorizeState {
    }

    // kFunErrCode
    public static final int Authorize_kSuccess = 1;
    /**
     * Under the kFunErrCode heading, success is 1 and error is 2, so neither equals 0. A result
     * variable left at the int default matches neither constant.
     */
    public static final int Authorize_kError = 2;

    // authrize state
    public static final int Authorize_kStateStateNone = 1;
    /**
     * Auth states run 1 to 8 without gaps, and Authorize_kStateStateNone on the line above is 1
     * rather than 0. Code that wants the none state has to compare against that constant instead
     * of testing for zero.
     */
    public static final int Authorize_kStateStateAuthorized = 2;
    public static final int Authorize_kStateStateAuthing = 3;
    public static final int Authorize_kStateStateUnauthorized = 4;
    public static final int Authorize_kStateStateOffline = 5;
    public static final int Authorize_kStateStateAuthFailed = 6;
    public static final int Authorize_kStateStateReAuthing = 7;
    public static final int Authorize_kStateStateCancelAuth = 8;


    /**
     * These two event codes, 1 and 5, are declared apart from the other Authorize events, which
     * follow the call-function block and take 2 to 4 and 6 to 36. Together they use each value
     * from 1 to 36 exactly once.
     */
    public static final int Authorize_kEventStateUpdate = 1;
    public static final int Authorize_kEventAuthFailed = 5;

    @IntDef({
            // The list order does not follow values; for example, Authorize_kCallFuncReconnect (6)
            // is listed before Authorize_kCallFuncQueryAuthData (3), and lint ignores the order.
            Authorize_kCallFuncAuthorize,
            Authorize_kCallFuncUnauthorize,
            Authorize_kCallFuncReconnect,
            Authorize_kCallFuncQueryAuthData,
            Authorize_kCallFuncQueryAuthState,
            Authorize_kCallFuncQueryAuthResult,
            Authorize_kCallFuncQueryCanQuickAuth,
            Authorize_kCallFuncIsAuthed,
            Authorize_kkCallFuncCheckIsGuest,
            Authorize_kCallFuncSSOAuthorize,
            Authorize_kCallFuncAccountAuthorize,
            Authorize_kCallFuncReconnectIfAppSnap,
            Authorize_kCallFuncResume,
            Authorize_kCallFuncPause,
            Authorize_kCallFuncDisconnect,
            Authorize_kCallFuncGetRegisterUrl,
            Authorize_kCallFuncGetResetPassworkUrl,
            Authorize_kCallFuncNotifyIfNeeded,
            Authorize_kCallFuncGetQRCode,
            Authorize_kCallFuncReconnectForceKickout,
            Authorize_kCallFuncWeworkRingAuthorize,
            Authorize_kCallFuncSaveKickoutDialogParams,
            Authorize_kCallFuncSaveSecurityTipsParams,
            Authorize_kCallFuncContinueWithAuthorizeConflict,
            Authorize_kCallFuncAuthorizeAsVisitor,
            Authorize_kCallFuncGetResetPassworkByEmailUrl,
            Authorize_kCallFuncNotifyTokenIllegal,
            Authorize_kCallFuncCheckLoginStatus,
            Authorize_kCallFuncSetCorpUserRealNameSkip,
            Authorize_kCallFuncCloseCorpRealNameAlert,
            Authorize_kCallFuncContinueLoginAuthCode,
            Authorize_kCallFuncSaveIsRealNameAuthorize,
            Authorize_kCallFuncGetIsRealNameAuthorize,
            Authorize_kCallFuncGetStateUpdateParam,
            Authorize_kCallFuncDeviceVerifySelection,
            Authorize_kCallFuncSetIsSwitchAccount,
            Authorize_kCallFuncGetIsSwitchAccount,
            Authorize_kCallFuncShowAccountAppleAlert,
            Authorize_kCallFuncGetRouterToGuideViewFromSwitchAccount,
            Authorize_kCallFuncSetRouterToGuideViewFromSwitchAccount,
            Authorize_kCallFuncSafetyVerifyComplete,
            Authorize_kCallFuncStartSafetyVerify,
            Authorize_kCallFuncLoginDisposeLoading,
            Authorize_kCallFuncRestoreVisitorState,
            Authorize_kCallFuncSetIsSafetyLoginVerify,
            Authorize_kCallFuncGetIsSafetyLoginVerify,
            Authorize_kCallSetIsShowAlertTips,
            Authorize_kCallGetIsShowAlertTips,
            Authorize_kCallReportExpiredRoomsLogout,
            Authorize_kCallGetExpiredRoomsInfoData,
            Authorize_kCallGetExpiredRoomsAuthData,
            Authorize_kCallFuncDissMeetingViewWithUnauthorize,
            Authorize_kCallGetIsTokenExpired,
            Authorize_kCallFuncTempUnauthorize,
            Authorize_kCallFuncTempUnauthDismiss,
            Authorize_kCallFuncRefreshTokenFromServer,
            Authorize_kCallFuncEncodeHardwareFingerprintInfo,
            Authorize_kCallFuncIsAuthFailed,
            Authorize_kCallFuncAbortUserAuthStateMachine,
            Authorize_kCallFuncRefreshTokenIfNeed,
            Authorize_kCallFuncStartInNoNeedShowExpiredAlertScene,
            Authorize_kCallFuncEndInNoNeedShowExpiredAlertScene,
            Authorize_kCallFuncClearInNoNeedShowExpiredAlertScene,
            Authorize_kCallFuncUnAuthByUserWhenTokenExpired,
            Authorize_kCallFuncResetRestoreVisitorStateFlag,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAuthorizeAuthorizeCallFunc {
    }

    /**
     * This call-function block uses each value from 1 to 75 exactly once, but several constants
     * are declared out of numeric order. No number below 76 is free in this group.
     */
    public static final int Authorize_kCallFuncAuthorize = 1;

    public static final int Authorize_kCallFuncUnauthorize = 2;

    public static final int Authorize_kCallFuncQueryAuthData = 3;

    public static final int Authorize_kCallFuncQueryAuthResult = 4;

    /**
     * 6 follows 4 here. 5 is Authorize_kCallFuncAuthorizeAsVisitor, declared after the constant
     * valued 23.
     */
    public static final int Authorize_kCallFuncReconnect = 6;

    public static final int Authorize_kCallFuncDisconnect = 7;

    public static final int Authorize_kCallFuncQueryCanQuickAuth = 8;

    public static final int Authorize_kCallFuncIsAuthed = 9;

    public static final int Authorize_kCallFuncQueryAuthState = 10;

    public static final int Authorize_kCallFuncResume = 11;

    public static final int Authorize_kCallFuncPause = 12;

    public static final int Authorize_kCallFuncAccountAuthorize = 13;

    /**
     * 15 is declared before 14, which is Authorize_kCallFuncSSOAuthorize just below.
     */
    public static final int Authorize_kCallFuncReconnectIfAppSnap = 15;

    public static final int Authorize_kCallFuncSSOAuthorize = 14;

    public static final int Authorize_kCallFuncGetRegisterUrl = 16;

    public static final int Authorize_kCallFuncGetResetPassworkUrl = 17;

    /**
     * The doubled k in Authorize_kkCallFuncCheckIsGuest is part of the identifier, and references
     * must spell it that way.
     */
    public static final int Authorize_kkCallFuncCheckIsGuest = 18;

    public static final int Authorize_kCallFuncNotifyIfNeeded = 19;

    public static final int Authorize_kCallFuncGetQRCode = 20;

    public static final int Authorize_kCallFuncSaveKickoutDialogParams = 21;

    public static final int Authorize_kCallFuncSaveSecurityTipsParams = 22;

    public static final int Authorize_kCallFuncContinueWithAuthorizeConflict = 23;

    /**
     * At 5, this fills the gap between Authorize_kCallFuncQueryAuthResult at 4 and
     * Authorize_kCallFuncReconnect at 6.
     */
    public static final int Authorize_kCallFuncAuthorizeAsVisitor = 5;

    /**
     * From here the next eleven values run 31, 30, 27, 26, 28, 29, 34, 25, 24, 33, 32, covering 24
     * to 34 in mixed order. Most of these names begin Authorize_kCall rather than
     * Authorize_kCallFunc, so a search on the longer prefix misses them.
     */
    public static final int Authorize_kCallGetIsAccountViolation = 31;

    public static final int Authorize_kCallSetIsAccountViolation = 30;

    public static final int Authorize_kCallGetScanUrlParams = 27;

    public static final int Authorize_kCallGetIsAppResumed = 26;

    public static final int Authorize_kCallBackupAndLogout = 28;

    public static final int Authorize_kCallGetBackupInfo = 29;

    public static final int Authorize_kCallGetWeworkLogoShow = 34;

    public static final int Authorize_kCallGetSecurityTipsParams = 25;

    public static final int Authorize_kCallGetKickoutDialogParams = 24;

    public static final int Authorize_kCallFuncReconnectForceKickout = 33;

    public static final int Authorize_kCallFuncWeworkRingAuthorize = 32;

    /**
     * After 34, the values climb by one from 35 to 47 with no gaps.
     */
    public static final int Authorize_kCallFuncGetResetPassworkByEmailUrl = 35;

    public static final int Authorize_kCallFuncNotifyTokenIllegal = 36;

    public static final int Authorize_kCallFuncCheckLoginStatus = 37;

    public static final int Authorize_kCallFuncSetCorpUserRealNameSkip = 38;

    public static final int Authorize_kCallFuncCloseCorpRealNameAlert = 39;

    public static final int Authorize_kCallFuncContinueLoginAuthCode = 40;

    public static final int Authorize_kCallFuncSaveIsRealNameAuthorize = 41;

    public static final int Authorize_kCallFuncGetIsRealNameAuthorize = 42;

    public static final int Authorize_kCallFuncGetStateUpdateParam = 43;

    public static final int Authorize_kCallFuncDeviceVerifySelection = 44;

    public static final int Authorize_kCallFuncSetIsSwitchAccount = 45;

    public static final int Authorize_kCallFuncGetIsSwitchAccount = 46;

    public static final int Authorize_kCallFuncShowAccountAppleAlert = 47;

    /**
     * 49 is declared before 48, which is its Set counterpart just below.
     */
    public static final int Authorize_kCallFuncGetRouterToGuideViewFromSwitchAccount = 49;

    public static final int Authorize_kCallFuncSetRouterToGuideViewFromSwitchAccount = 48;

    public static final int Authorize_kCallFuncSafetyVerifyComplete = 50;

    public static final int Authorize_kCallFuncStartSafetyVerify = 51;

    public static final int Authorize_kCallFuncLoginDisposeLoading = 52;

    public static final int Authorize_kCallFuncRestoreVisitorState = 53;

    public static final int Authorize_kCallFuncSetIsSafetyLoginVerify = 54;

    public static final int Authorize_kCallFuncGetIsSafetyLoginVerify = 55;

    /**
     * 57 is declared before 56, reversed in the same way as the pair above.
     */
    public static final int Authorize_kCallSetIsShowAlertTips = 57;

    public static final int Authorize_kCallGetIsShowAlertTips = 56;

    public static final int Authorize_kCallReportExpiredRoomsLogout = 58;

    public static final int Authorize_kCallGetExpiredRoomsInfoData = 59;

    public static final int Authorize_kCallGetExpiredRoomsAuthData = 60;

    public static final int Authorize_kCallFuncDissMeetingViewWithUnauthorize = 61;

    public static final int Authorize_kCallGetIsTokenExpired = 62;

    /**
     * 63 takes the next value after 62 and starts the last run, which climbs by one to 75.
     */
    public static final int Authorize_kCallCheckForbiddenVersion = 63;

    // Unauthed state调用，临时清除清除token
    public static final int Authorize_kCallFuncTempUnauthorize = 64;

    // 撤销TempUnauthorize操作，恢复token
    public static final int Authorize_kCallFuncTempUnauthDismiss = 65;

    public static final int Authorize_kCallFuncRefreshTokenFromServer = 66;

    public static final int Authorize_kCallFuncEncodeHardwareFingerprintInfo = 67;

    public static final int Authorize_kCallFuncIsAuthFailed = 68;

    public static final int Authorize_kCallFuncAbortUserAuthStateMachine = 69;

    public static final int Authorize_kCallFuncRefreshTokenIfNeed = 70;

    public static final int Authorize_kCallFuncStartInNoNeedShowExpiredAlertScene = 71;

    public static final int Authorize_kCallFuncEndInNoNeedShowExpiredAlertScene = 72;

    public static final int Authorize_kCallFuncClearInNoNeedShowExpiredAlertScene = 73;

    public static final int Authorize_kCallFuncUnAuthByUserWhenTokenExpired = 74;

    /**
     * 75 is the largest Authorize call-function code and the last one declared.
     */
    public static final int Authorize_kCallFuncResetRestoreVisitorStateFlag = 75;

    /**
     * Events 2 to 4 and 6 to 36 are declared here in ascending order, one per value. 1 and 5 are
     * the two declared before the call-function block.
     */
    public static final int Authorize_kEventNotifyLogout = 2;
    public static final int Authorize_kEventQueryQuickAuthResult = 3;
    public static final int Authorize_kEventNetworkBreakup = 4;
    public static final int Authorize_kEventReconnectSuccess = 6;
    public static final int Authorize_kEventReconnectFailed = 7;
    public static final int Authorize_kEventReconnecting = 8;
    public static final int Authorize_kEventReconnectStop = 9;
    public static final int Authorize_kEventLocalDataLoaded = 10;
    public static final int Authorize_kEventBackupAndLogoutSuccess = 11;
    public static final int Authorize_kEventViolationAccount = 12;
    public static final int Authorize_kEventUnAuthorized = 13;
    public static final int Authorize_kEventAuthDataDeleted = 14;
    public static final int Authorize_kEventNotifyWeworkLogoAuthState = 15;
    public static final int Authorize_kEventAccountAuthSuccess = 16;
    public static final int Authorize_kEventNotifyWeworkModeUpdate = 17;
    public static final int Authorize_kEventAccountRiskVerify = 18;
    public static final int Authorize_kEventDisposeLoading = 19;
    public static final int Authorize_kEventCorpRealNameVerifyNotify = 20;
    public static final int Authorize_kEventCloseCorpRealNameVerifyAlert = 21;
    public static final int Authorize_kEventRealNameVerifyCompleteContinueLogin = 22;
    public static final int Authorize_kEventStartRealNameAuthorize = 23;
    public static final int Authorize_kEventShowAccountAppleAlert = 24;
    public static final int Authorize_kEventAccountSafetyVerifyComplete = 25;
    public static final int Authorize_kEventRestoreVisitorState = 26;
    public static final int Authorize_kEventStateUpdateOnlyForLogin = 27;
    public static final int Authorize_kEventApplyRoomsInfoFinished = 28;
    public static final int Authorize_kEventApplyRoomsAuthCodeFinished = 29;
    public static final int Authorize_kEventTempUnauthDismiss = 30;
    public static final int Authorize_kEventTempUnauthorize = 31;
    public static final int Authorize_kEventDissMeetingViewUnauthorize = 32;
    public static final int Authorize_kEventSSOAuthCodeConsumed = 33;
    public static final int Authorize_kEventAbortUserAuthStateMachine = 34;
    public static final int Authorize_kEventTokenExpiredByServerSwitch = 35;
    /**
     * 36 is the largest Authorize event code and the last one declared.
     */
    public static final int Authorize_kEventResetRestoreVisitorStateFlag = 36;

    @IntDef({
            Authorize_kEventStateUpdate,
            Authorize_kEventNotifyLogout,
            Authorize_kEventQueryQuickAuthResult,
            Authorize_kEventNetworkBreakup,
            Authorize_kEventAuthFailed,
            Authorize_kEventReconnectSuccess,
            Authorize_kEventReconnectFailed,
            Authorize_kEventReconnecting,
            Authorize_kEventReconnectStop,
            Authorize_kEventLocalDataLoaded,
            Authorize_kEventBackupAndLogoutSuccess,
            Authorize_kEventViolationAccount,
            Authorize_kEventUnAuthorized,
            Authorize_kEventAuthDataDeleted,
            Authorize_kEventNotifyWeworkLogoAuthState,
            Authorize_kEventAccountAuthSuccess,
            Authorize_kEventNotifyWeworkModeUpdate,
            Authorize_kEventAccountRiskVerify,
            Authorize_kEventDisposeLoading,
            Authorize_kEventCorpRealNameVerifyNotify,
            Authorize_kEventShowAccountAppleAlert,
            Authorize_kEventRestoreVisitorState,
            Authorize_kEventApplyRoomsAuthCodeFinished,
            Authorize_kEventApplyRoomsInfoFinished,
            Authorize_kEventTempUnauthDismiss,
            Authorize_kEventTempUnauthorize,
            Authorize_kEventDissMeetingViewUnauthorize,
            Authorize_kEventSSOAuthCodeConsumed,
            Authorize_kEventAbortUserAuthStateMachine,
            Authorize_kEventTokenExpiredByServerSwitch,
            Authorize_kEventResetRestoreVisitorStateFlag,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAuthorizeAuthorizeEvent {
    }

    /**
     * Source pages run 0 to 3 without gaps, and Authorize_AuthorizeFromPageNone is 0, so an
     * unassigned int field reads as no page. These names leave out the k that most constants in
     * the class carry after the group prefix.
     */
    public static final int Authorize_AuthorizeFromPageNone = 0;
    public static final int Authorize_AuthorizeFromPageLogining = 1;
    public static final int Authorize_AuthorizeFromPageSwitchLogin = 2;
    public static final int Authorize_AuthorizeFromPageRealNameAlert = 3;

    @IntDef({
            // All four source pages are listed, so lint accepts 0 to 3 for an int with this
            // annotation.
            Authorize_AuthorizeFromPageNone,
            Authorize_AuthorizeFromPageLogining,
            Authorize_AuthorizeFromPageSwitchLogin,
            Authorize_AuthorizeFromPageRealNameAlert
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAuthorizeAuthorizeFromPage {
    }

    /**
     * Continue-business ids run 0 to 4, with None at 0, the int default. DeviceVerify takes 1, and
     * the three SafetyVerify ids take 2 to 4 as a block.
     */
    public static final int Authorize_AuthorizeContinueBusinessIdNone = 0;
    public static final int Authorize_AuthorizeContinueBusinessIdDeviceVerify = 1;
    public static final int Authorize_AuthorizeContinueBusinessIdSafetyVerify = 2;
    public static final int Authorize_AuthorizeContinueBusinessIdScheduleSafetyVerify = 3;
    public static final int Authorize_AuthorizeContinueBusinessIdJoinSafetyVerify = 4;

    @IntDef({
            Authorize_AuthorizeContinueBusinessIdNone,
            Authorize_AuthorizeContinueBusinessIdDeviceVerify,
            Authorize_AuthorizeContinueBusinessIdSafetyVerify,
            Authorize_AuthorizeContinueBusinessIdScheduleSafetyVerify,
            Authorize_AuthorizeContinueBusinessIdJoinSafetyVerify,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAuthorizeAuthorizeContinueBusinessId {
    }

    /**
     * These three are the values of wemeetAuthorizeRequestAuthCodeState near the top of the
     * section. They start at 0, whereas the auth states start at 1, so 1 is
     * Authorize_kRequstAuthCodeExpired here but Authorize_kStateStateNone there.
     */
    public static final int Authorize_kRequesting = 0;
    public static final int Authorize_kRequstAuthCodeExpired = 1;
    public static final int Authorize_kRequstAuthCodeExpiring = 2;

    //================================ Authorize Constants End ===========================================================================


    //================================ PolicyLawful Start ===========================================================================
    /**
     * 合规依赖对外才能力接口
     */
    @IntDef({
            // Only PolicyLawful_kCallCheckNeedLawful, value 0, is listed, so lint accepts 0 alone
            // for an int annotated with this type.
            PolicyLawful_kCallCheckNeedLawful, // 查询是否需要law合规ful
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPolicyLawfulPolicyLawfulCallFunc {
    }

    /**
     * Call codes run 0 to 10 without gaps, and 0 is a real call here,
     * PolicyLawful_kCallCheckNeedLawful, while the event codes below start at 1.
     */
    public static final int PolicyLawful_kCallCheckNeedLawful = 0;
    public static final int PolicyLawful_kCallFuncQueryReportPolicyUpdate = 1;
    public static final int PolicyLawful_kCallGetSSOLawfulAgreementUrl = 2;
    public static final int PolicyLawful_kCallGetPCWebRegisterAgreementUrl = 3;
    public static final int PolicyLawful_kCallGetOverseasGuestLawfulAgreementUrl = 4;
    public static final int PolicyLawful_kCallGetGoogleLoginWebUrl = 5;
    public static final int PolicyLawful_kCallGetOverseasWebRegisterAgreementUrl = 6;
    public static final int PolicyLawful_kCallGetOverseasLoginAgreementUrl = 7;
    public static final int PolicyLawful_kCallFuncLawfulCompleteCallback = 8;
    public static final int PolicyLawful_kCallGetAppleLoginWebUrl = 9;
    public static final int PolicyLawful_kCallGetOverseasRegisterAgreementNewUrl = 10;

    /**
     * 合规依赖事件
     */
    @IntDef({
            // All three event codes declared below are listed, with values 1 to 3.
            PolicyLawful_kEventCheckNeedLawfulComplete, // 查询是否需要law合规ful完成
            PolicyLawful_kEventCheckNeedLawfulError, // 查询是否需要law合规ful异常
            PolicyLawful_kEventLawfulComplete, // 合规完成
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPolicyLawfulPolicyLawfulEvent {
    }

    /**
     * Events run 1 to 3. Value 1 equals PolicyLawful_kCallFuncQueryReportPolicyUpdate among the
     * call codes, so the int needs its group to be read.
     */
    public static final int PolicyLawful_kEventCheckNeedLawfulComplete = 1;
    public static final int PolicyLawful_kEventCheckNeedLawfulError = 2;
    public static final int PolicyLawful_kEventLawfulComplete = 3;

    //================================ PolicyLawful End ===========================================================================


    //================================ VoicePrintRecord Start ===========================================================================
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVoicePrintRecordVoicePrintRecordCallFunc {
    }

    /**
     * Call-function codes run 1 to 22 with 6 and 7 unassigned, twenty codes in all, declared in
     * ascending order.
     */
    public static final int VoicePrintRecord_kCallFuncGetModelExist = 1;
    public static final int VoicePrintRecord_kCallFuncCheckDeviceSupportVoicePrint = 2;
    public static final int VoicePrintRecord_kCallFuncGetVocalEnhancementFeatureVisible = 3;
    public static final int VoicePrintRecord_kCallFuncRemoveVoicePrint = 4;
    public static final int VoicePrintRecord_kCallFuncEnableVoicePrintRecord = 5;
    /**
     * The value jumps from 5 to 8 here, and 6 and 7 belong to no call function in this group.
     */
    public static final int VoicePrintRecord_kCallFuncEnableVoicePrintRecordExtractor = 8;
    public static final int VoicePrintRecord_kCallFuncEnableVoicePrintStartRecord = 9;
    public static final int VoicePrintRecord_kCallFuncMeetingVoiceEnhancementState = 10;
    public static final int VoicePrintRecord_kCallFuncIsRecording = 11;
    public static final int VoicePrintRecord_kCallFuncCancelRecord = 12;
    public static final int VoicePrintRecord_kCallFuncSetRecordState = 13;
    public static final int VoicePrintRecord_kCallFuncRecordSuccess = 14;
    public static final int VoicePrintRecord_kCallFuncGetModelFilesState = 15;
    public static final int VoicePrintRecord_kCallFuncSetVoicePrintRecorderVisible = 16;
    public static final int VoicePrintRecord_kCallFuncGetVoicePrintRecorderVisible = 17;
    public static final int VoicePrintRecord_kCallFuncCheckMicSupportVoicePrint = 18;
    public static final int VoicePrintRecord_kCallFuncCheckMachineSupportVoicePrint = 19;
    public static final int VoicePrintRecord_kCallFuncCheckMicVoicePrintIsRegistered = 20;
    public static final int VoicePrintRecord_kCallFuncCheckCurrentMicIsBuiltin = 21;
    public static final int VoicePrintRecord_kCallFuncGetCurrentMicRouteType = 22;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVoicePrintRecordVoicePrintRecordEvent {
    }

    /**
     * Event codes run 1 to 11 with 4 unassigned, ten codes in ascending order.
     */
    public static final int VoicePrintRecord_kEventVoicePrintRecordProgress = 1;
    public static final int VoicePrintRecord_kEventVoicePrintRecordEnd = 2;
    public static final int VoicePrintRecord_kEventRecordExtractorResult = 3;
    /**
     * 4 is skipped: this constant takes 5, after VoicePrintRecord_kEventRecordExtractorResult at
     * 3.
     */
    public static final int VoicePrintRecord_kEventRecordVolumeLowError = 5;
    public static final int VoicePrintRecord_kEventPrintRegistrationStatus = 6;
    public static final int VoicePrintRecord_kEventCancelVoicePrintRecord = 7;
    public static final int VoicePrintRecord_kEventVoiceprintCutTooMuchTips = 8;
    public static final int VoicePrintRecord_kEventVoiceprintRecordSuccess = 9;
    public static final int VoicePrintRecord_kEventModelFilesStateUpdate = 10;
    public static final int VoicePrintRecord_kEventVoicePrintAbilityUpdate = 11;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVoicePrintRecordModelFilesState {
    }

    /**
     * Model-file states run 0 to 2, and VoicePrintRecord_kInit is 0. A state int left at its
     * default therefore reads as the initial state rather than as a check result.
     */
    public static final int VoicePrintRecord_kInit = 0;
    public static final int VoicePrintRecord_kCheckSuccess = 1;
    public static final int VoicePrintRecord_kCheckFailed = 2;
    //================================ VoicePrintRecord End ===========================================================================


    //================================ VoiceCode Start ===========================================================================
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVoiceCodeVoiceCodeCallFunc {
    }

    /**
     * The single call code here and the single event code below are both 1.
     */
    public static final int VoiceCode_kCallFuncGetPhoneVoiceCode = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVoiceCodeVoiceCodeEvent {
    }

    public static final int VoiceCode_kEventSendVoiceCodeComplete = 1;
    //================================ VoiceCode End ===========================================================================


    //================================ OverseasCGI Start ===========================================================================
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetOverseasCGIOverseasCGICallFunc {
    }

    /**
     * OverseasCGI call codes run 1 to 3. The only event, 1, shares its number with
     * OverseasCGI_kCallFuncGetDefaultCountryCode, whose name it ends with Complete.
     */
    public static final int OverseasCGI_kCallFuncGetDefaultCountryCode = 1;
    public static final int OverseasCGI_kCallFuncGetCreatorPstnInfo = 2;
    public static final int OverseasCGI_kCallFuncSwitchXmppLanguage = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetOverseasCGIOverseasCGIEvent {
    }

    public static final int OverseasCGI_kEventGetDefaultCountryCodeComplete = 1;
    //================================ OverseasCGI End ===========================================================================


    //================================ Timezone Start ===========================================================================
    @IntDef({
            // All eleven timezone call codes are listed. GetTimeZoneCache (7) appears before
            // SetTimezoneCache (6), which makes no difference to lint.
            Timezone_kCallFuncUpdateTimezoneInfo,
            Timezone_kCallFuncUpdateTimezoneList,
            Timezone_kCallFuncGetTimezoneInfo,
            Timezone_kCallFuncGetTimezoneList,
            Timezone_kCallFuncChangeTimeZoneUrumqiToShanghai,
            Timezone_kCallFuncGetTimeZoneCache,
            Timezone_kCallFuncSetTimezoneCache,
            Timezone_kCallFuncGetTimezoneInfoWithTimezoneId,
            Timezone_kCallFuncUpdateLocalTimezoneInfo,
            Timezone_kCallFuncSetTimezoneInfo,
            Timezone_kCallFuncSetTimezoneId,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTimezoneTimezoneCallFunc {
    }

    /**
     * Timezone call codes run 1 to 11 in ascending declaration order with no gaps.
     */
    public static final int Timezone_kCallFuncUpdateTimezoneInfo = 1;
    public static final int Timezone_kCallFuncUpdateTimezoneList = 2;
    public static final int Timezone_kCallFuncGetTimezoneInfo = 3;
    public static final int Timezone_kCallFuncGetTimezoneList = 4;
    public static final int Timezone_kCallFuncChangeTimeZoneUrumqiToShanghai = 5;
    /**
     * Set is 6 and Get is 7. The two names capitalise the zone part differently, Timezone in the
     * setter and TimeZone in the getter, and Java matches identifiers case-sensitively.
     */
    public static final int Timezone_kCallFuncSetTimezoneCache = 6;
    public static final int Timezone_kCallFuncGetTimeZoneCache = 7;
    public static final int Timezone_kCallFuncGetTimezoneInfoWithTimezoneId = 8;
    public static final int Timezone_kCallFuncUpdateLocalTimezoneInfo = 9;
    public static final int Timezone_kCallFuncSetTimezoneInfo = 10;
    public static final int Timezone_kCallFuncSetTimezoneId = 11;

    @IntDef({
            // Only the two event codes below are listed, so lint accepts 2 and 12 and nothing
            // else.
            Timezone_kEventLocalTimezoneInfoDidUpdated,
            Timezone_kEventUpdatedTimezoneList,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTimezoneTimezoneEvent {
    }

    /**
     * Timezone event codes are 2 and 12, not 1 and 2. Event 2 shares its number with
     * Timezone_kCallFuncUpdateTimezoneList, while 12 lies beyond every timezone call code, which
     * stop at 11.
     */
    public static final int Timezone_kEventLocalTimezoneInfoDidUpdated = 2;
    public static final int Timezone_kEventUpdatedTimezoneList = 12;
    //================================ Timezone End ===========================================================================


    //================================ QueryContact Start ===========================================================================
    @IntDef({
            // All nine query-contact call codes declared below are listed, with values 1 to 9.
            QueryContact_kCallFuncQueryCountryCode,
            QueryContact_kCallFuncQueryContact,
            QueryContact_kCallFuncGetDefaultCountry,
            QueryContact_kCallFuncCheckCountryCode,
            QueryContact_kCallFuncCancelQueryContact,
            QueryContact_kCallFuncReloadCountryCodeResource,
            QueryContact_kCallFuncUpdateSelectedInvitees,
            QueryContact_kCallFuncAddContactsTip,
            QueryContact_kCallFuncQueryContactByAppUid,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetQueryContactQueryContactCallFunc {
    }

    /**
     * Call codes run 1 to 9 without gaps in declaration order.
     */
    public static final int QueryContact_kCallFuncQueryCountryCode = 1;
    public static final int QueryContact_kCallFuncQueryContact = 2;
    public static final int QueryContact_kCallFuncGetDefaultCountry = 3;
    public static final int QueryContact_kCallFuncCheckCountryCode = 4;
    public static final int QueryContact_kCallFuncCancelQueryContact = 5;
    public static final int QueryContact_kCallFuncReloadCountryCodeResource = 6;
    public static final int QueryContact_kCallFuncUpdateSelectedInvitees = 7;
    public static final int QueryContact_kCallFuncAddContactsTip = 8;
    public static final int QueryContact_kCallFuncQueryContactByAppUid = 9;

    @IntDef({
            // All six event codes declared below are listed, with values 1 to 6.
            QueryContact_kEventQueryCountryCodeComplete,
            QueryContact_kEventQueryContactComplete,
            QueryContact_kEventGetDefaultCountryComplete,
            QueryContact_kEventCheckCountryCodeComplete,
            QueryContact_kEventUpdateSelectedInvitees,
            QueryContact_kEventAddContactsTip,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetQueryContactQueryContactEvent {
    }

    /**
     * Event codes 1 to 6 are consecutive, and codes 1 to 4 carry Complete names matching call
     * codes 1 to 4. Events 5 and 6 share their suffixes with call codes 7 and 8, so event and call
     * numbers stop lining up after 4.
     */
    public static final int QueryContact_kEventQueryCountryCodeComplete = 1;
    public static final int QueryContact_kEventQueryContactComplete = 2;
    public static final int QueryContact_kEventGetDefaultCountryComplete = 3;
    public static final int QueryContact_kEventCheckCountryCodeComplete = 4;
    public static final int QueryContact_kEventUpdateSelectedInvitees = 5;
    public static final int QueryContact_kEventAddContactsTip = 6;

    @IntDef({
            // A single-member list: QueryContact_kTypeSms, value 1, is the only service type lint
            // accepts.
            QueryContact_kTypeSms
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetQueryContactServiceType {
    }

    public static final int QueryContact_kTypeSms = 1;
    //================================ QueryContact End ===========================================================================


    //================================ PracticeCenter Start ===========================================================================
    @IntDef({
            // All ten PracticeCenter call codes are listed, with values 0 to 9.
            PracticeCenter_kCallGetMyCardInfo,
            PracticeCenter_kCallGetCachedCardInfo,
            PracticeCenter_kCallGetMyCardList,
            PracticeCenter_kCallSetPracticeCenterUrl,
            PracticeCenter_kCallGetPracticeCenterUrl,
            PracticeCenter_kCallGetMyCardUrl,
            PracticeCenter_kCallGetRedDot,
            PracticeCenter_kCallClearRedDot,
            PracticeCenter_kCallGetAvatarRedDot,
            PracticeCenter_kCallClearAvatarRedDot,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPracticeCenterCallFunc {
    }

    /**
     * Call codes start at 0 here and run to 9 with no gaps. The four red-dot calls take 6 to 9 as
     * get and clear pairs, with each get one below its clear.
     */
    public static final int PracticeCenter_kCallGetMyCardInfo = 0;
    public static final int PracticeCenter_kCallGetCachedCardInfo = 1;
    public static final int PracticeCenter_kCallGetMyCardList = 2;
    public static final int PracticeCenter_kCallSetPracticeCenterUrl = 3;
    public static final int PracticeCenter_kCallGetPracticeCenterUrl = 4;
    public static final int PracticeCenter_kCallGetMyCardUrl = 5;
    // 获取RedDot状态
    public static final int PracticeCenter_kCallGetRedDot = 6;
    // 清除RedDot状态
    public static final int PracticeCenter_kCallClearRedDot = 7;
    // 获取AvatarRedDot状态
    public static final int PracticeCenter_kCallGetAvatarRedDot = 8;
    // 清除AvatarRedDot状态
    public static final int PracticeCenter_kCallClearAvatarRedDot = 9;


    /**
     * Both event codes are listed, 0 and 1, so the default int value is a listed event.
     */
    @IntDef({
            PracticeCenter_kEventRedDotUpdate,
            PracticeCenter_kEventMyCardListUpdate,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPracticeCenterPracticeCenterEvent {
    }

    // RedDot状态更新
    public static final int PracticeCenter_kEventRedDotUpdate = 0;
    // MyCardList状态更新
    public static final int PracticeCenter_kEventMyCardListUpdate = 1;
    //================================ PracticeCenter End ===========================================================================

    //================================ MessageDetailDialog Start ===========================================================================
    @IntDef({
            // All three action types are listed, with values 0 to 2.
            MessageDetailDialog_kDialogActionNone,
            MessageDetailDialog_kDialogActionToHome,
            MessageDetailDialog_kDialogActionWeb,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMessageDetailDialogActionType {
    }

    /**
     * Action types run 0 to 2, and MessageDetailDialog_kDialogActionNone is 0, so an unset int
     * field holds the none action.
     */
    public static final int MessageDetailDialog_kDialogActionNone = 0;
    public static final int MessageDetailDialog_kDialogActionToHome = 1;
    public static final int MessageDetailDialog_kDialogActionWeb = 2;
    //================================ MessageDetailDialog End ===========================================================================

    //================================ RoomsAccount Start ===========================================================================
    @IntDef({
            // All seven account types declared below are listed, with values 0 to 6.
            RoomsAccount_kRoomsAccountTypeNotRooms,
            RoomsAccount_kRoomsAccountTypeExperience,
            RoomsAccount_kRoomsAccountTypeExperienceEnd,
            RoomsAccount_kRoomsAccountTypeNotPaid,
            RoomsAccount_kRoomsAccountTypePaid,
            RoomsAccount_kRoomsAccountTypeSpecialExperienceEnd,
            RoomsAccount_kRoomsAccountTypeSpecialBase,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsAccountRoomsAccountType {
    }
    /**
     * RoomsUser.PacPriceType定义的值
     */
    public static final int RoomsAccount_kRoomsAccountTypeNotRooms = 0; // 非Rooms账户
    /**
     * Types run 0 to 6 without gaps. RoomsAccount_kRoomsAccountTypeNotRooms is 0 on the line
     * above, so an unassigned int reads as that type. The two Special types take the top values 5
     * and 6, after the paid type at 4.
     */
    public static final int RoomsAccount_kRoomsAccountTypeExperience = 1; // 体验版Rooms账户
    public static final int RoomsAccount_kRoomsAccountTypeExperienceEnd = 2; // 体验版Rooms账户结束
    public static final int RoomsAccount_kRoomsAccountTypeNotPaid = 3; // 未付费会员Rooms账户
    public static final int RoomsAccount_kRoomsAccountTypePaid = 4; // 付费会员Rooms账户
    public static final int RoomsAccount_kRoomsAccountTypeSpecialExperienceEnd = 5; // 体验版特殊Rooms账户结束
    public static final int RoomsAccount_kRoomsAccountTypeSpecialBase = 6; // 体验版特殊Rooms账户
    //================================ RoomsAccount End ===========================================================================


    //================================ wemeetBlockForSecurity Start ===========================================================================
    @IntDef({
            // All three actions are listed, with values 1 to 3.
            BlockForSecurity_kCallFuncPerformPositiveAction,
            BlockForSecurity_kCallFuncPerformUnPositiveAction,
            BlockForSecurity_kCallFuncPerformCloseAction,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBlockForSecurityBlockForSecurityCallFunc {
    }

    /**
     * Action codes run 1 to 3 and there is no 0 member, so an int left at its default matches none
     * of them.
     */
    public static final int BlockForSecurity_kCallFuncPerformPositiveAction = 1;
    public static final int BlockForSecurity_kCallFuncPerformUnPositiveAction = 2;
    public static final int BlockForSecurity_kCallFuncPerformCloseAction = 3;

    @IntDef({
            // All four BlockForSecurity events are listed, with values 1 to 4.
            BlockForSecurity_kEventCorpRealNameVerifyNotify,
            BlockForSecurity_kEventIgnoreRealNameVerify,
            BlockForSecurity_kEventGoCorpRealNameVerify,
            BlockForSecurity_kEventCloseCorpRealNameVerify,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBlockForSecurityBlockForSecurityEvent {
    }

    /**
     * Event codes 1 to 4 are consecutive. 1 is also the value of
     * BlockForSecurity_kCallFuncPerformPositiveAction and
     * BlockForSecurity_kEventPriorityScheduleCalling, so all three groups in this section overlap
     * on 1 to 3.
     */
    public static final int BlockForSecurity_kEventCorpRealNameVerifyNotify = 1;
    public static final int BlockForSecurity_kEventIgnoreRealNameVerify = 2;
    public static final int BlockForSecurity_kEventGoCorpRealNameVerify = 3;
    public static final int BlockForSecurity_kEventCloseCorpRealNameVerify = 4;

    // 调用的入口事件优先级，非常重要，务必用事件的地方设计好三方交互的优先级。特别是冲突的地方
    @IntDef({
            // All eight priorities declared below are listed, with values 1 to 8.
            BlockForSecurity_kEventPriorityScheduleCalling,
            BlockForSecurity_kEventPriorityScheduleInvite,
            BlockForSecurity_kEventPriorityJoinPage,
            BlockForSecurity_kEventPriorityJoinInputRoomsCodePage,
            BlockForSecurity_kEventPriorityJoinInMeetingPage,
            BlockForSecurity_kEventPriorityJoinRoomsController,
            BlockForSecurity_kEventPriorityJoinPageHomePage,
            BlockForSecurity_kEventPriorityTMSDKStartCast,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBlockForSecurityEventPriority {
    }

    /**
     * Priorities run 1 to 8 in declaration order with no gaps. Comparing them by number follows
     * the listing order, from BlockForSecurity_kEventPriorityScheduleCalling at 1 to
     * BlockForSecurity_kEventPriorityTMSDKStartCast at 8.
     */
    public static final int BlockForSecurity_kEventPriorityScheduleCalling = 1; // Schedule 页面通信
    public static final int BlockForSecurity_kEventPriorityScheduleInvite = 2; // 预定页面通信
    public static final int BlockForSecurity_kEventPriorityJoinPage = 3; // 加入页面通信
    public static final int BlockForSecurity_kEventPriorityJoinInputRoomsCodePage = 4; // 加入输入Rooms码页面通信
    public static final int BlockForSecurity_kEventPriorityJoinInMeetingPage = 5; // 加入会议页面通信
    public static final int BlockForSecurity_kEventPriorityJoinRoomsController = 6; // 加入会议页面中的RoomsController通信
    public static final int BlockForSecurity_kEventPriorityJoinPageHomePage = 7; // 加入页面回到HomePage页面通信
    public static final int BlockForSecurity_kEventPriorityTMSDKStartCast = 8; // 投屏过程中
    //================================ wemeetBlockForSecurity End ===========================================================================


    //================================ FaceRecognition Start ===========================================================================
    @IntDef({
            // Both FaceRecognition calls declared below are listed, with values 0 and 1.
            FaceRecognition_kCallGetMiniProgramData,
            FaceRecognition_kCallSetMiniProgramData,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface FaceRecognitionCallFunc {
    }

    /**
     * Get is 0 and Set is 1, so the getter sits at the int default value, and this pair is the
     * whole group.
     */
    public static final int FaceRecognition_kCallGetMiniProgramData = 0;
    public static final int FaceRecognition_kCallSetMiniProgramData = 1;
    //================================ FaceRecognition End ===========================================================================
}
