/*
 * Defines the SchemePwdDialog codes in five int groups: dialog events, the scene that opened the
 * dialog, the dialog mode, the keyboard type and the calls the model provides. Each group has its
 * own SOURCE-retained @IntDef, so lint checks annotated ints against that group alone. The class
 * has no methods or state.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.scheme_pwd_dialog;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    //
    // modelName: SchemePwdDialog
    //
    // 提供的定义
    //
    /**
     * 密码校验成功
     */
    public static final int SchemePwdDialog_kEventPwdCheckSuccess = 0;
    /**
     * 弹窗消失
     */
    public static final int SchemePwdDialog_kEventPwdCheckDissmiss = 1;
    /**
     * 结果的确认按钮
     */
    public static final int SchemePwdDialog_kEventPwdResultConfirm = 2;

    /**
     * 密码弹窗事件
     */
    @IntDef({SchemePwdDialog_kEventPwdCheckSuccess,SchemePwdDialog_kEventPwdCheckDissmiss,SchemePwdDialog_kEventPwdResultConfirm
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSchemePwdDialogEvent{}

    /**
     * 未知来源
     */
    public static final int SchemePwdDialog_kFromUnKnown = 0;
    /**
     * 从返回桌面
     */
    public static final int SchemePwdDialog_kFromBackToDesktop = 1;
    /**
     * 从本地应用管理弹出锁图
     */
    public static final int SchemePwdDialog_kFromLocalAppManager = 2;
    /**
     * 从会控应用管理弹出锁图
     */
    public static final int SchemePwdDialog_kFromInMeetingOpenAppManager = 3;
    /**
     * 从设置按钮
     */
    public static final int SchemePwdDialog_kFromSetting = 4;
    /**
     * 从入会弹出列表
     */
    public static final int SchemePwdDialog_kFromJoinMeeting = 5;
    /**
     * 从入会连接Wifi
     */
    public static final int SchemePwdDialog_kFromConnectWifi = 6;
    /**
     * 从未入会logo指引
     */
    public static final int SchemePwdDialog_kFromNearByGuide = 7;
    /**
     * 从入会时判断密码
     */
    public static final int SchemePwdDialog_kFromInMeetingJoinPwd = 8;

    /**
     * 密码弹窗来源
     */
    @IntDef({SchemePwdDialog_kFromUnKnown,SchemePwdDialog_kFromBackToDesktop,SchemePwdDialog_kFromLocalAppManager,SchemePwdDialog_kFromInMeetingOpenAppManager,SchemePwdDialog_kFromSetting,SchemePwdDialog_kFromJoinMeeting,SchemePwdDialog_kFromConnectWifi,SchemePwdDialog_kFromNearByGuide,SchemePwdDialog_kFromInMeetingJoinPwd
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSchemePwdDialogSceneFrom{}

    /**
     * 设置密码后校验
     */
    public static final int SchemePwdDialog_kModeSettingPwdVerify = 0;
    /**
     * 验证用户输入的密码模式
     */
    public static final int SchemePwdDialog_kModeGetUserPasswordInput = 1;

    /**
     * 密码弹窗模式
     */
    @IntDef({SchemePwdDialog_kModeSettingPwdVerify,SchemePwdDialog_kModeGetUserPasswordInput
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSchemePwdDialogPwdDialogMode{}

    /**
     * Normal is 0, the same value as the first entry of every other group here. A keyboard type
     * can only be told apart from a mode or a scene by the annotated slot it sits in.
     */
    public static final int SchemePwdDialog_kKeyboardTypeNormal = 0;
    /**
     * Number is 1. Any int other than 0 or 1 placed where wemeetSchemePwdDialogKeyBoardType
     * applies draws a lint warning, but at runtime it passes unchecked because the annotation is
     * not retained.
     */
    public static final int SchemePwdDialog_kKeyboardTypeNumber = 1;

    /**
     * 键盘类型
     */
    @IntDef({SchemePwdDialog_kKeyboardTypeNormal,SchemePwdDialog_kKeyboardTypeNumber
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSchemePwdDialogKeyBoardType{}

    /**
     * 校验成功
     */
    public static final int SchemePwdDialog_kCallPwdCheckSuccess = 0;
    /**
     * 弹窗消失
     */
    public static final int SchemePwdDialog_kCallPwdCheckDissmiss = 1;
    /**
     * 结果的确认按钮点击
     */
    public static final int SchemePwdDialog_kCallPwdResultConfirm = 2;

    /**
     * 提供的调用
     */
    @IntDef({SchemePwdDialog_kCallPwdCheckSuccess,SchemePwdDialog_kCallPwdCheckDissmiss,SchemePwdDialog_kCallPwdResultConfirm
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSchemePwdDialogCallFunc{}

}
