/*
 * Singleton module runtime built on ScreenShareModuleConfig.INSTANCE. Its init block runs once, on
 * first access to the object, and registers three view classes with ModuleViewRegistry, each
 * paired with its layout resource.
 */
package com.tencent.wemeet.module.screenshare.modules

import com.tencent.wemeet.module.base.ModuleViewRegistry
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.module.screenshare.view.InRoomsMeetingView
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingCooperationView
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingWhiteBoardView
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import screenshare.config.ScreenShareModuleConfig

@Suppress("unused")
object ScreenShareModuleRuntime : ModuleRuntime(ScreenShareModuleConfig.INSTANCE) {

    /**
     * The registrations are plain calls in order. Any further view that must be looked up through
     * ModuleViewRegistry would need its own register call here.
     */
    init {
        ModuleViewRegistry.register(InMeetingWhiteBoardView::class.java, R.layout.layout_in_meeting_white_board)
        ModuleViewRegistry.register(
            InMeetingCooperationView::class.java,
            R.layout.layout_in_meeting_cooperation_view
        )
        ModuleViewRegistry.register(InRoomsMeetingView::class.java, R.layout.layout_in_rooms_meeting_view)
    }
}
