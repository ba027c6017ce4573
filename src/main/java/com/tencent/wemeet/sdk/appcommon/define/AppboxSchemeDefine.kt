package com.tencent.wemeet.sdk.appcommon.define

/**
 * Stateless object. Several pages come in pairs whose URIs differ only by a suffix, such as
 * ai_helper and ai_helper_full_page, or ai_helper_revision and ai_helper_revision_full_page. Each
 * member of a pair is its own distinct string.
 */
object AppboxSchemeDefine {
    /**
     * 新版 APPBOX
     */
    const val SCHEME_NEW_APPBOX = "wemeet://page/new_appbox"

    /**
     * 半透明页面
     */
    const val SCHEME_TRANSLUCENT_SCREEN = "wemeet://page/translucent_screen"
    /**
     * 助手通知
     */
    const val SCHEME_ASSISTANT_NOTICE = "wemeet://page/assistant_notice"

    /**
     * 录制类型列表
     */
    const val SCHEME_AI_HELPER = "wemeet://page/ai_helper"

    /**
     * 录制类型列表-全屏页面
     */
    const val SCHEME_AI_HELPER_FULL_PAGE = "wemeet://page/ai_helper_full_page"

    /**
     * 录制正在使用录制/转写框
     */
    const val SCHEME_AI_HELPER_OPERATE_DIALOG = "wemeet://page/ai_helper_operate_dialog"

    /**
     * 录制/转写设置页面
     */
    const val SCHEME_AI_HELPER_SETTING = "wemeet://page/ai_helper_setting"

    /**
     * 录制/转写设置-范围选择弹窗
     */
    const val SCHEME_AI_HELPER_SETTING_SCOPE_DIALOG = "wemeet://page/ai_helper_setting_scope_dialog"

    /**
     * 提问/概述全局模式/分组模式/当前会议模式入口
     */
    const val SCHEME_AI_HELPER_REVISION = "wemeet://page/ai_helper_revision"

    /**
     * 全屏页面-提问/概述全局模式/分组模式/当前会议模式入口
     */
    const val SCHEME_AI_HELPER_REVISION_FULL_PAGE = "wemeet://page/ai_helper_revision_full_page"

    /**
     * 打开权限设置页
     */
    const val SCHEME_WEB_OPEN_APP_SET_PERMISSION = "wemeet://page/web_open_app_set_permission"

    /**
     * 自定义排版一起切换座位页
     */
    const val SCHEME_CUSTOM_LAYOUT_TOGETHER_SWITCH_SEATS = "wemeet://page/custom_layout_together_switch_seats"

    /**
     * Web 应用
     */
    const val SCHEME_WEB_APP = "wemeet://page/web_app"

    /**
     * AI 助手前往会议引导页
     */
    const val SCHEME_AI_ASSISTANT_GUIDE = "wemeet://page/ai_assistant_guide"

    /**
     * 助手 - 会中设置里的助手设置
     */
    const val SCHEME_ASSISTANT_SETTING_IN_MEETING_SETTING = "wemeet://page/assistant_setting_in_meeting_setting"

    /**
     * AI 助手会中会后能力风险提示
     */
    const val SCHEME_AI_ASSISTANT_HOST_GUIDE = "wemeet://page/ai_assistant_host_guide"
    const val SCHEME_AI_ASSISTANT_MEMBER_GUIDE = "wemeet://page/ai_assistant_member_guide"
    const val SCHEME_AI_ASSISTANT_AFTER_MEETING = "wemeet://page/ai_assistant_after_meeting"
    const val SCHEME_AI_ASSISTANT_OUTSIDE = "wemeet://page/ai_assistant_outside"

    /**
     * 动态卡片通知
     */
    const val SCHEME_DYNAMIC_CARD_NOTIFICATION = "wemeet://page/dynamic_card_notification"

    /**
     * 原版投票列表页
     */
    const val SCHEME_VOTE_LIST_ORIGINAL = "wemeet://page/vote_list_original"

    /**
     * 投票列表页
     */
    const val SCHEME_VOTE_LIST = "wemeet://page/vote_list"

    /**
     * 会后应用
     */
    const val SCHEME_AFTER_MEETING_APP = "wemeet://page/after_meeting_app"

    /**
     * 打开权限设置详情页
     */
    const val SCHEME_OPEN_APP_PERMISSION_SETTING_DETAIL = "wemeet://page/open_app_permission_setting_detail"

    /**
     * 会议灵感
     */
    const val SCHEME_MEETING_IDEA = "wemeet://page/meeting_idea"

    /**
     * 会议灵感列表
     */
    const val SCHEME_MEETING_IDEA_LIST = "wemeet://page/meeting_idea_list"
}
