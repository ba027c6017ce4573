/*
 * Sets the speaker view's animationAllowed back to true when the attached animation ends, which
 * also happens after a cancel.
 */
package com.tencent.wemeet.module.video.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class VideoScaleAnimationEndListener(private val view: InMeetingVideosSpeakerView) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.animationAllowed = true
    }
}
