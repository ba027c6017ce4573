/*
 * A ScrollView that never over-scrolls, lets an optional listener claim touches the ScrollView
 * would not intercept, and logs and swallows IllegalArgumentException during touch handling.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import com.tencent.wemeet.sdk.util.log.logError

class DispatchActionMoveScrollView : ScrollView {
    interface InterceptListener {
        fun onIntercept(ev: MotionEvent?): Boolean
    }

    private var listener: InterceptListener? = null

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The listener is asked only when the ScrollView declines. For example, a move that does
        // not start a scroll is intercepted if onIntercept returns true. With no listener, the
        // result is false.
        return if (!super.onInterceptTouchEvent(ev)) {
            listener != null && listener!!.onIntercept(ev)
        } else true
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // An IllegalArgumentException from the ScrollView is logged and reported as unhandled
        // (false) instead of propagating.
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            logError(e, e.message!!, "DispatchActionMoveScrollView.kt", "onTouchEvent", 37)
            false
        }
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    override fun setOverScrollMode(mode: Int) {
        // Whatever mode is requested, OVER_SCROLL_NEVER is applied.
        super.setOverScrollMode(OVER_SCROLL_NEVER)
    }

    fun setOnInterceptListener(l: InterceptListener?) {
        listener = l
    }
}
