package com.tencent.wemeet.sdk.appcommon.define

/**
 * Several pages come as pairs of separate strings, such as cloud_record_instance_select with
 * cloud_record_instance_select_nx_new, and record/in_meeting_record_confirm_alert with the same
 * path ending in _new. Editing one value of a pair leaves the other as it was.
 */
object RecordSchemeDefine {
    //云录制邮箱输入页面
    const val SCHEME_CLOUD_RECORD_MAIL_INPUT = "wemeet://page/cloud_record_mail_input"

    //云录制邮箱输入页面nx
    const val SCHEME_CLOUD_RECORD_MAIL_INPUT_NEW_NXUI = "wemeet://page/cloud_record_mail_input_new_nxui"

    //云录制设置页面
    const val SCHEME_CLOUD_RECORD_SETTING = "wemeet://page/cloud_record_setting"

    //云录制实例列表页面
    const val SCHEME_CLOUD_RECORD_INSTANCE_SELECT = "wemeet://page/cloud_record_instance_select"

    //云录制实例列表页面
    const val SCHEME_CLOUD_RECORD_INSTANCE_SELECT_NX_NEW =
        "wemeet://page/cloud_record_instance_select_nx_new"

    //会中提示确认弹窗
    const val SCHEME_RECORD_IN_MEETING_RECORD_CONFIRM_ALERT =
        "wemeet://page/record/in_meeting_record_confirm_alert"

    //会中提示确认弹窗
    const val SCHEME_RECORD_IN_MEETING_RECORD_CONFIRM_ALERT_NEW =
        "wemeet://page/record/in_meeting_record_confirm_alert_new"

    //多录制实例设置页面
    const val SCHEME_MULTI_RECORD_INSTANCE_SETTING =
        "wemeet://page/multi_record_instance_setting"

    //获取录制文件确认弹窗
    const val SCHEME_RECORD_OBTAIN_RECORD_FILE_CONFIRM_ALERT =
        "wemeet://page/record/obtain_record_file_confirm_alert"

    //自动录制设置
    const val SCHEME_PREMEETING_AUTO_RECORD = "wemeet://page/premeeting/auto_record"

    //本地录制设置
    const val SCHEME_RECORD_LOCAL_SETTING = "wemeet://page/record_local_setting"

    //云录制列表
    const val SCHEME_HISTORY_CLOUD_RECORD_LIST = "wemeet://page/history/cloud_record_list"

    //多录制实例设置 Nx
    const val SCHEME_MULTI_RECORD_INSTANCE_SETTING_NX_NEW =
        "wemeet://page/multi_record_instance_setting_nx_new"


    //云录制转码进度页面
    const val SCHEME_TRANSCODE_PROGRESS = "wemeet://page/transcode_progress"


    //录制权限选择页面
    const val SCHEME_RECORD_RECORD_PERMISSION_SELECT_VIEW = "wemeet://page/record/record_permission_select_view"



    //云录制分享页面
    const val SCHEME_CLOUD_RECORD_SHARE_SETTING = "wemeet://page/cloud_record_share_setting"

}
