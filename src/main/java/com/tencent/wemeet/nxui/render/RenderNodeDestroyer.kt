/*
 * Keeps the RenderNode display-list destroy call in its own method, which is marked so it is not
 * inlined into callers.
 */
package com.tencent.wemeet.nxui.render

import android.view.RenderNode
import androidx.annotation.DoNotInline

internal object RenderNodeDestroyer {
    @DoNotInline
    fun destroyDisplayListData(renderNode: RenderNode) {
        renderNode.destroyDisplayListData()
    }
}
