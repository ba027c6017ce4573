package com.tencent.wemeet.sdk.appcommon.define

/**
 * Some values contain others whole: webview_guide is the start of webview_guide_content, and
 * webview_content is the end of preload_webview_content. Such pairs differ only in their prefix or
 * suffix, and the upgrade_info_display_old_version path under operating_activities/ is a different
 * string from the top-level upgrade_info_dispaly one.
 */
object GalvaLinSchemeDefine {
    //运营活动响应页面
    const val SCHEME_OPERATING_ACTIVITIES_GUIDE_DIALOG = "wemeet://page/operating_activities/guide_dialog"
    //运营活动响应页面
    const val SCHEME_OPERATING_ACTIVITIES_WIDE_GUIDE_DIALOG = "wemeet://page/operating_activities/wide_guide_dialog"
    //运营活动响应页面
    const val SCHEME_OPERATING_ACTIVITIES_WEBVIEW_GUIDE = "wemeet://page/operating_activities/webview_guide"
    //运营活动响应页面
    const val SCHEME_OPERATING_ACTIVITIES_WEBVIEW_GUIDE_CONTENT = "wemeet://page/operating_activities/webview_guide_content"
    //运营活动响应页面
    const val SCHEME_OPERATING_ACTIVITIES_WEBVIEW_CONTENT = "wemeet://page/operating_activities/webview_content"
    //响应页面
    const val SCHEME_OPERATING_ACTIVITIES_PRELOAD_WEBVIEW_CONTENT = "wemeet://page/operating_activities/preload_webview_content"
    //运营活动响应页面
    const val SCHEME_OPERATING_ACTIVITIES_CORP_MANAGER_GUIDE_ALERT = "wemeet://page/operating_activities/corp_manager_guide_alert"
    //包含图片与协议的引导弹框
    const val SCHEME_OPERATING_ACTIVITIES_IMAGE_WITH_AGREEMENT_DIALOG = "wemeet://page/operating_activities/image_with_agreement_dialog"
    //运营活动响应页面
    const val SCHEME_OPERATING_ACTIVITIES_ACCOUNT_ALLOCATE_GUIDE = "wemeet://page/operating_activities/account_allocate_guide"
    //显示旧版本升级信息
    const val SCHEME_OPERATING_ACTIVITIES_UPGRADE_INFO_DISPLAY_OLD_VERSION = "wemeet://page/operating_activities/upgrade_info_display_old_version"
    //响应页面
    const val SCHEME_OPERATING_ACTIVITIES_BLOCK_MEETING_VIEW = "wemeet://page/operating_activities/block_meeting_view"
    //upgrade_info_dispaly
    const val SCHEME_UPGRADE_INFO_DISPALY = "wemeet://page/upgrade_info_dispaly"
    //大功能引导弹框
    const val SCHEME_BIG_FEATURE_GUIDE_ALERT = "wemeet://page/big_feature_guide_alert"
}
