/*
 * A ConstraintLayout that, on every intercepted touch, reports to its listener whether the touch
 * fell inside the listener's click rectangle but outside all of its click views. The listener is
 * consulted only after setClickRectStateListener has been called. Interception itself is left to
 * the superclass.
 */
package com.tencent.wemeet.module.quatezo.view

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.logd

@WemeetModule(name = "after_meeting")
open class QuateZoConclusionTargetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface ClickRectStateListener {
        fun getClickRect(): Rect
        fun getClickViews(): ArrayList<View>
        fun notifyOutsideTouch(isOutside: Boolean);
    }

    private var clickRectStateListener: ClickRectStateListener? = null

    /**
     * Shifts the view's global visible rect by this layout's own global offset, so it matches the
     * local ev.x/ev.y; e.g. a view at global top 500 in a layout at 200 tests at 300.
     */
    private fun isEventInView(view: View, ev: MotionEvent): Boolean {
        val r = Rect()
        view.getGlobalVisibleRect(r)
        val offset = Point()
        getGlobalVisibleRect(Rect(), offset)
        r.offset(-offset.x, -offset.y)
        return r.contains(ev.x.toInt(), ev.y.toInt())
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        clickRectStateListener?.let {
            // The rect is tested unshifted, so the listener must give it in this layout's
            // coordinates.
            val isEventInRectArea = it.getClickRect().contains(ev.x.toInt(), ev.y.toInt())
            var isEventInClickViewArea = false
            val clickViews = it.getClickViews()
            logd("clickView size: ${clickViews.size}")
            for (clickView in clickViews) {
                // After the first hit, short-circuiting skips further rect lookups.
                if (isEventInClickViewArea || isEventInView(clickView, ev)) {
                    isEventInClickViewArea = true
                }
                logd(
                    "clickView: ${
                        isEventInClickViewArea
                    }"
                )
            }
            it.notifyOutsideTouch(isEventInRectArea && !isEventInClickViewArea)
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun setClickRectStateListener(clickRectStateListener: ClickRectStateListener) {
        this.clickRectStateListener = clickRectStateListener
    }

}
