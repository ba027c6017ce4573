/*
 * Collects the int codes for the pay module's events and call functions, for a pay-plan module's
 * events and call functions, and for an H5 pay type. Each group is followed by an @IntDef
 * annotation with SOURCE retention, which lets Android lint check values marked with it and leaves
 * nothing at runtime. The constants are compile-time values that callers copy in, so changing one
 * requires rebuilding its users. Unlike the operating-activities codes, pay events and pay call
 * functions are numbered independently: launching a pay is event 4 but call function 15, and
 * showing a toast is event 7 but call function 18.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.pay;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    // wemeet::pay::pay::MessageEvent
    public static final int Pay_kEventPaySigRefresh = 0;
    public static final int Pay_kEventGetAccessToken = 1;
    public static final int Pay_kEventWxAuth = 2;
    public static final int Pay_kEventGetPayParams = 3;
    public static final int Pay_kEventLaunchPay = 4;
    public static final int Pay_kEventIOSJumpAutoMonthService = 5;
    public static final int Pay_kEventShowAlert = 6;
    public static final int Pay_kEventShowToast = 7;
    public static final int Pay_kEventPayFinish = 8;
    public static final int Pay_kEventMidasPayFinish = 9;
    public static final int Pay_kEventLaunchMidasPay = 10;
    public static final int Pay_kEventGetIntroPriceInfo = 11;
    public static final int Pay_kEventGetIntroPriceInfoResp = 12;
    public static final int Pay_kEventHomeMainVipGuideUpdate = 13;
    public static final int Pay_kEventGetVooVLocalProductInfo = 15;
    public static final int Pay_kEventGetVooVLocalProductInfoResp = 16;
    // wemeet::pay::pay::MessageCallFunc
    public static final int Pay_kCallFuncGetPayPageUrl = 0;
    /**
     * Call functions run from 0 to 32 without gaps. Their numbers do not line up with the pay
     * events, so converting between the two needs an explicit mapping, not equal numbers.
     */
    public static final int Pay_kCallFuncGetPayJumpUrl = 1;
    public static final int Pay_kCallFuncGetPayMonthlyExplainUrl = 2;
    public static final int Pay_kCallFuncRefreshToken = 3;
    public static final int Pay_kCallFuncGetAccessToken = 4;
    public static final int Pay_kCallFuncWxAuth = 5;
    public static final int Pay_kCallFuncGetPayParams = 6;
    public static final int Pay_kCallFuncGetMaxMemberCountLimit = 7;
    public static final int Pay_kCallFuncGetCloudRecordStorage = 8;
    public static final int Pay_kCallFuncGetCloudRecordPtLoginUrl = 9;
    public static final int Pay_kCallFuncGetLargeRoomMaxCapacity = 10;
    public static final int Pay_kCallFuncGetCropContinuePayUrl = 11;
    public static final int Pay_kCallFuncGetMidasOfferId = 12;
    public static final int Pay_kCallFuncGetMidasMidasSDKConfigParams = 13;
    public static final int Pay_kCallFuncGetMidasProductIdList = 14;
    public static final int Pay_kCallFuncLaunchPay = 15;
    public static final int Pay_kCallFuncIOSJumpAutoMonthService = 16;
    public static final int Pay_kCallFuncShowAlert = 17;
    public static final int Pay_kCallFuncShowToast = 18;
    public static final int Pay_kCallFuncPayFinish = 19;
    public static final int Pay_kCallFuncGetPayBenefitUrl = 20;
    public static final int Pay_kCallFuncGetPayPriceUrl = 21;
    public static final int Pay_kCallFuncGetPayPriceWindowUrl = 22;
    public static final int Pay_kCallFuncGetPayBusinessAccountUrl = 23;
    public static final int Pay_kCallFuncLaunchMidasPay = 24;
    public static final int Pay_kCallFuncGetIntroPriceInfo = 25;
    public static final int Pay_kCallFuncGetIntroPriceInfoResp = 26;
    public static final int Pay_kCallFuncGetEnterpriseJumpUrl = 27;
    public static final int Pay_kCallFuncGetTeamJumpUrl = 28;
    public static final int Pay_kCallFuncGetEducationJumpUrl = 29;
    public static final int Pay_kCallFuncIsHomeVipGuideEnabled = 30;
    public static final int Pay_kCallFuncGetVooVLocalProductInfo = 31;
    public static final int Pay_kCallFuncGetVooVLocalProductInfoResp = 32;


    /**
     * These are the 16 pay event names, covering 0 to 16 except 14. An event added above must also
     * be listed here, or lint will reject it at annotated sites.
     */
    @IntDef({
            Pay_kEventPaySigRefresh,
            Pay_kEventGetAccessToken,
            Pay_kEventWxAuth,
            Pay_kEventGetPayParams,
            Pay_kEventLaunchPay,
            Pay_kEventIOSJumpAutoMonthService,
            Pay_kEventShowAlert,
            Pay_kEventShowToast,
            Pay_kEventPayFinish,
            Pay_kEventMidasPayFinish,
            Pay_kEventLaunchMidasPay,
            Pay_kEventGetIntroPriceInfo,
            Pay_kEventGetIntroPriceInfoResp,
            Pay_kEventHomeMainVipGuideUpdate,
            Pay_kEventGetVooVLocalProductInfo,
            Pay_kEventGetVooVLocalProductInfoResp,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayPayEvent {
    }

    /**
     * These are the 33 pay call-function names, covering 0 to 32. The same rule applies: a new
     * constant must be listed here too.
     */
    @IntDef({
            Pay_kCallFuncGetPayPageUrl,
            Pay_kCallFuncGetPayJumpUrl,
            Pay_kCallFuncGetPayMonthlyExplainUrl,
            Pay_kCallFuncRefreshToken,
            Pay_kCallFuncGetAccessToken,
            Pay_kCallFuncWxAuth,
            Pay_kCallFuncGetPayParams,
            Pay_kCallFuncGetMaxMemberCountLimit,
            Pay_kCallFuncGetCloudRecordStorage,
            Pay_kCallFuncGetCloudRecordPtLoginUrl,
            Pay_kCallFuncGetLargeRoomMaxCapacity,
            Pay_kCallFuncGetCropContinuePayUrl,
            Pay_kCallFuncGetMidasOfferId,
            Pay_kCallFuncGetMidasMidasSDKConfigParams,
            Pay_kCallFuncGetMidasProductIdList,
            Pay_kCallFuncLaunchPay,
            Pay_kCallFuncIOSJumpAutoMonthService,
            Pay_kCallFuncShowAlert,
            Pay_kCallFuncShowToast,
            Pay_kCallFuncPayFinish,
            Pay_kCallFuncGetPayBenefitUrl,
            Pay_kCallFuncGetPayPriceUrl,
            Pay_kCallFuncGetPayPriceWindowUrl,
            Pay_kCallFuncGetPayBusinessAccountUrl,
            Pay_kCallFuncLaunchMidasPay,
            Pay_kCallFuncGetIntroPriceInfo,
            Pay_kCallFuncGetIntroPriceInfoResp,
            Pay_kCallFuncGetEnterpriseJumpUrl,
            Pay_kCallFuncGetTeamJumpUrl,
            Pay_kCallFuncGetEducationJumpUrl,
            Pay_kCallFuncIsHomeVipGuideEnabled,
            Pay_kCallFuncGetVooVLocalProductInfo,
            Pay_kCallFuncGetVooVLocalProductInfoResp,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayPayCallFunc {
    }


    // wemeet::pay_plan::pay_plan::MessageEvent
    public static final int PayPlan_kEventPayPlanChanged = 1;
    /**
     * Pay-plan codes start at 1, so 0, the default of an unset int field, is not a valid pay-plan
     * event or call function. The same numbers are reused by the pay groups above, so pay-plan
     * event 1 and pay event 1 are equal ints that only their annotations tell apart.
     */
    public static final int PayPlan_kEventMeetingPayInfoLimited = 2;
    public static final int PayPlan_kEventQueryMeetingPayInfo = 3;
    public static final int PayPlan_kEventQueryMeetingPayInfoP2P = 4;
    // wemeet::pay_plan::pay_plan::MessageCallFunc
    public static final int PayPlan_kCallFuncQueryMeetingPayInfo = 1;
    /**
     * This group has just two call functions, 1 and 2.
     */
    public static final int PayPlan_kCallFuncQueryCohostEnabled = 2;


    /**
     * Restricts annotated values to the four pay-plan events, 1 to 4.
     */
    @IntDef({
            PayPlan_kEventPayPlanChanged,
            PayPlan_kEventMeetingPayInfoLimited,
            PayPlan_kEventQueryMeetingPayInfo,
            PayPlan_kEventQueryMeetingPayInfoP2P,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayPlanPayPlanEvent {
    }

    /**
     * Restricts annotated values to the two pay-plan call functions.
     */
    @IntDef({
            PayPlan_kCallFuncQueryMeetingPayInfo,
            PayPlan_kCallFuncQueryCohostEnabled,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayPlanPayPlanCallFunc {
    }


    // wemeet::pay::pay_info::H5PayType
    public static final int PayInfo_kNewPurchase = 0; // 普通购买
    /**
     * H5 pay types run from 0 to 3. Combined purchase and expansion has its own code, 1, instead
     * of being built from purchase 0 and expansion 3.
     */
    public static final int PayInfo_kNewPurchaseAndExpansion = 1; // 普通购买和扩容
    public static final int PayInfo_kRenewal = 2; // 续费
    public static final int PayInfo_kExpansion = 3; // 扩容


    /**
     * Lint checks values annotated with wemeetPayInfoH5PayType against these four names only.
     */
    @IntDef({
            PayInfo_kNewPurchase,
            PayInfo_kNewPurchaseAndExpansion,
            PayInfo_kRenewal,
            PayInfo_kExpansion,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayInfoH5PayType {
    }

}
