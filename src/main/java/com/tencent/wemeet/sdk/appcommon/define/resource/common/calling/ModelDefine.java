/*
 * Integer ids for phone calling: why dialing failed, which call-funcs exist, which events arrive,
 * and how a call-status listener cancels. Each group has a source-only @IntDef for lint, and
 * numbers repeat freely between groups.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.calling;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * 拨打电话失败原因
     */
    public static final int Calling_kFailReasonInvalidParam = 1; //参数非法
    /**
     * Failure reasons start at 1, so 0 is not a member of this set, and a lone 0 names no listed
     * failure.
     */
    public static final int Calling_kFailReasonIsCalling = 2; //已经在拨打电话
    public static final int Calling_kFailReasonNetworkBreakup = 3;
    public static final int Calling_kFailReasonIsQuickRecording = 4;

    /**
     * Only 1 to 4 are members; lint flags any other literal passed where the failure-reason
     * annotation is required.
     */
    @IntDef({
            Calling_kFailReasonInvalidParam,
            Calling_kFailReasonIsCalling,
            Calling_kFailReasonNetworkBreakup,
            Calling_kFailReasonIsQuickRecording,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCallingCallingFailReason {
    }

    //expose给Native的函数名
    public static final int Calling_kCallFuncSetCallingStatus = 1;//设置callStatus
    /**
     * Call-func ids run from 1 to 9 with no gaps.
     */
    public static final int Calling_kCallFuncIsCalling = 2; //判断是否是通话状态
    public static final int Calling_kCallFuncPlayCallingMedia = 3; //播放来电铃声
    public static final int Calling_kCallFuncStopCallingMedia = 4; //停止来电铃声播放
    public static final int Calling_kCallFuncUpdateCameraStatus = 5; //更新摄像头状态
    public static final int Calling_kCallFuncUpdateMicState = 6;//更新麦克风状态
    public static final int Calling_kCallFuncUpdatePreviewSwitch = 7;//更新开关状态
    public static final int Calling_kCallFuncGetPreviewSwitchStatus = 8; // 获取开关状态
    public static final int Calling_kCallFuncIsCameraOpen = 9; // 获取是否打开摄像头

    /**
     * Events 1 to 4 reuse the numbers of call-funcs 1 to 4 with other meanings; for example, 2 is
     * is-calling as a call-func but a camera-status update as an event.
     */
    public static final int Calling_kEventCallingStatus = 1; //Native的通知
    /**
     * Camera status is call-func 5 but event 2, and mic state is call-func 6 but event 3, so the
     * two groups cannot be mapped by value.
     */
    public static final int Calling_kEventUpdateCameraStatus = 2;
    public static final int Calling_kEventUpdateMicState = 3;
    public static final int Calling_kEventGetCameraStatus = 4;

    /**
     * 通话状态监听取消通话的方式
     */
    public static final int Calling_kDefaule = 0; //空
    /**
     * 0 and 1 are the only cancel options, and 0 equals the value an unset int field holds.
     */
    public static final int Calling_kCancelPreMeetingInvite = 1; //取消预定会议

    @IntDef({
            Calling_kCallFuncSetCallingStatus,
            Calling_kCallFuncIsCalling,
            Calling_kCallFuncPlayCallingMedia,
            Calling_kCallFuncStopCallingMedia,
            Calling_kCallFuncUpdateCameraStatus,
            Calling_kCallFuncUpdateMicState,
            Calling_kCallFuncUpdatePreviewSwitch,
            Calling_kCallFuncGetPreviewSwitchStatus,
            Calling_kCallFuncIsCameraOpen,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCallingCallingCallFunc {
    }

    @IntDef({
            Calling_kEventCallingStatus,
            Calling_kEventUpdateCameraStatus,
            Calling_kEventUpdateMicState,
            Calling_kEventGetCameraStatus
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCallingCallingEvent {
    }

    @IntDef({
            Calling_kDefaule,
            Calling_kCancelPreMeetingInvite,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCallingCallingCancelOption {
    }
}
