/*
 * A floating microphone button that slides in from, and back out past, its parent's bottom edge,
 * and can also fade its mic child, driven by view-model state codes. onFinishInflate loads both
 * animators. The show animator's update listener, together with the layout and offset hooks, keeps
 * translationY tied to that animator's current value. Its start and end callbacks turn clicking
 * off while it runs and back on only when it ends at fraction 1. Clicks go to the view model, two
 * view-model properties feed user info and media-access prompts, and the insets callbacks place
 * the button for each orientation.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.audio

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import prompt.MediaAccessPrompt

import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.ImmersiveBarsLayout
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.visible

import base.BaseActivity

/**
 * 悬浮麦克风按钮
 */
@QAPMInstrumented
class FloatingMicFrame @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(ctx, attrs, style), MVVMView<StatefulViewModel>,
    Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener, View.OnClickListener,
    ImmersiveBarsLayout.InsetsListener {

    override val viewModelType: Int = 72

    /**
     * Set in onFinishInflate, so calling updateTranslation before that throws, because this
     * lateinit is still unset.
     */
    private lateinit var animatorShow: ValueAnimator
    private lateinit var animatorFade: ValueAnimator

    /**
     * The cast requires the resource to inflate to a ValueAnimator; anything else fails here.
     */
    private fun loadAnimator(context: Context, animatorResId: Int, target: Any? = null): ValueAnimator {
        val animator = AnimatorInflater.loadAnimator(context, animatorResId)
        animator.setTarget(target)
        return animator as ValueAnimator
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The show animator has no target, so its value reaches the view only through
        // updateTranslation.
        animatorShow = loadAnimator(context, R.animator.in_meeting_floating_mic_show)
        // The fade animator targets the first child, which must already be a MicAnimatorView when
        // inflation finishes.
        animatorFade = loadAnimator(context, R.animator.in_meeting_floating_mic_fade, getMicAnimatorView())
        animatorShow.addListener(this)
        animatorShow.addUpdateListener(this)
        setOnClickListener(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateTranslation()
    }

    /**
     * An offset moves top, so the distance in updateTranslation must be recomputed.
     */
    override fun offsetTopAndBottom(offset: Int) {
        super.offsetTopAndBottom(offset)
        updateTranslation()
    }

    // Shifts the view below the parent's bottom edge by the part of the show animation not yet played
    private fun updateTranslation() {
        // Example: parent height 1000, top 800 and paddingTop 20 give a distance of 180, and an
        // animated value of 0.25 gives translationY 135.
        val distance = (parent as View).height - top - paddingTop
        translationY = (1f - animatorShow.animatedValue as Float) * distance
    }

    private fun getMicAnimatorView(): MicAnimatorView {
        return getChildAt(0) as MicAnimatorView
    }

    override fun onStateChange(value: Variant.Map) {
        super<MVVMView>.onStateChange(value)
        val state = value.getInt("state")
        val data = value.getMap("data")
        // Missing data or a missing animated flag counts as not animated.
        applyAnimationState(state, data?.getBoolean("animated") ?: false)
    }

    private fun applyAnimationState(state: Int, animated: Boolean) {
        val micAnimatorView = getMicAnimatorView()
        when (state) {
            1 -> { // show
                visible(this)
                micAnimatorView.alpha = 1f
                animatorFade.cancel()
                // Ending any run first makes start replay from the beginning, and the later end()
                // jumps straight to the shown position.
                animatorShow.end()
                animatorShow.start()
                if (!animated) { animatorShow.end() }
            }
            2 -> { // hide
                visible(this)
                animatorShow.end()
                // Reverse plays from the shown value back toward the hidden one, and end() skips
                // to that finish when not animated.
                animatorShow.reverse()
                if (!animated) { animatorShow.end() }
            }
            3 -> { // fade
                visible(this)
                // The show animator is left untouched, and the show branch restores the alpha to
                // 1.
                animatorFade.start()
            }
            4 -> { // gone
                gone(this)
                // Cancel stops the animator without letting it complete, after the frame is
                // already hidden.
                animatorShow.cancel()
            }
        }
    }

    @VMProperty(name = 161001)
    fun onMediaNotAccessible(data: Variant.Map) {
        (activity as BaseActivity).showPrompt(MediaAccessPrompt(this, data, 2, 1))
    }

    @VMProperty(name = 161000)
    fun onMicViewSelfInfo(userInfo: Variant.Map) {
        getMicAnimatorView().setUser(userInfo)
    }

    override fun onAnimationStart(animation: Animator) {
        if (animation == animatorShow) { isClickable = false }
    }

    override fun onAnimationEnd(animation: Animator) {
        // The frame becomes clickable only when the show animator stops at fraction 1, so it stays
        // non-clickable after a hide.
        if (animation == animatorShow) { isClickable = (animation as ValueAnimator).animatedFraction == 1f }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (animation != animatorShow) return
        updateTranslation()
    }

    override fun onClick(v: View?) {
        QAPMActionInstrumentation.onClickEventEnter(v, this)
        // Clicks only forward action 0 to the view model, and have no local effect.
        viewModel.handle(0)
        QAPMActionInstrumentation.onClickEventExit()
    }

    /**
     * Clears the rules and margins of both orientations, so switching orientation does not leave
     * the other layout's settings behind.
     */
    private fun resetLayoutParams(params: RelativeLayout.LayoutParams) {
        params.bottomMargin = 0
        params.marginEnd = 0
        params.removeRule(RelativeLayout.CENTER_HORIZONTAL)
        params.removeRule(RelativeLayout.CENTER_VERTICAL)
        params.removeRule(RelativeLayout.ALIGN_PARENT_END)
    }

    /**
     * Landscape pins the button to the end edge, centered vertically, with an end margin.
     */
    override fun applyLandscape(params: ImmersiveBarsLayout.InsetsLayoutParams) {
        resetLayoutParams(params)
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        val marginEnd = resources.getDimensionPixelOffset(R.dimen.core_floating_mic_frame_margin_end_landscape)
        params.marginEnd = marginEnd
    }

    /**
     * Portrait centers the button horizontally, with a bottom margin.
     */
    override fun applyPortrait(params: ImmersiveBarsLayout.InsetsLayoutParams) {
        resetLayoutParams(params)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        val bottomMargin = resources.getDimensionPixelOffset(R.dimen.core_floating_mic_frame_margin_bottom_portrait)
        params.bottomMargin = bottomMargin
    }
}
