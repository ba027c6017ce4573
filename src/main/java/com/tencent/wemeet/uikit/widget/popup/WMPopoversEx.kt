/*
 * Shows a caller-supplied view inside an arrow bubble anchored to another view, using
 * WMPopupViewEx hosted in a WMArrowPopupWindowEx. Construction checks gravity and builds the
 * binding and window. The init block then adds the content view to popupBubbleLayout, configures
 * margins with arrow and content centred, and moves the arrow for BOTTOM gravity. show() arms an
 * auto-dismiss timer on the main looper, and both dismiss() and that timer close the window.
 */
package com.tencent.wemeet.uikit.widget.popup

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import uikit.binding.PopupViewExBinding
import app.ui.binding.PopupDismissListenerDelegate
import ui.drawable.DisplayUtils

/**
 * View版本的 Popup
 */
class WMPopoversEx(
    private val context: Context,
    private val internalContentView: View,
    private val internalContentViewLayoutParams: ViewGroup.LayoutParams,
    private val gravity: Int = Gravity.TOP,
    private val arrowEnabled: Boolean = true,
    val isOutsideTouchable: Boolean = false,
    private val horizontalOffset: Int = 1,
    private val verticalOffset: Int = 0,
    private val arrowSize: Int = 0,
    private val endOffset: Int = 0,
    private val bottomOffset: Int = 1,
    listener: PopoverExListener? = null
) {
    init {
        // Any gravity other than TOP or BOTTOM throws IllegalArgumentException during
        // construction.
        require(gravity == Gravity.TOP || gravity == Gravity.BOTTOM)
    }

    interface PopoverExListener {

    }

    /**
     * 弹窗自动消失的延时
     */
    private var autoDismissDelay: Long = 8000

    /**
     * Popup View
     */
    private val popupView = WMPopupViewEx(context = context)

    val contentViewBinding: PopupViewExBinding by lazy {
        popupView.binding
    }

    private val popupWindow = WMArrowPopupWindowEx(
        context = context,
        windowContentView = popupView,
        arrowView = contentViewBinding.ivArrow,
        shouldInterceptTouch = isOutsideTouchable
    )

    /**
     * 弹窗隐藏监听器
     */
    var dismissListener: PopupWindow.OnDismissListener? by PopupDismissListenerDelegate { popupWindow }

    /**
     * 弹窗自动消失计时器
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Removing callbacks first stops a pending timer from firing after a manual close.
     */
    fun dismiss() {
        handler.removeCallbacksAndMessages(null)
        popupWindow.dismiss()
    }

    /**
     * 描述：设置弹窗自动消失的延时
     */
    fun setAutoDismissDelay(delay: Long) {
        this.autoDismissDelay = delay
    }

    init {
        require(autoDismissDelay >= 0)
        // ViewGroup.addView throws IllegalStateException if internalContentView already has a
        // parent. Each instance therefore needs a detached view that is not shared with another
        // popover.
        contentViewBinding.popupBubbleLayout.addView(
            internalContentView,
            internalContentViewLayoutParams
        )

        // Arrow width falls back to 4 dp when arrowSize is 0, while arrowSize 8 gives dpToPx(8f).
        // Unlike WMPopovers, arrow and content are always centred horizontally, with no arrow
        // margin.
        val arrowWidthInPx = if (this.arrowSize != 0) this.arrowSize.toFloat() else 4f

        popupWindow.configure(
            verticalMargin = DisplayUtils.dpToPx(10f) + verticalOffset,
            arrowAdjustWidth = 0,
            arrowHeightPadding = 0,
            arrowWidth = DisplayUtils.dpToPx(arrowWidthInPx),
            imageLeftPadding = DisplayUtils.dpToPx(17f),
            imageRightPadding = DisplayUtils.dpToPx(17f),
            arrowGravity = Gravity.CENTER_HORIZONTAL,
            arrowMarginPx = 0,
            horizontalMargin = DisplayUtils.dpToPx(6.5f) * horizontalOffset,
            contentGravity = Gravity.CENTER_HORIZONTAL
        )
        if (!arrowEnabled) {
            contentViewBinding.ivArrow.visibility = View.GONE
        }

        // For BOTTOM the arrow becomes the first child at 17×14 dp, and its -20 dp bottom margin
        // pulls the bubble up over it. The 180° turn and the higher z keep the arrow pointing the
        // other way and drawn on top.
        if (gravity == Gravity.BOTTOM) {
            // 将 Arrow 从顶部移动到底部
            val arrowIcon = contentViewBinding.ivArrow
            popupView.removeView(arrowIcon)

            popupView.addView(arrowIcon, 0, LinearLayout.LayoutParams(
                DisplayUtils.dpToPx(17f),
                DisplayUtils.dpToPx(14f)
            ).apply {
                bottomMargin = -DisplayUtils.dpToPx(20f)
                topMargin = -DisplayUtils.dpToPx(2f)
            })

            // Arrow 旋转 180 度
            contentViewBinding.ivArrow.rotation = 180f
            contentViewBinding.ivArrow.z = contentViewBinding.popupBubbleLayout.z + 1f
        }

        // Control whether an out-of-bounds touch event dismisses this popup
        popupWindow.isOutsideTouchable = isOutsideTouchable

        popupWindow.setOnDismissListener {
            onDismissed()
        }
    }

    fun isShowing(): Boolean {
        return popupWindow.isShowing
    }

    fun show(anchor: View) {
        popupWindow.show(anchor, gravity)

        // 自动消失
        handler.removeCallbacksAndMessages(null)
        // A delay of 0 or less, set through setAutoDismissDelay, leaves the popup open until
        // dismiss(). Because callbacks are cleared first, repeat show() calls restart the timer
        // rather than stack it.
        if (autoDismissDelay > 0) {
            handler.postDelayed({
                autoDismissTimeout()
            }, autoDismissDelay)
        }
    }

    fun updateAnchor(view: View? = null) {
        popupWindow.updateAnchor(view)
    }

    companion object {

    }

    private fun onDismissed() {

    }

    private fun autoDismissTimeout() {
        dismiss()
    }

}
