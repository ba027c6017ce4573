/*
 * Exposes line and character geometry of an Android text Layout to native callers, and converts a
 * Layout into a native Variant. createVariant wraps the Layout in a new instance and hands the
 * native handle from toVariant to Variant.fromNative. The accessors read the wrapped Layout each
 * time they are called.
 */
package com.tencent.wemeet.nxui.text

import android.text.Layout
import androidx.annotation.Keep
import com.tencent.wemeet.sdk.appcommon.Variant

@Keep
class NXTextLayoutResult(private val layout: Layout) {
    @Keep
    fun getLineCount(): Int {
        return layout.lineCount
    }

    @Keep
    fun getLineRange(line: Int): IntArray {
        return intArrayOf(layout.getLineStart(line), layout.getLineEnd(line))
    }

    @Keep
    fun anyLinesEllipsized(): Boolean {
        // Scans from the last line upward and stops at the first line with ellipsized characters.
        // A layout with zero lines returns false.
        for (line in layout.lineCount - 1 downTo 0) {
            if (layout.getEllipsisCount(line) > 0) {
                return true
            }
        }
        return false
    }

    @Keep
    fun getLineBoundingBox(line: Int): FloatArray {
        // Returns left, top, right and bottom. Top and bottom are integer pixel values converted
        // to float.
        return floatArrayOf(
            layout.getLineLeft(line),
            layout.getLineTop(line).toFloat(),
            layout.getLineRight(line),
            layout.getLineBottom(line).toFloat()
        )
    }

    @Keep
    fun getBoundingBox(offset: Int): FloatArray {
        val line: Int = layout.getLineForOffset(offset)
        val lineTop: Int = layout.getLineTop(line)
        val lineBottom: Int = layout.getLineBottom(line)
        val lineStart: Boolean = layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT
        val charRtl = layout.isRtlCharAt(offset)
        val left: Float
        val right: Float
        // The edges come from either the primary or the secondary position, chosen by paragraph
        // direction and character direction. For an RTL character, the edge at offset + 1 is the
        // left one. For example, in an LTR paragraph an LTR character spans from primary(offset)
        // to primary(offset + 1).
        if (lineStart && !charRtl) {
            left = layout.getPrimaryHorizontal(offset)
            right = layout.getPrimaryHorizontal(offset + 1)
        } else if (lineStart && charRtl) {
            right = layout.getSecondaryHorizontal(offset)
            left = layout.getSecondaryHorizontal(offset + 1)
        } else if (charRtl) {
            right = layout.getPrimaryHorizontal(offset)
            left = layout.getPrimaryHorizontal(offset + 1)
        } else {
            left = layout.getSecondaryHorizontal(offset)
            right = layout.getSecondaryHorizontal(offset + 1)
        }

        return floatArrayOf(left, lineTop.toFloat(), right, lineBottom.toFloat())
    }

    private external fun toVariant(): Long

    companion object {
        @JvmStatic
        fun toVariant(layout: Layout):Variant{
            return createVariant(layout)
        }

        fun createVariant(layout: Layout): Variant {
            return Variant.fromNative(NXTextLayoutResult(layout).toVariant(), true)
        }
    }
}
