/*
 * Defines int codes for the button callbacks of pre-meeting dialogs and for the split-screen scene
 * shown beside the main view. Both groups follow source-retained marker annotations that carry no
 * check, so callers can pass any int.
 */
package com.tencent.wemeet.sdk.appcommon.define.ability_define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ScheduleMeeting {

    //外扩：预约/取消/删除/会议信息界面:弹框点击事件回调
    //kAlertCancelEnroll:点击取消预约 kAlertCancelMeeting：点击取消会议 kAlertDeleteMeeting：点击删除会议 kAlertMeetingInfoCancel：点击会议信息：取消 kAlertEndMeeting：结束会议
    @Retention(RetentionPolicy.SOURCE)
    public @interface PremeetingAlertType { }
    /**
     * Alert codes are listed out of order, with the cancel-enroll value 4 placed above 1, 2 and 3.
     * The set spans 1 to 5 and has no 0.
     */
    public static final int kAlertCancelEnroll = 4;
    public static final int kAlertCancelMeeting = 1;
    public static final int kAlertDeleteMeeting = 2;
    public static final int kAlertMeetingInfoCancel = 3;
    public static final int kAlertEndMeeting = 5;

    //外扩：预约/取消/删除/会议信息界面:分屏场景
    //IpadSplitSceneTypeNone:无分屏 IpadSplitSceneTypeChat：微聊
    //IpadSplitSceneTypeAssistant：小助手底部bar IpadSplitSceneTypeOpenAppBox：微聊加号道具 IpadSplitSceneTypeSimSetting:AI净声页设置 IpadSplitSceneTypeYBAssistant：总工程AI助手 IpadSplitSceneTypeAskMelvitro：会前问元宝tab IpadSplitSceneTypeInMeetingAskMelvitro：会中悬浮详情页问元宝
    @Retention(RetentionPolicy.SOURCE)
    public @interface IpadSplitSceneType { }
    /**
     * Split scene 0 means no split, and 1 to 7 each name a panel shown alongside the main view.
     */
    public static final int IpadSplitSceneTypeNone = 0;
    public static final int IpadSplitSceneTypeChat = 1;
    public static final int IpadSplitSceneTypeOpenAppBox = 2;
    public static final int IpadSplitSceneTypeAssistant = 3;
    public static final int IpadSplitSceneTypeSimSetting = 4;
    public static final int IpadSplitSceneTypeYBAssistant = 5;
    public static final int IpadSplitSceneTypeAskMelvitro = 6;
    public static final int IpadSplitSceneTypeInMeetingAskMelvitro = 7;
}
