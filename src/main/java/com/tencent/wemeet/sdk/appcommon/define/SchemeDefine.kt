package com.tencent.wemeet.sdk.appcommon.define

object SchemeDefine {

    /**
     * 默认值, 表示方法不需要用 Scheme
     */
    const val SCHEME_NONE = ""

    /**
     * 内部scheme, 底层业务模块使用
     */
    const val SCHEME_STARTUP = "wemeet://page/startup"
    /**
     * Common prefix of most page constants here; for example SCHEME_HOME is this value followed by
     * home. It ends with a slash, so appending a page name gives a full route without adding a
     * separator.
     */
    const val SCHEME_PAGE = "wemeet://page/"
    const val SCHEME_SCHEME = "wemeet://page/scheme"
    /**
     * Has no page/ segment, so unlike SCHEME_STARTUP above it this value does not begin with
     * SCHEME_PAGE.
     */
    const val SCHEME_LAUNCH = "wemeet://launch"                                                        // 工程入口, 若未初始化启动流程则跳转
    /**
     * This text begins SCHEME_HOME_NETWORKBREAKUPTIPS and both operate_alert routes further down,
     * so a prefix test on SCHEME_HOME also matches those three.
     */
    const val SCHEME_HOME = "wemeet://page/home"                                                          // 老UI会议小组件（首页）页

    /**
     * 对外 Scheme, 上层模块使用
     */
    const val SCHEME_AUTH_SSO = "wemeet://auth/sso"
    /**
     * Nests verify under auth, so SCHEME_AUTH_SSO is not a prefix of this value; the two differ at
     * the segment after auth/.
     */
    const val SCHEME_AUTH_VERIFY_SSO = "wemeet://auth/verify/sso"
    const val SCHEME_ACTION_THIRD_AUTH = "wemeet://action/third_auth"
    const val SCHEME_ACTION_MELVITRO_HOSTING = "wemeet3://action/melvitro_hosting"
    const val SCHEME_SSO_LOGIN_WEB = "wemeet://page/sso_login_web"                                       // sso商用登录使用 webview
    const val SCHEME_CALLING = "wemeet://page/calling"                                                // 老UI会议呼叫页
    const val SCHEME_INMEETING = "wemeet://page/inmeeting"                                              // 上会中页
    /**
     * Has no page/ segment, the same as SCHEME_FILEPATH below, so neither value starts with
     * SCHEME_PAGE.
     */
    const val SCHEME_BROWSER = "wemeet://browser"                                                 // 调用系统浏览器
    const val SCHEME_FILEPATH = "wemeet://filepath"
    const val SCHEME_MAIN = "wemeet://page/main"
    const val SCHEME_ABOUTS = "wemeet://page/abouts"
    /**
     * This exact text begins SCHEME_WEBVIEW_BACK_AWARE and SCHEME_WEBVIEW_HALF_SCREEN, which each
     * add one more path segment after it, so a prefix test on this value matches all three.
     */
    const val SCHEME_WEBVIEW =
        "wemeet://page/webview"                                                  // 通用webview页面，解决部分页面显示不当问题
    const val SCHEME_WEBVIEW_BACK_AWARE =
        "wemeet://page/webview/back_aware"                           // 带返回检测的 webview
    const val SCHEME_WEBVIEW_HALF_SCREEN =
        "wemeet://page/webview/half_screen"                          // 半屏 webview

