/*
 * Touch listener that always returns false, so it never consumes an event and each touch goes on
 * to normal handling.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.wechat.view

import android.view.MotionEvent
import android.view.View
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
internal object PassThroughTouchListener: View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return false
    }
}
