package com.tencent.wemeet.sdk.appcommon.define

/**
 * The "caption/" entries nest under SCHEME_CAPTION's path. SCHEME_REALTIME_CAPTION_WEBVIEW is
 * flat.
 */
object CaptionSchemeDefine {
    /**
     * 移动端字幕
     */
    const val SCHEME_CAPTION = "wemeet://page/caption"

    /**
     * 移动端字幕转写设置
     */
    const val SCHEME_CAPTION_CAPTION_TRANSCRIPTION_SETTING =
        "wemeet://page/caption/caption_transcription_setting"

    /**
     * 移动端字幕主页面
     */
    const val SCHEME_CAPTION_CAPTION_MAIN_VIEW = "wemeet://page/caption/caption_main_view"

    /**
     * 实时字幕Webview
     */
    const val SCHEME_REALTIME_CAPTION_WEBVIEW = "wemeet://page/realtime_caption_webview"
}
