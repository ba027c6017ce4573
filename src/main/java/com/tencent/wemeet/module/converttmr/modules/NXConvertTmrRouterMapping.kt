/*
 * Supplies one NX view mapping. The key convert_tmr.guide_rooms_banner_content builds a
 * GuideRoomsBannerContentView with bindings from GuideRoomsBannerBindings.Factory.create, and
 * ConvertTmrModuleRuntime registers it.
 */
package com.tencent.wemeet.module.converttmr.modules

import com.tencent.wemeet.module.converttmr.view.GuideRoomsBannerBindings
import com.tencent.wemeet.module.converttmr.view.GuideRoomsBannerContentView
import com.tencent.wemeet.nxui.ViewMappingProvider
import com.tencent.wemeet.nxui.createViewFactory

object NXConvertTmrRouterMapping : ViewMappingProvider {
    override fun getViewMapping() = mapOf(
            "convert_tmr.guide_rooms_banner_content" to createViewFactory(::GuideRoomsBannerContentView, GuideRoomsBannerBindings.Factory::create),
        )
}
