package com.tencent.wemeet.nxui.app

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.nxui.NXView
import com.tencent.wemeet.nxui.ViewMapping
import com.tencent.wemeet.webcore.nxui.widget.BrowserBoxBindings
import com.tencent.wemeet.webcore.nxui.widget.NXWebBindings

/**
 * Resolves "app." view type names to web view factories.
 */
object NXAppViewMapping : ViewMapping {

    override val viewMapping: Map<String, (Context, ViewGroup?) -> NXView<out View>>
        get() {
            // The getter builds a new map on every read, so callers should not rely on getting the
            // same instance back.
            return mapOf(
                "app.web" to { ctx, parent -> NXWebBindings.createView(ctx, parent) },
                "app.browser.box" to { ctx, parent -> BrowserBoxBindings.createView(ctx, parent) }
            )
        }

}
