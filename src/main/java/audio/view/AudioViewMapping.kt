/*
 * Maps audio extension layout identifiers to the layout resources that inflate them, and hands the
 * whole fixed table to the ViewMapping base through getViewMapping.
 */
package audio.view

import com.tencent.wemeet.module.audio.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object AudioViewMapping : ViewMapping() {
    /**
     * Keys are built from strings with LayoutId.of; an identifier not listed here has no entry in
     * the returned map.
     */
    private val layoutMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:audio") to R.layout.audio_view_outer,
        LayoutId.of("extension:audio.support_preview") to R.layout.wm_audio_view_preview_outer,
        LayoutId.of("extension:audio.disconnect") to R.layout.audio_connection_icon_view,
        LayoutId.of("extension:audio.audio_layout") to R.layout.audio_layout,
        LayoutId.of("extension:audio.enhance_voice") to R.layout.wm_audio_enhance_voice_status,
        LayoutId.of("extension:audio.phone_call_audio_layout") to R.layout.wm_audio_phone_call_audio_layout,
        LayoutId.of("extension:audio_switch") to R.layout.wm_audio_switch_icon_view
    )

    override fun getViewMapping(): Map<LayoutId, Int> = layoutMapping
}
