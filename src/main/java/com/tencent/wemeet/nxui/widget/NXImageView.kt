/*
 * An ImageView that clips its drawing to its bounds and wraps draw failures with the view's tag
 * and size. For the FillWidth and FillHeight content scales, it picks between FIT_CENTER and
 * CENTER_CROP at measure time by comparing aspect ratios.
 */
package com.tencent.wemeet.nxui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.ImageView

@SuppressLint("AppCompatCustomView")
class NXImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {
    internal var contentScale: Int = ContentScale.None.ordinal

    override fun onDraw(canvas: Canvas) {
        val isHardwareAccelerated = canvas.isHardwareAccelerated
        // Software canvases get an explicit clip to the view bounds, while hardware drawing relies
        // on clipToOutline set in init.
        if (!isHardwareAccelerated) {
            canvas.save()
            canvas.clipRect(0, 0, width, height)
        }
        try {
            super.onDraw(canvas)
        } catch (e: RuntimeException) {
            val message = "tag = ${tag}, size = ${measuredWidth}x$measuredHeight, " +
                    "this = $this"
            val bitmapDrawable = drawable as? BitmapDrawable
            val bitmap = bitmapDrawable?.bitmap
            // A recycled bitmap is reported as BitmapRecycledException so it stands apart from
            // other draw errors.
            if (bitmap?.isRecycled == true) {
                throw BitmapRecycledException(message, e)
            }
            throw RuntimeException(message, e)
        }
        if (!isHardwareAccelerated) {
            canvas.restore()
        }
    }

    init {
        clipToOutline = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        drawable?.let {
            val scaleType = scaleType
            var newScaleType = scaleType
            when {
                // For FillWidth, a drawable ratio of 2.0 in a view of 1.5 gives FIT_CENTER, while
                // 1.0 in the same view gives CENTER_CROP. FillHeight makes the opposite choice.
                contentScale == ContentScale.FillWidth.ordinal -> {
                    newScaleType = if (
                        AspectRatioUtils.drawableAspectRatio(it) > AspectRatioUtils.viewAspectRatio(this)
                    ) {
                        ScaleType.FIT_CENTER
                    } else {
                        ScaleType.CENTER_CROP
                    }
                }

                contentScale == ContentScale.FillHeight.ordinal -> {
                    newScaleType = if (
                        AspectRatioUtils.drawableAspectRatio(it) > AspectRatioUtils.viewAspectRatio(this)
                    ) {
                        ScaleType.CENTER_CROP
                    } else {
                        ScaleType.FIT_CENTER
                    }
                }

                else -> {
                    // Other content scales keep the scale type set by the bindings and skip the
                    // second measure.
                    return
                }
            }
            // Measures a second time only when the scale type changed, so the final size is taken
            // with the new scale type.
            if (newScaleType != scaleType) {
                this.scaleType = newScaleType
                // measure again
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }
}
