/*
 * Declares the integer codes for account call functions and for account events. It also declares
 * two string guide point ids and two small groups of codes for guide types. Each int group is
 * paired with a source-retained @IntDef annotation, so lint can check that an int parameter takes
 * one of the listed values, while the bytecode keeps no trace of the annotation. All members are
 * compile-time constants, so callers inline them, and a changed value takes effect only once those
 * callers are recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.account;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    @IntDef({AccountMessage_kCallFuncShareAllLogs, AccountMessage_kCallFuncAccountSwitchResult, AccountMessage_kCallFuncAccountShowNewAccountTips, AccountMessage_kCallFuncAccountNewAccountTipsClosed, AccountMessage_kCallFuncShowSwitchAccountAlert, AccountMessage_kCallFuncShowSwitchAccountToast, AccountMessage_kCallFuncIsSwitchAccount, AccountMessage_kCallFuncHideHomePage, AccountMessage_kCallFuncCancelBindPhone, AccountMessage_kCallFuncSetSwitchAccountToastInfo, AccountMessage_kCallFuncCheckShowSwitchAccountToast, AccountMessage_kCallFuncExeCommonTask, AccountMessage_kCallFuncGetAssistantBasicInfo, AccountMessage_kCallFuncSwitchAccountGuideAlertShow, AccountMessage_kCallFuncQuerySwitchGuidePointState, AccountMessage_kCallFuncAccountEventAccountPushPopScheme, AccountMessage_kCallFuncAddStepGuide, AccountMessage_kCallFuncRequestShowLoginedGuide, AccountMessage_kCallFuncShowLoginedGuide, AccountMessage_kCallFuncStepGuideShowed, AccountMessage_kCallFuncNormalGuideShowed, AccountMessage_kCallFuncInRingingPageView, AccountMessage_kCallFuncDismissNewOrgGuideAlertIfNeeded, AccountMessage_kCallFuncSetNeedShowGuide, AccountMessage_kCallFuncGetNeedShowGuideTips, AccountMessage_kCallFuncRequestShowNormalGuide, AccountMessage_kCallFuncSetNeedShowGuideForCreateNewOrg, AccountMessage_kCallFuncEventDismissConatactsOrgGuide, AccountMessage_kCallFuncCanManagerUsr, AccountMessage_kCallFuncShowPrivacyHighLight})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAccountMessageCallFunc {
    }

    /**
     * Call codes 0 to 8 have the same values as the events of the same name, so ShareAllLogs is 0
     * and CancelBindPhone is 8 on both sides.
     */
    public static final int AccountMessage_kCallFuncShareAllLogs = 0;
    public static final int AccountMessage_kCallFuncAccountSwitchResult = 1;
    public static final int AccountMessage_kCallFuncAccountShowNewAccountTips = 2;
    public static final int AccountMessage_kCallFuncAccountNewAccountTipsClosed = 3;
    public static final int AccountMessage_kCallFuncShowSwitchAccountAlert = 4;
    public static final int AccountMessage_kCallFuncShowSwitchAccountToast = 5;
    public static final int AccountMessage_kCallFuncIsSwitchAccount = 6;
    public static final int AccountMessage_kCallFuncHideHomePage = 7;
    public static final int AccountMessage_kCallFuncCancelBindPhone = 8;
    /**
     * SetSwitchAccountToastInfo (9) and CheckShowSwitchAccountToast (10) have no event of the same
     * name. Every later event value is therefore two lower than its call: ExeCommonTask is call 11
     * and event 9, and ShowPrivacyHighLight is call 29 and event 27.
     */
    public static final int AccountMessage_kCallFuncSetSwitchAccountToastInfo = 9;
    public static final int AccountMessage_kCallFuncCheckShowSwitchAccountToast = 10;
    public static final int AccountMessage_kCallFuncExeCommonTask = 11;
    public static final int AccountMessage_kCallFuncGetAssistantBasicInfo = 12;
    public static final int AccountMessage_kCallFuncSwitchAccountGuideAlertShow = 14;
    public static final int AccountMessage_kCallFuncQuerySwitchGuidePointState = 15;
    /**
     * Value 13 is declared after 14 and 15, so declaration order does not match numeric order. Any
     * code that walks these constants must go by value, not position.
     */
    public static final int AccountMessage_kCallFuncAccountEventAccountPushPopScheme = 13;
    public static final int AccountMessage_kCallFuncAddStepGuide = 16;
    public static final int AccountMessage_kCallFuncRequestShowLoginedGuide = 17;
    public static final int AccountMessage_kCallFuncShowLoginedGuide = 18;
    public static final int AccountMessage_kCallFuncStepGuideShowed = 19;
    public static final int AccountMessage_kCallFuncNormalGuideShowed = 20;
    public static final int AccountMessage_kCallFuncInRingingPageView = 21;
    public static final int AccountMessage_kCallFuncDismissNewOrgGuideAlertIfNeeded = 22;
    public static final int AccountMessage_kCallFuncSetNeedShowGuide = 23;
    public static final int AccountMessage_kCallFuncGetNeedShowGuideTips = 24;
    public static final int AccountMessage_kCallFuncRequestShowNormalGuide = 25;
    public static final int AccountMessage_kCallFuncSetNeedShowGuideForCreateNewOrg = 26;
    public static final int AccountMessage_kCallFuncEventDismissConatactsOrgGuide = 27;
    public static final int AccountMessage_kCallFuncCanManagerUsr = 28;
    public static final int AccountMessage_kCallFuncShowPrivacyHighLight = 29;

    /**
     * Lists all 28 event codes, 0 through 27. This set has no counterparts for the two toast-info
     * calls.
     */
    @IntDef({AccountMessage_kEventShareAllLogs, AccountMessage_kEventAccountSwitchResult, AccountMessage_kEventShowNewAccountTipsInfo, AccountMessage_kEventNewAccountTipsClosed, AccountMessage_kEventShowSwitchAccountAlert, AccountMessage_kEventShowSwitchAccountToast, AccountMessage_kEventIsSwitchAccount, AccountMessage_kEventHideHomePage, AccountMessage_kEventCancelBindPhone, AccountMessage_kEventExeCommonTask, AccountMessage_kEventGetAssistantBasicInfo, AccountMessage_kEventSwitchAccountGuideAlertShow, AccountMessage_kEventQuerySwitchGuidePointState, AccountMessage_kEventAccountPushPopScheme, AccountMessage_kEventAddStepGuide, AccountMessage_kEventRequestShowLoginedGuide, AccountMessage_kEventShowLoginedGuide, AccountMessage_kEventStepGuideShowed, AccountMessage_kEventNormalGuideShowed, AccountMessage_kEventInRingingPageView, AccountMessage_kEventDismissNewOrgGuideAlertIfNeeded, AccountMessage_kEventSetNeedShowGuide, AccountMessage_kEventGetNeedShowGuideTips, AccountMessage_kEventRequestShowNormalGuide, AccountMessage_kEventSetNeedShowGuideForCreateNewOrg, AccountMessage_kEventDismissConatactsOrgGuide, AccountMessage_kEventCanManagerUsr, AccountMessage_kEventShowPrivacyHighLight})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAccountMessageEvent {
    }

    public static final int AccountMessage_kEventShareAllLogs = 0;
    public static final int AccountMessage_kEventAccountSwitchResult = 1;
    public static final int AccountMessage_kEventShowNewAccountTipsInfo = 2;
    public static final int AccountMessage_kEventNewAccountTipsClosed = 3;
    public static final int AccountMessage_kEventShowSwitchAccountAlert = 4;
    public static final int AccountMessage_kEventShowSwitchAccountToast = 5;
    public static final int AccountMessage_kEventIsSwitchAccount = 6;
    public static final int AccountMessage_kEventHideHomePage = 7;
    public static final int AccountMessage_kEventCancelBindPhone = 8;
    /**
     * From here on, an event value equals its call value minus 2. GetAssistantBasicInfo, for
     * example, is call 12 and event 10.
     */
    public static final int AccountMessage_kEventExeCommonTask = 9;
    public static final int AccountMessage_kEventGetAssistantBasicInfo = 10;
    public static final int AccountMessage_kEventSwitchAccountGuideAlertShow = 12;
    public static final int AccountMessage_kEventQuerySwitchGuidePointState = 13;
    /**
     * This value follows the same out-of-order pattern as its call counterpart: 11 is declared
     * after 12 and 13.
     */
    public static final int AccountMessage_kEventAccountPushPopScheme = 11;
    public static final int AccountMessage_kEventAddStepGuide = 14;
    public static final int AccountMessage_kEventRequestShowLoginedGuide = 15;
    public static final int AccountMessage_kEventShowLoginedGuide = 16;
    public static final int AccountMessage_kEventStepGuideShowed = 17;
    public static final int AccountMessage_kEventNormalGuideShowed = 18;
    public static final int AccountMessage_kEventInRingingPageView = 19;
    public static final int AccountMessage_kEventDismissNewOrgGuideAlertIfNeeded = 20;
    public static final int AccountMessage_kEventSetNeedShowGuide = 21;
    public static final int AccountMessage_kEventGetNeedShowGuideTips = 22;
    public static final int AccountMessage_kEventRequestShowNormalGuide = 23;
    public static final int AccountMessage_kEventSetNeedShowGuideForCreateNewOrg = 24;
    public static final int AccountMessage_kEventDismissConatactsOrgGuide = 25;
    public static final int AccountMessage_kEventCanManagerUsr = 26;
    public static final int AccountMessage_kEventShowPrivacyHighLight = 27;

    public static final String kScheduleMeetingGuidePointId = "schedule_meeting_guide_point";
    public static final String kContactsGuidePointId = "new_member_guide_point";
    //用户点击切换组织UI
    public static final int AccountMessage_UserItemClick = 0;
    //用户被邀请进入新组织 或是点击新建团队成功
    public static final int AccountMessage_CreateFreeOrg = 1;
    //当前组织UI展开或是切换到新组织UI
    public static final int AccountMessage_ArchListScrolled = 2;

    //切换组织UI的事件的枚举类
    @IntDef({
            // The trailing comma after the last element is legal in a Java annotation array.
            AccountMessage_UserItemClick,
            AccountMessage_CreateFreeOrg,
            AccountMessage_ArchListScrolled,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAccountMessageSwitchedNewOrgGuideType {
    }

    public static final int AccountMessage_KCallFuncCancelBindPhone = 8;
    /**
     * These two values (0 and 1) make up the whole range that the annotation below accepts.
     */
    public static final int AccountMessage_SwitchedNewOrgGuideTypeContacts = 0;
    public static final int AccountMessage_SwitchedNewOrgGuideTypeSwichAccount = 1;

    @IntDef({
            AccountMessage_SwitchedNewOrgGuideTypeContacts,
            AccountMessage_SwitchedNewOrgGuideTypeSwichAccount,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAccountMessageDismissConatactsOrgGuideFromType {
    }


}
