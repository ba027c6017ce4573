/*
 * Sets per-item offsets for a RecyclerView grid by column, splitting the left and right spacing
 * across spanCount columns; isReversed flips which side shrinks and whether the top gap goes to
 * the first row or to later rows.
 */
package com.tencent.wemeet.module.chat.view

import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

class EmojiItemDecoration(
    private val spanCount: Int,
    private val spaceValue: HashMap<String, Int>,
    private val isReversed: Boolean
) : RecyclerView.ItemDecoration() {
    companion object {
        const val RIGHT_SPACE = "right_space"
        const val LEFT_SPACE = "left_space"
        const val TOP_SPACE = "top_space"
        const val BOTTOM_SPACE = "bottom_space"
    }

    override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        val column = position % spanCount
        if (isReversed) {
            outRect.left = spaceValue[LEFT_SPACE]!! - spaceValue[LEFT_SPACE]!! * column / spanCount
            outRect.right = (column + 1) * spaceValue[RIGHT_SPACE]!! / spanCount
            if (position < spanCount) {
                outRect.top = spaceValue[TOP_SPACE]!!
            }
            outRect.bottom = spaceValue[BOTTOM_SPACE]!!
        } else {
            // With spanCount 4 and both spaces 20, column 0 gets left 0 and right 15, while column
            // 3 gets left 15 and right 0.
            outRect.left = spaceValue[LEFT_SPACE]!! * column / spanCount
            outRect.right = spaceValue[RIGHT_SPACE]!! - (column + 1) * spaceValue[RIGHT_SPACE]!! / spanCount
            if (position >= spanCount) {
                outRect.top = spaceValue[TOP_SPACE]!!
            }
        }

    }

}
