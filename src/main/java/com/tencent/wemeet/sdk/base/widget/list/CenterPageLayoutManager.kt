/*
 * Places items page by page in a rows×columns grid and centers them in the content area.
 * isCustomPlacement computes each item's cell within its page, shifts it by calculateOffset and
 * writes the cell size back into itemSize. A trailing partial row is centered horizontally, and a
 * trailing partial page is centered vertically.
 */
package com.tencent.wemeet.sdk.base.widget.list

import android.graphics.Point
import android.graphics.Rect
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.ImageSize

/**
 * 将每页项目居中排列的 LayoutManager。
 */
open class CenterPageLayoutManager(rows: Int, columns: Int) : PageLayoutManager(rows, columns) {
    /**
     * Example with 10 items, 4 columns, 2 rows and pageSize 8. The column remainder is 2, so
     * positions 8 and 9 shift right by (4-2)*columnWidth/2 = one columnWidth. The page remainder
     * is 2, so those positions use rowCount (2+3)/4 = 1 for vertical centering.
     */
    private fun calculateOffset(pos: Int): Point {
        val alignCenterColumnRemain = itemCount % columns
        var offsetX = (contentWidth - columns * columnWidth) / 2
        if (alignCenterColumnRemain != 0) {
            val firstAlignCenterPosition = itemCount - alignCenterColumnRemain
            // Both horizontal and vertical centering apply only to the trailing items, which is
            // why positions at or beyond itemCount are excluded.
            if (pos < itemCount && firstAlignCenterPosition <= pos) {
                offsetX += (columns - alignCenterColumnRemain) * columnWidth / 2
            }
        }
        val alignCenterRowRemain = itemCount % pageSize
        val firstAlignCenterPosition = itemCount - alignCenterRowRemain
        val rowCount = if (pos < itemCount && firstAlignCenterPosition <= pos) {
            (alignCenterRowRemain + columns - 1) / columns
        } else {
            rows
        }
        val offsetY = (contentHeight - rowCount * rowHeight) / 2
        return Point(offsetX, offsetY)
    }

    /**
     * Three-row grids use a fixed item height from resources instead of the inherited height.
     */
    override val rowHeight: Int
        get() = if (rows == 3) {
            DimenUtil.getPixelSize(R.dimen.in_meeting_audio_item_height)
        } else {
            super.rowHeight
        }

    override val columnWidth: Int
        get() = if (columns == 4) {
            DimenUtil.getPixelSize(R.dimen.in_meeting_audio_item_width)
        } else {
            super.columnWidth
        }

    override fun isCustomPlacement(position: Int, itemSize: ImageSize, rect: Rect): Boolean {
        // Example: position 13 with pageSize 8 and 4 columns gives page slot 5, which is row 1,
        // column 1.
        val positionInSinglePage = position % pageSize
        val row = positionInSinglePage / columns
        rect.left = positionInSinglePage % columns * columnWidth
        rect.top = row * rowHeight
        rect.right = rect.left + columnWidth
        rect.bottom = rect.top + rowHeight
        val position = calculateOffset(position)
        rect.offset(position.x, position.y)
        itemSize.setWidth(rect.width())
        itemSize.setHeight(rect.height())
        // Returning true means every position uses this placement.
        return true
    }

    companion object
}
