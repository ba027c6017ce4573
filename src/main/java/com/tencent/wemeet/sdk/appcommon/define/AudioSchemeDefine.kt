package com.tencent.wemeet.sdk.appcommon.define

/**
 * Stateless holder. The device selection page has three separate URIs under inmeeting/:
 * audio_select, audio_select_mobile and audio_select_ipad. Voiceprint input has both a page/ form
 * ending in _mobile and a bare form without it.
 */
object AudioSchemeDefine {
    /**
     * Push-to-Talk 页面
     */
    const val SCHEME_AUDIO_PUSH_TO_TALK = "wemeet://page/audio/push_to_talk"

    /**
     * 电话音频开启提示
     */
    const val SCHEME_AUDIO_PSTN_ENABLE_TIPS = "wemeet://page/audio/pstn_enable_tips"

    /**
     * [会中][音频]选择音频设备页-移动端-Native
     */
    const val SCHEME_INMEETING_AUDIO_SELECT_MOBILE = "wemeet://page/inmeeting/audio_select_mobile"

    /**
     * [会中][音频]选择音频设备页-移动端-NX
     */
    const val SCHEME_INMEETING_AUDIO_SELECT = "wemeet://page/inmeeting/audio_select"

    /**
     * [会中][音频]选择音频设备页-PAD-NX
     */
    const val SCHEME_INMEETING_AUDIO_SELECT_IPAD = "wemeet://page/inmeeting/audio_select_ipad"

    /**
     * 音频检测
     */
    const val SCHEME_AUDIO_DETECT = "wemeet://page/audio_detect"

    /**
     * 声纹录入页面-移动端
     */
    const val SCHEME_AUDIO_VOICE_PRINT_INPUT_MOBILE = "wemeet://page/audio_voice_print_input_mobile"

    /**
     * [会中][音频]异常提示弹窗-移动端-NX
     */
    const val SCHEME_INMEETING_AUDIO_EXCEPTION_ALERT = "wemeet://page/inmeeting/audio_exception_alert"

    /**
     * [会中][音频]啸叫告警弹窗-移动端-NX
     */
    const val SCHEME_AUDIO_HOWLING_ALERT = "wemeet://page/audio/howling_alert"

    /**
     * Push-to-Talk 按键
     */
    const val SCHEME_MODULE_AUDIO_PUSH_TO_TALK = "wemeet://module_audio_push_to_talk"

    /**
     * [会中][音频]音乐模式引导
     */
    const val SCHEME_SETTINGS_AUDIO_MUSIC_MODE_GUIDE_ALERT =
        "wemeet://page/settings/audio_music_mode_guide_alert"

    /**
     * [会中][音频]音频增强模式引导
     */
    const val SCHEME_SETTINGS_AUDIO_ENHANCEMENT_MODE_GUIDE_ALERT =
        "wemeet://page/settings/audio_enhancement_mode_guide_alert"

    /**
     * 弱网引导 AlertView
     */
    const val SCHEME_METWORK_WEAK_GUIDE_NXUI = "wemeet://page/metwork_weak_guide_nxui"

    /**
     * 使用电话接听音频提示
     */
    const val SCHEME_AUDIO_PSTN_CALL_ALERT = "wemeet://page/audio/pstn_call_alert"

    /**
     * 使用电话音频提示横幅
     */
    const val SCHEME_USE_PSTN_BANNER_VIEW = "wemeet://page/use_pstn_banner_view"

    /**
     * 声纹录入
     */
    const val SCHEME_AUDIO_VOICE_PRINT_INPUT = "wemeet://audio_voice_print_input"
}
