/*
 * Switches between an immersive view and a tools box view with 300 ms fade-and-slide animations,
 * revealing one while hiding the other. enterImmersive and enterToolsBox share immersiveState, so
 * a repeated call for the mode already chosen returns at once. They also share isFirstAnimation,
 * which decides whether the incoming view is first snapped to its off-screen start before
 * animating. If neither view has been laid out yet, the calls only toggle visibility and do not
 * animate; reset re-arms the first-animation snap for the next switch.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.tencent.wemeet.ktextensions.doOnLayout

/**
 * 沉浸态view与工具箱view之间的切换动画
 */
class UserFaceBeautyToolBoxAnimator(
    private val immersive: View,
    private val toolsBox: View,
) {
    private var isFirstAnimation = true
    /**
     * Null until the first switch, so the first call of either enter method always proceeds.
     */
    private var immersiveState: Boolean? = null
    
    /**
     * True once either view has been laid out; only then do the enter methods animate.
     */
    private fun isLaidOut() = ViewCompat.isLaidOut(immersive) || ViewCompat.isLaidOut(toolsBox)
    
    /**
     * 将沉浸态的view平移到父布局边缘之外
     */
    private fun setTranslation(isImmersiveHorizontal: Boolean) {
        if (isImmersiveHorizontal) {
            immersive.translationX = calculateOffset(immersive, isImmersiveHorizontal)
            immersive.translationY = 0f
        } else {
            immersive.translationX = 0f
            immersive.translationY = calculateOffset(immersive, isImmersiveHorizontal)
        }
    }
    
    /**
     * Returns the distance from the view's own left (or top) edge to the parent's right (or
     * bottom) edge, so translating by it pushes the view just past the parent's edge; e.g. a
     * parent width of 1080 and a left of 780 give 300. require throws IllegalArgumentException if
     * the parent is not a View.
     */
    private fun calculateOffset(view: View, isImmersiveHorizontal: Boolean): Float {
        val parent = view.parent
        require(parent is View)
        
        return if (isImmersiveHorizontal) {
            parent.width - view.left
        } else {
            parent.height - view.top
        }.toFloat()
    }
    
    fun enterImmersive(isLandScape: Boolean) {
        if (immersiveState == true) {
            return
        }
        immersiveState = true
        // Without layout there are no sizes to compute offsets from, so only the final visibility
        // is set.
        if (!isLaidOut()) {
            immersive.isVisible = true
            toolsBox.isVisible = false
            return
        }
        
        // The flag's old value is captured before it is cleared, and the layout callbacks below
        // use this captured copy.
        val needReplace = isFirstAnimation
        isFirstAnimation = false
        // view同时设为显示，方便动画
        immersive.isVisible = true
        toolsBox.isVisible = true
        
        // 沉浸态
        immersive.doOnLayout(needReplace) { it, _ ->
            if (needReplace) {
                // The view is snapped off-screen and made transparent only on the first animation;
                // later calls animate from wherever the previous animation left it, even mid-way
                // if that animation was cut short.
                setTranslation(isLandScape)
                it.alpha = 0f
            }
            val animator = ViewCompat.animate(it)
                .alpha(1f)
                .setDuration(300)
                .setInterpolator(AccelerateInterpolator())
            if (isLandScape) {
                animator.translationX(0f)
            } else {
                animator.translationY(0f)
            }
            animator.start()
        }
        
        // 工具箱面板
        toolsBox.doOnLayout(needReplace) { view, _ ->
            ViewCompat.animate(view)
                .translationY(view.height.toFloat())
                .alpha(0f)
                .setDuration(300)
                .setInterpolator(AccelerateInterpolator())
                .withEndAction {
                    // The tools box is hidden only after its slide-out finishes, so both views
                    // stay visible during the crossover.
                    view.isVisible = false
                }
                .start()
        }
    }
    
    fun enterToolsBox(isLandScape: Boolean) {
        if (immersiveState == false) {
            return
        }
        immersiveState = false
        if (!isLaidOut()) {
            immersive.isVisible = false
            toolsBox.isVisible = true
            return
        }
        
        val needReplace = isFirstAnimation
        isFirstAnimation = false
        // view同时设为显示，方便动画
        immersive.isVisible = true
        toolsBox.isVisible = true
        
        // 隐藏沉浸态
        immersive.doOnLayout(needReplace) { it, _ ->
            val animator = ViewCompat.animate(it)
                .alpha(0f)
                .setDuration(300)
                .setInterpolator(AccelerateInterpolator())
            if (isLandScape) {
                // Slides out to the same offset that setTranslation uses, so a later
                // enterImmersive slides it back in from there.
                animator.translationX(calculateOffset(it, isLandScape))
            } else {
                animator.translationY(calculateOffset(it, isLandScape))
            }
            animator.start()
        }
        
        // 显示工具箱
        toolsBox.doOnLayout(needReplace) { view, _ ->
            if (needReplace) {
                // Starts one full height below its laid-out position and fully transparent, then
                // slides up while fading in.
                view.translationY = view.height.toFloat()
                view.alpha = 0f
            }
            ViewCompat.animate(view)
                .translationY(0f)
                .alpha(1f)
                .setDuration(300)
                .setInterpolator(AccelerateInterpolator())
                .start()
        }
    }
    
    fun reset() {
        // The next switch will again snap the incoming view to its start position before
        // animating.
        isFirstAnimation = true
    }

    companion object
}
