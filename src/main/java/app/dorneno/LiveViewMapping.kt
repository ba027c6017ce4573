/*
 * Supplies the modularization layer with a fixed table that maps extension layout IDs to this
 * module's Android layout resources, so those extension slots are drawn with these layouts.
 */
package app.dorneno

import com.tencent.wemeet.module.dorneno.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

internal object LiveViewMapping : ViewMapping() {

    private val viewMapping: Map<LayoutId, Int> = mapOf(
        // 覆盖移动端会议内扩展组件布局
        LayoutId.of("extension:live.meeting_info") to R.layout.wm_meeting_live_live_meeting_info,
        LayoutId.of("extension:watch_live.summary") to R.layout.wm_meeting_live_fragment_live_player_introduce,
    )

    override fun getViewMapping(): Map<LayoutId, Int> = viewMapping
}
