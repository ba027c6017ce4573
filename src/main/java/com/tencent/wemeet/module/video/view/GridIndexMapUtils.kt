/*
 * Builds the array that maps each grid slot to an index in the tile list, sized by one of the two
 * count functions. In fill-row-first mode each page begins with selfIndex, followed by up to
 * videosPerPage - 1 other tiles. In compact mode the tiles run in order. When the last page is
 * short, its tail is refilled with the highest tile indices so that page stays full.
 */
package com.tencent.wemeet.module.video.view

import com.tencent.wemeet.sdk.util.log.logDebug
import kotlin.math.min

object GridIndexMapUtils {
    fun generateGridIndexMap(
        tileCount: Int,
        selfIndex: Int,
        fillRowFirst: Boolean,
        videosPerPage: Int,
        alignToPage: Boolean
    ): IntArray {
        val expandedSize = if (fillRowFirst) {
            calculateExpandedCount(tileCount, videosPerPage, alignToPage)
        } else
            calculateCompactedCount(tileCount, videosPerPage, alignToPage)

        val indexValidator = IntArray(expandedSize)

        if (fillRowFirst) {
            // excludeSelf
            var indexCtrl = 0
            var position = 0
            // Example: tileCount 4, selfIndex 0, videosPerPage 3 and alignToPage true give size 6.
            // This loop writes [0,1,2,0,3] and stops at position 5. The tail fill below then
            // rewrites slots 5 and 4 to 3 and 2, giving [0,1,2,0,2,3].
            loop@ while (position < expandedSize) {
                // 填充自己
                indexValidator[position++] = selfIndex
                for (i in 1 until videosPerPage) {
                    if (indexCtrl >= tileCount) {
                        break@loop
                    }
                    if (indexCtrl == selfIndex) ++indexCtrl
                    if (indexCtrl >= tileCount) {
                        break@loop
                    }
                    indexValidator[position++] = indexCtrl++
                }
            }
            if (position < expandedSize) {
                // 填充compact占位
                indexCtrl = tileCount - 1
                var i = 1
                while (i < videosPerPage) {
                    // Skips selfIndex so that the refilled tail does not repeat the self tile
                    // already at the start of that page.
                    if (indexCtrl == selfIndex) indexCtrl--
                    indexValidator[expandedSize - i] = indexCtrl
                    i++
                    indexCtrl--
                }
            }
        } else {
            var indexCtrl = 0
            var position = 0
            loop@ while (position < expandedSize && indexCtrl < tileCount) {
                val rowSize = min(videosPerPage, tileCount - indexCtrl)
                for (i in 0 until rowSize) {
                    indexValidator[position++] = indexCtrl++
                }
            }
            if (position < expandedSize) {
                // 填充compact占位
                indexCtrl = tileCount - 1
                var i = 0
                // Example: tileCount 5 and videosPerPage 3 give an aligned size of 6. The rows
                // write [0,1,2,3,4], and this loop writes 4, 3 and 2 into slots 5, 4 and 3, giving
                // [0,1,2,2,3,4].
                while (i < videosPerPage) {
                    indexValidator[expandedSize - 1 - i] = indexCtrl--
                    i++
                }
            }
            logDebug(
                "expandSize: $expandedSize array: ${indexValidator.joinToString(", ")}",
                "VideoRelateMapUtils.kt",
                "generateGridIndexMap",
                37
            )
        }
        return indexValidator
    }

    /**
     * 宫格排列，头部单独空出一个格子给自己
     */
    fun calculateExpandedCount(tileCount: Int, videosPerPage: Int, alignToPage: Boolean): Int {
        // 宫格排列，头部单独空出一个格子给自己
        val pageSize = videosPerPage - 1
        // pageSize is the divisor here, so videosPerPage must be at least 2. The tileCount - 1
        // non-self tiles are spread over rows of pageSize, rounded up; for example, tileCount 6
        // and videosPerPage 3 give rowCount 3, so the size is 9 when aligned and 8 otherwise.
        val rowCount = (tileCount - 1 + pageSize - 1) / pageSize
        return if (tileCount <= videosPerPage) {
            // 不足一页的情况直接返回原大小
            tileCount
        } else {
            if (alignToPage) {
                rowCount * videosPerPage
            } else {
                tileCount - 1 + rowCount
            }
        }
    }

    fun calculateCompactedCount(tileCount: Int, videosPerPage: Int, alignToPage: Boolean): Int {
        val rowCount = (tileCount + videosPerPage - 1) / videosPerPage
        return if (tileCount <= videosPerPage) {
            // 不足一页的情况直接返回原大小
            tileCount
        } else {
            if (alignToPage) {
                rowCount * videosPerPage
            } else {
                tileCount
            }
        }
    }
}
