/*
 * Integer codes for a meeting-room password flow, three events and four call functions. Each group
 * is bound to an IntDef annotation kept only in source, so lint flags an int from the wrong group,
 * but nothing checks the values at run time.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.components.meeting_room_pwd;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    /**
     * Event codes run 0 to 2 and call codes run 0 to 3, so the same number means different things
     * in each group. A new code must go both into the annotation list and into a constant, or lint
     * will flag it wherever the annotation is used.
     */
    @IntDef({
            MeetingRoomPwd_kEventPwdVerifyResult,
            MeetingRoomPwd_kEventShowPwdDialogPageToast,
            MeetingRoomPwd_kEventNavigateBtnClick
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingRoomPwdMeetingRoomPwdEvent {
    }

    /**
     * 密码校验结果事件
     * 事件参数：
     * wr::Any: setPwd
     * bool: success
     */
    public static final int MeetingRoomPwd_kEventPwdVerifyResult = 0;
    /**
     * 输入密码页面的toast
     * 事件参数：
     * String: tips
     */
    public static final int MeetingRoomPwd_kEventShowPwdDialogPageToast = 1;
    /**
     * 输入密码页面的导航按钮触发
     * 事件参数：
     */
    public static final int MeetingRoomPwd_kEventNavigateBtnClick = 2;

    @IntDef({
            MeetingRoomPwd_kCallFuncVerifyPwd,
            MeetingRoomPwd_kCallFuncNotifyPasswordVerifyResult,
            MeetingRoomPwd_kCallFunShowPwdDialogPageToast,
            MeetingRoomPwd_kCallFuncNotifyNavigateBtnClick
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingRoomPwdMeetingRoomPwdFunc {
    }

    /**
     * 校验密码
     * 入参:
     * String: ov("md5 32")
     */
    public static final int MeetingRoomPwd_kCallFuncVerifyPwd = 0;
    /**
     * wr通知native密码验证结果
     * 入参:
     * bool: success
     */
    public static final int MeetingRoomPwd_kCallFuncNotifyPasswordVerifyResult = 1;
    /**
     * wr调用native显示输入密码页面的toast
     * 入参:
     * String: tips
     */
    public static final int MeetingRoomPwd_kCallFunShowPwdDialogPageToast = 2;
    /**
     * wr通知native导航按钮点击
     * 入参:
     */
    public static final int MeetingRoomPwd_kCallFuncNotifyNavigateBtnClick = 3;
}
