package com.tencent.wemeet.sdk.appcommon.define

/**
 * All these values start with SchemeDefine.SCHEME_PAGE text, and none of them repeats a value held
 * in SchemeDefine.
 */
object ScreenShareSchemeDefine {
    /**
     * This text begins COOPERATION_SETTING and COOPERATION_TIP below, which extend the same
     * segment with an underscore.
     */
    const val SCHEME_INMEETING_COOPERATION =
        "wemeet://page/inmeeting/cooperation"                                        // 上会中-协作白板

    const val SCHEME_INMEETING_COOPERATION_SETTING =
        "wemeet://page/inmeeting/cooperation_setting"                        // 上会中-协作白板设置

    const val SCHEME_INMEETING_COOPERATION_TIP =
        "wemeet://page/inmeeting/cooperation_tip"                                // 上会中-协作白板气泡

    /**
     * This text also begins SCHEME_INMEETING_ANNOTATION_TOOLBAR.
     */
    const val SCHEME_INMEETING_ANNOTATION =
        "wemeet://page/inmeeting/annotation"                                          // 上会中-屏幕共享临时的

    const val SCHEME_INMEETING_SCREEN_SHARE_TOOLBAR =
        "wemeet://page/inmeeting/screen_share_toolbar"                       // 上会中-屏幕共享toolbar

    const val SCHEME_INMEETING_ANNOTATION_TOOLBAR =
        "wemeet://page/inmeeting/annotation_toolbar"                               // 上会中-屏幕共享临时白板float toolbar

    const val SCHEME_INMEETING_WINDOW_SHARE =
        "wemeet://page/inmeeting/window_share"                                       // 上会中-使用IOS独立进程做的 ReplayKit

    const val SCHEME_INMEETING_PICTURE_IN_PICTURE =
        "wemeet://page/inmeeting/picture_in_picture"                       // 进入画中画页面

    const val SCHEME_WATERMARK =
        "wemeet://page/watermark"                                                        // Windows 水印管理界面

    const val SCHEME_WATERMARK_NXUI =
        "wemeet://page/watermark_nxui"                                           // NXUI 水印管理界面

    const val SCHEME_TEXT_WATERMARK_TIPS_NXUI =
        "wemeet://page/text_watermark_tips_nxui"                           // NXUI 文本水印提示界面
    /**
     * This text also begins SCHEME_INMEETING_WHITEBOARD_TEXT below.
     */
    const val SCHEME_INMEETING_WHITEBOARD =
        "wemeet://page/inmeeting/whiteboard"                                       // 上会中-白板

    const val SCHEME_INMEETING_WHITEBOARD_TEXT =
        "wemeet://page/inmeeting/whiteboard_text"                             // 上会中-白板text列表

    const val SCHEME_INMEETING_PARTIAL_WINDOW =
        "wemeet://page/inmeeting/partial_window"                                    // 上会中-概览

    const val SCHEME_BLUETOOTH_AUTHORIZED_GUIDE_TIPS_WINDOW =
        "wemeet://page/bluetooth_authorized_guide_tips_window"       // wemeet mac 蓝牙权限授权 tip 界面 iOS

    const val SCHEME_ROOMS_FUNCTION_GUIDE =
        "wemeet://page/rooms_function_guide"                                   // 新功能介绍-智联终端

    /**
     * Holds a different string from SCHEME_ROOMS_FUNCTION_GUIDE even though both carry the same
     * description.
     */
    const val SCHEME_ROOMS_FUNCTION_INTRODUCED = "wemeet://page/rooms_function_introduced"             // 新功能介绍-智联终端

    const val SCHEME_ROOMS_MEETING_SETTING = "wemeet://page/rooms_meeting_setting"

}
