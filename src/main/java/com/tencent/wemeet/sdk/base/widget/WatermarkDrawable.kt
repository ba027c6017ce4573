/*
 * Tiles a decrypted text watermark diagonally across its bounds. draw decrypts content with
 * contentMd5 through WatermarkUtil and splits the result into lines. It then folds them into at
 * most two lines, shortens each to fit one cell, and draws them along a 45-degree path in every
 * square cell of side width / cellCount. All of this is redone on every draw.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.tencent.wemeet.sdk.util.WatermarkUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.math.sqrt

class WatermarkDrawable(
    private val context: Context,
    private var textSize: Int,// 文字大小
    private var cellCount: Int = 3, // 以宽度为基准，x排共有多少个水印
    private var textColor: Int = -0x534E41,
    private var content: String = "",
    private var contentMd5: String = ""
) : Drawable() {
    private val paint: Paint = Paint()
    private val path :Path = Path()

    /**
     * Drops one trailing character at a time until the measured width fits, and appends "..." only
     * if something was cut. If five characters fit, "abcdefgh" becomes "abcde...".
     */
    private fun ellipsizeText(text: String, paint: Paint, maxWidth: Float): String {
        var processedText = text
        var needsEllipsis = false
        while (paint.measureText(processedText) > maxWidth) {
            processedText = processedText.substring(0, processedText.length - 1)
            needsEllipsis = true
        }
        return if (needsEllipsis) {
            "$processedText..."
        } else {
            processedText
        }
    }

    /**
     * Example: 12 sp at 3 px per sp gives 36.5, which is truncated to 36.
     */
    private fun spToPx(context: Context, sp: Float): Float {
        val metrics = context.resources.displayMetrics
        return (sp * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, metrics) + 0.5f).toInt().toFloat()
    }

    override fun draw(canvas: Canvas) {
        var textArray = arrayListOf<String>()
        // If content or contentMd5 is empty, the list stays empty and the tiling loops draw
        // nothing.
        if (content.isNotEmpty() && contentMd5.isNotEmpty()) {
            val textContent = WatermarkUtil.nativeDecryptTextWaterMarkContent(content, contentMd5)
            textArray = WatermarkUtil.splitTextIntoLines(textContent,context)
        }

        // The right and bottom edges serve as sizes, measured from the canvas origin.
        val width = bounds.right
        val height = bounds.bottom

        paint.color = textColor
        paint.isAntiAlias = true
        paint.textSize = spToPx(context,textSize.toFloat())
        paint.strokeWidth = 1f
        // 每单元格大小
        val cellSize = width / cellCount.toFloat()
        // 单行文字的最大宽度
        val maxTextWidth = cellSize * 1.0f
        canvas.save()
        val displayArray: ArrayList<String>
        // Example: lines [a, b, c] become [" b a", "c"]. The earlier lines are joined in reverse
        // order, each prefixed with a space.
        if (textArray.size > 2) {
            // 最后一个元素单独成行
            val firstElement: String = textArray[textArray.size - 1]
            // 其余元素倒序拼接到第一个位置
            var concatenatedString: String = ""
            for (i in textArray.size - 2 downTo 0) {
                concatenatedString +=  " " +textArray[i];
            }
            displayArray = arrayListOf(concatenatedString,firstElement)
        }else {
            displayArray = textArray
        }
        var sta: MutableList<String> = arrayListOf()
        for (key in displayArray) {
            val ellipsized = ellipsizeText(key,paint,maxTextWidth)
            sta.add(ellipsized)
        }
        var offsetX: Float = 0f
        var offsetY: Float = 0f
        path.reset()
        offsetX = width / cellCount.toFloat()
        offsetY = width / cellCount.toFloat()
        // This path is a diagonal from the cell's bottom-left corner to its top-right. Its length,
        // sqrt(2) * offsetX, is what xOffset uses to center each line.
        path.moveTo(0f, offsetY)
        path.lineTo(offsetX, 0f)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "WaterMarkMultRowsDrawable draw " + 0f + " " + offsetY, null,
            "WaterMarkMultRowsDrawable.kt", "draw", 61)
        var fontMetrics = paint.getFontMetrics();
        val fontHeight = fontMetrics.descent - fontMetrics.ascent // 单个文字的高度
        // 每行水印占用的高度
        val lineHeight = textSize * 4
        // 水印行间的空隙
        val margin = lineHeight - fontHeight
        //一个水印（cell） 的高度
        val allTextHeight = lineHeight * sta.size // 所有文字的高度
        var y = 0f
        // Rows advance by offsetY until they reach the height, and offsetY > 0 ends the loop when
        // the width is 0. After each row the canvas moves back by the row's total x and down one
        // cell.
        while (y < height && offsetY > 0) {
            var x = 0f
            while (x < width) {
                var k = 0
                for (s in sta) {
                    val xOffset: Float = ((sqrt(2.0) * offsetX - paint.measureText(s)) / 2).toFloat()
                    val yOffset: Float =
                        allTextHeight / 2 - k * lineHeight - margin / 2 - fontMetrics.descent
                    canvas.drawTextOnPath(s, path, xOffset, yOffset, paint)
                    ++k
                }
                canvas.translate(offsetX, 0f)
                x += offsetX
            }
            canvas.translate(-x, offsetY)
            y += offsetY
        }
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Suppress("deprecation")
    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

    companion object
}
