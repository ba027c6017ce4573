/*
 * Scrolls the whole window up when the soft keyboard opens, so that a view chosen by the subclass
 * stays visible, and scrolls it back down when the keyboard closes. A global layout listener,
 * added in onResume and removed in onPause, checks on each layout pass how much of the root height
 * is covered. Subclasses supply the view through getScrollTarget; if it returns null, nothing is
 * scrolled.
 */
package com.tencent.wemeet.sdk.account

import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.R

abstract class BaseLoginActivity : BaseActivity() {
    private val layoutListener = KeyboardLayoutListener()

    private inner class KeyboardLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        private var keyboardShown = false

        // Animates the scroll position linearly over 200 ms, from the current scrollY to endY.
        private fun animateScrollTo(v: View, startY: Int, endY: Int) {
            val animator = ValueAnimator.ofFloat(startY.toFloat(), endY.toFloat())
            animator.duration = 200
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener {
                val value = it.animatedValue as? Float
                // A value that is not a Float is treated as endY, which also triggers the cleanup
                // at the end.
                onScrollAnimationUpdate((value ?: endY.toFloat()).toInt(), endY, v, it)
            }
            animator.start()
        }

        private fun onScrollAnimationUpdate(value: Int, endY: Int, v: View, animation: ValueAnimator) {
            v.scrollTo(0, value)
            // When the animation reaches endY, its listeners are removed and it is cancelled.
            if (value == endY) {
                animation.removeAllUpdateListeners()
                animation.cancel()
            }
        }

        override fun onGlobalLayout() {
            val decorView = window?.decorView ?: return
            val scrollTarget = getScrollTarget() ?: return
            val visibleDisplayFrame = Rect()
            decorView.getWindowVisibleDisplayFrame(visibleDisplayFrame)
            // For example, with a root height of 2000 and a visible bottom of 1200, the gap is
            // 800, which is more than 500, so it counts as a keyboard.
            val heightDiff = decorView.rootView.height - visibleDisplayFrame.bottom
            if (heightDiff > decorView.rootView.height / 4) { // if more than 1/4 of the screen, its probably a keyboard...
                // Layout passes repeat while the keyboard stays open, so this flag limits the
                // scroll-up to once per opening.
                if (!keyboardShown) {
                    // handle keyboard show
                    keyboardShown = true
                    val location = IntArray(2)
                    scrollTarget.getLocationInWindow(location)
                    // For example, a target at y 1100 with height 200 ends at 1300; with a visible
                    // bottom of 1200, the window scrolls by 100.
                    val scrollDistance = location[1] + scrollTarget.height - visibleDisplayFrame.bottom
                    if (scrollDistance > 0) {
                        animateScrollTo(decorView, decorView.scrollY, scrollDistance)
                    }
                }
            } else {
                // handle keyboard hide
                keyboardShown = false
                animateScrollTo(decorView, decorView.scrollY, 0)
            }
        }
    }

    abstract fun getScrollTarget(): View?

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setStatusBarColor(R.color.wm_color_background_quaternary)
    }


    override fun onPause() {
        super.onPause()
        window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onResume() {
        super.onResume()
        window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }
}