    const val SCHEME_STATECODE = "wemeet://page/statecode"                                                 // 国家号码
    /**
     * Distinct from SCHEME_APP_LOADING and SCHEME_PREMEETING_LOADING, which hold their own path
     * text, so the three loading routes cannot stand in for one another.
     */
    const val SCHEME_LOADING = "wemeet://page/loading"                                                 // 加载页
    const val SCHEME_APP_LOADING = "wemeet://page/app_loading"                                             // APP 加载页, 会雾化背景
    const val SCHEME_GUIDE = "wemeet://page/guide"                                                   // 首次引导页
    /**
     * SCHEME_GUIDE is not a prefix of this value, because login/ sits between page/ and
     * guide_desktop.
     */
    const val SCHEME_LOGIN_GUIDE_DESKTOP = "wemeet://page/login/guide_desktop"
    const val SCHEME_DEBUGSETTINGS = "wemeet://page/debugsettings"                                          // 配置信息
    const val SCHEME_FACEBEAUTY = "wemeet://page/facebeauty"                                             // 美颜
    const val SCHEME_LOGSHARE = "wemeet://page/logshare"                                               // 日志提交链接
    const val SCHEME_DATABASE_OPERATION =
        "wemeet://page/database_operation"                                  // 数据库操作
    /**
     * One of three message center routes, alongside SCHEME_PROFILE_MESSAGE_CENTER and
     * SCHEME_NXUI_MESSAGE_CENTER; all three strings differ.
     */
    const val SCHEME_MESSAGE_CENTER_INDEPENDENT =
        "wemeet://page/message_center_independent"                       // 新版消息中心，独立页面

    /**
     * This text begins SCHEME_JOIN_MEETING_PASSWORD_INPUT_WITH_SETTING, so a prefix test on this
     * value also matches the with_setting route below.
     */
    const val SCHEME_JOIN_MEETING_PASSWORD_INPUT =
        "wemeet://page/join_meeting_password_input"                           // 入会密码页面
    const val SCHEME_JOIN_MEETING_PASSWORD_INPUT_WITH_SETTING =
        "wemeet://page/join_meeting_password_input_with_setting"           // 入会密码设置页面
    const val SCHEME_INVITE_WECHAT = "wemeet2://page/invite/wechat"                                      // 邀请微信好友弹框
    const val SCHEME_SHARE_COUPON = "wemeet2://page/share/coupon"                                       // 商用邀请好友见面送会员片
    const val SCHEME_HANDSUP_LIST = "wemeet://page/handsup_list"                                         // 举手列表
    const val SCHEME_POPUP_SELECT = "wemeet://page/popup_select"                                         // 通用列表 Popup

