/*
 * Binds views to layer ids by storing the id in each view's NXContext boundId. Views without an
 * NXContext read null and skip writes.
 */
package com.tencent.wemeet.nxui.layout

import android.view.View
import com.tencent.wemeet.nxui.NXContext
import com.tencent.wemeet.nxui.render.LayerNode

// LayerNode 与 View 绑定相关的工具函数

fun getNodeViews(node: LayerNode): List<View>? {
    return getLayerDataViews(node)
}

fun View.getLayerId(): Long? {
    return NXContext.get(this)?.boundId
}

private fun getLayerDataViews(layer: LayerNode): List<View>? {
    return layer.layerData?.getViews()
}

fun View.setLayerId(id: Long?) {
    NXContext.get(this)?.boundId = id
}
