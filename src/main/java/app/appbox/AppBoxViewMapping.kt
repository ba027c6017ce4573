/*
 * Maps extension layout identifiers to Android layout resources for the app box, vote, rest,
 * assistant and after-meeting views, and hands that table to the ViewMapping base through
 * getViewMapping.
 */
package app.appbox

import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * As a Kotlin object there is one shared instance, and its table is built once, when the object is
 * first accessed.
 */
internal object AppBoxViewMapping : ViewMapping() {
    /**
     * Most keys are LayoutId values built from one string, but the two vote entries are built from
     * two strings. Each value is an R.layout id. Keys must be unique, because mapOf keeps only the
     * last pair for a repeated key.
     */
    private val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of(
            "extension:tool_box_app.web_app_icon"
        ) to R.layout.tool_box_app_web_app_view,
        LayoutId.of(
            "extension:inmeeting.floating_switch_to_toolbox_app"
        ) to R.layout.tool_box_app_switch_to_toolbox_btn,
        LayoutId.of(
            "extension:appbox.third_part_app"
        ) to R.layout.web_third_app_inmeeting_view,
        LayoutId.of(
            "extension:member.app_box_schedule_setting"
        ) to R.layout.appbox_schedule_setting_view,
        LayoutId.of(
            "extension:appbox.meeting_info"
        ) to R.layout.appbox_meeting_info_view,
        LayoutId.of(
            "extension:vote.schedule_setting",
            "contributes:app.schedule_meeting"
        ) to R.layout.vote_schedule_meeting_view,
        LayoutId.of(
            "extension:vote.meeting_info",
            "contributes:app.meeting_info"
        ) to R.layout.vote_meeting_info_view,
        LayoutId.of(
            "extension:vote.toolbar"
        ) to R.layout.vote_toolbar_item_view,
        LayoutId.of(
            "extension:rest"
        ) to R.layout.rest_icon_view,
        LayoutId.of(
            "extension:appbox.meeting_assistant"
        ) to R.layout.wm_appbox_assistant_icon_view,
        LayoutId.of(
            "extension:assistant.assistant_status"
        ) to R.layout.wm_appbox_assistant_status_view,
        LayoutId.of(
            "extension:third_part_app_mobile"
        ) to R.layout.in_meeting_third_app_list_container,
        LayoutId.of(
            "extension:after_meeting.ai_summary"
        ) to R.layout.wm_appbox_after_meeting_conclusion_ai_assistant
    )

    /**
     * Returns the same read-only map on every call instead of building a new one.
     */
    override fun getViewMapping(): Map<LayoutId, Int> = viewMapping
}
