/*
 * Shows a tip text that is later swapped for a second text with a slide-and-fade animation, then
 * hides itself. switchText stores nextText, puts up initText and starts one AnimatorSet. After
 * displayDuration - animDuration, the old text slides up and fades out, the exit listener writes
 * nextText, and the new text slides in and fades in. When the fade-in ends, a delayed post hides
 * the view and reports the dismissal through the callback.
 */
package com.tencent.wemeet.module.caption.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.ViewUtils
import databinding.CaptionTipBinding

/**
 * 字幕提示view，带文字切换动画
 */
@WemeetModule(name = "caption")
class CaptionTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the tip layout directly into this FrameLayout as its child.
     */
    private val binding = CaptionTipBinding.inflate(LayoutInflater.from(context), this)

    /**
     * With these values each delay is 2000 - 300 = 1700 ms: one before the exit starts and one
     * between the end of the fade-in and the hide.
     */
    private var displayDuration = 2_000L // 提示文字显示时长
    private var animDuration = 300L  // 动画时长

    private var textIndex = 0
    /**
     * Read by the exit animation's end listener, so it must be set before the set starts.
     */
    private var nextText: String = ""

    // 文字消失动画
    private val textExitAnim =
        ObjectAnimator.ofFloat(binding.tvTip, "translationY", 0f, -50f).apply {
            duration = animDuration
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The text is swapped while the view is fully faded out, between the exit and
                    // the enter.
                    binding.tvTip.text = nextText
                }
            })
        }

    //文字透明动画，为了实现先消失再再显示
    private val textAlphaOutAnim =
        ObjectAnimator.ofFloat(binding.tvTip, "alpha", 1f, 0f).apply {
            duration = animDuration
        }

    // 文字显示动画
    private val textEnterAnim =
        ObjectAnimator.ofFloat(binding.tvTip, "translationY", 50f, 0f).apply {
            duration = animDuration
        }

    //文字淡入动画
    private val tipFadeInAnim =
        ObjectAnimator.ofFloat(binding.tvTip, "alpha", 0f, 1f).apply {
            duration = animDuration
            addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    postDelayed(
                        {
                            ViewUtils.setVisible(this@CaptionTipView, false)
                            dismissCallback?.invoke(false)         //通知外部提示已消失
                        },
                        displayDuration - animDuration
                    )
                }
            })
        }

    /**
     * Receives false when the tip hides after its display time.
     */
    private var dismissCallback: ((Boolean) -> Unit)? = null

    //属性动画集合
    private val textChangeAnim: AnimatorSet by lazy {
        AnimatorSet().apply {
            play(textExitAnim).with(textAlphaOutAnim)
            play(textEnterAnim).after(textExitAnim)
            play(textEnterAnim).with(tipFadeInAnim)
            play(textExitAnim).after(displayDuration - animDuration)
        }
    }

    fun switchText(initText: String, nextText: String) {
        this.nextText = nextText
        textIndex = 0

        // Stops a previous run, so a new call restarts the sequence from the beginning.
        if (textChangeAnim.isRunning) {
            textChangeAnim.cancel()
        }
        // Reset on every call, because an earlier run may have left nextText in the view.
        binding.tvTip.text = initText
        textChangeAnim.start()
    }

    fun cancelAnim() {
        if (textChangeAnim.isRunning) {
            textChangeAnim.cancel()
        }
    }

    fun setTipsDismissCallback(callback: (Boolean) -> Unit) {
        this.dismissCallback = callback
    }

}
