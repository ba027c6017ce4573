/*
 * Snapshot of one native layer: its draw ops in native list order and its LayerProperties, with
 * bounds read from those properties, so replacing properties also moves the bounds.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Rect
import android.view.View
import render.NativeRenderTree

class LayerData(val displayList: List<DrawOp>, var properties: LayerProperties) {

    companion object {
        fun fromLayer(layer: NativeRenderTree): LayerData {
            val list = layer.layers
            val size = list.count
            val displayList = ArrayList<DrawOp>(size)
            // Each native item becomes one DrawOp at the same index.
            repeat(size) {
                val node = list.getItem(it)
                displayList.add(DrawOp.create(node))
            }
            val properties = layer.renderNode.toInfo()
            return LayerData(displayList, properties)
        }
    }

    val bounds: Rect
        get() {
            return properties.rect
        }

    /**
     * Only DrawViewOp entries contribute, in display-list order.
     */
    fun getViews(): List<View> {
        return displayList.asSequence()
            .filterIsInstance<DrawViewOp>()
            .map { it.view }.toList()
    }
}
