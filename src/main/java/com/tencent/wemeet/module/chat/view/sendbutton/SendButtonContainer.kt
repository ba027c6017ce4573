/*
 * Lays out send buttons in one horizontal row, giving each child an equal share of a weight sum of
 * 1. Weights are recomputed whenever a child is added or removed. Shares are sized for at least
 * five buttons, so fewer buttons leave part of the row empty instead of stretching.
 */
package com.tencent.wemeet.module.chat.view.sendbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import kotlin.math.max

@WemeetModule(name = "chat")
class SendButtonContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(context, attrs, style),
    MVVMViewGroup<SendButtonContainer> {

    override val viewModelMetadata = ViewModelMetadata(249992559)

    init {
        orientation = HORIZONTAL
        weightSum = 1f
    }

    private fun equalizeChildWeights() {
        val numChildren = childCount
        if (numChildren == 0) return
        val minEqualizeNum = 5
        // 为了避免按钮多于5个，每个按钮弹性宽度占比大于1的情况
        val baseNum = max(minEqualizeNum, numChildren)
        // 防止除0
        val weight = 1f / baseNum
        for (index in 0 until numChildren) {
            val child = getChildAt(index) ?: continue
            // Every child must carry LinearLayout.LayoutParams for this cast.
            val layoutParams = child.layoutParams as LayoutParams
            layoutParams.weight = weight
        }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        equalizeChildWeights()
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        equalizeChildWeights()
    }

    /**
     * XML-inflated children get zero width, wrapped height and a 0.2 weight, so they are sized by
     * weight; equalizeChildWeights then overwrites that weight once the child is added.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return super.generateLayoutParams(attrs).also {
            it.width = 0
            it.height = LayoutParams.WRAP_CONTENT
            it.weight = 0.2f
        }
    }

    companion object
}