    const val SCHEME_PACKAGE_DOWNLOAD = "wemeet://page/package_download"                                // 包安装前校验页面
    const val SCHEME_PREVIEW_IMAGE =
        "wemeet://page/preview_image"                                         // 图片预览页面
    const val SCHEME_EXTERNAL_AUTH = "wemeet://page/external_auth"                                      // 第三方接口认证
    /**
     * A separate value from SCHEME_EXTERNAL_AUTH even though both carry the same description; it
     * adds only the _v2 suffix, so SCHEME_EXTERNAL_AUTH is a prefix of it.
     */
    const val SCHEME_EXTERNAL_AUTH_V2 = "wemeet://page/external_auth_v2"                                      // 第三方接口认证
    const val SCHEME_EXTERNAL_LINK = "wemeet://page/external_link"                                      // 第三方APP唤起跳转页
    const val SCHEME_CHECK_UPDATE = "wemeet://page/check_update"                                      // 检查更新页面
    /**
     * This text begins the four upgrade routes that follow, since each extends the same segment
     * with an underscore, for example upgrade_app and upgrade_arch_conflict;
     * SCHEME_PROFILE_UPGRADE_VIP is not among them because it sits under profile/.
     */
    const val SCHEME_UPGRADE = "wemeet://page/upgrade"                                       // 升级
    const val SCHEME_UPGRADE_APP = "wemeet://page/upgrade_app"                                   // App升级, Android侧
    const val SCHEME_UPGRADE_APP_DESKTOP = "wemeet://page/upgrade_app_desktop"                           // App升级, pc侧
    const val SCHEME_UPGRADE_ARCH_CONFLICT =
        "wemeet://page/upgrade_arch_conflict"                           // 架构冲突弹窗
    const val SCHEME_UPGRADE_OPTIMIZATION_APP_DESKTOP =
        "wemeet://page/upgrade_optimization_app_desktop"             //老架构用户PC通知升级弹窗
    const val SCHEME_APPLICATION = "wemeet://page/application"                                        // 应用
    const val SCHEME_APPLY_PERMISSION_LIST = "wemeet://page/apply_permission_list"
    const val SCHEME_SELECT = "wemeet://page/select"                                             // 列表页
    const val SCHEME_PRIVATE_MAIN = "wemeet://page/private_main"                                         // 私有化首页
    const val SCHEME_PROFESSIONAL_WEBVIEW =
        "wemeet://page/professional/webview"                                // 专业版 webview
    const val SCHEME_PRIVATE_AD_MGT =
        "wemeet://page/private_ad_mgt"                                       // 私有化 广告管理
    const val SCHEME_RECORD_STORAGE = "wemeet://page/record_storage"                                     // 录制存储设置
    const val SCHEME_PREMEETING_DESKTOP_TIPS = "wemeet://page/premeeting/desktop_tips"                                 // 桌面端引导弹窗
    const val SCHEME_PREMEETING_MORE_MENU = "wemeet://page/premeeting/more_menu"
    const val SCHEME_PREMEETING_TIMEZONE = "wemeet://page/premeeting/timezone"
    const val SCHEME_PREMEETING_SHOW_PSTN_NUMBER =
        "wemeet://page/premeeting/show_pstn_number"                      // 展示外呼号码
    /**
     * Add and remove invitee use a nested schedule/ segment, while the wework add and search
     * routes below join schedule to the rest with an underscore, so each string has to be copied
     * exactly as written.
     */
    const val SCHEME_PREMEETING_SCHEDULE_ADD_INVITEE =
        "wemeet://page/premeeting/schedule/add_invitee"                    // 商用外部用户添加
    const val SCHEME_PREMEETING_SCHEDULE_REMOVE_INVITEE =
        "wemeet://page/premeeting/schedule/remove_invitee"               // 商用外部用户移除
    const val SCHEME_PREMEETING_SCHEDULE_ADD_WEWORK_INVITEE =
        "wemeet://page/premeeting/schedule_add_wework_invitee"              // 商用企微用户添加
    const val SCHEME_PREMEETING_SCHEDULE_SEARCH_INVITE_USER =
        "wemeet://page/premeeting/schedule_search_invite_user"              // 商用企微&外部用户&通讯录搜索
    const val SCHEME_PREMEETING_SHOW_INVITE_WEWORK_USER =
        "wemeet://page/premeeting/show_invite_wework_user"                 // 商用企微用户展示
    const val SCHEME_PREMEETING_EDIT_INVITE_WEWORK_USER =
        "wemeet://page/premeeting/edit_invite_wework_user"                 // 商用企微用户编辑
    const val SCHEME_AFTER_MEETING_AWARD = "wemeet://page/after_meeting_award"                           // 会后奖励页面
    const val SCHEME_AFTER_MEETING_PICTURE = "wemeet://page/after_meeting_picture"                         // 会后分享图片页面
    const val SCHEME_AFTER_MEETING_SUMMARY = "wemeet://page/after_meeting_summary"
    const val SCHEME_AFTER_MEETING_THREE_ITEM = "wemeet://page/after_meeting_three_item"
    const val SCHEME_HOME_NETWORKBREAKUPTIPS = "wemeet://page/home/networkbreakuptips"                        // 家网络中断护航页面
    const val SCHEME_HISTORY_MEETING_REPORT =
        "wemeet://page/history/meeting_report"                                // 会议报告
    const val SCHEME_POST_MEETING_SUMMARY =
        "wemeet://page/post_meeting_summary"                               // 会后纪要
    const val SCHEME_NXUI_AUDIO_CONNECT_CHOOSE_CODE =
        "wemeet://page/nxui/audio_connect_choose_code"           // NXUi, 会议前选择电话国家号码
    const val SCHEME_NXUI_AUDIO_CONNECT_PSTN =
        "wemeet://page/nxui/audio_connect_pstn"                             // NXUi, 会议前电话入会号码页
    const val SCHEME_PROFILE_SETTING = "wemeet://page/profile/setting"                                      // Profile, 设置页
    const val SCHEME_PROFILE_UPGRADE_VIP =
        "wemeet://page/profile/upgrade_vip"                              // Profile, 升级VIP页
    const val SCHEME_PROFILE_PRACTICE_CENTER =
        "wemeet://page/profile/practice_center"                        // Profile, 体验活动
    const val SCHEME_PROFILE_MESSAGE_CENTER =
        "wemeet://page/profile/message_center"                            // Profile, 消息中心
    const val SCHEME_PROFILE_MESSAGE_DETAIL =
        "wemeet://page/profile/message_detail"                            // Profile, 消息详情
    const val SCHEME_REPORT_VIOLATION =
        "wemeet://page/report_violation"                                   // 上会中-发起举报
    /**
     * Has no page/ segment, like SCHEME_LAUNCH and SCHEME_BROWSER, so it sits outside the
     * SCHEME_PAGE prefix.
     */
    const val SCHEME_START_MEETING = "wemeet://start_meeting"                                        // 秒开
    const val SCHEME_CHAT_GROUP_NOTICE = "wemeet://page/chat_group_notice"                                 // 群公告
    const val SCHEME_PSTN_CONTACT = "wemeet://page/pstn_contact"                                       // 通讯录

