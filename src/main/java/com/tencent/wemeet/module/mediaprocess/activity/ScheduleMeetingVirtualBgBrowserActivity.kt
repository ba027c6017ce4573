/*
 * Runs a gesture browser whose view is inflated from its generated binding, and routes the back
 * key to header widgets before default handling. onKeyDown first throttles back presses through
 * acceptBackPress, which shares lastClickTime and clickCount with resetRunnable. The main handler
 * clears both values 500 ms after the last accepted press. An accepted press clicks header widget
 * "5" if it is visible, otherwise "1", and is consumed. In every other case the key goes to the
 * base class.
 */
package com.tencent.wemeet.module.mediaprocess.activity

import android.os.SystemClock
import android.view.KeyEvent
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.module.mediaprocess.view.ScheduleMeetingVirtualBgBrowserView
import mediaprocess.binding.ScheduleMeetingVirtualBgBrowserBinding

class ScheduleMeetingVirtualBgBrowserActivity : GestureBrowserActivity() {

    private var lastClickTime: Long = 0
    private var clickCount: Int = 0
    private val resetRunnable = Runnable { resetClickState() }

    override val browserViewCreator: () -> ScheduleMeetingVirtualBgBrowserView
        get() = {
            ScheduleMeetingVirtualBgBrowserBinding.inflate(layoutInflater).root
        }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Because of the short-circuit, only back key events reach acceptBackPress and change the
        // click state.
        if (keyCode == KeyEvent.KEYCODE_BACK && acceptBackPress()) {
            browserView?.let { view ->
                when {
                    view.webViewHeaderView.isWidgetVisible("5") -> {
                        view.onWidgetClick("5")
                        return true
                    }
                    view.webViewHeaderView.isWidgetVisible("1") -> {
                        view.onWidgetClick("1")
                        return true
                    }
                    else -> {
                        view.webViewHeaderView
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // Lets at most one back press through per 500 ms window
    private fun acceptBackPress(): Boolean {
        val currentTime = SystemClock.elapsedRealtime()
        // Example: a press at t=0 is accepted and sets the count to 1. A press at t=300 gives 1+1
        // >= 2 and is refused. After the reset at t=500, the count is 0 again.
        if (currentTime - lastClickTime < 500 && clickCount + 1 >= 2) {
            return false
        }
        lastClickTime = currentTime
        clickCount++
        getMainHandler().removeCallbacks(resetRunnable)
        getMainHandler().postDelayed(resetRunnable, 500)
        return true
    }

    private fun resetClickState() {
        lastClickTime = 0
        clickCount = 0
    }

    companion object
}
