package com.tencent.wemeet.nxui.uikit

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.nxui.NXView
import com.tencent.wemeet.nxui.ViewMapping
import com.tencent.wemeet.nxui.uikit.widget.WMButtonBindings

object NXUIKitViewMapping : ViewMapping {
    /**
     * Built once at object init and returned as the same map on every read.
     */
    private val viewMappings: Map<String, (Context, ViewGroup?) -> NXView<out View>> = mapOf(
        "uikit.wm_button" to WMButtonBindings::createNXButton
    )

    override val viewMapping: Map<String, (Context, ViewGroup?) -> NXView<out View>>
        get() = viewMappings
}
