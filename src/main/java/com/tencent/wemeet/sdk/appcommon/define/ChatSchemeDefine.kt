/*
 * Collects string constants for in-meeting chat, chat history, chat file download and preview,
 * meeting notice and emoji bullet pages.
 */
package com.tencent.wemeet.sdk.appcommon.define

/**
 * Stateless object. chatrecord/chat_file_download and chat_file_download differ only by the
 * leading chatrecord/ segment. The broadcast message entry is declared here, although it shares
 * the breakout_room/ path prefix used by BreakoutRoomSchemeDefine.
 */
object ChatSchemeDefine {
    /**
     * 会中聊天记录
     */
    const val SCHEME_CHAT_RECORD = "wemeet://page/chat_record"

    /**
     * 聊天管控-人工审核
     */
    const val SCHEME_CHAT_CONTROL_MANUAL_CHECK = "wemeet://page/chat_control/manual_check"

    /**
     * 聊天页面
     */
    const val SCHEME_CHAT_ACTIVITY = "wemeet://page/chat_activity"

    /**
     * 聊天记录文件下载页面
     */
    const val SCHEME_CHATRECORD_CHAT_FILE_DOWNLOAD = "wemeet://page/chatrecord/chat_file_download"

    /**
     * 聊天文件预览页面
     */
    const val SCHEME_CHAT_FILE_PREVIEW = "wemeet://page/chat_file_preview"

    /**
     * 聊天文件下载页面
     */
    const val SCHEME_CHAT_FILE_DOWNLOAD = "wemeet://page/chat_file_download"

    /**
     * 会议公告
     */
    const val SCHEME_MEETING_NOTICE = "wemeet://page/meeting_notice"

    /**
     * 小组讨论-广播消息
     */
    const val SCHEME_BREAKOUT_ROOM_BROADCAST_IM = "wemeet://page/breakout_room/broadcast_im"

    /**
     * 会中聊天-设置
     */
    const val SCHEME_INMEETING_SETTING_CHAT = "wemeet://page/inmeeting/setting/chat"

    /**
     * 会中聊天
     */
    const val SCHEME_INMEETING_CHAT = "wemeet://page/inmeeting/chat"

    /**
     * 会中表情弹幕
     */
    const val SCHEME_INMEETING_EMOJI_BULLET = "wemeet://page/inmeeting/emoji_bullet"
}
