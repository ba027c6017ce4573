/*
 * Integer ids for captions and transcription: thirteen call-func ids and eleven event ids, each
 * group under a source-only @IntDef. Both groups start at 1 and reuse the same numbers. After the
 * first three, an action usually has different numbers in the two groups, so a value is only
 * meaningful against its own group.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.caption;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    //expose给Native的函数名
    public static final int CaptionMessage_kCallFuncGetCaptionInfo = 1;//获取字幕信息
    /**
     * Call-func ids continue from 1 and run to 13 with no gaps.
     */
    public static final int CaptionMessage_kCallFuncGetCaptionCount = 2; //获取采用用户数量
    public static final int CaptionMessage_kCallFuncControlOpen = 3; //控制字幕开关
    /**
     * Transcription-open, call-func 4, has no event constant with a matching name; neither does
     * settings-visible, call-func 7.
     */
    public static final int CaptionMessage_kCallFuncTranscriptionOpen = 4; //控制转写开关
    public static final int CaptionMessage_kCallFuncShowTranscriptionRecord = 5; //控制转写展示
    public static final int CaptionMessage_kCallFuncUpdateCaptionSwitch = 6; //设置字幕开关
    public static final int CaptionMessage_kCallFuncGetCaptionTranscriptionSettingsVisible = 7; //获取字幕转写设置是否显示
    /**
     * Query-list-complete is call-func 8 but event 4, one case where the two groups disagree by
     * value.
     */
    public static final int CaptionMessage_kCallFuncQueryCaptionListComplete = 8; //获取字幕列表完成
    public static final int CaptionMessage_kCallFuncCaptionReceive = 9; //有听取新字幕
    public static final int CaptionMessage_kCallFuncCaptionInfoUpdate = 10; //active_talker / caption_list
    public static final int CaptionMessage_kCallFuncCaptionOpenStateUpdate = 11; //open_state
    /**
     * The two notify ids close both groups: call-funcs 12 and 13 match events 10 and 11 by name.
     */
    public static final int CaptionMessage_kCallFuncOnShowTranscriptionNotify = 12; //转写通知展示
    public static final int CaptionMessage_kCallFuncOnDismissTranscriptionNotify = 13; //转写通知取消展示

    //监听native的事件
    public static final int CaptionMessage_kEventGetCaptionInfo = 1; //获取字幕信息给OC使用
    /**
     * Event ids 1 to 11 are contiguous; 1 to 3 match call-funcs 1 to 3 by both name and number,
     * and after that the numbers drift apart.
     */
    public static final int CaptionMessage_kEventGetCaptionCount = 2; //设置采用用户数量给OC使用
    public static final int CaptionMessage_kEventControlOpen = 3; //控制字幕开关
    public static final int CaptionMessage_kEventQueryCaptionListComplete = 4; //拉取字幕列表,用于控制转写开关
    public static final int CaptionMessage_kEventCaptionReceive = 5; //接受新字幕
    public static final int CaptionMessage_kEventCaptionInfoUpdate = 6; //通知OC最新的字幕信息
    /**
     * Show-record is event 7 while its call-func is 5, and switch update is event 8 against
     * call-func 6.
     */
    public static final int CaptionMessage_kEventShowTranscriptionRecord = 7; //转写记录 展开或折叠
    public static final int CaptionMessage_kEventUpdateCaptionSwitch = 8; //设置是否开启转写
    public static final int CaptionMessage_kEventCaptionOpenStateUpdate = 9; //native字幕开关状态变化
    public static final int CaptionMessage_kEventOnShowTranscriptionNotify = 10; //转写通知展示
    public static final int CaptionMessage_kEventOnDismissTranscriptionNotify = 11; //转写通知取消展示

    /**
     * Must list every call-func constant; one added above but not here is flagged by lint wherever
     * this annotation is required.
     */
    @IntDef({
            CaptionMessage_kCallFuncGetCaptionInfo,
            CaptionMessage_kCallFuncGetCaptionCount,
            CaptionMessage_kCallFuncControlOpen,
            CaptionMessage_kCallFuncTranscriptionOpen,
            CaptionMessage_kCallFuncShowTranscriptionRecord,
            CaptionMessage_kCallFuncUpdateCaptionSwitch,
            CaptionMessage_kCallFuncGetCaptionTranscriptionSettingsVisible,
            CaptionMessage_kCallFuncQueryCaptionListComplete,
            CaptionMessage_kCallFuncCaptionReceive,
            CaptionMessage_kCallFuncCaptionInfoUpdate,
            CaptionMessage_kCallFuncCaptionOpenStateUpdate,
            CaptionMessage_kCallFuncOnShowTranscriptionNotify,
            CaptionMessage_kCallFuncOnDismissTranscriptionNotify
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCaptionMessageCaptionMessageCallFunc {
    }

    @IntDef({
            CaptionMessage_kEventGetCaptionInfo,
            CaptionMessage_kEventGetCaptionCount,
            CaptionMessage_kEventControlOpen,
            CaptionMessage_kEventQueryCaptionListComplete,
            CaptionMessage_kEventCaptionReceive,
            CaptionMessage_kEventCaptionInfoUpdate,
            CaptionMessage_kEventShowTranscriptionRecord,
            CaptionMessage_kEventUpdateCaptionSwitch,
            CaptionMessage_kEventCaptionOpenStateUpdate,
            CaptionMessage_kEventOnShowTranscriptionNotify,
            CaptionMessage_kEventOnDismissTranscriptionNotify
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCaptionMessageCaptionMessageEvent {
    }
}
