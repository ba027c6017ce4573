/*
 * Registers the module's two view classes with ModuleViewRegistry, each paired with a layout
 * resource. This happens in the init block, which runs once when the object is first accessed,
 * after the base runtime is built with WebKitCallback.instance.
 */
package com.tencent.wemeet.module.misc.modules

import com.tencent.wemeet.module.base.ModuleViewRegistry
import com.tencent.wemeet.module.misc.R
import com.tencent.wemeet.module.misc.view.WebinarPrepareModeBannerView
import com.tencent.wemeet.module.misc.view.WebinarTrailInMeetingPlayerView
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

import callbacks.WebKitCallback

object MiscModuleRuntime : ModuleRuntime(WebKitCallback.instance) {

    init {
        // A local alias only. Both register calls below go to the same registry object.
        val _registry = ModuleViewRegistry
        // Webinar Prepare: banner when preparing
        _registry.register(
            WebinarPrepareModeBannerView::class.java,
            R.layout.misc_webinar_prepare_mode_bar
        )
        // Trail in meeting player
        _registry.register(
            WebinarTrailInMeetingPlayerView::class.java,
            R.layout.misc_webinar_trail_in_meeting_player_view
        )
    }
}
