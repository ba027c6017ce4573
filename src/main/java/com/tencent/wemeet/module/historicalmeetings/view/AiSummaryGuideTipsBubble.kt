/*
 * Wraps a WMPopoversEx popover that shows one line of AI summary guide text. The constructor
 * inflates the content layout, binds its text view, and builds the popover with wrap-content size,
 * outside touches enabled and the given auto-dismiss delay. Callers set text and onClickListener,
 * which write straight to the text view and the content root, then call show with an activity and
 * an anchor; dismiss, isShowing, updateAnchor and setOnDismissListener forward to the popover.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import binding2.ClickListenerProperty
import binding2.PropDelegates
import binding2.TextProperty
import com.tencent.wemeet.module.historicalmeetings.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.popup.WMPopoversEx
import ixlaza.binding.TextItemBinding

class AiSummaryGuideTipsBubble(context: Context, autoDismissDelay: Long) {

    // UI component
    private val contentView = View.inflate(
        context, R.layout.wm_historical_meetings_ai_summary_guide_tips, null
    ) as LinearLayout
    /**
     * Binds the already inflated contentView instead of inflating again, so tvContent belongs to
     * the view the popover displays.
     */
    private val binding = TextItemBinding.bind(contentView)
    private val tvContent: TextView = binding.tvContent

    // Property Delegates
    var text: CharSequence by PropDelegates.asDelegate(
        TextProperty { tvContent }
    )
    var onClickListener: View.OnClickListener? by PropDelegates.asDelegate(
        ClickListenerProperty { contentView }
    )

    private var onDismissListener: PopupWindow.OnDismissListener? = null

    private var popover: WMPopoversEx? = null

    init {
        val contentViewLayoutParam = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popover = WMPopoversEx(
            context,
            contentView,
            contentViewLayoutParam,
            isOutsideTouchable = true,
            bottomOffset = 1,
        )
        popover?.setAutoDismissDelay(autoDismissDelay)
    }

    fun dismiss() {
        popover?.dismiss()
    }

    fun isShowing(): Boolean {
        // Falls back to false when popover is null.
        return popover?.isShowing() ?: false
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener?) {
        onDismissListener = listener
        popover?.dismissListener = listener
    }

    fun show(activity: Activity, anchor: View) {
        // A popup is not shown on a finishing or destroyed activity; the state is logged at debug
        // level and the call returns without showing.
        if (activity.isFinishing || activity.isDestroyed) {
            LoggerHolder.log(
                Log.DEBUG,
                LogTag.DEFAULT.name,
                "AiSummaryGuideTipsBubble not show, activity isFinishing: ${activity.isFinishing}, isDestroyed: ${activity.isDestroyed}",
                null,
                "AiSummaryGuideTipsBubble.kt",
                "show",
                59
            )
            return
        }
        popover?.show(anchor)
    }

    fun updateAnchor(view: View?) {
        popover?.updateAnchor(view)
    }
}
