/*
 * Maps the screen share module's extension layout ids to the Android layout resources that inflate
 * them, and hands them to the modular view system through getViewMapping. The map is built once,
 * when the object is first used. Every call returns that same instance.
 */
package screenshare.config

import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object ScreenShareViewMapping : ViewMapping() {
    /**
     * Keys are string ids wrapped by LayoutId.of. If two entries had an equal id, mapOf would keep
     * only the later one.
     */
    private val layoutMap: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:screen_share.water_mark_schedule_setting") to R.layout.water_mark_schedule_setting,
        LayoutId.of("extension:share_audio") to R.layout.audio_share_view,
        LayoutId.of("extension:screen_share") to R.layout.toolbar_screen_share_icon_view,
        LayoutId.of("extension:screen_share.participate_cooperation") to R.layout.cooperation_icon_view,
        LayoutId.of("extension:screen_share.stop_member_share") to R.layout.screen_share_stop_view,
        LayoutId.of("extension:in_rooms_meeting") to R.layout.layout_in_rooms_meeting_view,
        LayoutId.of("extension:rooms_controller.select_match") to R.layout.wm_screen_share_ble_device_list_extension,
        LayoutId.of("extension:rooms_controller.guide_tips") to R.layout.wm_screen_share_ble_permission_extension,
        LayoutId.of("extension:screen_share.container") to R.layout.screen_share_video_item_container_view,
        LayoutId.of("extension:screen_share.cooperation_big_view") to R.layout.wm_screen_share_video_cooperation_container
    )

    override fun getViewMapping() = layoutMap
}
