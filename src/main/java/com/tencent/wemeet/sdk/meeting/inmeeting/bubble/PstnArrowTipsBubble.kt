/*
 * Shows an arrow tip bubble in an ArrowBubblePopupWindow, with title, content and button texts,
 * sized to the free space beside its anchor view. Dismiss actions are chained, so each registered
 * action runs after the earlier ones; the one added in init cancels the coroutine scope. Once that
 * scope is cancelled, no delayed show can start. showAfterLayout puts show off until the anchor
 * has been laid out. show re-arms the auto-dismiss timer on every call.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.bubble

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.getLocationInWindow
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.uikit.bubble.ArrowBubblePopupWindow
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PstnArrowTipsBubble(
    context: Context,
    gravity: Int,
    disableArrowAnimation: Boolean = false,
    private val layoutId: Int = R.layout.layout_arrow_tips_pstn
) : ArrowTipsBubbleToolbar(
    context,
    gravity,
    layoutId,
    false,
    disableArrowAnimation,
    ArrowBubblePopupWindow(context)
) {

    /**
     * Runs the delayed shows on the main thread.
     */
    private val scope = MainScope()

    init {
        // Only the default layout gets its arrow nudged; other layouts keep the arrow where the
        // layout puts it.
        if (layoutId == R.layout.layout_arrow_tips_pstn) {
            val arrow = contentLayout.findViewById<ImageView>(R.id.arrow)
            // Raises the arrow above the body so it is drawn over the body's edge.
            arrow.z = contentLayout.z + 1
            when (gravity) {
                // TOP moves the arrow up 10 dp and RIGHT moves it left 11 dp; other gravities
                // leave it in place.
                Gravity.TOP -> ViewUtils.setVerticalOffset(arrow, -DensityUtil.dp2px(10F))
                Gravity.RIGHT -> ViewUtils.setHorizontalOffset(arrow, -DensityUtil.dp2px(11F))
            }
        }
        onDismiss {
            scope.cancel()
        }
    }

    private fun TextView.setTextOrHide(text: String) {
        // Empty text hides the view rather than leaving a blank gap.
        if (text.isNotEmpty()) {
            setText(text)
        } else {
            ViewUtils.setVisible(this, false)
        }
    }

    /**
     * Runs [action] when the bubble is dismissed, after any action registered before it.
     */
    fun onDismiss(action: () -> Unit) {
        // Captures the current listener, possibly null, so the new one can call it before its own
        // action.
        val previous = onDismissListener
        onDismissListener = PopupWindow.OnDismissListener {
            previous?.onDismiss()
            action()
        }
    }

    fun setOnDismiss(action: () -> Unit) = onDismiss(action)

    /** The space kept between the bubble and the window's edges (and the anchor). */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) = window.setMargin(left, top, right, bottom)

    /** Gives the bubble and its arrow the anchor's background tint, when the anchor has one. */
    private fun setBackgroundTint(anchor: View) {
        val tint = anchor.backgroundTintList ?: return
        contentLayout.backgroundTintList = tint
        contentLayout.findViewById<ImageView>(R.id.arrow)?.imageTintList = tint
    }

    override fun show(anchor: View): ArrowTipsBubbleToolbar {
        setBackgroundTint(anchor)
        val root = anchor.rootView
        val location = anchor.getLocationInWindow()
        // Free width on the arrow side, minus the window margins. For example, with LEFT, an
        // anchor at x = 300 and margins of 16 + 16 gives 268 px. With RIGHT, a root width of 1080,
        // x = 700 and an anchor 100 wide give 280 − 32 = 248 px.
        val marginStart = when (gravity) {
            Gravity.LEFT -> {
                location.x
            }
            Gravity.RIGHT -> {
                root.width - location.x - anchor.width
            }
            else -> {
                root.width
            }
        } - window.getMargin().left - window.getMargin().right
        // The bubble is at most as wide as that space, and never wider than 600 dp.
        window.show(
            anchor,
            gravity,
            maxContentWidth = minOf(DensityUtil.pxToDp(marginStart).toFloat(), 600F)
        )
        // Drops any pending auto-dismiss first, so showing again leaves only one of them
        // scheduled.
        handler.removeCallbacks(dismissRunnable)
        // A delay of zero turns auto-dismiss off.
        if (delayMillis != 0L) {
            handler.postDelayed(dismissRunnable, delayMillis)
        }
        return this
    }

    fun setContentWidth(width: Float) {
        // Setting min and max to the same value fixes the content width at the given dp.
        contentLayout.findViewById<TextView>(R.id.tvPstnContent).apply {
            minWidth = DensityUtil.dp2px(width)
            maxWidth = minWidth
        }
    }

    fun bindTexts(title: String, content: String, button: String) {
        // Only the title lookup allows a missing view; the content and button views must exist in
        // the layout.
        contentLayout.findViewById<TextView>(R.id.tvPstnTitle)?.setTextOrHide(title)
        contentLayout.findViewById<TextView>(R.id.tvPstnContent).setTextOrHide(content)
        // Tapping the button dismisses the bubble.
        contentLayout.findViewById<TextView>(R.id.tvPstnButton).apply {
            setTextOrHide(button)
            // Only the howling layout widens the button's tap area, by 10 dp.
            if (layoutId == R.layout.layout_arrow_howling_tips_pstn) {
                expandTouchArea(DensityUtil.dp2px(10F))
            }
        }.setOnClickListener { dismiss() }
    }

    /**
     * The callback is checked just before showing; if it returns false, the bubble is not shown.
     */
    fun showAfterLayout(anchor: View, callback: () -> Boolean) {
        // A non-zero width is taken to mean the anchor is already laid out, so the bubble shows at
        // once.
        if (anchor.width > 0) {
            if (callback()) {
                show(anchor)
            }
        } else {
            val listener = object : View.OnLayoutChangeListener {
                private var job: Job? = null

                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    val listener = this
                    // Restart the wait on every layout pass so the bubble shows once the anchor has settled
                    job?.cancel()
                    job = scope.launch {
                        delay(300L)
                        // Detaches before showing, so a finished wait shows the bubble only once.
                        anchor.removeOnLayoutChangeListener(listener)
                        if (callback()) {
                            show(anchor)
                        }
                    }
                }
            }
            anchor.addOnLayoutChangeListener(listener)
            // Dismissing before the wait ends also detaches the listener from the anchor.
            onDismiss {
                anchor.removeOnLayoutChangeListener(listener)
            }
        }
    }
}
