/*
 * Maps three extension layout ids to caption icon layouts. The map is built once with the object,
 * and getViewMapping returns that same instance, so ViewMapping consumers read a fixed table keyed
 * by LayoutId.
 */
package app.caption

import com.tencent.wemeet.module.caption.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object CaptionViewMapping : ViewMapping() {
    private val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:appbox.caption_control") to R.layout.wm_caption_control_icon_view,
        LayoutId.of("extension.caption.caption_whole") to R.layout.wm_caption_whole_icon_view,
        LayoutId.of("extension:appbox.transcription_control") to R.layout.wm_caption_transcription_control_icon_view
    )

    override fun getViewMapping(): Map<LayoutId, Int> = viewMapping
}
