/*
 * Holds four groups of int constants for the share flow: where the share board was opened from,
 * which entry opened the QR code, which share view to show, and how the meeting share view is
 * presented. Each group follows a source-retained marker annotation that adds no compile-time
 * check, so any int can be passed where these are expected. The values are compile-time constants
 * and are inlined into callers, so changing one needs those callers rebuilt.
 */
package com.tencent.wemeet.sdk.appcommon.define.ability_define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Invite {
    /**
     * Origin codes run from 0 to 26 with no gaps or repeats, and 0 is the default origin.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareOpenShareBoardFrom {}
    static  public final int Share_kOpenShareBoardFromDefault = 0; //默认
    static  public final int Share_kOpenShareBoardFromMeetingInfo = 1; //长按会议
    static  public final int Share_kOpenShareBoardFromInMeetingInvite = 2; //会中邀请
    static  public final int Share_kOpenShareBoardFromMemberListInvite = 3; //成员列表箭头
    static  public final int Share_kOpenShareBoardFromWeb = 4; //web直接调用
    static  public final int Share_kOpenShareBoardFromQrcode = 5; //二维码分享
    static  public final int Share_kOpenShareBoardFromWatchLive = 6; //观看直播
    static  public final int Share_kOpenShareBoardFromMeetingSummary = 7; //会议小结
    static  public final int Share_kOpenShareBoardFromAttendeeHost = 8; //与会者-主持人
    static  public final int Share_kOpenShareBoardFromAttendeeMember = 9; //与会者-成员
    static  public final int Share_kOpenShareBoardFromPanelistHost = 10; //主持人-主持人
    static  public final int Share_kOpenShareBoardFromPanelistMember = 11; //主持人-成员
    static  public final int Share_kOpenShareBoardFromMeetingMemberControl = 12; //成员操作页
    static  public final int Share_kOpenShareBoardFromMeetingHostControl = 13; //主持人-成员管理
    static  public final int Share_kOpenShareBoardFromWeChatPrivateMeeting = 14; //私有微信号分享
    static  public final int Share_kOpenShareBoardFromWeChatPrivateCopyInvite = 15; //私有微信号复制入会
    static  public final int Share_kOpenShareBoardFromSchedule = 16; //日程页
    static  public final int Share_kOpenShareBoardFromWarmupMedia = 17; //入会预览页
    static  public final int Share_kOpenShareBoardFromAfterScheduleSucc = 18; //预约成功
    static  public final int Share_kOpenShareBoardFromToolbarMenuInvite = 19; //工具栏邀请分享按钮
    static  public final int Share_kOpenShareBoardFromWebShareMeetingInfo = 20; //web分享会议信息
    static  public final int Share_kOpenShareBoardFromPmiSetting = 21; //PMI设置页
    static  public final int Share_kOpenShareBoardFromScheduleNew = 22; //日程页(新架构下)
    static  public final int Share_kOpenShareBoardFromMainCopyVisible = 23; //主页复制入会（可见）
    static  public final int Share_kOpenShareBoardFromMainCopyUnVisible = 24; //主页复制入会（不可见）
    static  public final int Share_kOpenShareBoardFromInMeetingChatFilePreview = 25; //会中聊天文件预览
    static  public final int Share_kOpenShareBoardFromQuateZoChatFilePreview = 26; //会后聊天文件预览


    /**
     * QR code entrance codes start at 1, so 0 matches none of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareShareQRCodeEntrance {}
    /**
     * Numbers overlap across groups. For example, 1 also means the meeting-info origin above, so a
     * value only has meaning together with its group.
     */
    static  public final int Share_kQRCodeEntranceToolbarMenuInvite = 1; //会中邀请
    static  public final int Share_kQRCodeEntranceUserInfoListInvite = 2; //成员列表邀请
    static  public final int Share_kQRCodeEntranceMeetingInfo = 3; //会议信息
    static  public final int Share_kQRCodeEntranceWarmupMedia = 4; //预约页


    /**
     * View style codes 0 to 2 pick the meeting share view, the message page or the QR code view.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareShareViewStyle {}
    static  public final int Share_kViewMeeting = 0; //会议分享
    static  public final int Share_kViewMessage = 1; //短信页
    static  public final int Share_kViewQrcode = 2; //二维码

    /**
     * Presentation style is 0 for a pop-up and 1 for an action sheet.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareShareMeetingViewPresentationStyle {}
    static  public final int Share_kMeetingViewPresentationStylePop = 0;
    static  public final int Share_kMeetingViewPresentationStyleActionSheet = 1;



}
