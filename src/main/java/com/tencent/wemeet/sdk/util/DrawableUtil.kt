/*
 * Builds composite drawables: a background with a centred icon, a tinted copy, a plain two-layer
 * stack, and a pressed/normal state list. In each LayerDrawable, the second array element is drawn
 * on top of the first.
 */
package com.tencent.wemeet.sdk.util

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable

/**
 * Drawable 相关工具类
 */
object DrawableUtil {
    /**
     * 设置合适位置的图片布局
     * @param srcDrawable 居中叠加显示的图片
     * @param bgDrawable 有背景状态的图片
     * @param size 目标尺寸
     */
    @JvmStatic
    fun createInsetLayer(srcDrawable: Drawable, bgDrawable: Drawable, size: Int): Drawable {
        // Example: with size 48 and a 30×20 icon, the horizontal insets are 9 and the vertical
        // insets 14. An odd gap is truncated, so a gap of 17 gives 8. A dimension at least as
        // large as size gets no inset.
        val pressedReportWidth = srcDrawable.intrinsicWidth
        val pressedReportHeight = srcDrawable.intrinsicHeight

        // 如果目标区域大于实际区域，需要居中显示，算出inset的偏移值
        val reportIconInsetLeftRight =
            if (size > pressedReportWidth) ((size - pressedReportWidth) / 2f).toInt() else 0
        val reportIconInsetTopBottom =
            if (size > pressedReportHeight) ((size - pressedReportHeight) / 2f).toInt()
            else 0

        val bitmaps = arrayOf(bgDrawable, srcDrawable)
        val bluePressedBackground = LayerDrawable(bitmaps)
        // Index 1 is srcDrawable, so only the icon is inset, and the background fills the full
        // bounds.
        bluePressedBackground.setLayerInset(
            1,
            reportIconInsetLeftRight,
            reportIconInsetTopBottom,
            reportIconInsetLeftRight,
            reportIconInsetTopBottom
        )
        return bluePressedBackground
    }

    /*
    获取染色后的图片
     */
    @JvmStatic
    fun tintDrawable(srcDrawable: Drawable, color: Int): Drawable {
        // Throws if the drawable has no constant state. mutate() keeps the colour filter from
        // spreading to other drawables that share the same state.
        val constantState = srcDrawable.constantState!!
        val destDrawable: Drawable =
            constantState.newDrawable().mutate()
        // MULTIPLY scales each channel by the colour, so white areas take the colour and black
        // areas stay black.
        destDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
        return destDrawable
    }

    /**
     * 要求按照逻辑从下往上叠加Drawable，后者会叠加显示在前者上，索引大的覆盖索引小的
     * @param originDrawable 原始图片
     * @param maskDrawable 蒙层图片
     */
    @JvmStatic
    fun createLayerDrawable(originDrawable: Drawable, maskDrawable: Drawable): Drawable {
        val drawables = arrayOf(originDrawable, maskDrawable)
        return LayerDrawable(drawables)
    }

    /**
     * 获取按压态图片
     * @param original 正常态图片
     * @param pressed 点击态图片
     */
    @JvmStatic
    fun createPressedStateDrawable(original: Drawable?, pressed: Drawable?): StateListDrawable {
        val pressedAttrSet = intArrayOf(android.R.attr.state_pressed)
        val originalAttrSet = intArrayOf()
        val pressedState = StateListDrawable()
        // StateListDrawable uses the first matching entry, and an empty state set matches every
        // state, so the pressed entry has to be added first.
        pressedState.addState(pressedAttrSet, pressed)
        pressedState.addState(originalAttrSet, original)
        return pressedState
    }
}
