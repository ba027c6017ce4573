package com.tencent.wemeet.nxui.render

import android.view.RenderNode
import androidx.annotation.DoNotInline

/**
 * Shadow colors of a RenderNode exist from API 28; kept in its own non-inlined calls so the
 * platform API references stay isolated.
 */
internal object RenderNodeShadowColorHelper {
    @DoNotInline
    fun getAmbientShadowColor(renderNode: RenderNode): Int {
        return renderNode.ambientShadowColor
    }

    @DoNotInline
    fun setAmbientShadowColor(renderNode: RenderNode, color: Int) {
        renderNode.setAmbientShadowColor(color)
    }

    @DoNotInline
    fun getSpotShadowColor(renderNode: RenderNode): Int {
        return renderNode.spotShadowColor
    }

    @DoNotInline
    fun setSpotShadowColor(renderNode: RenderNode, color: Int) {
        renderNode.setSpotShadowColor(color)
    }
}
