/*
 * Fades a player's title and bottom bars out or in over 300 ms and then hides or shows them, with
 * landscape variants that also fade a bottom background image and toggle the system bars. All
 * fades share one animatorSet field, so a new fade replaces the reference that isIdle checks, and
 * each end listener clears it only while it still points to its own set. The schedule methods post
 * the toggle through AppGlobals and remember the pending runnable until it runs, so cancelAll can
 * remove it; cancelAll also cancels the current set.
 */
package com.tencent.wemeet.module.dorneno.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.NavigationBarUtil

object OverlayFadeAnimator {
    /**
     * Most recently started fade; null before any fade and after that fade's listener has seen it
     * end.
     */
    private var animatorSet: AnimatorSet? = null
    
    /**
     * Posted but not yet run toggles, one per orientation; a second schedule call replaces the
     * stored runnable, so only the latest one can be removed by cancelAll.
     */
    private var landscapeTask: Runnable? = null
    private var portraitTask: Runnable? = null
    
    fun isIdle(): Boolean {
        // A null set makes the expression null, which differs from true, so the result is true;
        // otherwise it is true only while the stored set is not running.
        return animatorSet?.isRunning != true
    }
    
    fun scheduleLandscapeChrome(titleView: View, landBottomLayout: RelativeLayout, bottomBg: ImageView, isFull: Boolean) {
        val runnable = Runnable {
            // Clears the field before toggling so cancelAll no longer tries to remove a runnable
            // that already ran.
            landscapeTask = null
            toggleLandscapeChrome(isFull, titleView, landBottomLayout, bottomBg)
        }
        landscapeTask = runnable
        AppGlobals.postRunnable(runnable)
    }

    fun scheduleLayoutToggle(titleView: ConstraintLayout, bottomLayout: RelativeLayout, isFull: Boolean) {
        val runnable = Runnable {
            portraitTask = null
            toggleLayoutVisibility(isFull, titleView, bottomLayout)
        }
        portraitTask = runnable
        AppGlobals.postRunnable(runnable)
    }
    
    private fun toggleLandscapeChrome(isFull: Boolean, titleView: View, landBottomLayout: RelativeLayout, bottomBg: ImageView) {
        // isFull true hides the system bars and fades out, false shows them and fades in; if the
        // context is not an Activity, only the fade happens.
        if (isFull) {
            titleView.context.asActivity()?.let { NavigationBarUtil.setSystemBarsVisible(it, false) }
            fadeOutLandscapeChrome(titleView, landBottomLayout, bottomBg)
        } else {
            titleView.context.asActivity()?.let { NavigationBarUtil.setSystemBarsVisible(it, true) }
            fadeInLandscapeChrome(titleView, landBottomLayout, bottomBg)
        }
    }
    
    private fun toggleLayoutVisibility(isFull: Boolean, titleView: ConstraintLayout, bottomLayout: RelativeLayout) {
        // No system-bar change here, unlike the landscape toggle.
        if (isFull) fadeOutLayouts(titleView, bottomLayout)
        else fadeInLayouts(titleView, bottomLayout)
    }
    
    fun fadeOutLandscapeChrome(titleView: View, landBottomLayout: RelativeLayout, bottomBg: ImageView) {
        animatorSet = AnimatorSet()
        val animTitle = ObjectAnimator.ofFloat(titleView, "alpha", 1f, 0f)
        val animLandBottom = ObjectAnimator.ofFloat(landBottomLayout, "alpha", 1f, 0f)
        val animBottomBg = ObjectAnimator.ofFloat(bottomBg, "alpha", 1f, 0f)
        // The three alphas run together from 1 to 0; the listener then sets the title and bottom
        // layout GONE, while bottomBg stays at alpha 0 with its visibility unchanged.
        animatorSet!!.play(animTitle).with(animLandBottom).with(animBottomBg)
        animatorSet!!.duration = 300
        animatorSet!!.start()
        // The listener is added after start but still receives the end callback; Android calls
        // onAnimationEnd after a cancel too, so cancelAll in mid-fade still leaves the views GONE.
        animatorSet!!.addListener(ViewHideListener(titleView, landBottomLayout))
    }
    
