/*
 * Empty Animator callback object for places that need a listener function.
 */
package com.tencent.wemeet.ktextensions

import android.animation.Animator

/**
 * 空的动画回调。
 */
object AnimatorAddListener2 : (Animator) -> Unit {
    override fun invoke(it: Animator) {
    }
}
