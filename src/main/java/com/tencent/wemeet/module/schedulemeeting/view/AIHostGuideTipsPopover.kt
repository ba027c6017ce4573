/*
 * Shows a guide message in a popover anchored to a view, with a tappable action text after the
 * message. Callers set the message through content, the action text through setDefaultContent, and
 * optional listeners, then call show. Each show rebuilds the text first. updateContentText
 * measures the message plus the action against the usable screen width and chooses a space or a
 * newline before the action. buildActionSpan then makes only the action range clickable and
 * forwards taps to actionClickHandler. The popover is created once in init and reused across show
 * and dismiss calls.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.PopupWindow
import binding2.ClickListenerProperty
import binding2.PropDelegates
import binding2.SpanFactory
import binding2.TextProperty
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.popup.WMPopoversEx
import schedule.binding.GuideTipBinding

class AIHostGuideTipsPopover(context: Context) {

    companion object {
        /**
         * These are dp values. The margin and the padding are each subtracted twice (once per
         * side) and the close button once, giving the width the text may use.
         */
        private const val ORIGIN_MARGIN = 16
        private const val CONTAINER_PADDING = 12
        private const val CLOSE_BTN_SIZE = 26
    }

    private val rootLayout = View.inflate(context, R.layout.wm_schedule_meeting_ai_host_guide_tips, null) as LinearLayout
    private val binding = GuideTipBinding.bind(rootLayout)
    private val contentView = binding.tvGuideContent
    private val closeView = binding.ivClose

    /**
     * Backed by a property delegate bound to contentView, so updateContentText reads the message
     * back through this property.
     */
    var content: CharSequence by PropDelegates.delegate(TextProperty { contentView })
    /**
     * The action text appended after the message; it stays empty until setDefaultContent is
     * called.
     */
    private var rawContent: CharSequence = ""
    private var onClickListener: View.OnClickListener? by PropDelegates.delegate(ClickListenerProperty { rootLayout })
    var onCloseListener: View.OnClickListener? by PropDelegates.delegate(ClickListenerProperty { closeView })
    /**
     * Receives the tapped view when the action span is clicked; while it is null, taps on the
     * action do nothing.
     */
    var actionClickHandler: ((View) -> Unit)? = null

    private var dismissListener: PopupWindow.OnDismissListener? = null
    private var popover: WMPopoversEx? = null

    init {
        // 让文字中的点击区域可以响应，并去掉点击时的高亮
        contentView.movementMethod = LinkMovementMethod.getInstance()
        contentView.highlightColor = Color.TRANSPARENT
        // 创建 tips 控制类
        val lp = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // Built with isOutsideTouchable false and START gravity, once per instance; show and
        // dismiss reuse it.
        popover = WMPopoversEx(
            context,
            rootLayout,
            lp,
            isOutsideTouchable = false,
            gravity = Gravity.START
        )
        popover?.setAutoDismissDelay(0)
    }

    /**
     * Joins prefix and actionText with a newline or a space and makes only the actionText range
     * clickable. Example: prefix "Try" with newLine false gives "Try ", so start=4 and
     * end=4+actionText.length.
     */
    private fun buildActionSpan(context: Context, prefix: String, actionText: String, newLine: Boolean): Spannable {
        val prefixWithBreak = "$prefix${if (newLine) "\n" else " "}"
        val start = prefixWithBreak.length
        val end = start + actionText.length
        val fullString = "$prefixWithBreak$actionText"
        return SpanFactory.createClickableSpan(context, fullString, start, end) {
            actionClickHandler?.invoke(it)
        }
    }

    private fun updateContentText(context: Context) {
        // 根据当前的文本和默认内容判断是否能放下，放不下时手动换行
        val spannable = SpannableStringBuilder()
        val screenWidth = DeviceUtil.screenWidth
        // Converts the screen width to dp, subtracts the fixed parts and converts back to px.
        // Example: a 360dp screen gives 360-32-24-26 = 278dp.
        val max = DimenUtil.dpToPx(
            DimenUtil.pxToDp(screenWidth.toFloat())
                    - 2 * ORIGIN_MARGIN
                    - 2 * CONTAINER_PADDING
                    - CLOSE_BTN_SIZE
        )

        // The measured string matches the final layout: message, space, action and the trailing
        // space appended at the end.
        val textWidth = contentView.paint.measureText("$content $rawContent ")
        val defaultWidth = contentView.paint.measureText(" $rawContent ")
        spannable.append(
            when {
                // 如果没有超过可用最大宽度，不需要换行符
                max > textWidth -> buildActionSpan(
                    context,
                    content.toString(),
                    rawContent.toString(),
                    false
                )
                // 默认内容会被折行拆开时，需要换行符
                (textWidth % max) < defaultWidth -> buildActionSpan(
                    context,
                    content.toString(),
                    rawContent.toString(),
                    true
                )
                // 其余情况不需要换行符
                else -> buildActionSpan(
                    context,
                    content.toString(),
                    rawContent.toString(),
                    false
                )
            }
        )
        spannable.append(" ") // 末尾补一个空格
        binding.tvGuideContent.text = spannable
    }

    fun dismiss() {
        popover?.dismiss()
    }

    fun setDefaultContent(value: CharSequence) {
        this.rawContent = value
    }

    /**
     * Keeps its own copy of the listener and forwards it to the popover, so the getter returns the
     * last value set.
     */
    var onDismissListener: PopupWindow.OnDismissListener?
        get() = dismissListener
        set(value) {
            dismissListener = value
            popover?.dismissListener = value
        }

    fun show(activity: Activity, anchor: View) {
        // 界面已关闭的情况下，不展示
        if(activity.isFinishing || activity.isDestroyed) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "ArrowTipsBubble not show, activity isFinishing: ${activity.isFinishing}, isDestroyed: ${activity.isDestroyed}",
                null,
                "AIHostGuideTipsPopover.kt",
                "show",
                74
            )
            return
        }
        // The text is rebuilt right before showing, so it uses the current content, rawContent and
        // screen width.
        updateContentText(activity)
        popover?.show(anchor)
    }

}
