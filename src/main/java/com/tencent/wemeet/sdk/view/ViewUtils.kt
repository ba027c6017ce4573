/*
 * Most public methods here are alternate names that forward to a few core helpers, so behaviour
 * changes in one place. setVisibility writes visibility only when it differs. updateParams and
 * updateMargins fetch the layout params, change them and assign them back. The padding setters
 * rewrite one side and pass along the current values of the others. Pixel conversions read density
 * from the application's resources through AppGlobals, not from the view's own context.
 */
package com.tencent.wemeet.sdk.view

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.app.AppGlobals

/**
 * View helpers that the screens call as ViewUtils.xxx(view, ...). Every helper takes a nullable
 * view and does nothing for null. "Gone" hides a view without keeping its space; margins and
 * sizes are in pixels and only apply to views that already have layout params.
 */
object ViewUtils {

    /**
     * true gives VISIBLE and false gives GONE; INVISIBLE is reached only through invisible() or a
     * direct setVisibility call.
     */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        setVisibility(view, if (visible) View.VISIBLE else View.GONE)
    }

    @JvmStatic
    fun setVisibility(view: View?, visibility: Int) {
        // Setting the same value again would still request a layout pass on some views.
        if (view != null && view.visibility != visibility) {
            view.visibility = visibility
        }
    }

    @JvmStatic
    fun setViewVisible(view: View?, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun visibleOrGone(view: View?, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun setVisibleState(view: View?, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun getVisibleState(view: View?): Boolean = isVisible(view)

    /**
     * Only this view's own flag counts, so a hidden ancestor does not make this false, unlike
     * isShown.
     */
    @JvmStatic
    fun isVisible(view: View?): Boolean = view?.visibility == View.VISIBLE

    @JvmStatic
    fun isViewVisible(view: View?): Boolean = isVisible(view)

    @JvmStatic
    fun show(view: View?) = setVisibility(view, View.VISIBLE)

    @JvmStatic
    fun visible(view: View?) = setVisibility(view, View.VISIBLE)

    @JvmStatic
    fun hide(view: View?) = setVisibility(view, View.GONE)

    @JvmStatic
    fun gone(view: View?) = setVisibility(view, View.GONE)

    @JvmStatic
    fun invisible(view: View?) = setVisibility(view, View.INVISIBLE)

    /**
     * With the default argument the call hides the view; setGone(view, false) shows it.
     */
    @JvmStatic
    @JvmOverloads
    fun setGone(view: View?, gone: Boolean = true) = setVisible(view, !gone)

    /** Shown means this view and all its ancestors are visible and it is in a window. */
    @JvmStatic
    fun isShown(view: View?): Boolean = view?.isShown == true

    @JvmStatic
    fun isShowing(view: View?): Boolean = isShown(view)

    @JvmStatic
    fun isViewShown(view: View?): Boolean = isShown(view)

    /**
     * Checks attachment only, so an attached view that is GONE still returns true.
     */
    @JvmStatic
    fun canShow(view: View?): Boolean = view != null && view.isAttachedToWindow

    @JvmStatic
    fun isAttachedToWindow(view: View?): Boolean = view?.isAttachedToWindow == true

    /** Shown, attached and with some part of it on screen. */
    @JvmStatic
    fun isVisibleToUser(view: View?): Boolean {
        if (view == null || !view.isShown || !view.isAttachedToWindow) return false
        // getGlobalVisibleRect returns false when no part of the view lies inside the visible area
        // of its parents and window; the filled Rect is discarded.
        return view.getGlobalVisibleRect(Rect())
    }

    /** Attached and laid out at least once, so its size can be read. */
    @JvmStatic
    fun isViewReady(view: View?): Boolean = view != null && view.isAttachedToWindow && view.isLaidOut

    @JvmStatic
    fun runWhenReady(view: View?, action: () -> Unit) {
        view ?: return
        // When the view is not ready, the action is posted to its queue. When it runs, it is
        // skipped if the view has been detached by then; whether the view has been laid out is not
        // checked again at that point.
        if (isViewReady(view)) action() else view.post { if (view.isAttachedToWindow) action() }
    }

    /** Runs the action on the view's message queue, after the current layout pass. */
    @JvmStatic
    fun post(view: View?, action: () -> Unit) {
        view?.post(action)
    }

    @JvmStatic
    fun setViewEnabled(view: View?, enabled: Boolean) {
        // Sets only this view's flag; its children keep their own enabled state.
        view?.isEnabled = enabled
    }

    /**
     * Returns 0 for null and also before the view has been measured.
     */
    @JvmStatic
    fun measuredWidth(view: View?): Int = view?.measuredWidth ?: 0

    /**
     * y includes translationY and is truncated toward zero, e.g. 12.7 becomes 12.
     */
    @JvmStatic
    fun getViewY(view: View?): Int = view?.y?.toInt() ?: 0

    @JvmStatic
    fun setViewY(view: View?, y: Int) {
        // View.setY stores the difference from the layout top as translationY; it does not move
        // the layout position.
        view?.y = y.toFloat()
    }

    @JvmStatic
    fun getLocationX(view: View?): Int {
        view ?: return 0
        val location = IntArray(2)
        // Fills location with the top-left corner in screen coordinates; index 0 is x, and y in
        // index 1 is not returned.
        view.getLocationOnScreen(location)
        return location[0]
    }

    @JvmStatic
    fun indexOfChildWithId(parent: ViewGroup?, id: Int): Int {
        // Checks direct children only, and the first match wins; -1 means a null parent or no such
        // child.
        parent ?: return -1
        for (i in 0 until parent.childCount) {
            if (parent.getChildAt(i).id == id) return i
        }
        return -1
    }

    // ---- sizes ----

    private inline fun updateParams(view: View?, block: (ViewGroup.LayoutParams) -> Unit) {
        // A view that has no layout params yet is left unchanged.
        val lp = view?.layoutParams ?: return
        block(lp)
        // Assigning the params back is what triggers requestLayout; changing the fields alone
        // would leave the old size on screen until some other layout pass.
        view.layoutParams = lp
    }

    @JvmStatic
    fun setHeight(view: View?, height: Int) = updateParams(view) { it.height = height }

    @JvmStatic
    fun setLayoutHeight(view: View?, height: Int) = setHeight(view, height)

    @JvmStatic
    fun setViewHeight(view: View?, height: Int) = setHeight(view, height)

    @JvmStatic
    fun setWidth(view: View?, width: Int) = updateParams(view) { it.width = width }

    @JvmStatic
    fun setLayoutWidth(view: View?, width: Int) = setWidth(view, width)

    @JvmStatic
    fun setViewWidth(view: View?, width: Int) = setWidth(view, width)

    @JvmStatic
    fun setSize(view: View?, width: Int, height: Int) = updateParams(view) {
        it.width = width
        it.height = height
    }

    /** Size plus left/top margins, for views placed by offset inside their parent. */
    @JvmStatic
    fun setSize(view: View?, width: Int, height: Int, left: Int, top: Int) = updateParams(view) {
        it.width = width
        it.height = height
        // Margins are set only for MarginLayoutParams; other params get width and height alone,
        // and left and top are dropped.
        if (it is ViewGroup.MarginLayoutParams) {
            it.leftMargin = left
            it.topMargin = top
        }
    }

    @JvmStatic
    fun setSizeAndPosition(view: View?, width: Int, height: Int, left: Int, top: Int) =
        setSize(view, width, height, left, top)

    @JvmStatic
    fun setMinHeight(view: View?, minHeight: Int) {
        view?.minimumHeight = minHeight
    }

    // ---- margins ----

    private inline fun updateMargins(view: View?, block: (ViewGroup.MarginLayoutParams) -> Unit) {
        // Null views and params that are not MarginLayoutParams make every margin setter a no-op.
        val lp = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        block(lp)
        view.layoutParams = lp
    }

    /**
     * Returns null for null views and non-margin params, which the getters below turn into 0.
     */
    private fun margins(view: View?): ViewGroup.MarginLayoutParams? =
        view?.layoutParams as? ViewGroup.MarginLayoutParams

    @JvmStatic
    fun setMarginTop(view: View?, margin: Int) = updateMargins(view) { it.topMargin = margin }

    @JvmStatic
    fun setTopMargin(view: View?, margin: Int) = setMarginTop(view, margin)

    @JvmStatic
    fun setTopSpacing(view: View?, margin: Int) = setMarginTop(view, margin)

    @JvmStatic
    fun setTopOffset(view: View?, margin: Int) = setMarginTop(view, margin)

    @JvmStatic
    fun setMarginBottom(view: View?, margin: Int) = updateMargins(view) { it.bottomMargin = margin }

    @JvmStatic
    fun setBottomMargin(view: View?, margin: Int) = setMarginBottom(view, margin)

    @JvmStatic
    fun setMarginLeft(view: View?, margin: Int) = updateMargins(view) { it.leftMargin = margin }

    @JvmStatic
    fun setLeftMargin(view: View?, margin: Int) = setMarginLeft(view, margin)

    @JvmStatic
    fun setMarginRight(view: View?, margin: Int) = updateMargins(view) { it.rightMargin = margin }

    /**
     * Once resolved, start and end margins take precedence over left and right, so in a
     * right-to-left layout marginStart lands on the right side.
     */
    @JvmStatic
    fun setMarginStart(view: View?, margin: Int) = updateMargins(view) { it.marginStart = margin }

    @JvmStatic
    fun setStartSpacing(view: View?, margin: Int) = setMarginStart(view, margin)

    @JvmStatic
    fun setMarginEnd(view: View?, margin: Int) = updateMargins(view) { it.marginEnd = margin }

    @JvmStatic
    fun setEndSpacing(view: View?, margin: Int) = setMarginEnd(view, margin)

    /** The same margin on all four sides. */
    @JvmStatic
    fun setMargin(view: View?, margin: Int) = updateMargins(view) { it.setMargins(margin, margin, margin, margin) }

    /**
     * Puts the same value on both sides, e.g. 16 gives 16 at the start and 16 at the end.
     */
    @JvmStatic
    fun setHorizontalOffset(view: View?, margin: Int) = updateMargins(view) {
        it.marginStart = margin
        it.marginEnd = margin
    }

    @JvmStatic
    fun setVerticalOffset(view: View?, margin: Int) = updateMargins(view) {
        it.topMargin = margin
        it.bottomMargin = margin
    }

    @JvmStatic
    fun getMarginTop(view: View?): Int = margins(view)?.topMargin ?: 0

    @JvmStatic
    fun getTopMargin(view: View?): Int = getMarginTop(view)

    @JvmStatic
    fun getMarginBottom(view: View?): Int = margins(view)?.bottomMargin ?: 0

    @JvmStatic
    fun getBottomMargin(view: View?): Int = getMarginBottom(view)

    @JvmStatic
    fun getMarginStart(view: View?): Int = margins(view)?.marginStart ?: 0

    @JvmStatic
    fun getMarginEnd(view: View?): Int = margins(view)?.marginEnd ?: 0

    @JvmStatic
    fun startMargin(view: View?): Int = getMarginStart(view)

    /**
     * Sum of the start and end margins, e.g. 16 and 8 give 24; it is 0 when the params carry no
     * margins.
     */
    @JvmStatic
    fun horizontalMargin(view: View?): Int = getMarginStart(view) + getMarginEnd(view)

    /** How far the view starts from its parent's edge: its start margin. */
    @JvmStatic
    fun horizontalOffset(view: View?): Int = getMarginStart(view)

    /**
     * Start margin plus start padding, e.g. a 16 margin and 4 padding give 20.
     */
    @JvmStatic
    fun getStartInset(view: View?): Int = getMarginStart(view) + (view?.paddingStart ?: 0)

    @JvmStatic
    fun getEndInset(view: View?): Int = getMarginEnd(view) + (view?.paddingEnd ?: 0)

    // ---- paddings ----

    @JvmStatic
    fun setPaddingTop(view: View?, padding: Int) {
        // Uses the relative setter so start and end padding keep their meaning; only the top value
        // is replaced.
        view?.setPaddingRelative(view.paddingStart, padding, view.paddingEnd, view.paddingBottom)
    }

    @JvmStatic
    fun setTopPadding(view: View?, padding: Int) = setPaddingTop(view, padding)

    @JvmStatic
    fun setPaddingBottom(view: View?, padding: Int) {
        view?.setPaddingRelative(view.paddingStart, view.paddingTop, view.paddingEnd, padding)
    }

    @JvmStatic
    fun setBottomPadding(view: View?, padding: Int) = setPaddingBottom(view, padding)

    @JvmStatic
    fun setPaddingLeft(view: View?, padding: Int) {
        // Uses absolute left and right, unlike the start and end setters below, so the chosen side
        // does not flip in right-to-left layouts.
        view?.setPadding(padding, view.paddingTop, view.paddingRight, view.paddingBottom)
    }

    @JvmStatic
    fun setPaddingRight(view: View?, padding: Int) {
        view?.setPadding(view.paddingLeft, view.paddingTop, padding, view.paddingBottom)
    }

    @JvmStatic
    fun setPaddingStart(view: View?, padding: Int) {
        view?.setPaddingRelative(padding, view.paddingTop, view.paddingEnd, view.paddingBottom)
    }

    @JvmStatic
    fun setPaddingEnd(view: View?, padding: Int) {
        view?.setPaddingRelative(view.paddingStart, view.paddingTop, padding, view.paddingBottom)
    }

    // ---- units ----

    private fun density(): Float = AppGlobals.application.resources.displayMetrics.density

    /** dp to px, unrounded. */
    @JvmStatic
    fun dpToPx(dp: Double): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), AppGlobals.application.resources.displayMetrics
    )

    /**
     * Rounds by adding 0.5 and truncating, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px;
     * dpToPx above keeps the fraction.
     */
    @JvmStatic
    fun dpToPxInt(dp: Int): Int = (dp * density() + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPxInt(dp)

    /** Sets a text view's text size in pixels; other views are left as they are. */
    @JvmStatic
    fun setTextSize(view: View?, px: Float) {
        (view as? android.widget.TextView)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, px)
    }

    /** Sizes an icon view to a square of [px] pixels. */
    @JvmStatic
    fun setIconSize(view: View?, px: Float) = setSize(view, px.toInt(), px.toInt())
}

/** The two-argument form of View.setVisible, for callers that pass the view. */
fun setVisible(view: View?, visible: Boolean) = ViewUtils.setVisible(view, visible)
