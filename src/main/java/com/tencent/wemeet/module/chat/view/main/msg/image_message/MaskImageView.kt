/*
 * A view that shows its image inside a rounded rectangle, can lay a color over it, and draws a
 * thin border on the rounded edge. Each onDraw sets the clip first, then the smoothing filter,
 * then draws the image, the overlay and the border in that order. The two setters only store state
 * and call invalidate, so any change shows on the next draw.
 */
package com.tencent.wemeet.module.chat.view.main.msg.image_message

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.chat.R.dimen
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R.color

@WemeetModule(name = "chat")
@SuppressLint("AppCompatCustomView")
class MaskImageView : ImageView {
    /**
     * Read once when the view is built and used as both the x and y corner radius.
     */
    private val cornerRadius: Float = DimenUtil.getDimension(dimen.chat_message_image_corners_radius)
    private var maskVisible: Boolean = false
    private val clipPath: Path = Path()
    /**
     * The hex literal is a Long in Kotlin because it is larger than Int.MAX_VALUE, so toInt() is
     * needed to get the ARGB color.
     */
    private var maskColor = 0x81FFFFFF.toInt()
    /**
     * This Paint is used only for the border. The stroke is centred on the clip outline, so its
     * outer half is cut off by the clip.
     */
    private val paint = Paint().apply {
        this.color = this@MaskImageView.getColor(com.tencent.wemeet.sdk.util.R.color.wm_color_outline_secondary)
        style = Paint.Style.STROKE
        strokeWidth = 2f

        // 提升抗锯齿特性
        this.isAntiAlias = true
        this.isDither = true
        this.isFilterBitmap = true
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt on every draw so it follows the view's current width and height.
        clipPath.reset()
        clipPath.addRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
        // The clip must be set before super.onDraw so that the image, the overlay and the border
        // all stay inside the rounded shape.
        canvas.clipPath(clipPath)

        canvas.drawFilter = PaintFlagsDrawFilter(
            0,
            Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        )

        super.onDraw(canvas)

        if (maskVisible) {
            // drawColor fills only the clipped area. It runs after the image so the overlay covers
            // it.
            canvas.drawColor(maskColor)
        }

        // Drawn last so the border is on top of the overlay.
        canvas.drawPath(clipPath, paint)
    }

    fun setMaskColor(@ColorInt color: Int) {
        maskColor = color
        invalidate()
    }

    fun setMaskVisible(show: Boolean) {
        maskVisible = show
        invalidate()
    }
}
