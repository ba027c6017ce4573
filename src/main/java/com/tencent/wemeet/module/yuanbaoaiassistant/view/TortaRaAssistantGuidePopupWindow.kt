/*
 * Wraps an arrow bubble popup around an inflated guide-tips layout that holds a text line and a
 * close button. Callers set the text and the click listeners through property delegates that
 * forward to those views, then call show with an activity and an anchor. refresh re-positions a
 * bubble that is already showing. dismiss cancels any pending auto-dismiss before hiding the
 * bubble. A main-thread handler holds the auto-dismiss runnable, which is scheduled only when
 * dismissDelay is non-zero.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import binding2.ClickListenerProperty
import binding2.PropDelegates
import binding2.TextProperty
import com.tencent.wemeet.module.yuanbaoaiassistant.R
import com.tencent.wemeet.sdk.uikit.bubble.ArrowBubblePopupWindow
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.dp
import melvitro.ai.binding.GuideTipsBinding

class TortaRaAssistantGuidePopupWindow(context: Context) {

    private val bubble = ArrowBubblePopupWindow(context)
    private var tipsView = View.inflate(context, R.layout.wm_melvitro_ai_assistant_guide_tips, null) as LinearLayout
    private val binding = GuideTipsBinding.bind(tipsView)
    private var textView = binding.contentText
    private var closeView = binding.closeButton
    private var onDismissListener: PopupWindow.OnDismissListener? = null
    private val handler = Handler(Looper.getMainLooper())
    private var dismissDelay: Long = 0

    var text: CharSequence by PropDelegates.delegate(TextProperty { textView })
    var onClickListener: View.OnClickListener? by PropDelegates.delegate(ClickListenerProperty { tipsView })
    var onCloseListener: View.OnClickListener? by PropDelegates.delegate(ClickListenerProperty { closeView })

    private val dismissRunnable = Runnable { dismiss() }

    init {
        require(dismissDelay >= 0)
        bubble.setArrowContentView(tipsView, R.id.guideTipsArrow)
        bubble.setArrowOffset(offsetX = 10.dp, offsetY = 2.dp)
        // LinkMovementMethod lets clickable spans in the text respond to taps, and the transparent
        // highlight hides the colored box drawn behind a pressed link.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    fun dismiss() {
        // Removing the callback first keeps a delayed dismiss from firing after a manual one.
        handler.removeCallbacks(dismissRunnable)
        bubble.dismiss()
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener?) {
        onDismissListener = listener
        bubble.setOnDismissListener(listener)
    }

    fun show(activity: Activity, anchor: View) {
        // A finishing or destroyed activity has no usable window for a popup, so in that case the
        // request is only logged.
        if(!activity.isFinishing && !activity.isDestroyed) {
            showBubble(anchor)
            if (dismissDelay != 0L) {
                handler.postDelayed(dismissRunnable, dismissDelay)
            }
        } else {
            LoggerHolder.log(3, LogTag.DEFAULT.name,
                "ArrowTipsBubble not show, activity isFinishing: ${activity.isFinishing}, isDestroyed: ${activity.isDestroyed}",
                null, "TortaRaAssistantGuidePopupWindow.kt", "show", 61)
        }
    }

    fun refresh(anchor: View) {
        // Does nothing while hidden, so refresh cannot bring back a bubble that was already
        // dismissed.
        if (!bubble.isShowing) return
        showBubble(anchor)
    }

    private fun showBubble(anchor: View) {
        bubble.show(anchor, minUserDefineWidth = 342.dp, maxContentWidth = 342f)
    }

    companion object
}
