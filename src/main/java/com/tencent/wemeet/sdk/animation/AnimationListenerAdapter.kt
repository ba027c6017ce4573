/*
 * Supplies empty start, cancel and repeat callbacks so subclasses need only implement
 * onAnimationEnd.
 */
package com.tencent.wemeet.sdk.animation

import android.animation.Animator

abstract class AnimationListenerAdapter : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
