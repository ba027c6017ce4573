package com.tencent.wemeet.sdk.appcommon.define

object BeldaLioSchemeDefine {
    const val SCHEME_QUICK_RECORD_UPLOADING_FILE_DIALOG_VIEW =
        "wemeet://page/quick_record/uploading_file_dialog_view"
    const val SCHEME_QUICK_RECORD_BOTTOM_BAR = "wemeet://page/quick_record/bottom_bar"
    const val SCHEME_QUICK_RECORD_RECORD_VOICE_PEN = "wemeet://page/quick_record/record_voice_pen"
    const val SCHEME_QUICK_RECORD_RESIDENT_VIEW = "wemeet://page/quick_record/resident_view"
    /**
     * nx_record_list_page is a single path segment, so the NX in this name marks no extra level
     * below quick_record/.
     */
    const val SCHEME_QUICK_RECORD_NX_RECORD_LIST_PAGE =
        "wemeet://page/quick_record/nx_record_list_page"
    const val SCHEME_QUICK_RECORD_RECORD_TAB = "wemeet://page/quick_record/record_tab"
    const val SCHEME_QUICK_RECORD_VOICE_PEN_TOAST_BANNER =
        "wemeet://page/quick_record/voice_pen_toast_banner"
    const val SCHEME_QUICK_RECORD_WINDOWS_TRAY = "wemeet://page/quick_record/windows_tray"
    const val SCHEME_QUICK_RECORD_GUIDE_SHORTCUT_VIEW =
        "wemeet://page/quick_record/guide_shortcut_view"
    const val SCHEME_QUICK_RECORD_RECORD_DETAIL_PAGE =
        "wemeet://page/quick_record/record_detail_page"
    const val SCHEME_QUICK_RECORD_VIDEO_SHARE_VIEW = "wemeet://page/quick_record/video_share_view"
    const val SCHEME_QUICK_RECORD_NEW_RECORD_PAGE = "wemeet://page/quick_record/new_record_page"
    const val SCHEME_QUICK_RECORD_VIDEO_SHARE_CONTACT_EXTENSION_VIEW =
        "wemeet://page/quick_record/video_share_contact_extension_view"
    const val SCHEME_QUICK_RECORD_HOME_PAGE_TAB_CONTAINER =
        "wemeet://page/quick_record/home_page_tab_container"
    const val SCHEME_QUICK_RECORD_SPACE_RUNOUT_COUNTING =
        "wemeet://page/quick_record/space_runout_counting"
    const val SCHEME_QUICK_RECORD_SELECT_SETTING =
        "wemeet://page/quick_record/select_setting"
    const val SCHEME_QUICK_RECORD_RECORD_MAIN_PANEL =
        "wemeet://page/quick_record/record_main_panel"
}
