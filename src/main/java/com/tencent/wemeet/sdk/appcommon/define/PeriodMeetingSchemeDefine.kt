/*
 * Compile-time URI strings naming the recurring-meeting pages; each shares the wemeet scheme and
 * page host and differs only by path.
 */
package com.tencent.wemeet.sdk.appcommon.define

/**
 * Being const, each value is inlined into every place that uses it.
 */
object PeriodMeetingSchemeDefine {
    /**
     * 周期性会议列表
     */
    const val SCHEME_PERIOD_MEETING_LIST = "wemeet://page/period_meeting_list"

    /**
     * 周期性会议结束设置
     */
    const val SCHEME_PERIOD_MEETING_UNTIL_SETTING = "wemeet://page/period_meeting_until_setting"

    /**
     * 周期性会议重复设置
     */
    const val SCHEME_PERIOD_MEETING_RECURRING_SETTING = "wemeet://page/period_meeting_recurring_setting"

    /**
     * 周期性会议自定义重复设置
     */
    const val SCHEME_PERIOD_MEETING_CUSTOM_REPEAT_SETTING = "wemeet://page/period_meeting_custom_repeat_setting"
}
