/*
 * Computes the on-screen rectangle of one tile in a paged grid. chooseFor picks a policy from the
 * tile count, the index of the page's first tile and the page size. The caller then calls layout
 * for each position, and layout writes into the passed Rect. Count1 fills the parent. The other
 * policies reach layoutInternal, which fits cells to an aspect ratio, centres the grid, insets the
 * gaps and centres a short last row.
 */
package com.tencent.wemeet.module.video.view

import android.graphics.Rect
import kotlin.math.min

/* ItemView多个during中的排布策略 */
enum class ItemViewLayoutPolicy {
    /* 1个during */
    Count1 {
        override fun layout(
            itemsInPage: Int,
            posInPage: Int,
            landscape: Boolean,
            parentW: Int,
            parentH: Int,
            gapH: Int,
            gapV: Int,
            out: Rect
        ) {
            // A lone tile takes the whole parent; gaps and ratio are ignored.
            out.set(0, 0, parentW, parentH)
        }
    },

    /* 2个during */
    Count2 {
        override fun layout(
            itemsInPage: Int,
            posInPage: Int,
            landscape: Boolean,
            parentW: Int,
            parentH: Int,
            gapH: Int,
            gapV: Int,
            out: Rect
        ) {
            // Landscape puts both tiles side by side through General's 2-column grid; portrait
            // stacks them as 2 rows of 1 column. Both keep 16:9 cells.
            if (landscape) {
                // 横屏左右排布
                General.layout(2, posInPage, landscape, parentW, parentH, gapH, gapV, out)
            } else {
                // 竖屏上下排布
                layoutInternal(
                    2,
                    posInPage,
                    2,
                    1,
                    16.0f / 9.0f,
                    parentW,
                    parentH,
                    gapH,
                    gapV,
                    out
                )
            }
        }
    },

    /* 3个during */
    Count3 {
        override fun layout(
            itemsInPage: Int,
            posInPage: Int,
            landscape: Boolean,
            parentW: Int,
            parentH: Int,
            gapH: Int,
            gapV: Int,
            out: Rect
        ) {
            // Three tiles use General's 2x2 grid, so the third sits alone, centred, in the last
            // row.
            General.layout(3, posInPage, landscape, parentW, parentH, gapH, gapV, out)
        }
    },

    /* 4个during */
    Count4 {
        override fun layout(
            itemsInPage: Int,
            posInPage: Int,
            landscape: Boolean,
            parentW: Int,
            parentH: Int,
            gapH: Int,
            gapV: Int,
            out: Rect
        ) {
            General.layout(4, posInPage, landscape, parentW, parentH, gapH, gapV, out)
        }
    },

    /* 多个during */
    General {
        override fun layout(
            itemsInPage: Int,
            posInPage: Int,
            landscape: Boolean,
            parentW: Int,
            parentH: Int,
            gapH: Int,
            gapV: Int,
            out: Rect
        ) {
            // Up to four tiles use 2 columns and more use 3; rows is a ceiling division, so 7
            // tiles give 3x3. Cells aim for 16:9 in landscape and 9:16 in portrait.
            val columns = if (itemsInPage <= 4) 2 else 3
            val rows = (itemsInPage + columns - 1) / columns
            layoutInternal(
                itemsInPage,
                posInPage,
                rows,
                columns,
                if (landscape) 16.0f / 9.0f else 9.0f / 16.0f,
                parentW,
                parentH,
                gapH,
                gapV,
                out
            )
        }
    };

    // 具体的排布逻辑
    abstract fun layout(
        itemsInPage: Int,
        posInPage: Int,
        landscape: Boolean,
        parentW: Int,
        parentH: Int,
        gapH: Int,
        gapV: Int,
        out: Rect
    )

    // 内部工具，排布并保留宽高比
    protected fun layoutInternal(
        itemsInPage: Int,
        posInPage: Int,
        rows: Int,
        columns: Int,
        targetRatio: Float, /* 期望的宽高比 */
        parentW: Int,
        parentH: Int,
        gapH: Int,
        gapV: Int,
        out: Rect
    ) {
        val computedItemW = /* 容器宽对等列数分割后的宽 */parentW / columns
        val computedItemH = /* 容器高对等行数分割后的高 */parentH / rows

        // Cells start as an even split, then one side is shrunk and rounded to reach targetRatio.
        // A 1000x900 parent in a 2x2 grid at 16:9 gives 500x450; 1.11 is below 1.78, so the height
        // becomes 281 and the width stays 500.
        var actualItemW = computedItemW
        var actualItemH = computedItemH
        // 为了保证预览的宽高比符合期望的，所以需要调整实际摆放视图区域
        if (computedItemW.toFloat() / computedItemH.toFloat() > targetRatio) {
            // 宽太宽，按期望宽高比减小宽
            actualItemW = (computedItemH * targetRatio + 0.5f).toInt()    // 四舍五入
        } else {
            // 高太高，按期望宽高比减小高
            actualItemH = (computedItemW / targetRatio + 0.5f).toInt()    // 四舍五入
        }


        // 保持剧中的偏移量
        val offsetX = (parentW - columns * actualItemW) / 2
        // Centres the shrunken grid; with the numbers above, offsetY = (900 - 2*281)/2 = 169 and
        // offsetX = 0.
        val offsetY = (parentH - rows * actualItemH) / 2

        // 当前位置
        val currentR = posInPage / columns
        val currentC = posInPage % columns

        // 排版
        val left = offsetX + actualItemW * currentC + gapH / 2
        // Half the gap is taken from each side of a cell, so neighbours are a full gap apart; with
        // an odd gap, the right and bottom sides lose the extra pixel.
        val top = offsetY + actualItemH * currentR + gapV / 2
        val width = actualItemW - gapH
        val height = actualItemH - gapV
        out.set(left, top, left + width, top + height)

        // 最后一团居中
        if (currentR == rows - 1) {
            // In a short last row, tiles shift right by half the empty width: 3 tiles in 2 columns
            // move the third by actualItemW/2.
            val lastRowItems = itemsInPage % columns
            if (lastRowItems != 0) {
                // 做居中
                out.offset((columns - lastRowItems) * actualItemW / 2, 0)
            }
        }
    }

    companion object {
        private const val MAX_ITEM_IN_PAGE22 = 4

        // 适当的选择一个布局策略
        fun chooseFor(start: Int, count: Int, pageSize: Int): ItemViewLayoutPolicy {
            // With a page size of 4, counts of 4 or more pick by the tiles on start's page, whose
            // first index is start/4*4. Count 6 with start 4 leaves 2 tiles and gives Count3;
            // start 0 gives min(6,4) = 4 and Count4. Other page sizes choose from count alone,
            // falling back to General above 4.
            return if (pageSize == MAX_ITEM_IN_PAGE22) {
                when (count) {
                    1 -> Count1
                    2 -> Count2
                    3 -> Count3
                    else -> {
                        val current = min(count - start / MAX_ITEM_IN_PAGE22 * MAX_ITEM_IN_PAGE22, 4)
                        if (current == 1 || current == 2 || current == 3) Count3 else Count4
                    }
                }
            } else {
                when (count) {
                    1 -> Count1
                    2 -> Count2
                    3 -> Count3
                    4 -> Count4
                    else -> General
                }
            }
        }
    }
}
