/*
 * Wraps a click listener so that a click is passed on only when more than clickInterval
 * milliseconds of elapsed realtime have gone by since the last click that was passed on.
 */
package com.tencent.wemeet.ktextensions

import android.os.SystemClock
import android.view.View

class OnThrottleClickListener(
    private val listener: View.OnClickListener,
    private val clickInterval: Int
) : View.OnClickListener {

    private var lastClickTime = 0L
    private var lastAttemptTime = 0L

    override fun onClick(v: View?) {
        val clickTime = SystemClock.elapsedRealtime()
        lastAttemptTime = clickTime
        // The test is strictly greater-than, so with an interval of 500 a click at 1000 passes and
        // a click at 1500 is dropped, and lastClickTime stays at 1000.
        if (clickTime - lastClickTime > clickInterval) {
            lastClickTime = clickTime
            listener.onClick(v)
        }
    }


}
