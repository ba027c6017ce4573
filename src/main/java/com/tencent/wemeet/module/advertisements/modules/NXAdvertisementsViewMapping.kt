/*
 * Registers the home banner content view with the NX view system, pairing the
 * HomeBannerContentView constructor with HomeBannerBindings.create so each created view gets its
 * bindings.
 */
package com.tencent.wemeet.module.advertisements.modules

import com.tencent.wemeet.module.advertisements.view.HomeBannerBindings
import com.tencent.wemeet.module.advertisements.view.HomeBannerContentView
import com.tencent.wemeet.nxui.ViewMappingProvider
import com.tencent.wemeet.nxui.createViewFactory

/**
 * NX 视图映射
 */
internal object NXAdvertisementsViewMapping : ViewMappingProvider {
    override fun getViewMapping(): Map<String, Any> = mapOf(
            "advertisements.home_banner_content" to createViewFactory(::HomeBannerContentView, HomeBannerBindings.Factory::create),
        )
}
