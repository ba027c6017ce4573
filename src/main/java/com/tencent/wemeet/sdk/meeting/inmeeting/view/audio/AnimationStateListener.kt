/*
 * Keeps the owning MicAnimatorView's animating flag in step with an Animator. Start sets it to
 * true, and end or cancel sets it to false, so the view can tell whether its volume animation is
 * still running.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.audio

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class AnimationStateListener(private val view: MicAnimatorView) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        view.animating = true
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.animating = false
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        view.animating = false
    }
}
