/*
 * Registers the uikit widget type names with their view factories; the map is built once with the
 * object, and each read returns that same instance.
 */
package com.tencent.wemeet.nxui.uikit

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.nxui.NXView
import com.tencent.wemeet.nxui.ViewMappingProvider
import com.tencent.wemeet.nxui.uikit.widget.WMButtonBindings

object NXUIKitViewMapping : ViewMappingProvider {
    private val viewMappings: Map<String, (Context, ViewGroup?) -> NXView<out View>> = mapOf(
        "uikit.wm_button" to WMButtonBindings::createNXButton
    )

    override fun getViewMapping(): Map<String, (Context, ViewGroup?) -> NXView<out View>> =
        viewMappings
}