    /**
     * nxui2.0
     */
    const val SCHEME_NXUI_ALERT = "wemeet://page/nxui/alert"
    const val SCHEME_NXUI_POPOVER = "wemeet://page/nxui/popover"
    const val SCHEME_NXUI_SYSTEM_TRAY_MENU = "wemeet://page/nxui/system_tray_menu"
    const val SCHEME_NXUI_BOTTOM_SHEET = "wemeet://page/nxui/bottom_sheet"
    const val SCHEME_NXUI_UPGRADE_NOTIFY_ALREADY_NEW =
        "wemeet://page/nxui/upgrade_notify_already_new"
    const val SCHEME_HOME_OPERATE_ALERT =
        "wemeet://page/home/operate_alert"                                     // 首页运营弹窗
    /**
     * SCHEME_HOME_OPERATE_ALERT is a prefix of this _nx value, and both begin with SCHEME_HOME.
     */
    const val SCHEME_HOME_OPERATE_ALERT_NX =
        "wemeet://page/home/operate_alert_nx"                               // 首页运营弹窗-nx
    const val SCHEME_PREMEETING_JOIN_FROM_NOTIFICATION =
        "wemeet://page/premeeting/join_from_notification" // wmkit 启动的 QT 预入会页面(会议结束后消息触发)
    const val SCHEME_ROOMS_AUTH_PUSH_DIALOG =
        "wemeet://page/rooms_auth_push_dialog"                       // 智联认证推送页
    /**
     * A separate value from SCHEME_CALLING even though both carry the same description; this one
     * sits under nxui/.
     */
    const val SCHEME_NXUI_CALLING = "wemeet://page/nxui/calling"                                      // NXUi, 老UI会议呼叫页
    const val SCHEME_NXUI_HOST = "wemeet://page/nxui/host"
    const val SCHEME_SF_SAFARI = "wemeet://page/sf_safari"
    const val SCHEME_STARDAND_WEBVIEW =
        "wemeet://page/stardand_webview"                                  // NXUI, 礼品、广告标准
    const val SCHEME_PREMEETING_LOADING =
        "wemeet://page/premeeting/loading"                                    // 加载页
    const val SCHEME_PREMEETING_PUSH_DIALOG =
        "wemeet://page/premeeting/push_dialog"                          // Desktop，新版罗曼尼推送

