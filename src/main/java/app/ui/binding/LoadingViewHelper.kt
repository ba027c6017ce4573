/*
 * Spins a loading view endlessly and keeps all state in two view tags: the reused rotation
 * animator and a flag saying whether it runs. startLoadingAnimation creates or reuses the animator
 * and adds listeners that keep the flag current. stopLoadingAnimation cancels it.
 * resumeLoadingAnimation restarts it only for a view that was started and later stopped.
 */
package app.ui.binding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.widget.WMViewState

internal object LoadingViewHelper {

    @JvmStatic
    fun updateLoadingAnimation(loadingView: View, state: WMViewState) = resumeLoadingAnimation(loadingView, state)

    @JvmStatic
    fun resumeLoadingAnimation(loadingView: View, state: WMViewState) {
        val isAnimating = loadingView.getTag(R.id.wm_uikit_loading_animating) as Boolean?
        if (state == WMViewState.STATE_LOADING && isAnimating != null && !isAnimating) {
            val animator = loadingView.getTag(R.id.wm_uikit_loading_animator) as Animator?
            if (animator != null) {
                startLoadingAnimation(loadingView)
            }
        }
    }

    @JvmStatic
    fun startLoadingAnimation(loadingView: View) {
        val isAnimating = loadingView.getTag(R.id.wm_uikit_loading_animating) as Boolean?
        if (isAnimating != null && isAnimating) {
            return
        }

        val animator = (loadingView.getTag(R.id.wm_uikit_loading_animator) as ObjectAnimator?)
            ?: ObjectAnimator.ofFloat(loadingView, View.ROTATION, 0f, 360f).also {
                loadingView.setTag(R.id.wm_uikit_loading_animator, it)
            }
        animator?.apply {
            // Clearing first keeps a reused animator from gathering one more listener set on every
            // start.
            removeAllListeners()
            // One full turn per second at constant speed, repeated until cancelled, so
            // onAnimationEnd only follows a cancel or an explicit end.
            duration = 1000
            interpolator = LinearInterpolator()
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    loadingView.rotation = 0f
                    loadingView.setTag(R.id.wm_uikit_loading_animating, false)
                }

                override fun onAnimationEnd(animation: Animator) {
                    loadingView.rotation = 0f
                    loadingView.setTag(R.id.wm_uikit_loading_animating, false)
                }

                override fun onAnimationStart(animation: Animator) {
                    loadingView.setTag(R.id.wm_uikit_loading_animating, true)
                }
            })
            start()
        }
    }

    @JvmStatic
    fun stopLoadingAnimation(loadingView: View) {
        val isAnimating = loadingView.getTag(R.id.wm_uikit_loading_animating) as Boolean?
        if (isAnimating != null && isAnimating) {
            val animator = loadingView.getTag(R.id.wm_uikit_loading_animator) as Animator?
            animator?.apply {
                // Cancel must come before removing listeners. It fires onAnimationCancel and
                // onAnimationEnd, which reset rotation and clear the flag. Removing listeners
                // first would leave the flag true and block later starts.
                cancel()
                removeAllListeners()
            }
        }
    }
}
