/*
 * Shows a tip with an arrow next to an anchor view through ArrowBubblePopupWindow. The constructor
 * accepts only Gravity.TOP or Gravity.BOTTOM; for BOTTOM it moves the arrow to the first child
 * position and turns it 180 degrees. The text, click and close listener properties write straight
 * to the text view, content root and close icon. show posts a delayed dismiss on the main looper
 * only when delayMillis is non-zero, and dismiss removes that pending callback before closing the
 * popup.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import binding2.ClickListenerProperty
import binding2.PropDelegates
import binding2.TextProperty
import com.tencent.wemeet.module.historicalmeetings.R
import com.tencent.wemeet.sdk.uikit.bubble.ArrowBubblePopupWindow
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class CustomArrowTipsBubble(context: Context, private val anchorGravity: Int) {

    // UI Component
    private val popupWindow = ArrowBubblePopupWindow(context)
    private val contentView = View.inflate(
        context, R.layout.historical_meetings_list_more_tips, null
    ) as LinearLayout
    private var tvContent: TextView = contentView.findViewById<TextView>(R.id.tvContent)
    private val arrowView: ImageView = contentView.findViewById<ImageView>(R.id.arrow)
    private val closeView: ImageView = contentView.findViewById<ImageView>(R.id.close)

    // Property Delegates
    var text: CharSequence by PropDelegates.asDelegate(
        TextProperty { tvContent }
    )
    var onClickListener: View.OnClickListener? by PropDelegates.asDelegate(
        ClickListenerProperty { contentView }
    )
    var onCloseListener: View.OnClickListener? by PropDelegates.asDelegate(
        ClickListenerProperty { closeView }
    )

    private var delayMillis: Long = 0L

    private val hideRunnable = Runnable { dismiss() }

    /**
     * Bound to the main looper, so hideRunnable runs on the UI thread whichever thread called
     * show.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        // Any other gravity throws IllegalArgumentException at construction.
        require(anchorGravity in intArrayOf(Gravity.TOP, Gravity.BOTTOM))
        require(delayMillis >= 0)
        if (anchorGravity == Gravity.BOTTOM) {
            // The view is removed first because a view can have only one parent; adding it again
            // at index 0 without removing would throw.
            contentView.removeView(arrowView)
            contentView.addView(arrowView, 0)
            arrowView.rotation = 180.0f
        }
        popupWindow.setArrowContentView(contentView, R.id.arrow)
        popupWindow.isOutsideTouchable = false
    }

    fun dismiss() {
        // Cancels a pending auto-hide so it cannot fire after a manual dismiss.
        handler.removeCallbacks(hideRunnable)
        popupWindow.dismiss()
    }

    fun setOffset(offset: Int) {
        // Only the vertical arrow offset is set.
        popupWindow.setArrowOffset(offsetY = offset)
    }

    fun show(activity: Activity, anchor: View) {
        // A finishing or destroyed activity is logged at error level and nothing is shown.
        if (activity.isFinishing || activity.isDestroyed) {
            LoggerHolder.log(
                Log.ERROR,
                LogTag.DEFAULT.name,
                "ArrowTipsBubble not show, activity isFinishing: ${activity.isFinishing}, isDestroyed: ${activity.isDestroyed}",
                null,
                "CustomArrowTipsBubble.kt",
                "show",
                69
            )
            return
        }
        popupWindow.show(anchor, anchorGravity)
        // Zero means no auto-hide, so the bubble stays until dismiss is called or the popup closes
        // on its own.
        if (delayMillis != 0L) {
            handler.postDelayed(
                hideRunnable,
                delayMillis
            )
        }
    }

    companion object
}
