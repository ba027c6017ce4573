/*
 * Registers the media-process module's layouts with the modular view system: each LayoutId, built
 * from an extension key, resolves to one layout resource, and getViewMapping hands back a fixed
 * map built once when the object is first used.
 */
package app.mediaprocess

import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object MediaProcessViewMapping : ViewMapping() {

    /**
     * The map is read-only; if a key were repeated, only the last layout for it would be kept.
     */
    private val layoutMapping = mapOf(
        LayoutId.of("extension:video_beauty") to R.layout.wm_media_process_video_beauty_toolbar_video_beauty_view,
        LayoutId.of("extension:video_virtual_background") to R.layout.wm_media_process_toolbar_video_virtual_background_view,
        LayoutId.of("extension:name_badge_settings"
        ) to R.layout.wm_media_process_name_badge_settings_icon_view,
        LayoutId.of("extension:virtual_bkg.schedule_setting") to R.layout.wm_media_process_schedule_meeting_virtual_bg_setting_view,
        LayoutId.of("extension:virtual_bkg.schedule_guide") to R.layout.wm_media_process_schedule_meeting_virtual_bg_guide_view,
    )

    override fun getViewMapping(): Map<LayoutId, Int> {
        return layoutMapping
    }
}
