package com.tencent.wemeet.nxui.app

import com.tencent.wemeet.nxui.ViewMappingProvider
import com.tencent.wemeet.webcore.nxui.widget.BrowserBoxBindings
import com.tencent.wemeet.webcore.nxui.widget.NXWebBindings

/**
 * Resolves "app." view type names to web view factories.
 */
object NXAppViewMapping : ViewMappingProvider {

    override fun getViewMapping() =
        // A new map on every read, so callers should not rely on getting the same instance back.
        mapOf(
            "app.web" to NXViewCreatorFactory(NXWebBindings::createView),
            "app.browser.box" to NXViewCreatorFactory(BrowserBoxBindings::createView)
        )

}
