/*
 * Shows the dial-invite layout and hides the soft keyboard when a press starts outside the focused
 * text field. dispatchTouchEvent checks each ACTION_DOWN against the focused view's bounds in the
 * window. It then always passes the event on, so normal touch handling continues.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.InputUtils

@WemeetModule(name = "app")
class PSTNDialInviteActivity(
    private val layoutId: Int = R.layout.activity_dail_invite,
) : BaseActivity() {
    override fun getLayoutId() = layoutId

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the start of a press is checked; moves and releases pass through untouched.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view != null) {
                //点击非输入框时关闭键盘
                if (isOutsideEditText(view, ev)) {
                    InputUtils.hideSoftInput(view)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its rectangle. Touches on
     * the exact border count as outside, and any other focused view gives false, so the keyboard
     * stays open.
     */
    private fun isOutsideEditText(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    companion object
}
