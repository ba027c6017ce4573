/*
 * An invisible overlay that tells a listener about each touch-down it receives, leaving the event
 * to the normal View handling.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "melvitro_ai_assistant")
class WebHeaderOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    init {
        // Alpha 0 hides the view but keeps it laid out, so it still receives touches.
        alpha = 0f
        isClickable = false
        isFocusable = false
    }

    /**
     * While null, touch-downs pass through without any notification.
     */
    private var eventListener: (() -> Unit)? = null

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        event?.apply {
            if (action == MotionEvent.ACTION_DOWN) {
                eventListener?.invoke()
            }
        }
        // Default handling still runs, so the listener only watches the touch and does not change
        // its outcome.
        return super.dispatchTouchEvent(event)
    }

    fun setEventListener(listener: (() -> Unit)?) {
        eventListener = listener
    }
}
