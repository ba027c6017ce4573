package com.tencent.wemeet.sdk.appcommon.define

// setting
object SettingsSchemeDefine {
    // 设置首页
    const val SCHEME_SETTING = "wemeet://page/setting"

    // 活动提醒页面
    const val SCHEME_SETTING_ACTIVITY_ALERT = "wemeet://page/setting_activity_alert"

    // 设置 - 预约会议提醒的设置
    const val SCHEME_SETTING_PRE_MEETING_REMINDER = "wemeet://page/setting_pre_meeting_reminder"

    // 设置 - 同步企业日历
    const val SCHEME_SETTING_SYNC_CALENDAR = "wemeet://page/setting_sync_calendar"

    // 同步企业日历首页
    const val SCHEME_SETTING_SYNC_CALENDAR_HOME = "wemeet://page/setting_sync_calendar_home"

    // 仅写入指引弹窗
    const val SCHEME_SETTING_CALENDAR_WRITE_ONLY_GUIDE = "wemeet://page/setting_calendar_write_only_guide"

    // 仅写入详情页
    const val SCHEME_SETTING_CALENDAR_WRITE_ONLY_DETAIL = "wemeet://page/setting_calendar_write_only_detail"

    // 设置 - 视频轨迹控制器
    const val SCHEME_SETTING_VIDEO_TRAIL = "wemeet://page/setting_video_trail"

    // 设置 - 视频轨迹控制器 - 会外
    const val SCHEME_SETTING_VIDEO_TRAIL_OUT_MEETING = "wemeet://page/setting_video_trail_out_meeting"

    // 会中 - 设置
    const val SCHEME_INMEETING_SETTING = "wemeet://page/inmeeting/setting"

    // 会议-更多设置
    const val SCHEME_MORE_IN_MEETING_SETTINGS = "wemeet://page/more_in_meeting_settings"

    // 个人会议号设置
    const val SCHEME_PERSONAL_MEETING_SETTING = "wemeet://page/personal_meeting_setting"

    // 个人会议号设置 - 添加图片
    const val SCHEME_PERSONAL_MEETING_SETTING_UPLOAD_IMAGE = "wemeet://page/personal_meeting_setting/upload_image"

	// 个人会议号设置 - 语音增强
	const val SCHEME_PERSONAL_MEETING_SETTING_VOICE_ENHANCEMENT= "wemeet://page/personal_meeting_setting/voice_enhancement"

	// 个人会议号信息设置
	const val SCHEME_PERSONAL_MEETING_INFO_SETTING = "wemeet://page/personal_meeting_info_setting"

	// 个人会议号 会中会议名 设置
	const val SCHEME_PERSONAL_MEETING_MOBILE_ROOM_NAME_SETTING = "wemeet://page/personal_meeting_mobile_room_name_setting"

	// 个人会议号 修改密码页面
	const val SCHEME_PERSONAL_MEETING_PASSWORD_SETTING = "wemeet://page/personal_meeting_password_setting"

    // 内置Web版 质量监控
    const val SCHEME_NX_QUALITY_MONITOR = "wemeet://page/nx_quality_monitor"

    // 内置Web版 网络检测弹窗
    const val SCHEME_NX_QUALITY_MONITOR_NETWORK_DETECTOR = "wemeet://page/nx_quality_monitor_network_detector"

    // 缓存清理
    const val SCHEME_APP_CACHE_CLEAN_NX = "wemeet://page/app_cache_clean_nx"

    // 缓存清理
    const val SCHEME_APP_CACHE_CLEAN = "wemeet://page/app_cache_clean"

    // 网络检测
    const val SCHEME_NETWORK_DETECT = "wemeet://page/network_detect"

    // 网络代理设置
    const val SCHEME_NETWORK_PROXY_SETTING = "wemeet://page/network_proxy_setting"

    // 代理信息验证
    const val SCHEME_PROXY_VERIFY = "wemeet://page/proxy_verify"

    // 语言选择
    const val SCHEME_LANGUAGE_SELECT = "wemeet://page/language_select"

    // 质量监控图表页
    const val SCHEME_QUALITY_MONITOR_CHART = "wemeet://page/quality_monitor/chart"

    // 质量监控网络检测器
    const val SCHEME_QUALITY_MONITOR_NETWORK_DETECTOR = "wemeet://page/quality_monitor/network_detector"

    // 开启人声增强权限申请弹窗
    const val SCHEME_VOCAL_ENHANCEMENT_PERMISSION = "wemeet://page/vocal_enhancement_permission"

    // 会中 - 声音模式选择弹窗
    const val SCHEME_SPEAKER_ENHANCE_SETTING = "wemeet://page/speaker_enhance_setting"

    // 声纹检测-准备页
    const val SCHEME_VOICE_PRINT_PREPARE = "wemeet://page/voice_print_prepare"

    // 声纹检测-录制页
    const val SCHEME_VOICE_PRINT_RECORDING = "wemeet://page/voice_print_recording"

    // 声纹检测-环境检测页
    const val SCHEME_VOICE_PRINT_DETECT_NOISE = "wemeet://page/voice_print_detect_noise"

    // 声纹检测- 耳机型号确认页
    const val SCHEME_VOICE_PRINT_EARPHONE_MODEL = "wemeet://page/voice_print_earphone_model"

    // 跳转到BLE授权指引页
    const val SCHEME_SETTINGS_BLE_AUTHORIZED_GUIDE = "wemeet://page/settings_ble_authorized_guide"

    // 跳转到BLE授权指引页(会中)
    const val SCHEME_INMEETING_SETTINGS_BLE_AUTHORIZED_GUIDE = "wemeet://page/inmeeting_settings_ble_authorized_guide"

	// 高级视频选项
	const val SCHEME_ADVANCED_VIDEO_SETTINGS = "wemeet://page/advanced_video_settings"

    // 会中设置-（手机端）
    const val SCHEME_INMEETING_SETTING_FOR_MOBILE = "wemeet://page/inmeeting/setting_for_mobile"

    // 日历设置指引
    const val SCHEME_CALENDAR_SETTING_GUIDE = "wemeet://page/calendar_setting_guide"
}
