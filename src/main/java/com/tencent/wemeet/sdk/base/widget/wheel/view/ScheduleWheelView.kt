/*
 * Draws a wheel picker whose visible items lie on a straight vertical column instead of a curved
 * drum. calculateRadian returns a pixel offset, which calculateTranslateY passes through
 * unchanged. The sine-based scale is handed to an applyItemScale that changes nothing. drawItems
 * walks the visible items, building each text and updating start positions and text size. It then
 * compares the item's vertical span with firstLineY and secondLineY to choose a line-crossing
 * draw, the centered draw, or the faded outer draw. drawCenterText records selectedItem, and
 * drawIndicator paints the selection band as a rounded rectangle with no wheel background behind
 * it.
 */
package com.tencent.wemeet.sdk.base.widget.wheel.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.uikit.R
import kotlin.math.sin

class ScheduleWheelView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : BaseWheelView(context, attributeSet) {
    private val tag = "ScheduleWheelView"

    init {
        // cornerRadius is the corner radius of the selection band drawn in drawIndicator.
        typeface = Typeface.DEFAULT
        cornerRadius = DimenUtil.dpToPx(3f).toFloat()
    }

    /**
     * Overridden with an empty body, so gravity set through this method has no effect on this
     * view.
     */
    override fun setGravity(gravity: Int) {}

    /**
     * Moves outerTextStartX only when the new start differs by more than offsetTolerance, so small
     * width changes between items do not shift the text. A null content throws.
     */
    override fun calculateOuterTextStart(content: String?) {
        val rect = Rect()
        paintOuterText.getTextBounds(content!!, 0, content.length, rect)
        val textWidth = calculateTextStartX(rect)
        if (Math.abs(textWidth - outerTextStartX) > offsetTolerance) {
            outerTextStartX = textWidth
        }
    }

    /**
     * Ignores halfCircumference: with itemHeight 40 and 7 visible items the radius is 280.
     */
    override fun calculateRadius(halfCircumference: Int): Int {
        return itemHeight.toInt() * visibleItemCount
    }

    /**
     * 计算偏移量
     * @param counter 索引
     * @param itemHeightOffset 中间选中条目偏移
     * @return radian
     */
    override fun calculateRadian(counter: Int, itemHeightOffset: Float): Float {
        // Despite the name, the result is a vertical pixel offset. With itemHeight 40, counter 3
        // and offset 10, it is (120 - 10) × 0.93 = 102.3.
        return (itemHeight * counter - itemHeightOffset) * 0.93f
    }

    override fun calculateTranslateY(radian: Double): Float {
        return radian.toFloat()
    }

    /**
     * AlignEnd puts the text's right edge uikit_dimen_10 before the view end. AlignStart starts
     * just left of the middle, or at 0 when the text is wider than half the view. Otherwise,
     * CENTER gravity centers the text: width 300 with text 100 gives 100.
     */
    override fun calculateTextStartX(rect: Rect): Int {
        return when (alignModel) {
            AlignModel.AlignEnd -> viewWidth - rect.width() - DimenUtil.dimenToPx(R.dimen.uikit_dimen_10)
            AlignModel.AlignStart -> {
                if ((viewWidth / 2) < rect.width()) {
                    0
                } else viewWidth / 2 - DimenUtil.dimenToPx(R.dimen.uikit_dimen_10)
            }
            else -> {
                if (textGravity == Gravity.CENTER) {
                    (0.5 * (viewWidth - rect.width())).toInt()
                } else super.calculateTextStartX(rect)
            }
        }
    }

    override fun drawItems(canvas: Canvas, visibles: Array<Any>, itemHeightOffset: Float) {
        // visibles must hold at least visibleItemCount entries, indexed from the top item.
        for (index in 0 until visibleItemCount) {
            // Skip items whose text is empty
            if (TextUtils.isEmpty(getContentText(visibles[index]))) continue
            canvas.save()
            // 弧度 Radian
            val radian: Double = calculateRadian(index, itemHeightOffset).toDouble()

            // Convert radian to angle
            val angle = radianToAngle(radian)

            // Build text
            var contentText: String = if (!isCenterLabel
                && !TextUtils.isEmpty(label)
                && !TextUtils.isEmpty(getContentText(visibles[index]))
            ) {
                // The label is appended here only when it is not drawn as a center label.
                getContentText(visibles[index]) + label
            } else getContentText(visibles[index])!!

            // Calculate center text position by contentText
            calculateCenterTextStart(contentText)

            // Calculate position offset by contentText, if the font is greater than itemHeight
            adjustTextSize(contentText)

            // Calculate HorizontalOffset
            calculateOuterTextStart(contentText)

            // Control translateY by angle
            val translateY = calculateTranslateY(radian)
            canvas.translate(0.0f, translateY)
            // Branches are tested in order. With firstLineY 120, secondLineY 160 and textBaselineY
            // 30, translateY 100 reaches 130 and crosses the first line. translateY 125 ends at
            // 155 inside the band and is drawn centered.
            if (translateY <= firstLineY && textBaselineY + translateY >= firstLineY) {
                // Draw the line above the selected text
                drawTextOnFirstLine(canvas, radian, contentText, translateY)
            } else if (translateY <= secondLineY && textBaselineY + translateY >= secondLineY) {
                drawTextOnSecondLine(canvas, radian, contentText, translateY)
            } else if (translateY >= firstLineY && textBaselineY + translateY <= secondLineY) {
                // The selected text
                drawCenterText(canvas, index, contentText)
            } else {
                // That the unselected text
                drawOuterText(canvas, radian, angle, contentText)
            }
            canvas.restore()

            // Return the font size to normal
            paintCenterText.textSize = textSize
        }
    }

