/*
 * Defines the int codes used by a pay web view and a pay-info part. These cover actions, an auth
 * reason, errors, item types, button tags, entry points, membership states and pay types, plus the
 * two wxpay actions. Most groups have an @IntDef annotation with SOURCE retention, so lint can
 * check marked values while runtime sees plain ints. Several groups do not start at 0 or are not
 * contiguous, so 0 or a neighbouring number is often not a member.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.pay;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {

    // wemeet::pay::webview::Action
    public static final int PayWebview_kActionWxAuth = 0;
    /**
     * Web view actions run from 0 to 5 in one contiguous list.
     */
    public static final int PayWebview_kActionShowAlert = 1;
    public static final int PayWebview_kActionShowToast = 2;
    public static final int PayWebview_kActionLaunchPay = 3;
    public static final int PayWebview_kActionPayFinish = 4;
    public static final int PayWebview_kActionIOSJumpAutoMonthService = 5;
    // wemeet::pay::webview::WechatAuthReason
    public static final int PayWebview_kUnBind = 1;
    // wemeet::pay::webview::PayError
    public static final int PayWebview_kSuccess = 1;
    /**
     * Error codes start at 1 with success, so a result left at the int default of 0 does not read
     * as success or as any listed error.
     */
    public static final int PayWebview_kCommonFailed = 2;
    public static final int PayWebview_kNetError = 3;
    public static final int PayWebview_kSystemVersionUnsupport = 4;
    public static final int PayWebview_kCancel = 5;
    public static final int PayWebview_kAuthExpired = 2;

    /**
     * Lint checks values annotated with wemeetPayWebviewAction against these six actions.
     */
    @IntDef({
            PayWebview_kActionWxAuth,
            PayWebview_kActionShowAlert,
            PayWebview_kActionShowToast,
            PayWebview_kActionLaunchPay,
            PayWebview_kActionPayFinish,
            PayWebview_kActionIOSJumpAutoMonthService,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayWebviewAction {
    }

    /**
     * This list has a single member, so the only value lint accepts here is 1.
     */
    @IntDef({
            PayWebview_kUnBind,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayWebviewWechatAuthReason {
    }

    /**
     * Lists six names that carry only five distinct numbers, because two of the names share the
     * value 2.
     */
    @IntDef({
            PayWebview_kSuccess,
            PayWebview_kCommonFailed,
            PayWebview_kNetError,
            PayWebview_kSystemVersionUnsupport,
            PayWebview_kCancel,
            PayWebview_kAuthExpired,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayWebviewPayError {
    }

    // wemeet::pay::pay_info::Action
    public static final int PayInfo_kActionInitAfterBind = 0;
    /**
     * Pay-info actions run from 0 to 10 without gaps.
     */
    public static final int PayInfo_kActionBenefitCardArea = 1;
    public static final int PayInfo_kActionUpgradePayPage = 2;
    public static final int PayInfo_kActionMoreBenefit = 3;
    public static final int PayInfo_kActionExpansion = 4;
    public static final int PayInfo_kActionInit = 5;
    public static final int PayInfo_kActionClickPayLabel = 6;
    public static final int PayInfo_kActionAccountPayGuide = 7;
    public static final int PayInfo_kActionProfileBannerClick = 8;
    public static final int PayInfo_kActionCorpTrialGuideClick = 9;
    public static final int PayInfo_kActionUpdateUIType = 10;
    // wemeet::pay::pay_info::ItemType
    public static final int PayInfo_kInvalid = 0;
    /**
     * Item type 0 is reserved for the invalid case, so the two real item types are 1 and 2.
     */
    public static final int PayInfo_kMeetingDuration = 1;
    public static final int PayInfo_kMeetingMember = 2;
    // wemeet::pay::pay_info::ButtonTag
    public static final int PayInfo_kNormalContinuePay = 1;
    /**
     * Button tags start at 1, so 0 is not a valid tag.
     */
    public static final int PayInfo_kImmediatelyContinuePay = 2;
    // wemeet::pay::pay_info::JumpPayPageFrom
    public static final int PayInfo_kFromProfile = 0;
    public static final int PayInfo_kFromSetting = 1;
    // wemeet::pay::pay_info::MemberShipPayStatus
    public static final int PayInfo_kStatusUnknown = 0;
    /**
     * Membership status 0 means unknown, so a status left at the int default reads as unknown, not
     * as valid or expired.
     */
    public static final int PayInfo_kStatusValid = 1;
    public static final int PayInfo_kStatusExpired = 2;
    // wemeet::pay::pay_info::MemberShipContinuePayType
    public static final int PayInfo_kRenewProfession = 2;
    /**
     * Continue-pay types start at 2, so 0 and 1 are not members of this group.
     */
    public static final int PayInfo_kRenewTeam = 3;
    public static final int PayInfo_kRenewMemberShip = 4;
    // wemeet::pay::pay_info::CurrentPayType
    public static final int PayInfo_kEnumUnKnown = 0;
    /**
     * Current pay type 0 is the unknown case.
     */
    public static final int PayInfo_kEnumFree = 1;
    public static final int PayInfo_kEnumMemberShip = 2;
    // wemeet::pay::pay_info::CorporateBoxEnterPayPage
    public static final int PayInfo_kProfession = 1;
    /**
     * The values in this group are 1, 11, 2 and 17 in declaration order. They are neither
     * contiguous nor sorted, so nothing can rely on their order or range.
     */
    public static final int PayInfo_kTeam = 11;
    public static final int PayInfo_kEnterprise = 2;
    public static final int PayInfo_kMemberShip = 17;
    // wemeet::pay::pay_info::EnterpriseFreeType
    public static final int PayInfo_kFree = 0;
    public static final int PayInfo_kFreeUpgradeMemberShip = 1;
    public static final int PayInfo_kEnterpriseFree = 15;
    // wemeet::pay::pay_info::PayType
    public static final int PayInfo_kOrganization = 18;
    public static final int PayInfo_kEnterpriseFreeMemberShip = 19;
    /**
     * Pay types are 18, 19 and 16, declared out of numeric order.
     */
    public static final int PayInfo_kEducation = 16;

    /**
     * Holds all eleven pay-info actions.
     */
    @IntDef({
            PayInfo_kActionInitAfterBind,
            PayInfo_kActionBenefitCardArea,
            PayInfo_kActionUpgradePayPage,
            PayInfo_kActionMoreBenefit,
            PayInfo_kActionExpansion,
            PayInfo_kActionInit,
            PayInfo_kActionClickPayLabel,
            PayInfo_kActionAccountPayGuide,
            PayInfo_kActionProfileBannerClick,
            PayInfo_kActionCorpTrialGuideClick,
            PayInfo_kActionUpdateUIType,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayInfoAction {
    }

    @IntDef({
            PayInfo_kInvalid,
            PayInfo_kMeetingDuration,
            PayInfo_kMeetingMember,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayInfoItemType {
    }

    @IntDef({
            PayInfo_kNormalContinuePay,
            PayInfo_kImmediatelyContinuePay,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayInfoButtonTag {
    }

    @IntDef({
            PayInfo_kFromProfile,
            PayInfo_kFromSetting,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayInfoJumpPayPageFrom {
    }

    @IntDef({
            PayInfo_kStatusUnknown,
            PayInfo_kStatusValid,
            PayInfo_kStatusExpired,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayInfoMemberShipPayStatus {
    }

    @IntDef({
            PayInfo_kRenewProfession,
            PayInfo_kRenewTeam,
            PayInfo_kRenewMemberShip,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayInfoMemberShipContinuePayType {
    }


    /**
     * The values 0 and 1 here are also used by other groups in this class, such as
     * PayInfo_kActionInitAfterBind and PayInfo_kProfession, so a bare number means nothing without
     * its annotation.
     */
    @IntDef({
            PayInfo_kFree,
            PayInfo_kFreeUpgradeMemberShip,
            PayInfo_kEnterpriseFree,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayInfoEnterpriseFreeType {
    }


    /**
     * Lint checks values annotated with wemeetPayInfoPayType against the three pay types 16, 18
     * and 19.
     */
    @IntDef({
            PayInfo_kOrganization,
            PayInfo_kEnterpriseFreeMemberShip,
            PayInfo_kEducation,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayInfoPayType {
    }


    // wemeet::pay::wxpay::Action
    public static final int Pay_kWxAuth = 0;
    /**
     * The wxpay actions are 0 and 1. Pay_kWxAuth has the same value, 0, as
     * PayWebview_kActionWxAuth, but each one belongs to a different annotation.
     */
    public static final int Pay_kWxAuthReport = 1;

    /**
     * Lint checks values annotated with wemeetPayAction against the two wxpay actions.
     */
    @IntDef({
            Pay_kWxAuth,
            Pay_kWxAuthReport,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayAction {
    }

}
