/*
 * Maps three webinar extension layout identifiers to layout resources in the misc module and
 * exposes them through getViewMapping.
 */
package app.misc

import com.tencent.wemeet.module.misc.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

internal object WebinarViewMapping : ViewMapping() {
    private val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of(
            "extension:webinar.preparation_mode_banner"
        ) to R.layout.misc_webinar_prepare_mode_bar,
        LayoutId.of(
            "extension:webinar.preparation_mode_count_down"
        ) to R.layout.misc_webinar_prepare_mode_countdown,
        LayoutId.of(
            "extension:webinar.guide_video_player"
        ) to R.layout.misc_webinar_trail_in_meeting_player_view,
    )

    /**
     * Returns the single map built when the object is initialized, so callers see the same
     * instance each time.
     */
    override fun getViewMapping(): Map<LayoutId, Int> = viewMapping
}
