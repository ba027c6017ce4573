/*
 * Shows a short tip in a popup next to an anchor view, with an arrow image attached to the
 * content. The constructor inflates the layout, moves and rotates the arrow by gravity, and gives
 * the layout to ArrowBubblePopupWindow. After that, show and updatePosition place the same popup
 * against an anchor. A main-thread handler and one shared runnable handle optional auto-dismiss,
 * and dismiss cancels that runnable before closing the popup.
 */
package com.tencent.wemeet.sdk.uikit.bubble

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import binding2.ClickListenerProperty
import binding2.PropDelegates
import binding2.TextProperty
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.asPx
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setMarginBottom
import com.tencent.wemeet.sdk.view.setMarginTop
import com.tencent.wemeet.sdk.view.setTextSizePx

/**
 * 可自定义内容的气泡, 默认展示文字内容
 */
class ArrowTipsBubble(context: Context, private val gravity: Int = Gravity.TOP) {

    private val handler = Handler(Looper.getMainLooper())
    private val contentLayout: LinearLayout = (View.inflate(context, R.layout.layout_arrow_tips_bubble, null) as LinearLayout)
    private val textView: TextView = contentLayout.findViewById(R.id.tvContent)
    private val arrowImage: ImageView = contentLayout.findViewById(R.id.arrow)
    private val popupWindow = ArrowBubblePopupWindow(context)

    /** 自动消失的延时时间 ms, 0表示不生效 */
    var autoDismissDelay = 0L
    var text: CharSequence by PropDelegates.delegate(TextProperty { textView })
    var textSizeDp: Float
        set(value) {
            textView.setTextSizePx(value.asPx())
        }
        get() = textView.textSize / textView.resources.displayMetrics.density
    var onClickListener: View.OnClickListener? by PropDelegates.delegate(ClickListenerProperty { contentLayout })
    var onDismissListener: PopupWindow.OnDismissListener? = null
        set(value) {
            field = value
            // The listener is passed on to the popup, so it also fires when the auto-dismiss
            // runnable closes the bubble.
            popupWindow.setOnDismissListener(value)
        }

    /** see [android.view.WindowManager.LayoutParams.type] */
    var windowType = TYPE_APPLICATION_PANEL
        set(value) {
            field = value
            // Only later assignments reach the popup; the initial value is not passed on by this
            // setter.
            popupWindow.setWindowLayoutType(value)
        }

    init {
        // Any gravity other than TOP or BOTTOM throws IllegalArgumentException when the object is
        // constructed.
        require(gravity in intArrayOf(Gravity.TOP, Gravity.BOTTOM))
        require(autoDismissDelay >= 0)
        // For BOTTOM, the arrow becomes the first child and is turned 180 degrees, which flips its
        // direction.
        if (gravity == Gravity.BOTTOM) {
            contentLayout.removeView(arrowImage)
            contentLayout.addView(arrowImage, 0)
            arrowImage.rotation = 180f
        }
        if (gravity == Gravity.BOTTOM || gravity == Gravity.TOP) {
            // Placing the arrow one z above the layout draws it over the content, and the negative
            // 1.3 dp margin makes it overlap that edge.
            arrowImage.z = contentLayout.z + 1
            when (gravity) {
                Gravity.TOP -> {
                    arrowImage.setMarginTop((-1.3f).asPx())
                }
                Gravity.BOTTOM -> {
                    arrowImage.setMarginBottom((-1.3f).asPx())
                }
            }
        }
        popupWindow.setArrowContentView(contentLayout, R.id.arrow)
    }

    fun show(activity: Activity, anchor: View) {
        // A finishing or destroyed activity only gets an error-level log, and no popup is shown.
        if (activity.isFinishing || activity.isDestroyed) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "ArrowTipsBubble not show, activity isFinishing: ${activity.isFinishing}, isDestroyed: ${activity.isDestroyed}",
                null, "ArrowTipsBubble.kt", "show", 82
            )
            return
        }
        popupWindow.show(anchor, gravity = gravity)
        // Auto-dismiss is scheduled only when the delay is nonzero. Each show removes any earlier
        // pending callback before posting a new one; dismiss() removes the pending ones.
        handler.removeCallbacks(dismissRunnable)
        if (autoDismissDelay != 0L) {
            handler.postDelayed(dismissRunnable, autoDismissDelay)
        }
    }

    /** 更新气泡位置 */
    fun updatePosition(anchor: View) {
        // This method repositions only a bubble that is already visible and leaves the
        // auto-dismiss timer untouched.
        if (!popupWindow.isShowing) {
            return
        }
        popupWindow.show(anchor, gravity = gravity)
    }

    fun dismiss() {
        handler.removeCallbacks(dismissRunnable)
        popupWindow.dismiss()
    }

    /**
     * Both show and dismiss use this same instance, so removeCallbacks can cancel a pending
     * auto-dismiss.
     */
    private val dismissRunnable = Runnable {
        dismiss()
    }

    companion object
}
