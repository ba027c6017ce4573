/*
 * Sets up the advertisements module when this object is first accessed: it registers the
 * in-meeting advertisement view class with its layout, then adds the NX view mapping to the shared
 * factory.
 */
package com.tencent.wemeet.module.advertisements.modules

import com.tencent.wemeet.module.advertisements.R
import com.tencent.wemeet.module.advertisements.view.InmeetingAdvertisementView
import com.tencent.wemeet.module.base.ModuleViewRegistry
import com.tencent.wemeet.nxui.NXViewCreator
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

/**
 * Advertisements 模块的初始化器。
 */
internal object AdvertisementsModuleRuntime : ModuleRuntime(AdvertisementModuleConfig.instance) {
    /**
     * Runs once, on first access to the object, so both registrations are not repeated.
     */
    init {
        ModuleViewRegistry.register(InmeetingAdvertisementView::class.java, R.layout.inmeeting_advertisement_view)
        NXViewCreator.holder.viewMappingFactory.apply {
            registerMapping(NXAdvertisementsViewMapping)
        }
    }
}
