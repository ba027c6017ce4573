/*
 * Defines ids for the watch-live chat sender view model: int ids for its input-text and UI-data
 * properties (940009, 940010) and its three actions (940024–940026), plus long ids for fields
 * inside those maps.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.watch_live_chat_sender;

public class WRViewModel {
    public static final int Prop_WatchLiveChatSender_kStringInputText = 940009;//  当前输入栏文本
    public static final int Prop_WatchLiveChatSender_kMapUiData = 940010;//  ui控件的界面信息

    public static final int Action_WatchLiveChatSender_kMapEnableWatchLiveChat = 940025;//  是否启用hls聊天发送框
    public static final int Action_WatchLiveChatSender_kMapWatchLiveRoomOrientationChanged = 940026;//  旋转屏幕回调
    public static final int Action_WatchLiveChatSender_kMapSendMessageWithLogin = 940024;//  发送消息

    /**
     * The five UiData field ids fill 940013–940017.
     */
    public static final long Prop_WatchLiveChatSender_UiDataFields_kBooleanMsgSenderEdittextEnable = 940017L;//  是否可编辑

    /**
     * Each action has one field with its own id: 940029 for sending, 940033 here and 940037 for
     * orientation.
     */
    public static final long Action_WatchLiveChatSender_EnableWatchLiveChatFields_kBooleanEnableChat = 940033L;//  是否启用hls聊天

    /**
     * Start (940015) and end (940016) are separate fields, so both are needed to mark the
     * clickable span of the description text.
     */
    public static final long Prop_WatchLiveChatSender_UiDataFields_kIntegerDescClickRangeEnd = 940016L;//  描述栏可点击textRange结束位置

    public static final long Action_WatchLiveChatSender_SendMessageWithLoginFields_kStringContent = 940029L;//  发送消息，带是否登录的参数

    public static final long Action_WatchLiveChatSender_WatchLiveRoomOrientationChangedFields_kIntegerOrientation = 940037L;//  旋转屏幕回调

    public static final long Prop_WatchLiveChatSender_UiDataFields_kStringHint = 940014L;//  输入框当前提示文字

    public static final long Prop_WatchLiveChatSender_UiDataFields_kStringTitle = 940013L;//  描述栏文字内容

    public static final long Prop_WatchLiveChatSender_UiDataFields_kIntegerDescClickRangeStart = 940015L;//  描述栏可点击textRange起始位置
}