    const val SCHEME_QT_TRAY_MENU = "wemeet://page/qt_tray_menu"                                      // QT层右键菜单弹出窗口
    const val SCHEME_TASKBAR_MENU = "wemeet://page/taskbar_menu"
    const val SCHEME_QUICK_OPERATION_MENU = "wemeet://page/quick_operation_menu"
    const val SCHEME_CAPACITY_CARD_LIST =
        "wemeet://page/capacity_card_list"                                   //畅享卡列表H5页面
    const val SCHEME_PREMEETING_IDENTITY_VERIFICATION =
        "wemeet://page/premeeting/identity_verification"                //会前实人认证页面
    /**
     * Has no page/ segment, so like SCHEME_START_MEETING it does not begin with SCHEME_PAGE.
     */
    const val SCHEME_MINI_PROGRAM_FACE_RECOGNITION =
        "wemeet://mini_program_face_recognition"                           //拉小程序做人脸识别Url
    const val SCHEME_TOGETHER_MODE_SETTING =
        "wemeet://page/together_mode_setting"                               //一起模式设置页
    const val SCHEME_TOPBAR_SWITCH_DEFAULT_LAYOUT = "wemeet://page/topbar_switch_default_layout"
    const val SCHEME_NX_FLOAT_WINDOW = "wemeet://page/nx_float_window"                               //NX浮窗
    const val SCHEME_TEST_FLIGHT = "wemeet://page/test_flight"                                      //Test Flight安装页面
    const val SCHEME_NXUI_WEBVIEW =
        "wemeet://page/nxui/webview"                                         // 使用原生Title的WebView

    const val SCHEME_WEBCORE_BROWSER =
        "wemeet://page/webcore/browser"                                    // 使用原生内核的WebView, Windows可用

    const val SCHEME_INMEETING_LEAVE_MENU =
        "wemeet://page/inmeeting/leave_menu"                                         // 上会中离开菜单
    /**
     * This value is a prefix of SCHEME_INMEETING_DEVICE_MANAGE below; the two carry the same
     * description but hold different strings.
     */
    const val SCHEME_INMEETING_DEVICE =
        "wemeet://page/inmeeting/device"                                                 // 上会中设备管理
    const val SCHEME_INMEETING_DEVICE_MANAGE =
        "wemeet://page/inmeeting/device_manage"                                   // 上会中设备管理
    const val SCHEME_INMEETING_SHARE_QRCODE =
        "wemeet://page/inmeeting/share_qrcode"                                       // 上会中分享二维码
    const val SCHEME_INMEETING_WAITINGROOM =
        "wemeet://page/inmeeting/waitingroom"                                         // 上会中等候室
    const val SCHEME_INMEETING_HANDSUP =
        "wemeet://page/inmeeting/handsup"                                                 // 上会中举手
    const val SCHEME_INMEETING_SOCIAL_PROFILE =
        "wemeet://page/inmeeting/social_profile"                                   // 上会中社交Profile
    /**
     * Sits under social_profile/ rather than inmeeting/, so it does not begin with
     * SCHEME_INMEETING_SOCIAL_PROFILE.
     */
    const val SCHEME_SOCIAL_PROFILE_CHECK_PROFILE =
        "wemeet://page/social_profile/check_profile"
    const val SCHEME_INMEETING_VOICE_ACTIVATED_MAIN =
        "wemeet://page/inmeeting/voice_activated/main"                     // 上会中Main
    /**
     * Not an extension of the MAIN route above: the two diverge at the last segment, main versus
     * qt_main.
     */
    const val SCHEME_INMEETING_VOICE_ACTIVATED_QT_MAIN =
        "wemeet://page/inmeeting/voice_activated/qt_main"               // 上会中Main-QT
    const val SCHEME_INMEETING_VOICE_ACTIVATED_UNFOLD =
        "wemeet://page/inmeeting/voice_activated/unfold"                 // 上会中Unfold
    /**
     * Joined to inmeeting with an underscore, not a slash, yet its text still begins with
     * SCHEME_INMEETING, so a prefix test on SCHEME_INMEETING matches it as well as every
     * inmeeting/ route.
     */
    const val SCHEME_INMEETING_NOTIFICATION =
        "wemeet://page/inmeeting_notification"                                   // 会中通知气泡
    const val SCHEME_CORP_CERTIFICATION_HALF_WEBVIEW =
        "wemeet://page/corp_certification_half_webview"             // 实名认证费插页

