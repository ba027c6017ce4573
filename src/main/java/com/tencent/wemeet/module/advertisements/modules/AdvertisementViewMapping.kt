/*
 * Maps the three advertisement extension layout ids to their layout resources, returning one fixed
 * map to every caller.
 */
package com.tencent.wemeet.module.advertisements.modules

import com.tencent.wemeet.module.advertisements.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * 将扩展布局 id 映射到对应的布局资源。
 */
internal object AdvertisementViewMapping: ViewMapping() {
    /**
     * Each id string has one resource; the easter egg layout is also the one the module runtime
     * registers for InmeetingAdvertisementView.
     */
    private val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:advertisements.easter_egg") to R.layout.inmeeting_advertisement_view,
        LayoutId.of("extension:advertisements.wait_room") to R.layout.wm_advertisements_layout_wait_room,
        LayoutId.of("extension:advertisements.home_splash") to R.layout.wm_advertisements_splash_ams_ad,
    )

    override fun getViewMapping(): Map<LayoutId, Int> = viewMapping
}
