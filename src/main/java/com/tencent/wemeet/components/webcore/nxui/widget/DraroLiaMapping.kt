/*
 * Registers the component.webview type so the UI layer builds an NXNativeWebView and attaches its
 * bindings through DraroLiaBindings.Factory.create.
 */
package com.tencent.wemeet.components.webcore.nxui.widget

import com.tencent.wemeet.nxui.ViewMappingProvider
import com.tencent.wemeet.nxui.createViewFactory

object DraroLiaMapping : ViewMappingProvider {
    override fun getViewMapping() = mapOf(
            "component.webview" to createViewFactory(::NXNativeWebView, DraroLiaBindings.Factory::create)
        )
}
