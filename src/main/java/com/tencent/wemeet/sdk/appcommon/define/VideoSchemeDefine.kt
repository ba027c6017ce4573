package com.tencent.wemeet.sdk.appcommon.define

// video
object VideoSchemeDefine {
    // 清晰度升级 Tip
    const val SCHEME_DEFINITION_UPGRADE_TIPS = "wemeet://page/definition_upgrade_tips"

    // 视频异常弹窗
    const val SCHEME_VIDEO_EXCEPTION_ALERT = "wemeet://page/video_exception_alert"

    // 视频分辨率选择弹窗
    const val SCHEME_VIDEO_RESOLUTION_MENU = "wemeet://page/video_resolution_menu"
}
