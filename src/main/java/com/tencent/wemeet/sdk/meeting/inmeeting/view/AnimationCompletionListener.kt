/*
 * Runs a callback when the watched animation ends in state 2, then removes itself from that
 * animation's listeners.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.view.animation.ViewAnimation

@WemeetModule(name = "app")
class AnimationCompletionListener(private val viewAnimation: ViewAnimation, val callback: () -> Unit)
    : ViewAnimation.AnimationListener {
    override fun onAnimationEnd(animation: ViewAnimation) {
        // An end in any other state leaves this listener attached, so it keeps waiting for a later
        // end.
        if (viewAnimation.state == 2) {
            callback()
            this@AnimationCompletionListener.viewAnimation.removeListener(this)
        }
    }
}
