/*
 * Touch listener that hides the soft keyboard for the touched view on every touch event it
 * receives.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.view.MotionEvent
import android.view.View
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.InputUtils

@WemeetModule(name = "app")
private object HideKeyboardOnTouchListener : View.OnTouchListener {
  override fun onTouch(view: View, event: MotionEvent?): Boolean {
    InputUtils.hideSoftInput(view)
    // Returning false leaves the event unconsumed, so the view's own touch and click handling
    // still runs.
    return false
  }
}
