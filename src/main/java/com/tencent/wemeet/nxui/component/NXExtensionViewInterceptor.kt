/*
 * Hooks NXUI into ViewMapping: register() adds the NXUI component mapping to the view mapping
 * factory and installs this object as an interceptor. From then on, each view-creator lookup whose
 * params set nxui_extension gets NXExtensionViewStub, and every other lookup gets null here.
 */
package com.tencent.wemeet.nxui.component

import com.tencent.wemeet.nxui.NXViewCreator
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * NXUI Extension View Mapping 的拦截器
 * 对带有 nxui_extension 标识的布局返回 NXExtensionViewStub
 */
object NXExtensionViewInterceptor : ViewMapping.Interceptor {
    private var registered = false

    fun register() {
        if (registered) return
        NXViewCreator.holder.viewMappingFactory.registerMapping(NXUIComponentViewMapping)
        ViewMapping.registerInterceptor(this)
        // The flag is set only after both registrations, so if either call throws it stays false
        // and a later register() tries again.
        registered = true
    }

    override fun onGetViewCreator(layoutId: LayoutId, params: Variant.Map): ViewMapping.ViewCreator? {
        // 检查参数中是否包含 nxui_extension 标识
        if (params.getBoolean("nxui_extension")) {
            // 返回扩展 ViewStub
            return NXExtensionViewStub.Companion
        }
        // Params without the flag, or with it false, get no creator from this interceptor.
        return null
    }
}
