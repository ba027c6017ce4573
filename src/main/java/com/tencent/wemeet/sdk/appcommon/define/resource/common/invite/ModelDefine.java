/*
 * Declares int ids for several unrelated modules: enterprise share logo download, message-center
 * push dialogs (styles, priorities, calls and events), share-to-other-app, and country codes. Each
 * annotation-headed group keeps its own numbering. Most groups start at 0, but country codes start
 * at 1 and dialog priorities at 99, so a value only has meaning within its group.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.invite;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    /**
     * Call 1 reads the logo path that call 0 saves, and event 0 reports when that download
     * completes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetEnterPriseShareEnterPriseShareCallFunc {}

    // 初始化下载全局EnterPrise 分享LOGO 并保存全局EnterPrise分享路径
    public static final int EnterPriseShare_kCallDownloadEnterpriseShareLogo  = 0;

    // 获取全局的EnterPrise 分享 LOGO 路径
    public static final int EnterPriseShare_kCallGetEnterpriseShareLogoPath  = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetEnterPriseShareEnterPriseShareEvent {}

    // 企业分享LOGO下载完成
    public static final int EnterPriseShare_kEventEnterpriseShareLogoDownloadComplete  = 0;

    /**
     * Dialog styles run from 0 to 6, with 0 as the unknown case, so an unset int field (Java
     * default 0) falls into that case.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMessageCenterPushDialogMessageCenterPushDialogStyle {}

    // 未知类型，异常处理
    public static final int MessageCenterPushDialog_kStyleUnknown  = 0;

    // 会后引导
    public static final int MessageCenterPushDialog_kStyleQuateZoGuide  = 1;

    // 获得会议奖牌证书
    public static final int MessageCenterPushDialog_kStyleQuateZoAward  = 2;

    // 预约成功引导
    public static final int MessageCenterPushDialog_kStyleAfterScheduleGuide  = 3;

    // 会后图片
    public static final int MessageCenterPushDialog_kStyleQuateZoPicture  = 4;

    // 会后3个图标按钮
    public static final int MessageCenterPushDialog_kStyleQuateZoThreeItem  = 5;

    // 会后表情反馈
    public static final int MessageCenterPushDialog_kStyleQuateZoFeedback  = 6;

    /**
     * Priorities run from 99 to 102 rather than from 0, so none of them equals a style value from
     * 0 to 6, and a priority of 0 matches no constant here.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMessageCenterPushDialogMessageCenterPushDialogPriority {}

    // 仅处理自己，不加入队列，直接显示, 优先级最高
    public static final int MessageCenterPushDialog_kEventDefaultPriority  = 99;

    // 优先级最高, 会议退出时处理
    public static final int MessageCenterPushDialog_kEventDefaultHighPriority  = 100;

    // 优先级中等, 侧边按钮消失时处理
    public static final int MessageCenterPushDialog_kEventDefaultMediumPriority  = 101;

    // 优先级最低, 会议退出5分钟后无操作或者被踢出房间时处理
    public static final int MessageCenterPushDialog_kEventDefaultLowPriority  = 102;

    /**
     * Dialog call ids run from 0 to 10 with no gap; the next free value is 11.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMessageCenterPushDialogMessageCenterPushDialogCallFunc {}

    // 通过dialogId获取对应弹窗信息
    public static final int MessageCenterPushDialog_kCallFuncGetDialogDetailInfo  = 0;

    // 通过toolbarId获取对应弹窗信息
    public static final int MessageCenterPushDialog_kCallFuncGetNavigationInfo  = 1;

    // 更新预约引导弹窗的最后显示时间
    public static final int MessageCenterPushDialog_kCallFuncUpdateShowAfterScheduleGuideLastTime  = 2;

    // 更新会后体验反馈弹窗的最后显示时间
    public static final int MessageCenterPushDialog_kCallFuncUpdateShowAfterFeedbackMeetingExperienceLastTime  = 3;

    // 修改上报体验开关，feedback_meeting_experience(频率），feedback_meeting_experience_collect（开关）
    public static final int MessageCenterPushDialog_kCallFuncFeedbackMeetingExperienceEnableAndFrequency  = 4;

    // 获取最后一次弹窗的时间戳和当前时间的差值
    public static final int MessageCenterPushDialog_kCallFuncGetDialogMinimumDelayTimeInterval  = 5;

    // 设置是否延迟显示弹窗功能
    public static final int MessageCenterPushDialog_kCallFuncEnableDelayShowDialog  = 6;

    // 更新本地缓存消息，服务器只发一次
    public static final int MessageCenterPushDialog_kCallFuncAddFeedback  = 7;

    // 释放消息队列
    public static final int MessageCenterPushDialog_kCallFuncReleaseMsgQueue  = 8;

    // 每次进入part1的时候需要清除掉踢出弹窗
    public static final int MessageCenterPushDialog_kCallFuncClearStatusAboutRecycleKickOut  = 9;

    // 设置屏幕信息
    public static final int MessageCenterPushDialog_kCallFuncSetScreenInfo  = 10;

    /**
     * Dialog events 0 and 1 reuse values of the call ids above, so the group decides the meaning.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMessageCenterPushDialogMessageCenterPushDialogEvent {}

    // 收到弹窗消息
    public static final int MessageCenterPushDialog_kEventReceiveDialogPush  = 0;

    // 开始侦听弹窗消息
    public static final int MessageCenterPushDialog_kEventStartListenDialogPush  = 1;

    /**
     * Share-to-other call 0 is a query and call 1 is a setter.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetShareToOtherCallFunc {}

    // 是否展示分享到其他应用
    public static final int ShareToOther_kCallGetShareToOtherEnable  = 0;

    // 设置分享到其他应用的链接
    public static final int ShareToOther_kCallSetShareToOtherUrl  = 1;

    /**
     * The country code call id starts at 1, unlike the 0-based groups elsewhere in this class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCountryCodeCountryCodeEventCallFunc {}

    // 获取国家区号列表
    public static final int CountryCode_kCallFuncGetCountryList  = 1;

}
