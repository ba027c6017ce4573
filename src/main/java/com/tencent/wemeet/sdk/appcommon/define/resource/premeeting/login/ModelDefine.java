/*
 * Defines the login component's event ids and call function ids as int constants. Each set is
 * closed by a SOURCE-retained @IntDef so that lint can check values passed where the annotation is
 * expected. The class reuses the name ModelDefine from the join package, so imports must pick the
 * right package.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.login;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Wremeet 按组件分组的事件和消息的枚举定义
public class ModelDefine{
    /**
     * Login events run from 1 to 6 with no 0 member. An int field left at its default of 0
     * therefore holds no valid event.
     */
    public static final int LOGIN_MODEL_kLoginEventSwitchAccountStart = 1;
    public static final int LOGIN_MODEL_kLoginEventSwitchAccountEnd = 2;
    public static final int LOGIN_MODEL_kLoginEventLogicViewClosed = 3;
    public static final int LOGIN_MODEL_kLoginEventLogicViewSafetyVerifyAbnormalClosed = 4;
    public static final int LOGIN_MODEL_kLoginEventRightlyReport = 5;
    public static final int LOGIN_MODEL_kNotifyUpdateUnBindPhoneAlertMoveInfo = 6;
    @IntDef({
        LOGIN_MODEL_kLoginEventSwitchAccountStart,
        LOGIN_MODEL_kLoginEventSwitchAccountEnd,
        LOGIN_MODEL_kLoginEventLogicViewClosed,
        LOGIN_MODEL_kLoginEventLogicViewSafetyVerifyAbnormalClosed,
        LOGIN_MODEL_kLoginEventRightlyReport,
        LOGIN_MODEL_kNotifyUpdateUnBindPhoneAlertMoveInfo,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLOGIN_MODELLoginEvent{}

    /**
     * Call function ids run from 1 to 11 and overlap numerically with the event ids above. For
     * example, 1 is both LOGIN_MODEL_kLoginEventSwitchAccountStart and
     * LOGIN_MODEL_kCallFuncSwitchAccount, so only the annotation type tells them apart.
     */
    public static final int LOGIN_MODEL_kCallFuncSwitchAccount = 1;
    public static final int LOGIN_MODEL_kCallFuncDoLogin = 2;
    public static final int LOGIN_MODEL_kCallFuncSwitchResult = 3;
    public static final int LOGIN_MODEL_kCallFuncLogoutCurrent = 4;
    public static final int LOGIN_MODEL_kCallFuncLogicViewClosed = 5;
    public static final int LOGIN_MODEL_kCallFuncLogicViewSafetyVerifyAbnormalClosed = 6;
    public static final int LOGIN_MODEL_kCallFuncRightlyReport = 7;
    public static final int LOGIN_MODEL_kCallFuncNotifyUpdateUnBindPhoneAlertMoveInfo = 8;
    public static final int LOGIN_MODEL_kCallFuncSetSchemeAfterBackToGuide = 9;
    public static final int LOGIN_MODEL_kCallFuncGetSchemeAfterBackToGuide = 10;
    public static final int LOGIN_MODEL_kCallFuncIsInSwitchAccount = 11;
    @IntDef({
        LOGIN_MODEL_kCallFuncSwitchAccount,
        LOGIN_MODEL_kCallFuncDoLogin,
        LOGIN_MODEL_kCallFuncSwitchResult,
        LOGIN_MODEL_kCallFuncLogoutCurrent,
        LOGIN_MODEL_kCallFuncLogicViewClosed,
        LOGIN_MODEL_kCallFuncLogicViewSafetyVerifyAbnormalClosed,
        LOGIN_MODEL_kCallFuncRightlyReport,
        LOGIN_MODEL_kCallFuncNotifyUpdateUnBindPhoneAlertMoveInfo,
        LOGIN_MODEL_kCallFuncSetSchemeAfterBackToGuide,
        LOGIN_MODEL_kCallFuncGetSchemeAfterBackToGuide,
        LOGIN_MODEL_kCallFuncIsInSwitchAccount,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLOGIN_MODELLoginCallFunc{}

}