    override fun drawOuterText(canvas: Canvas, radian: Double, angle: Float, contentText: String) {
        // Unselected elements
        canvas.save()
        canvas.clipRect(0, 0, viewWidth, itemHeight.toInt())
        // This value only reaches applyItemScale, which leaves the canvas unscaled.
        val scaleRadian = (sin(radian) * 0.8f).toFloat()
        // Set horizontal compression to unselected items
        applyItemScale(canvas, scaleRadian)
        paintOuterText.textSkewX = 0f
        val translateY = calculateTranslateY(radian)
        // Settings Alpha
        var alpha: Int = if (translateY < firstLineY) {
            Math.max(0, 255 - (firstLineY - translateY).toInt())
        } else if (translateY > secondLineY) {
            Math.max(0, 255 - (translateY - secondLineY).toInt())
        } else {
            255
        }
        alpha = if (Math.abs(alpha - 178) < Math.abs(alpha - 76)) {
            178
        } else 76
        paintOuterText.alpha = alpha
        canvas.drawText(contentText, outerTextStartX.toFloat(), textBaselineY.toFloat(), paintOuterText)
        canvas.restore()
    }

    protected override fun applyItemScale(canvas: Canvas, scaleRadian: Float) { //不压缩item宽度
        // Scaling by 1 leaves the canvas unchanged, so unselected items keep full width.
        canvas.scale(1.0f, 1.0f)
    }

    protected override fun drawWheelBackground(canvas: Canvas) {
        //不需背景
    }

    protected override fun drawIndicator(canvas: Canvas) {
        // margin_start insets the band 10dp from the left and margin_end insets it 1dp from the
        // right; any other style spans the full width.
        if (marginStyle == MARGIN_STYLE.margin_start.ordinal) {
            canvas.drawRoundRect(DimenUtil.dpToPx(10f).toFloat(), firstLineY, viewWidth.toFloat(), secondLineY, cornerRadius, cornerRadius, paintIndicator)
        } else if (marginStyle == MARGIN_STYLE.margin_end.ordinal) {
            canvas.drawRoundRect(0f, firstLineY, (viewWidth - DimenUtil.dpToPx(1f)).toFloat(), secondLineY, cornerRadius, cornerRadius, paintIndicator)
        } else {
            canvas.drawRoundRect(0f, firstLineY, viewWidth.toFloat(), secondLineY, cornerRadius, cornerRadius, paintIndicator)
        }

        // Plain rectangles cover the rounded corners on one or both ends: LEFT squares the right
        // end, RIGHT the left end, CENTER both ends.
        if (rectLocation == RectLocation.LEFT.ordinal) {
            canvas.drawRect(viewWidth - cornerRadius, firstLineY, viewWidth.toFloat(), secondLineY, paintIndicator)
        }
        if (rectLocation == RectLocation.RIGHT.ordinal) {
            canvas.drawRect(0f, firstLineY, cornerRadius, secondLineY, paintIndicator)
        }
        if (rectLocation == RectLocation.CENTER.ordinal) {
            canvas.drawRect(0f, firstLineY, cornerRadius, secondLineY, paintIndicator)
            canvas.drawRect(viewWidth - cornerRadius, firstLineY, viewWidth.toFloat(), secondLineY, paintIndicator)
        }
    }

    override fun drawCenterText(canvas: Canvas, counter: Int, contentText: String) {
        // Adds the label here only in center-label mode, which drawItems leaves out, and re-fits
        // the text size to the longer text.
        var contentText = contentText
        val drawOffsetY = textBaselineY.toFloat()
        // Append the label only when it is not empty and drawItems has not appended it already
        if (isCenterLabel && !TextUtils.isEmpty(label)) {
            contentText += label
            adjustTextSize(contentText)
        }
        // Clips to 10 px below the baseline, so anything drawn lower in this item is cut off.
        canvas.clipRect(0, 0, viewWidth, textBaselineY + 10)
        canvas.drawText(contentText, centerTextStartX, drawOffsetY, paintCenterText)
        // Maps the row to a data index: with currentIndex 10 and 7 visible items, row 3 gives 10
        // and row 4 gives 11.
        selectedItem = currentIndex - (visibleItemCount / 2 - counter)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        //设置控件在触摸模式下可获得焦点
        isFocusableInTouchMode = true
    }

    companion object {

    }
}
