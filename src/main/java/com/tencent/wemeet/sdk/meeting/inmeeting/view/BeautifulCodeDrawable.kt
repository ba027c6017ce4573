/*
 * Draws a wrapped background drawable and, when text is set, one line of text on top of it, with
 * everything clipped to rounded corners when the radius is above zero. The setters only store
 * values, and draw reads them. onBoundsChange keeps the background's bounds equal to this
 * drawable's bounds. Text is placed by Gravity inside the bounds, minus the horizontal margin.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.Gravity

class BeautifulCodeDrawable(private val background: Drawable) : Drawable() {
  private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
  private val textBounds = Rect()
  private var text = ""
  private var gravity = Gravity.CENTER
  private var cornerRadius = 0f
  private var textMargin = 0
  /**
   * Reused on each draw and reset first, so no Path is allocated per frame.
   */
  private val clipPath = Path()

  fun setText(text: String) {
    this.text = text
  }

  fun setTextColor(color: Int) {
    textPaint.color = color
  }

  fun setTextSize(textSize: Float) {
    textPaint.textSize = textSize
  }

  /** Rounds the drawing's corners by radius pixels; 0 draws square corners. */
  fun setCornerRadius(radius: Float) {
    cornerRadius = radius
  }

  fun setCornerRadius(radius: Int) = setCornerRadius(radius.toFloat())

  /** Keeps the text margin pixels away from the left and right edges. */
  fun setTextMargin(margin: Int) {
    textMargin = margin
  }

  fun setTextMargin(margin: Float) = setTextMargin(margin.toInt())

  override fun onBoundsChange(bounds: Rect) {
    background.bounds = bounds
  }

  override fun setAlpha(alpha: Int) {}

  override fun setColorFilter(colorFilter: ColorFilter?) {}

  override fun getOpacity() = PixelFormat.TRANSLUCENT

  override fun getIntrinsicHeight() = background.intrinsicHeight

  override fun getIntrinsicWidth() = background.intrinsicWidth

  override fun draw(canvas: Canvas) {
    val bounds = bounds
    // Zero or negative width draws nothing, not even the background.
    if (bounds.width() <= 0) {
      return
    }
    // Restoring to this save count at the end keeps the rounded clip from affecting later drawing
    // on the same canvas.
    val save = canvas.save()
    if (cornerRadius > 0f) {
      clipPath.reset()
      clipPath.addRoundRect(RectF(bounds), cornerRadius, cornerRadius, Path.Direction.CW)
      canvas.clipPath(clipPath)
    }
    background.draw(canvas)
    if (text.isNotEmpty()) {
      val metrics = textPaint.fontMetrics
      val textWidth = textPaint.measureText(text).toInt()
      // Ascent is negative, so with ascent -28.2 and descent 7.4 the height is 35.6, and adding
      // 0.5 before truncation gives 36.
      val textHeight = (metrics.descent - metrics.ascent + 0.5).toInt()
      val container = Rect(bounds).apply { inset(textMargin, 0) }
      Gravity.apply(gravity, textWidth, textHeight, container, textBounds)
      // The baseline sits at the box bottom minus descent, so descenders end exactly at the bottom
      // of the gravity-placed box.
      canvas.drawText(text, textBounds.left.toFloat(), textBounds.bottom - metrics.descent, textPaint)
    }
    canvas.restoreToCount(save)
  }
}
