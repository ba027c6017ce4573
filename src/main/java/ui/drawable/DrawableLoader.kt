/*
 * Builds drawables in code: filled rounded rectangles, a rectangle whose fill follows disabled,
 * pressed and default states, state list drawables from parallel lists of states and colors or
 * drawables, and fixed-size solid shapes. Corner radii are given in dp and converted with
 * SizeConverter, while stroke width is passed through as given. The state list builders never
 * throw on bad input; they log at level 3 with a stack trace and return an empty
 * StateListDrawable. The object registers itself with UiKitManager on first use.
 */
package ui.drawable

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.Log
import androidx.annotation.ColorInt
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import loader.DrawableFactory
import uikit.UiKitManager

object DrawableLoader : DrawableFactory {
  init {
    UiKitManager.addLoader(this)
  }

  override fun reset() {

  }

  /**
   * A zero cornerRadius keeps square corners. The stroke is drawn only when both its color and its
   * width are non-zero, so a stroke color of 0 also means no stroke.
   */
  override fun createSolidDrawable(
    @ColorInt fillColor: Int,
    cornerRadius: Float,
    @ColorInt strokeColor: Int,
    strokeWidth: Int
  ): Drawable {
    return GradientDrawable().apply {
      setColor(fillColor)
      shape = GradientDrawable.RECTANGLE
      if (cornerRadius != 0f) {
        setCornerRadius(SizeConverter.dpToPx(cornerRadius))
      }
      if (strokeColor != 0 && strokeWidth != 0) {
        setStroke(strokeWidth, strokeColor)
      }
    }
  }

  @Suppress("FunctionName")
  fun createColorStateListDrawable(
    stateList: List<IntArray>,
    @ColorInt colorList: List<Int>
  ): StateListDrawable {
    // Index i of stateList is paired with colorList[i]. StateListDrawable picks the first added
    // state set that matches, so order matters, and an empty IntArray placed last acts as the
    // default.
    val drawable = StateListDrawable()
    // 检查状态、颜色列表合法性
    if (stateList.isEmpty() || colorList.isEmpty()) {
      LoggerHolder.log(3, LogTag.DEFAULT.name,
        "load colorstatelist drawable fail:" + Log.getStackTraceString(Exception()),
        null, "DrawableLoader.kt", "loadColorStateListDrawable", 70)
      return drawable
    }
    if (stateList.size != colorList.size) {
      LoggerHolder.log(3, LogTag.DEFAULT.name,
        "load colorstatelist drawable fail:" + Log.getStackTraceString(Exception()),
        null, "DrawableLoader.kt", "loadColorStateListDrawable", 74)
      return drawable
    }

    for (i in stateList.indices) {
      drawable.addState(stateList[i], ColorDrawable(colorList[i]))
    }
    return drawable
  }

  @Suppress("PrivatePropertyName", "UNUSED_VARIABLE")
  fun createButtonDrawable(
    @ColorInt normalFillColor: Int,
    @ColorInt pressedFillColor: Int,
    @ColorInt disableFillColor: Int,
    cornerRadius: Float,
    @ColorInt strokeColor: Int,
    strokeWidth: Int
  ): Drawable {

    // Fill colors are ordered disabled, pressed, default. The negated state_enabled matches when
    // the view is not enabled, and the empty set placed last catches every other state. The
    // ColorStateList comes from ColorCache, so equal color triples share one instance.
    val button = GradientDrawable().apply {
      val state_disabled = -android.R.attr.state_enabled
      val state_pressed = android.R.attr.state_pressed
      val default = intArrayOf()
      setColor(
        ColorCache.createColorStateList(
          listOf(
            intArrayOf(state_disabled),
            intArrayOf(state_pressed),
            default
          ),
          listOf(disableFillColor, pressedFillColor, normalFillColor)
        )
      )
      shape = GradientDrawable.RECTANGLE
      if (cornerRadius != 0f) {
        setCornerRadius(SizeConverter.dpToPx(cornerRadius))
      }
      if (strokeColor != 0 && strokeWidth != 0) {
        setStroke(strokeWidth, strokeColor)
      }
    }

    return button
  }

  fun createStateListDrawable(
    stateList: List<IntArray>,
    drawableList: List<Drawable>
  ): StateListDrawable {
    val drawable = StateListDrawable()
    // 检查状态、drawable列表合法性
    if (stateList.isEmpty() || drawableList.isEmpty()) {
      LoggerHolder.log(3, LogTag.DEFAULT.name,
        "load statelist drawable fail:" + Log.getStackTraceString(Exception()),
        null, "DrawableLoader.kt", "loadStateListDrawable", 54)
      return drawable
    }
    if (stateList.size != drawableList.size) {
      LoggerHolder.log(3, LogTag.DEFAULT.name,
        "load statelist drawable fail:" + Log.getStackTraceString(Exception()),
        null, "DrawableLoader.kt", "loadStateListDrawable", 58)
      return drawable
    }

    for (i in stateList.indices) {
      drawable.addState(stateList[i], drawableList[i])
    }
    return drawable
  }

  /**
   * Width and height are used in pixels as given and are not converted from dp.
   */
  fun createSizedDrawable(width: Int, height: Int, @ColorInt color: Int): Drawable {
    val drawable = GradientDrawable()
    drawable.setSize(width, height)
    drawable.setColor(color)
    return drawable
  }
}
