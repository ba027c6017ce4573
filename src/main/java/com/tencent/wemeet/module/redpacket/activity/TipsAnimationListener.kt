/*
 * Sets the tips view to GONE when a collapse animation ends. Grow animations are left alone,
 * because the update listener already made the view visible.
 */
package com.tencent.wemeet.module.redpacket.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class TipsAnimationListener(private val isToShow: Boolean, private val view: View) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)

            if (!isToShow) {
                view.visibility = View.GONE
            }
        }
    }
