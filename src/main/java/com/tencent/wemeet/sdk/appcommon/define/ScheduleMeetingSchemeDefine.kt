package com.tencent.wemeet.sdk.appcommon.define

object ScheduleMeetingSchemeDefine {
    /**
     * This value is pstn_join_meeting_reminder followed by _content, so it begins with the whole
     * of SCHEME_PSTN_JOIN_MEETING_REMINDER below.
     */
    const val SCHEME_PSTN_JOIN_MEETING_REMINDER_CONTENT =
        "wemeet://page/pstn_join_meeting_reminder_content"
    const val SCHEME_COPY_ENABLE_TIPS = "wemeet://page/copy_enable_tips"
    const val SCHEME_PSTN_JOIN_MEETING_REMINDER = "wemeet://page/pstn_join_meeting_reminder"
    const val SCHEME_JOIN_MEETING_PSTN_SWITCH_ACCOUNT =
        "wemeet://page/join_meeting/pstn_switch_account"
    const val SCHEME_JOIN_MEETING_TIPS = "wemeet://page/join_meeting_tips"
    const val SCHEME_PREMEETING_SHARE_MEETING = "wemeet://page/premeeting/share_meeting"
    const val SCHEME_PERIOD_MEETING_LIST = "wemeet://page/period_meeting_list"
    const val SCHEME_PERIOD_MEETING_CUSTOM_REPEAT_SETTING =
        "wemeet://page/period_meeting_custom_repeat_setting"
    const val SCHEME_PREMEETING_SCHEDULE_SELECT = "wemeet://page/premeeting/schedule_select"
    /**
     * shedule_select differs from premeeting/schedule_select above both in spelling and in lacking
     * the premeeting/ level, so the two constants are not interchangeable.
     */
    const val SCHEME_SHEDULE_SELECT = "wemeet://page/shedule_select"
    const val SCHEME_ADD_OR_UPDATE_MEETING_REMARK =
        "wemeet://page/add_or_update_meeting_remark"
    const val SCHEME_SCHEDULE_WEWORK_CONNECT = "wemeet://page/schedule_wework_connect"
    const val SCHEME_ADD_MEETING_TO_LIST = "wemeet://page/add_meeting_to_list"
    const val SCHEME_ADD_MEETING_TO_IDENTITY = "wemeet://page/add_meeting_to_identity"
    const val SCHEME_PREMEETING_PRIVATE_MEETINGINFO =
        "wemeet://page/premeeting/private_meetinginfo"
    /**
     * Begins with the whole after_schedule_guide value of the next constant and adds
     * _notification_setting.
     */
    const val SCHEME_AFTER_SCHEDULE_GUIDE_NOTIFICATION_SETTING =
        "wemeet://page/after_schedule_guide_notification_setting"
    const val SCHEME_AFTER_SCHEDULE_GUIDE = "wemeet://page/after_schedule_guide"
    const val SCHEME_PREMEETING_MEETINGINFO = "wemeet://page/premeeting/meetinginfo"
    const val SCHEME_SCHEDULE_CONCURRENT_DIALOG = "wemeet://page/schedule_concurrent_dialog"
    const val SCHEME_PREMEETING_CONCURRENT_RESOURCE_DIALOG =
        "wemeet://page/premeeting/concurrent_resource_dialog"
    const val SCHEME_PERIOD_MEETING_RECURRING_SETTING =
        "wemeet://page/period_meeting_recurring_setting"
    const val SCHEME_PERIOD_MEETING_UNTIL_SETTING =
        "wemeet://page/period_meeting_until_setting"
    const val SCHEME_PREMEETING_SCHEDULE_PLUGIN_DOWNLOAD =
        "wemeet://page/premeeting/schedule_plugin_download"
    /**
     * premeeting/schedule is the start of several other premeeting values in this object:
     * schedule_select, schedule_plugin_download, schedule_webinar, schedule_invite and the two
     * schedule/ sub-paths below.
     */
    const val SCHEME_PREMEETING_SCHEDULE = "wemeet://page/premeeting/schedule"

    const val SCHEME_PREMEETING_SCHEDULE_WEBINAR =
        "wemeet://page/premeeting/schedule_webinar"
    const val SCHEME_PREMEETING_TIMEZONE_LIST = "wemeet://page/premeeting/timezone_list"
    const val SCHEME_PREMEETING_SCHEDULE_INVITE = "wemeet://page/premeeting/schedule_invite"
    /**
     * Here SCHEDULE_VIDEO_PLAYER stands for schedule/video_player, one level deeper than
     * schedule_invite, though both names are written the same way.
     */
    const val SCHEME_PREMEETING_SCHEDULE_VIDEO_PLAYER = "wemeet://page/premeeting/schedule/video_player"
    const val SCHEME_AI_AGENT_BOTTOM_SHEET = "wemeet://page/ai_agent_bottom_sheet"
    const val SCHEME_PREMEETING_SCHEDULE_MUTE_ON_JOIN = "wemeet://page/premeeting/schedule/mute_on_join"
}
