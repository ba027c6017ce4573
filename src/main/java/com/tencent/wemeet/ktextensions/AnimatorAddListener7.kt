/*
 * No-op function object accepting a possibly null view Animation for listener slots.
 */
package com.tencent.wemeet.ktextensions

import android.view.animation.Animation

/**
 * 空的动画回调。
 */
object AnimatorAddListener7 : (Animation?) -> Unit {
    override fun invoke(animation: Animation?) {
    }
}
