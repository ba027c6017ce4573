/*
 * Sets grid item offsets, spreading the leftover width into equal horizontal gaps by column and
 * using leftover height for the vertical offsets.
 */
package com.tencent.wemeet.module.member.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spanCount: Int, private val spacing: Int, private val verticalSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Before layout the width is 0, so no offsets are set.
        if (parent.width <= 0) {
            return
        }
        val totalWidth = parent.width - spanCount * spacing
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // This local shadows the field. For example, width 1000, spanCount 3 and spacing 200 give
        // 400 / 4 = 100, so column 0 gets 100/50, the middle column 50/50 and the last column
        // 50/100.
        val spacing = totalWidth / (spanCount + 1)
        when (column) {
            0 -> {
                outRect.left = spacing
                outRect.right = spacing / 2

            }
            spanCount - 1 -> {
                outRect.right = spacing
                outRect.left = spacing / 2
            }
            else -> {
                outRect.right = spacing / 2
                outRect.left = spacing / 2
            }
        }

        // Height 300 and verticalSpacing 200 give 50 for both top and bottom.
        outRect.bottom = (parent.height - verticalSpacing) / 2
        outRect.top = (parent.height - verticalSpacing) / 2
    }
}
