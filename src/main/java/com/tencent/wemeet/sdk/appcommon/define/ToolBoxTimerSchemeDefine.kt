package com.tencent.wemeet.sdk.appcommon.define

object ToolBoxTimerSchemeDefine {
    // 分享计时卡片
    const val SCHEME_INMEETING_SHARED_REMIND_TIMER_CARD = "wemeet://page/inmeeting/shared_remind_timer_card"

    // 通知计时时间弹窗
    const val SCHEME_INMEETING_NOTIFICATION_SCREEN_SHARE_TIME = "wemeet://page/inmeeting/notification_screen_share_time"

    // 共享计时弹窗
    const val SCHEME_INMEETING_DIALOG_SCREEN_SHARE_TIME = "wemeet://page/inmeeting/dialog_screen_share_time"
}
