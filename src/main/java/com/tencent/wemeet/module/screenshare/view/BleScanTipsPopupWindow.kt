/*
 * Popup with an arrow that is placed next to an anchor view. Content must be set through the
 * two-argument setContentView, which also finds the arrow. show defers its work until the window
 * is attached. It then measures the content within dp bounds, applies the size limits and computes
 * a position clamped inside contentPadding. It moves the arrow to point at the anchor's centre and
 * shows the popup only while the activity and the anchor's window token are alive.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.IdRes
import com.tencent.wemeet.ktextensions.locationInWindow
import com.tencent.wemeet.sdk.app.isActivityNotRunning
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag

@Suppress("unused")
open class BleScanTipsPopupWindow(private val context: Context) :
    PopupWindow(context) {

    /**
     * Set only by the two-argument setContentView; reading it earlier throws.
     */
    protected lateinit var arrowView: View
    /**
     * Added to every arrow left margin in setLeftMargin.
     */
    private var horizontalOffset = 0
    /**
     * Left and right bound the popup's x inside the root view; top and bottom set the gap to the
     * anchor below or above it.
     */
    private val contentPadding = Rect()

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With a background set, touches outside the popup dismiss it.
        isOutsideTouchable = true
    }

    private fun alignToAnchor(anchorView: View, contentViewX: Int) {
        val anchorLocation = anchorView.locationInWindow
        // The margin puts the arrow's centre over the anchor's centre. Example: anchor x 100,
        // width 40, popup x 60, arrow width 20 gives 100-60+20-10 = 50, so the arrow centre sits
        // at 60+50+10 = 120, the anchor centre.
        val leftMargin =
            anchorLocation.x - contentViewX + anchorView.width / 2 - arrowView.measuredWidth / 2
        setLeftMargin(leftMargin)
    }

    private fun calcLocation(
        anchorView: View,
        contentView: View,
        gravity: Int
    ): Point {
        val rootView = anchorView.rootView ?: run {
            LogTag.DEFAULT.debug("rootView is null")
            // Without a root view the popup falls back to (0, 0).
            return Point(0, 0)
        }
        val anchorLocation = anchorView.locationInWindow
        // Example: root width 1080, content width 300, padding 16 on each side gives x in 16..764.
        // The range is empty when the content plus paddings is wider than the root, and x is then
        // 0.
        val xRange = IntRange(
            contentPadding.left,
            rootView.width - contentView.measuredWidth - contentPadding.right
        )
        val selfX =
            if (xRange.isEmpty()) 0
            else (anchorLocation.x + (anchorView.width - contentView.measuredWidth) / 2).coerceIn(xRange)
        val selfY =
            when (gravity) {
                // TOP places the popup above the anchor, separated by the bottom padding; any
                // other gravity places it below, separated by the top padding.
                Gravity.TOP -> anchorLocation.y - contentView.measuredHeight - contentPadding.bottom
                else -> anchorLocation.y + anchorView.height + contentPadding.top
            }
        return Point(selfX, selfY)
    }

    private fun setLeftMargin(margin: Int) {
        (arrowView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
            margin + horizontalOffset
        arrowView.requestLayout()
    }

    override fun setContentView(contentView: View?) {
        // Blocked so arrowView is always initialised through the two-argument overload.
        throw UnsupportedOperationException("use setContentView(contentView: View, @IdRes arrowViewId: Int) instead")
    }

    override fun dismiss() {
        try {
            // Skips dismissing when the activity is no longer running. An IllegalArgumentException
            // from the platform dismiss is caught and printed.
            if (context.isActivityNotRunning())
                return
            super.dismiss()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Subclasses can override this to place the arrow differently; by default the arrow is aligned
     * to the anchor.
     */
    protected open fun adjustPosition(anchorView: View, contentViewX: Int) {
        alignToAnchor(anchorView, contentViewX)
    }

    open fun setContentView(contentView: View, @IdRes arrowViewId: Int) {
        super.setContentView(contentView)
        arrowView = contentView.findViewById(arrowViewId)
    }

    fun setArrowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Stores the padding that calcLocation uses as the screen-edge margins and the gap to the
        // anchor.
        contentPadding.set(left, top, right, bottom)
    }

    /**
     * minUserDefineWidth 开发者所期望的最小宽度（像素）
     * maxUserDefineHeight 开发者所期望的最大高度（像素）
     */
    fun show(
        anchorView: View,
        gravity: Int = Gravity.TOP,
        minUserDefineWidth: Int = 0,
        maxUserDefineHeight: Int = 0,
        maxContentWidth: Float = 300f,
        maxContentHeight: Float = 200f
    ) {
        // Runs on the UI thread once the window is attached, so measurements and the window token
        // are available.
        context.postOnUiThreadAfterWindowAttached {
            val contentView = checkNotNull(contentView)
            // Clears the previous arrow offset before measuring and positioning again.
            setLeftMargin(0)
            // AT_MOST caps the content at the dp limits converted to pixels, 300 by 200 dp by
            // default.
            contentView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    DimenUtil.dpToPx(maxContentWidth),
                    View.MeasureSpec.AT_MOST
                ),
                View.MeasureSpec.makeMeasureSpec(
                    DimenUtil.dpToPx(maxContentHeight),
                    View.MeasureSpec.AT_MOST
                )
            )
            val contentMeasuredWidth = contentView.measuredWidth
            val contentMeasuredHeight = contentView.measuredHeight
            // Only ever widens the popup, and 0 turns it off. Example: measured 120, minimum 200
            // gives 200.
            val selfWidth = if (minUserDefineWidth > 0
                && contentMeasuredWidth < minUserDefineWidth
            ) minUserDefineWidth else contentMeasuredWidth
            // Only ever shrinks the popup. Example: measured 180 with a maximum of 150 gives 150;
            // a maximum of 0 or 180 and above keeps 180.
            val selfHeight = if (maxUserDefineHeight in 1 until contentMeasuredHeight) {
                maxUserDefineHeight
            } else {
                contentMeasuredHeight
            }
            width = selfWidth
            height = selfHeight
            // The position is centred using the content's measured width, not selfWidth.
            val selfLocation = calcLocation(anchorView, contentView, gravity)
            adjustPosition(anchorView, selfLocation.x)
            // Showing with a missing or dead window token would fail, so the popup only logs and
            // returns.
            if (this.context.isActivityNotRunning() ||
                anchorView.windowToken == null || !anchorView.windowToken.isBinderAlive
            ) {
                LogTag.DEFAULT.info(" anchorView = $anchorView, anchorView.windowToken = ${anchorView.windowToken}, anchorView.windowToken.isBinderAlive = ${anchorView.windowToken?.isBinderAlive}")
                return@postOnUiThreadAfterWindowAttached
            }
            try {
                // The window coordinates are used as START|TOP offsets. Display and token
                // exceptions are logged, and the popup then stays hidden.
                showAtLocation(anchorView, Gravity.START or Gravity.TOP, selfLocation.x, selfLocation.y)
                isClippingEnabled = false
            } catch (e: WindowManager.InvalidDisplayException) {
                LogTag.DEFAULT.debug(
                    "WindowManager.InvalidDisplayException: the specified display can't be found",
                    e
                )
            } catch (e: WindowManager.BadTokenException) {
                LogTag.DEFAULT.debug("WindowManager.BadTokenException", e)
            }
        }
    }
}