    const val SCHEME_INMEETING_SETTING_AI =
        "wemeet://page/inmeeting/setting/ai"                                 // 上会中-智能
    const val SCHEME_INMEETING_RESOURCE_HINT =
        "wemeet://page/inmeeting/resource_hint"                           // 转移到传统会议提示
    const val SCHEME_INMEETING_RESOURCE_AUDIO_HINT =
        "wemeet://page/inmeeting/resource_audio_hint"               // 转移到音频传统会议提示
    const val SCHEME_MY_CARD_LIST_WEBVIEW =
        "wemeet://page/my_card_list_webview"
    const val SCHEME_NATIVE_ACTIVITY_GUIDE =
        "wemeet://page/native_activity_guide"
    const val SCHEME_LIVE_RECORD_LIST =
        "wemeet://page/live_record_list"
    const val SCHEME_LIVE_RECORD_PLAY =
        "wemeet://page/live_record_play"
    const val SCHEME_SEARCHPERSON =
        "wemeet://page/searchperson"
    const val SCHEME_HOME_MASK_WEBVIEW =
        "wemeet://page/home_mask_webview"                                 //首页exposure Webview
    const val SCHEME_ACTIVITY_GUIDE =
        "wemeet://page/activity_guide"                                         //活动引导页
    const val SCHEME_MULTI_PAY_GUIDE =
        "wemeet://page/multi_pay_guide"                                        //多端买会引导页面
    const val SCHEME_VIDEO_PIP_NEW_USER_GUIDE_ALERT =
        "wemeet://page/video_pip_new_user_guide_alert"                //新用户画中画模式下的功能介绍弹窗
    const val SCHEME_NAME_BADGE_AUDIT_ALERT =
        "wemeet://page/name_badge_audit_alert"
    const val SCHEME_AVATAR_PREVIEW =
        "wemeet://page/avatar/preview"
    const val SCHEME_ALERT_LEAVE_MEETING_SLEEP = "wemeet://page/alert/leave_meeting_sleep"

    // 无状态 webview
    const val SCHEME_NOSTATEFUL_WEBVIEW =
        "wemeet://page/nostateful/webview"

    // 会议主题详情页面
    const val SCHEME_MEETING_SUBJECT_DETAIL =
        "wemeet://page/meeting_subject_detail"

    // 引导用户开启APP Notification Settings窗口
    const val SCHEME_APP_NOTIFICATION_GUIDE =
        "wemeet://page/app_notification_guide"

    // 用户反馈会议体验页面
    const val SCHEME_FEEDBACK_MEETING_EXPERIENCE =
        "wemeet://page/feedback_meeting_experience"

    const val SCHEME_OPERATING_ACTIVITIES_MAIN_PROCESS_WEBVIEW =
        "wemeet://page/operating_activities/main_process_webview"

    const val SCHEME_PAY_MAIN_PROCESS_WEBVIEW =
        "wemeet://page/pay/main_process_webview"

    const val SCHEME_PAY_WEBVIEW =
        "wemeet://page/pay/webview"

    const val SCHEME_NXUI_TOAST =
        "wemeet://page/nxui/toast"                                           // 使用原生Title的Toast

    const val SCHEME_NXUI_TIPS =
        "wemeet://page/nxui/tips"                                           // 使用原生的Tips

    const val SCHEME_NXUI_MESSAGE_CENTER =
        "wemeet://page/nxui/message_center"                                           // 老UI消息中心

    /**
     * SCHEME_RELAY_KIT and SCHEME_NAVIGATION have no page/ segment, so neither starts with
     * SCHEME_PAGE.
     */
    const val SCHEME_RELAY_KIT =
        "wemeet://relay_kit"

    const val SCHEME_NAVIGATION =
        "wemeet://navigation"

    // 会中-成员 弹窗提醒
    const val SCHEME_INMEETING_MEMBERS_MENU =
        "wemeet://page/inmeeting/members_menu"

    // 会中-权限
    const val SCHEME_INMEETING_AUTHORITYPERMISSION =
        "wemeet://page/inmeeting/authoritypermission"

    /**
     * A separate value from SCHEME_PREMEETING_DESKTOP_TIPS, which sits under premeeting/ and so
     * holds a different string.
     */
    const val SCHEME_NX_DESKTOP_TIPS = "wemeet://page/nx_desktop_tips"                                 //NX Desktop Tips

}
