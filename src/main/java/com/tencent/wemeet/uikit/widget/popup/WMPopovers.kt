/*
 * Shows a text bubble anchored above or below a view, built from a WMPopupView placed inside a
 * WMArrowPopupWindow. The constructor values are turned into the window's margins and arrow size
 * in the second init block, and the property delegates tie public fields to views in the shared
 * binding. show positions the window and starts a timer on the main looper. dismiss cancels that
 * timer, closes the window and reports onDismiss. Clicks on the known text or the close icon tell
 * the listener first and then close the window, and every way the window closes is forwarded as
 * onPopupDismissed.
 */
package com.tencent.wemeet.uikit.widget.popup

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import uikit.binding.PopupViewBinding
import app.ui.binding.ButtonImageResIdDelegate
import app.ui.binding.PopupDismissListenerDelegate
import app.ui.binding.TextLinkTextProperty
import app.ui.binding.TextViewMaxWidthDelegate
import app.ui.binding.TextViewTextProperty
import app.ui.binding.ViewClickListenerDelegate
import app.ui.binding.ViewVisibilityProperty
import ui.drawable.DisplayUtils

class WMPopovers(
    private val context: Context,
    private val gravity: Int = Gravity.TOP,
    private val arrowEnabled: Boolean = true,
    private val outsideTouchable: Boolean = false,
    private val horizontalOffset: Int = 1,
    private val verticalOffset: Int = 0,
    private val arrowSize: Int = 0,
    private val cornerRadius: Int = 0,
    private val autoHide: Boolean = false,
    private var listener: PopoverListener? = null,
    private val arrowGravity: Int = Gravity.CENTER_HORIZONTAL,
    private val arrowMarginPx: Int = 0,
    /** true leaves the bubble unstyled, so the caller styles it (see WMPopupView). */
    private val customStyle: Boolean = false
) {
    /**
     * The form the quick-meeting settings build their tip with: [position] is the gravity,
     * [needSuspendEvent] keeps the touches outside the bubble (outsideTouchable), [yOffsetDp] moves
     * the bubble vertically by that many dp, and [showToolBar] false shows the bubble without its
     * arrow.
     */
    constructor(context: Context, position: Int, showToolBar: Boolean, needSuspendEvent: Boolean, yOffsetDp: Int) :
        this(context, gravity = position, arrowEnabled = showToolBar, outsideTouchable = needSuspendEvent,
            verticalOffset = DisplayUtils.dpToPx(yOffsetDp.toFloat()))

    init {
        // Any gravity other than TOP or BOTTOM, such as Gravity.START, throws
        // IllegalArgumentException during construction.
        require(gravity == Gravity.TOP || gravity == Gravity.BOTTOM)
    }

    /**
     * 弹窗自动消失的延时
     */
    private var autoDismissDelay: Long = 8000

    /**
     * Popup View
     */
    private val popupView = WMPopupView(context = context, userCustomStyle = customStyle)
    /**
     * Although lazy, this is resolved during construction, because popupWindow's initializer below
     * reads the arrow and the visibility of the close and known views from it.
     */
    val contentViewBinding: PopupViewBinding by lazy {
        popupView.binding
    }
    fun getPopupTextView(): TextView = contentViewBinding.tvText

    private val popupWindow = WMArrowPopupWindow(
        context = context,
        windowContentView = popupView,
        arrowView = contentViewBinding.ivArrow,
        shouldInterceptTouch = outsideTouchable,
        shouldAutoDismissFunc = {
            contentViewBinding.ivClose.visibility != View.VISIBLE && contentViewBinding.tvKnown.visibility != View.VISIBLE
        }
    )

    /**
     * 弹窗隐藏监听器
     */
    var dismissListener: PopupWindow.OnDismissListener? by PopupDismissListenerDelegate { popupWindow }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = PopupWindow.OnDismissListener { listener() }
    }

    /**
     * The trailing lambda given to the delegate dismisses the window directly, without going
     * through the listener.
     */
    var knownText: String by TextLinkTextProperty({ contentViewBinding.tvKnown }) {
        popupWindow.dismiss()
    }

    private var showKnownText: Boolean by ViewVisibilityProperty({ contentViewBinding.tvKnown })
    var showCloseIcon: Boolean by ViewVisibilityProperty({ contentViewBinding.ivClose })
    /**
     * Caps the text's width at 240 dp, converted to pixels; popupTextWithOutMaxWidth writes the
     * same TextView without that cap.
     */
    var popupText: CharSequence by TextViewMaxWidthDelegate(
        DisplayUtils.dpToPx(240f),
        { contentViewBinding.tvText })

    var popupTextWithOutMaxWidth: CharSequence by TextViewTextProperty({ contentViewBinding.tvText })

    private var showLeftIcon: Boolean by ViewVisibilityProperty({ contentViewBinding.ivIcon })
    private var leftIconResId: String by ButtonImageResIdDelegate({ contentViewBinding.ivIcon })
    private var leftIconClickListener: View.OnClickListener? by ViewClickListenerDelegate { contentViewBinding.ivIcon }

    /**
     * 弹窗自动消失计时器
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The pending timer is removed first, so an already posted autoDismissTimeout cannot call
     * dismiss a second time.
     */
    fun dismiss() {
        handler.removeCallbacksAndMessages(null)
        popupWindow.dismiss()

        listener?.onDismiss()
        // listener has no setter, so after this onDismiss and every other callback stop firing for
        // this instance.
        listener = null
    }

    /**
     * 描述：设置弹窗自动消失的延时
     */
    fun setAutoDismissDelay(delay: Long) {
        this.autoDismissDelay = delay
    }

    init {
        require(autoDismissDelay >= 0)

        // An arrowSize of 0 falls back to 4 dp; for example, an arrowSize of 6 gives dpToPx(6f).
        val x = if (arrowSize != 0) arrowSize.toFloat() else 4f
        popupWindow.configure(
            verticalMargin = DisplayUtils.dpToPx(10f) + verticalOffset,
            arrowAdjustWidth = 0,
            arrowHeightPadding = 0,
            arrowWidth = DisplayUtils.dpToPx(x),
            imageLeftPadding = DisplayUtils.dpToPx(17f),
            imageRightPadding = DisplayUtils.dpToPx(17f),
            arrowGravity = arrowGravity,
            arrowMarginPx = arrowMarginPx,
            horizontalMargin = DisplayUtils.dpToPx(6.5f) * horizontalOffset
        )
        if (!arrowEnabled) {
            contentViewBinding.ivArrow.visibility = View.GONE
        }

        // For BOTTOM, the arrow is re-added as the first child of popupView at 17×14 dp, with
        // negative margins so it overlaps the bubble's edge.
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
            // Raising z above the bubble makes the overlapping arrow draw on top of it instead of
            // underneath.
            contentViewBinding.ivArrow.z = contentViewBinding.popupBubbleLayout.z + 1f
        }

        // 绑定内容布局的点击事件
        contentViewBinding.tvKnown.setOnClickListener {
            onKnownTextClick()
        }

        contentViewBinding.ivClose.setOnClickListener {
            onCloseClick()
        }

        // Set after configure and the listeners, from the same outsideTouchable value that was
        // passed as shouldInterceptTouch.
        popupWindow.isOutsideTouchable = outsideTouchable

        // This forwarding runs on every route that closes the window: a click, the timer,
        // dismiss(), or a route inside the window.
        popupWindow.setOnDismissListener {
            onPopupDismissed()
        }
    }

    /**
     * The listener hears of the click before the window is dismissed.
     */
    private fun onKnownTextClick() {
        listener?.onKnownTextClick()
        popupWindow.dismiss()
    }

    private fun onCloseClick() {
        listener?.onCloseClick()
        popupWindow.dismiss()
    }

    private fun onPopupDismissed() {
        listener?.onPopupDismissed()
    }

    fun isShowing(): Boolean {
        return popupWindow.isShowing
    }

    /**
     * Each show restarts the timer, so a timer left over from an earlier show cannot cut this
     * display short.
     */
    fun show(anchor: View) {
        popupWindow.show(anchor, gravity)

        // 自动消失
        handler.removeCallbacksAndMessages(null)
        // With the default 8000 ms the bubble closes after 8 seconds; a delay of 0 or less, which
        // setAutoDismissDelay does not reject, leaves it open.
        if (autoDismissDelay > 0) {
            handler.postDelayed({
                autoDismissTimeout()
            }, autoDismissDelay)
        }
    }

    /**
     * The view, null by default, is passed through unchanged.
     */
    fun updateAnchor(view: View? = null) {
        popupWindow.updateAnchor(view)
    }

    /**
     * Popover listener to monitor popup interactions.
     */
    interface PopoverListener {
        /**
         * 人工点击回调。
         * - 点击右上角的关闭按钮时触发该回调。
         */
        fun onCloseClick()

        /**
         * 人工点击回调。
         * - 点击 "知道了" 文字按钮时触发该回调。
         */
        fun onKnownTextClick()

        /**
         * 弹窗消失回调，弹窗以任何方式消失时都会触发。
         */
        fun onPopupDismissed()

        /**
         * 调用 [WMPopovers.dismiss] 或弹窗自动消失时触发该回调。
         */
        fun onDismiss()
    }

    /**
     * Adapter class for [PopoverListener], provides empty implementations of
     * [PopoverListener.onCloseClick], [PopoverListener.onKnownTextClick] and [PopoverListener.onDismiss].
     */
    abstract class PopoverListenerAdapter : PopoverListener {
        override fun onCloseClick() {}
        override fun onKnownTextClick() {}
        override fun onDismiss() {}
    }

    /**
     * The timer goes through dismiss, so an automatic close also reports onDismiss.
     */
    private fun autoDismissTimeout() {
        dismiss()
    }

    companion object {

    }

}
