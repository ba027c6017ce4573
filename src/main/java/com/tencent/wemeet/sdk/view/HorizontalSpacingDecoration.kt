/*
 * Adds horizontal gaps between RecyclerView items. The dp size is converted to pixels once, at
 * construction, and half of it goes on each side of an item, with no right gap after the last
 * item.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingDecoration(size: Int,private val mContext: Context): RecyclerView.ItemDecoration(){
    private val spacingPx: Int = toPx(size.toFloat(),mContext)

    /**
     * Rounds to the nearest pixel: 8dp at density 2.75 gives 22.0 + 0.5 = 22.5, which truncates to
     * 22.
     */
    private fun toPx(dp: Float, context: Context): Int {
        val resources = context.resources
        return (dp * resources.displayMetrics.density+0.5f).toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Without an adapter, the offsets left by super are kept.
        val itemCount = parent.adapter?.itemCount ?: return

        // With a single item, the 0 branch matches first, so that item still gets a right
        // half-gap.
        when (position) {
            0 -> {
                outRect.left = spacingPx / 2
                outRect.right = spacingPx / 2
            }
            itemCount - 1 -> {
                outRect.left = spacingPx / 2
                outRect.right = 0
            }
            else -> {
                outRect.left = spacingPx / 2
                outRect.right = spacingPx / 2
            }
        }
    }
}
