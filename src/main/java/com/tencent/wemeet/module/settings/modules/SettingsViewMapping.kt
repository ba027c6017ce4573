/*
 * Maps extension layout identifiers to the settings layouts that render them. Five of the seven
 * ids pair an extension key with "contributes:app.schedule_meeting" and cover schedule-meeting
 * options. Two single-part ids cover the settings toolbar and the in-meeting global watermark. A
 * lookup must use the same parts that LayoutId.of received here.
 */
package com.tencent.wemeet.module.settings.modules

import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object SettingsViewMapping : ViewMapping(){
    /**
     * The map is built once when the object initializes, so every getViewMapping call returns the
     * same instance.
     */
    private val layoutMapping = mapOf(
        LayoutId.of("extension:settings.meeting_setting_schedule_setting",
            "contributes:app.schedule_meeting") to R.layout.meeting_setting_schedule_setting,//普通会议高级选项
        LayoutId.of("extension:settings.waiting_room_schedule_setting",
            "contributes:app.schedule_meeting") to R.layout.waiting_room_schedule_setting,//等候室会议高级选项
        LayoutId.of("extension:settings.questionnaire_schedule_setting",
            "contributes:app.schedule_meeting") to R.layout.questionnire_scheudle_setting,//问卷会议高级选项
        LayoutId.of("extension:settings.anonymous_meeting_schedule_setting",
            "contributes:app.schedule_meeting") to R.layout.anonymous_meeting_schedule_setting,//匿名会议高级选项
        LayoutId.of("extension:settings") to R.layout.settings_toolbar_settings_view,//设置工具栏
        LayoutId.of("extension:setting.inmeeting_global_watermark") to R.layout.shared_inmeeting_global_water_mark_view,//会中全局水印
        LayoutId.of("extension:settings.multi_device_join_schedule_setting",
            "contributes:app.schedule_meeting") to R.layout.wm_settings_multi_device_join_schedule_setting_view,//多设备轻量入会
    )
    /**
     * Returns the stored map as is, without making a copy.
     */
    override fun getViewMapping(): Map<LayoutId, Int> = layoutMapping
}
