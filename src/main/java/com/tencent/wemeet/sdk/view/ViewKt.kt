@file:JvmName("ViewKt")

package com.tencent.wemeet.sdk.view

import android.view.View
import com.tencent.wemeet.sdk.app.AppGlobals

/*
 * Extension forms of ViewUtils: view.setVisible(true), view.visible = false, 16.dp ...
 * "Not visible" means GONE, as in ViewUtils.
 */

fun View?.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View?.setViewVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View?.setVisibleOrGone(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View?.visibleOrGone(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View?.visibleIf(visible: Boolean) = ViewUtils.setVisible(this, visible)

var View.visible: Boolean
    get() = visibility == View.VISIBLE
    @JvmName("setVisibleProperty")
    set(value) = ViewUtils.setVisible(this, value)

var View.isVisible: Boolean
    @JvmName("isVisibleProperty")
    get() = visibility == View.VISIBLE
    @JvmName("setIsVisibleProperty")
    set(value) = ViewUtils.setVisible(this, value)

fun View?.isVisible(): Boolean = ViewUtils.isVisible(this)

val View.isViewVisible: Boolean
    @JvmName("isViewVisibleProperty")
    get() = visibility == View.VISIBLE

fun View?.isViewVisible(): Boolean = ViewUtils.isVisible(this)

fun View?.show() = ViewUtils.show(this)

fun View?.hide() = ViewUtils.hide(this)

fun View?.gone() = ViewUtils.gone(this)

fun View?.invisible() = ViewUtils.invisible(this)

fun View?.setMarginTop(margin: Int) = ViewUtils.setMarginTop(this, margin)

fun View?.setTopMargin(margin: Int) = ViewUtils.setMarginTop(this, margin)

fun View?.setMarginBottom(margin: Int) = ViewUtils.setMarginBottom(this, margin)

fun View?.setMarginStart(margin: Int) = ViewUtils.setMarginStart(this, margin)

fun View?.setMarginEnd(margin: Int) = ViewUtils.setMarginEnd(this, margin)

fun View?.setTopPadding(padding: Int) = ViewUtils.setPaddingTop(this, padding)

fun View?.setHeight(height: Int) = ViewUtils.setHeight(this, height)

private fun density(): Float = AppGlobals.application.resources.displayMetrics.density

private fun Float.roundPx(): Int = (this * density() + if (this >= 0) 0.5f else -0.5f).toInt()

/** dp to px, rounded to the nearest pixel. */
val Int.dp: Int get() = toFloat().roundPx()

val Float.dp: Int get() = roundPx()

val Double.dp: Int get() = toFloat().roundPx()

fun Int.dp(): Int = toFloat().roundPx()

fun Float.dp(): Int = roundPx()

fun Int.dp2px(): Int = toFloat().roundPx()

fun Float.dp2px(): Int = roundPx()

fun Int.dpToPx(): Int = toFloat().roundPx()

fun Float.dpToPx(): Int = roundPx()

fun Double.dpToPx(): Int = toFloat().roundPx()

/** Text size in pixels. */
fun android.widget.TextView.setTextSizePx(px: Int) =
    setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, px.toFloat())

fun View?.setRightMargin(margin: Int) = ViewUtils.setMarginRight(this, margin)

fun View?.getTopMargin(): Int = ViewUtils.getMarginTop(this)

/** Visible while condition holds, gone otherwise. */
fun View?.onlyVisibleWhen(condition: Boolean) = ViewUtils.setVisible(this, condition)

/** dp to px, unrounded (for stroke widths and radii). */
fun Int.toPx(): Float = this * AppGlobals.application.resources.displayMetrics.density

fun Float.toPx(): Float = this * AppGlobals.application.resources.displayMetrics.density

/** The view's start margin: how far it sits in from its parent's edge. */
fun View.getInsetLeft(): Int = ViewUtils.getMarginStart(this)

/** The same padding on every side (a tag icon's space around its image). */
fun View.setInnerMargin(margin: Int) = setPadding(margin, margin, margin, margin)

/** The same padding at the start and end of a text tag, keeping its top and bottom padding. */
fun View.setTextInnerMargin(margin: Int) = setPaddingRelative(margin, paddingTop, margin, paddingBottom)

/** The same margin on every side, when the parent uses margin layout params. */
fun View.setOuterMargin(margin: Int) = ViewUtils.setMargin(this, margin)

/** Size plus left/top margins, as [ViewUtils.setSize]. */
fun View.setSize(width: Int, height: Int, left: Int, top: Int) = ViewUtils.setSize(this, width, height, left, top)

fun View.setLayoutHeight(height: Int) = ViewUtils.setLayoutHeight(this, height)
