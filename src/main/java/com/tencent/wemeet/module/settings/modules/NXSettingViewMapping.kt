/*
 * Maps the "component.trail_video_play" key to a factory that builds SettingTrailVideoPlayView
 * with its binding, for registration by SettingsModuleRuntime.
 */
package com.tencent.wemeet.module.settings.modules

import com.tencent.wemeet.module.settings.nxui.SettingTrailVideoPlayView
import com.tencent.wemeet.module.settings.nxui.SettingTrailVideoPlayViewBinding
import com.tencent.wemeet.nxui.ViewMappingProvider
import com.tencent.wemeet.nxui.createViewFactory

object NXSettingViewMapping : ViewMappingProvider {
    /**
     * A new map is built on every call.
     */
    override fun getViewMapping() = mapOf(
        "component.trail_video_play" to createViewFactory(::SettingTrailVideoPlayView, SettingTrailVideoPlayViewBinding.Factory::create)
    )
}