    fun fadeOutLayouts(titleLayout: ConstraintLayout, videoBottomLayout: RelativeLayout) {
        animatorSet = AnimatorSet()
        val animTitle = ObjectAnimator.ofFloat(titleLayout, "alpha", 1f, 0f)
        val animVideoBottom = ObjectAnimator.ofFloat(videoBottomLayout, "alpha", 1f, 0f)
        animatorSet!!.play(animTitle).with(animVideoBottom)
        animatorSet!!.duration = 300
        animatorSet!!.start()
        animatorSet!!.addListener(TopLayoutHideListener(titleLayout, videoBottomLayout))
    }
    
    fun fadeInLandscapeChrome(titleView: View, landBottomLayout: RelativeLayout, bottomBg: ImageView) {
        // Fade-in first sets alpha to 0f, and the views are made VISIBLE before the animation
        // starts so the fade can be seen.
        animatorSet = AnimatorSet()
        val animTitle = ObjectAnimator.ofFloat(titleView, "alpha", 0f, 1f)
        val animLandBottom = ObjectAnimator.ofFloat(landBottomLayout, "alpha", 0f, 1f)
        val animBottomBg = ObjectAnimator.ofFloat(bottomBg, "alpha", 0f, 1f)
        animatorSet!!.play(animTitle).with(animLandBottom).with(animBottomBg)
        animatorSet!!.duration = 300
        titleView.visibility = View.VISIBLE
        landBottomLayout.visibility = View.VISIBLE
        animatorSet!!.start()
        animatorSet!!.addListener(ViewShowListener(titleView, landBottomLayout))
    }

    fun fadeInLayouts(videoTopLayout: ConstraintLayout, videoBottomLayout: RelativeLayout) {
        animatorSet = AnimatorSet()
        val animVideoTop = ObjectAnimator.ofFloat(videoTopLayout, "alpha", 0f, 1f)
        val animVideoBottom = ObjectAnimator.ofFloat(videoBottomLayout, "alpha", 0f, 1f)
        animatorSet!!.play(animVideoTop).with(animVideoBottom)
        animatorSet!!.duration = 300
        videoTopLayout.visibility = View.VISIBLE
        videoBottomLayout.visibility = View.VISIBLE
        animatorSet!!.start()
        animatorSet!!.addListener(TopLayoutShowListener(videoTopLayout, videoBottomLayout))
    }
    
    /**
     * Cancels the running animatorSet and any scheduled toggle that has not run yet.
     */
    fun cancelAll() {
        // Cancelling triggers the current listener's end callback, which applies the final
        // visibility and clears animatorSet.
        animatorSet?.cancel()
        portraitTask?.let { AppGlobals.removeCallbacks(it) }
        landscapeTask?.let { AppGlobals.removeCallbacks(it) }
        // Fields are cleared so a later cancelAll does not remove runnables by stale references.
        portraitTask = null
        landscapeTask = null
    }
    
    class ViewHideListener(
        private val titleView: View,
        private val landBottomLayout: RelativeLayout
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            titleView.visibility = View.GONE
            landBottomLayout.visibility = View.GONE
            // The identity check keeps a newer set, started after this one, from being forgotten
            // by isIdle.
            if (animatorSet === animation) animatorSet = null
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
    
    /**
     * Portrait counterpart of ViewHideListener: makes both layouts GONE once their fade ends or is
     * cancelled.
     */
    class TopLayoutHideListener(
        private val titleLayout: ConstraintLayout,
        private val videoBottomLayout: RelativeLayout
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            titleLayout.visibility = View.GONE
            videoBottomLayout.visibility = View.GONE
            if (animatorSet === animation) animatorSet = null
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
    
    /**
     * VISIBLE is set again at the end; fadeInLandscapeChrome already makes the views visible
     * before they fade in, as fadeInLayouts does for TopLayoutShowListener.
     */
    class ViewShowListener(
        private val titleView: View,
        private val landBottomLayout: RelativeLayout
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            titleView.visibility = View.VISIBLE
            landBottomLayout.visibility = View.VISIBLE
            if (animatorSet === animation) animatorSet = null
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
    
    /**
     * Ends a portrait fade-in by confirming both layouts VISIBLE and releasing animatorSet if it
     * is still this set.
     */
    class TopLayoutShowListener(
        private val videoTopLayout: ConstraintLayout,
        private val videoBottomLayout: RelativeLayout
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            videoTopLayout.visibility = View.VISIBLE
            videoBottomLayout.visibility = View.VISIBLE
            if (animatorSet === animation) animatorSet = null
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
