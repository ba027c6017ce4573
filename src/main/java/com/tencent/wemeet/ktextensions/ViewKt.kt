/*
 * Extension helpers for Android views and their work fits together as follows. Two tree walks
 * share collectViews to flatten a subtree. offsetToAbove and offsetToBelow shift a view vertically
 * and return its outer margin edge, so chained calls stack views. Other helpers read screen or
 * window coordinates, run a callback after layout, build a rounded background, attach throttled
 * click listeners and enlarge a touch target through the parent's TouchDelegate.
 */
package com.tencent.wemeet.ktextensions

import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children

/**
 * Depth-first pre-order: a parent is added before its children, so the root is always the first
 * entry, and recursion goes as deep as the tree.
 */
private fun collectViews(views: MutableList<View>, view: View) {
    views.add(view)
    if (view is ViewGroup) {
        for (child in view.children) {
            collectViews(views, child)
        }
    }
}

/**
 * 获取视图内所有子视图树
 */
fun View.getViewTreeChildren(): List<View> {
    // Builds a fresh list each call; a FrameLayout holding two TextViews yields [frame, text1,
    // text2].
    val views = mutableListOf<View>()
    collectViews(views, this)
    return views
}

/**
 * Returns null for a null view, for missing layout params, and for params that carry no margins.
 */
fun View?.getMarginParams(): ViewGroup.MarginLayoutParams? {
    val layoutParams = this?.layoutParams ?: return null
    if (layoutParams !is ViewGroup.MarginLayoutParams) return null
    return layoutParams
}

/**
 * Moves the view so its bottom margin edge sits at pos and returns its top margin edge for the
 * next view above. With pos 500, bottomMargin 10 and bottom 400, the offset is 90, top 300 becomes
 * 390, and with topMargin 8 it returns 382. A null view returns pos unchanged.
 */
fun View?.offsetToAbove(pos: Int): Int {
    val view = this ?: return pos
    val params = view.getMarginParams()
    val offset = pos - (params?.bottomMargin ?: 0) - view.bottom
    if (offset != 0) ViewCompat.offsetTopAndBottom(view, offset)
    return view.top - (params?.topMargin ?: 0)
}

/**
 * Mirror of offsetToAbove: aligns the top margin edge to pos and returns the bottom margin edge,
 * for stacking downward.
 */
fun View?.offsetToBelow(pos: Int): Int {
    val view = this ?: return pos
    val params = view.getMarginParams()
    val offset = pos + (params?.topMargin ?: 0) - view.top
    if (offset != 0) ViewCompat.offsetTopAndBottom(view, offset)
    return view.bottom + (params?.bottomMargin ?: 0)
}

/**
 * 获取屏幕绝对坐标
 */
fun View.getLocationOnScreen(): Point {
    // The platform call writes x then y into the array.
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Point(location[0], location[1])
}

/**
 * 获取窗口内坐标
 */
fun View.getLocationInWindow(): Point {
    val location = IntArray(2)
    getLocationInWindow(location)
    return Point(location[0], location[1])
}

/**
 * 在下一次或者下一帧执行布局完成后回调
 * @param nextTraversal 为 true 时总是等待下一次布局完成
 */
fun View.doOnLayout(nextTraversal: Boolean, action: (view: View, from: Boolean) -> Unit) {
    // Waits for a layout pass when forced or when the view has not been laid out yet. Otherwise it
    // runs at once with from=true; the deferred path passes false.
    if (nextTraversal || !ViewCompat.isLaidOut(this)) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                val view = this@doOnLayout
                // Unregisters before calling the action, so the action runs only once, on the
                // first layout reported.
                view.removeOnLayoutChangeListener(this)
                action(view, false)
            }
        })
        // Requests a layout so that a pass, and with it the listener, follows even if nothing else
        // triggers one.
        requestLayout()
    } else {
        action(this, true)
    }
}

/**
 * 获取颜色
 */
fun View.getColor(@ColorRes colorRes: Int): Int {
    return context.getColorCompat(colorRes)
}

fun View.getDrawable(@DrawableRes id: Int): Drawable? {
    return ResourcesCompat.getDrawable(context.resources, id, null)
}

/**
 * 给一个控件设置四角背景颜色,背景带描边颜色
 * @param strokeWidthRes  设置边框的宽度dpId
 * @param color           四角的背景颜色
 * @param cornerRadiusRes 背景圆角的半径
 */
fun View.setCornersBackgroundColor(
    @ColorInt color: Int,
    @DimenRes cornerRadiusRes: Int,
    @DimenRes strokeWidthRes: Int? = null,
) {
    val drawable = GradientDrawable()
    // The radius keeps the fractional pixel value, while the stroke width is rounded to whole
    // pixels. Without a stroke resource the width is 0.
    drawable.cornerRadius = resources.getDimension(cornerRadiusRes)
    val borderSize = if (strokeWidthRes != null) {
        resources.getDimensionPixelSize(strokeWidthRes)
    } else 0
    // The stroke uses the fill color, so it never shows a contrasting border.
    drawable.setStroke(borderSize, color)
    drawable.setColor(color)
    background = drawable
}


fun View.setOnThrottleClickListener(
    clickInterval: Int = 300,
    func: (View) -> Unit,
) {
    setOnClickListener(OnThrottleClickListener(View.OnClickListener { view ->
        func(view)
    }, clickInterval))
}

fun View.isPortrait(): Boolean {
    // False for landscape and for an undefined orientation.
    return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}

fun View.setOnThrottleClickListener(onClickListener: View.OnClickListener, clickInterval: Int = 300) {
    setOnClickListener(OnThrottleClickListener(onClickListener, clickInterval))
}

/**
 * 获取视图内所有子视图树
 */
fun View.viewTreeChildren(views: MutableList<View>): List<View> {
    // Appends to the caller's list without clearing it, and returns that same list.
    collectViews(views, this)
    return views
}

/**
 * @param size px 扩展大小
 */
fun View.expandTouchArea(size: Int = 20) {
    // Requires a View parent; the cast throws otherwise. Posting reads the hit rect after the
    // parent's queued work, such as layout.
    val parent = this.parent
    parent as View
    parent.post { expandHitArea(this, size, parent) }
}

private fun expandHitArea(target: View, size: Int, parent: View) {
    val rect = Rect()
    target.let { view ->
        view.getHitRect(rect)
        // Grows the rect by size px per side in parent coordinates: 100,100–140,140 with size 20
        // becomes 80,80–160,160.
        rect.top -= size
        rect.left -= size
        rect.bottom += size
        rect.right += size
    }
    // A parent holds one TouchDelegate, so this replaces any delegate set before, including one
    // for another child.
    parent.touchDelegate = TouchDelegate(rect, target)
}
