/*
 * Shows a tip popup with text, an action and a close button above or below an anchor view, and
 * closes it by itself after a delay. The constructor checks the gravity, sizes the window in dp
 * and, for BOTTOM, moves the arrow to the top. show posts an auto-close on a main-thread Handler,
 * and dismiss cancels that post, closes the window and tells the listener.
 */
package com.tencent.wemeet.module.member.view.interactive

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.util.DimenUtil

class EmojiTipPopupController(
    val context: Context,
    private val gravity: Int = DEFAULT_GRAVITY,
    private val showArrow: Boolean = DEFAULT_SHOW_ARROW,
    private val outsideTouchable: Boolean = false,
    private val offsetX: Int = DEFAULT_OFFSET_X,
    private val offsetY: Int = DEFAULT_OFFSET_Y,
    private val arrowSize: Int = DEFAULT_ARROW_SIZE_DP
) {
    companion object {
        private const val DEFAULT_SHOW_ARROW = true
        private const val DEFAULT_GRAVITY = Gravity.TOP
        private const val DEFAULT_OFFSET_X = 1
        private const val DEFAULT_OFFSET_Y = 0
        private const val DEFAULT_ARROW_SIZE_DP = 0
    }

    private val popupView: EmojiPopupView = EmojiPopupView(context)
    private val popupWindow: EmojiReplyTipPopupWindow =
        EmojiReplyTipPopupWindow(context, popupView, popupView.binding.ivArrow, showArrow)

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Auto-close delay in milliseconds, here 8000; a value of 0 skips posting the auto-close in
     * show.
     */
    private var dismissDelay: Long = 8 * 1000
    private var dismissListener: DismissListener? = null

    fun interface DismissListener {
        fun onDismiss()
    }

    init {
        // Any gravity other than TOP or BOTTOM throws IllegalArgumentException here.
        require(
            gravity == Gravity.TOP || gravity == Gravity.BOTTOM
        )
        require(this.dismissDelay >= 0)
        // An arrowSize of 0 falls back to 4 dp; every dp value is turned into pixels before it is
        // passed on.
        this.popupWindow.configure(
            DimenUtil.dp2px(if (arrowSize != 0) arrowSize.toFloat() else 4f),
            DimenUtil.dp2px(10f),
            DimenUtil.dp2px(6.5f),
            DimenUtil.dp2px(17f),
            DimenUtil.dp2px(10f),
            DimenUtil.dp2px(10f),
            offsetX,
            offsetY
        )

        // The arrow goes to index 0 so it sits above the content. It is rotated 180 degrees to
        // point up, its 21 dp negative bottom margin pulls the content up beneath it, and its
        // raised z draws it over the layout.
        if (gravity == Gravity.BOTTOM) {
            val arrowView = popupView.binding.ivArrow

            popupView.removeView(arrowView)
            val layoutParams =
                LinearLayout.LayoutParams(DimenUtil.dp2px(17f), DimenUtil.dp2px(14f))
            layoutParams.bottomMargin = -DimenUtil.dp2px(21f)
            layoutParams.topMargin = -DimenUtil.dp2px(2f)
            popupView.addView(arrowView, 0, layoutParams)

            popupView.binding.ivArrow.rotation = 180f

            popupView.binding.ivArrow.z = popupView.binding.popupLayout.z + 1
        }

        popupView.binding.ivClose.setOnClickListener {
            dismiss()
        }
        popupWindow.setOutsideTouchable(outsideTouchable)
    }

    fun setOnDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    fun setTextAction(
        tipContent: String,
        actionText: String,
        actionClickListener: View.OnClickListener
    ) {
        popupView.setTextActionWithAction(tipContent, actionText, actionClickListener)
    }

    fun show(anchor: View) {
        this.popupWindow.show(anchor, gravity)

        // Clears any auto-close still pending from an earlier show, so showing again restarts the
        // full 8 s countdown.
        handler.removeCallbacksAndMessages(null)
        if (dismissDelay > 0) {
            //自动收起的消息
            handler.postDelayed({
                dismiss()
            }, dismissDelay)
        }
    }

    fun dismiss() {
        // Cancels the pending auto-close so it cannot call dismiss and the listener again after a
        // manual close.
        handler.removeCallbacksAndMessages(null)
        popupWindow.dismiss()
        // Runs for each dismiss call, whether it comes from the close button, the timer or a
        // caller.
        dismissListener?.onDismiss()
    }
}
