/*
 * Holds route constants for video effect settings, backgrounds, badges and pay-guide pages. Most
 * are nested under inmeeting/setting/, and a few are flat paths.
 */
package com.tencent.wemeet.sdk.appcommon.define

/**
 * MediaProcess Scheme定义
 */
object MediaProcessSchemeDefine {
    /**
     * Pay-guide routes nest beneath their feature path, so facebeauty/video_decoration_pay_guide
     * shares its start with SCHEME_INMEETING_SETTING_FACEBEAUTY below.
     */
    const val SCHEME_INMEETING_SETTING_FACEBEAUTY_VIDEO_DECORATION_PAY_GUIDE: String =
        "wemeet://page/inmeeting/setting/facebeauty/video_decoration_pay_guide"
    const val SCHEME_MEDIA_PROCESS_QUICK_RECORD_VBKG_VIEW: String =
        "wemeet://page/media_process/quick_record/vbkg_view"
    const val SCHEME_INMEETING_SETTING_FACEBEAUTY_PENDANT_PAY_GUIDE: String =
        "wemeet://page/inmeeting/setting/facebeauty/pendant_pay_guide"
    /**
     * The name repeats VBG because the path holds vbg twice, once as a folder and once in
     * vbg_pay_guide.
     */
    const val SCHEME_INMEETING_SETTING_VBG_VBG_PAY_GUIDE: String =
        "wemeet://page/inmeeting/setting/vbg/vbg_pay_guide"
    const val SCHEME_INMEETING_SETTING_BACKGROUNDBLUR: String = "wemeet://page/inmeeting/setting/backgroundblur"
    const val SCHEME_INMEETING_SETTING_FACEBEAUTY: String = "wemeet://page/inmeeting/setting/facebeauty"
    /**
     * Underscore, not slash: facebeauty_web is a sibling of the facebeauty route, not a page
     * inside it.
     */
    const val SCHEME_INMEETING_SETTING_FACEBEAUTY_WEB: String = "wemeet://page/inmeeting/setting/facebeauty_web"
    const val SCHEME_SCHEDULE_MEETING_VIRTUAL_BKG_SETTING: String =
        "wemeet://page/schedule_meeting_virtual_bkg_setting"
    const val SCHEME_SCHEDULE_MEETING_VIRTUAL_BKG_SETTING_PAY_GUIDE: String =
        "wemeet://page/schedule_meeting_virtual_bkg_setting_pay_guide"
    const val SCHEME_VIDEO_BEAUTY_UPGRADE_GUIDE: String = "wemeet://page/video_beauty_upgrade_guide"
    const val SCHEME_VIDEO_BEAUTY_GUIDE_TIPS: String = "wemeet://page/video_beauty_guide_tips"
    const val SCHEME_VIRTUALBG_PREVIEW: String = "wemeet://page/virtualbg_preview"
    const val SCHEME_NAME_BADGE_SETTING: String = "wemeet://page/name_badge_setting"
}
