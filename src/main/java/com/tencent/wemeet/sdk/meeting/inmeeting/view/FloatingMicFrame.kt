/*
 * Drives a floating microphone control, a MicAnimatorView at child index 1, from view-model state.
 * onStateChange reads "state" and an optional "animated" flag from "data", and applyState chooses
 * one of four modes. Each mode shows or hides the frame, sets the InMeetingScreen's visibility and
 * runs the show or fade animators. The show animator has no target: its update callback slides the
 * frame by setting translationY, and its start and end callbacks turn clicking off and on. Layout
 * params are rebuilt for the orientation and the immersive flag, and getOffset reserves the
 * frame's space only in the confirm state.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.AttrRes
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.audio.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.ImmersiveBarsLayout
import com.tencent.wemeet.sdk.permissionutils.PermissionGuideHandler
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import app.torvirio.MVVMViewUtils

/**
 * 悬浮麦克风
 */
@WemeetModule(name = "app")
class FloatingMicFrame @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, @AttrRes style: Int = 0
) : FrameLayout(ctx, attrs, style), MVVMView<StatefulViewModel>,
    Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener, View.OnClickListener,
    ImmersiveBarsLayout.BarLayoutHandler, ImmersiveBarsLayout.OffsetProvider {

    override val viewModelType: Int = 72

    /**
     * Relies on the inflated layout putting a MicAnimatorView second among the children; any other
     * order makes every access throw ClassCastException.
     */
    private val micAnimatorView
        get() = getChildAt(1) as MicAnimatorView

    /**
     * Both are lateinit and are set only in onFinishInflate, so no state change may arrive before
     * inflation finishes.
     */
    private lateinit var animatorShow: ValueAnimator
    private lateinit var animatorFade: ValueAnimator

    /**
     * Starts as TYPE_CONFIRM, so getOffset already reserves space before the view model sends its
     * first state.
     */
    private var state = TYPE_CONFIRM
    private var visible = false
    private var immersive = false

    /**
     * Clears both margins and the centering and end rules, so that switching orientation or
     * immersive mode does not combine stale rules with new ones.
     */
    private fun resetLayoutParams(params: RelativeLayout.LayoutParams) =
        params.apply {
            bottomMargin = 0
            marginEnd = 0
            removeRule(RelativeLayout.CENTER_HORIZONTAL)
            removeRule(RelativeLayout.CENTER_VERTICAL)
            removeRule(RelativeLayout.ALIGN_PARENT_END)
        }

    /**
     * Reports the full outer height in the confirm state: height 120 with margins 8 and 12 gives
     * 140. Every other state reports 0.
     */
    override fun getOffset(aboveIds: Int, params: ImmersiveBarsLayout.LayoutParams): Int =
        if (state == TYPE_CONFIRM) height + ViewUtils.getMarginTop(this) + ViewUtils.getMarginBottom(this) else 0

    /**
     * The flag is stored even when layoutParams is null; it then takes effect at the next params
     * pass.
     */
    fun setVisible(visible: Boolean) {
        this.visible = visible
        (layoutParams as ImmersiveBarsLayout.LayoutParams?)?.let { params ->
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> applyLandscapeParams(params)
                else -> applyPortraitParams(params)
            }
        }
    }

    override fun applyPortraitParams(params: ImmersiveBarsLayout.LayoutParams) {
        resetLayoutParams(params)
        if (immersive) {
            if (!visible) {
                params.apply {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    bottomMargin = resources.getDimensionPixelOffset(
                        R.dimen.core_floating_mic_frame_immersive_margin_bottom_portrait
                    )
                }
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_END)
                // Places the end edge relative to screen centre. With width 1080, and dpToPx
                // giving 48 and 210, the end margin is 540 - 24 - 210 = 306.
                val margin = DeviceUtil.screenWidth / 2 - DimenUtil.dpToPx(16f) / 2 - DimenUtil.dpToPx(
                    70f
                )
                val bottom = resources.getDimensionPixelOffset(
                    R.dimen.core_floating_mic_frame_immersive_margin_bottom_portrait
                )
                // Writes the margins only when one of them differs from the computed value.
                if (params.bottomMargin != bottom || params.marginEnd != margin) {
                    params.apply {
                        bottomMargin = bottom
                        marginEnd = margin
                    }
                }
            }
        } else {
            params.apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                bottomMargin = resources.getDimensionPixelOffset(
                    R.dimen.core_floating_mic_frame_margin_bottom_portrait
                )
            }
        }
        // Reassigning layoutParams makes the view request a layout with the new rules.
        layoutParams = params
    }

    override fun applyLandscapeParams(params: ImmersiveBarsLayout.LayoutParams) {
        resetLayoutParams(params)
        params.apply {
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            marginEnd = resources.getDimensionPixelOffset(
                R.dimen.core_floating_mic_frame_margin_end_landscape
            )
            // Uses the same landscape dimension as marginEnd, so the frame sits equally inset from
            // the end edge and the bottom edge.
            bottomMargin = resources.getDimensionPixelOffset(
                R.dimen.core_floating_mic_frame_margin_end_landscape
            )
        }
        layoutParams = params
    }

    private fun setHandsUpVisible(visible: Boolean) {
        // Resolves the InMeetingScreen bound to the hosting activity. The cast throws if the
        // locator returns another type.
        val view = ProviderRegistry.ServiceLocator(InMeetingScreen::class.java)
            .resolve(MVVMViewUtils.getBaseActivity(this@FloatingMicFrame)) as InMeetingScreen
        view.setVisible(visible)
    }

    fun setImmersive(immersive: Boolean) {
        this.immersive = immersive
        // Relayout runs only in portrait, because the landscape params ignore the immersive flag.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyPortraitParams(
                layoutParams as ImmersiveBarsLayout.LayoutParams
            )
        }
    }

    private fun applyState(state: Int, animated: Boolean) {
        micAnimatorView.let {
            // Stored before the branch, so getOffset and later layout passes see the new mode.
            this.state = state
            when (state) {
                TYPE_HANDS_UP -> {
                    ViewUtils.show(this)
                    setHandsUpVisible(true)
                    animatorShow.end()
                    // Fades only from full opacity; otherwise it sets the dimmed alpha directly
                    // rather than replaying the fade.
                    if (it.alpha == 1f) {
                        animatorFade.start()
                    } else {
                        it.alpha = 0.6f
                    }
                }
                TYPE_CONFIRM -> {
                    ViewUtils.show(this)
                    setHandsUpVisible(true)
                    animatorShow.end()
                    // Ending first settles any running show animation, and reverse then slides the
                    // frame back. When not animated, the second end() jumps straight to the final
                    // position.
                    animatorShow.reverse()
                    if (!animated) {
                        animatorShow.end()
                    }
                }
                TYPE_INVISIBLE -> {
                    ViewUtils.hide(this)
                    setHandsUpVisible(false)
                    // Cancelling leaves translationY as it was, which does not matter while the
                    // frame is hidden.
                    animatorShow.cancel()
                }
                TYPE_MAIN_PAGE -> {
                    ViewUtils.show(this)
                    setHandsUpVisible(true)
                    // Restores full opacity and stops the fade before the show animation replays
                    // from its start.
                    it.alpha = 1f
                    animatorFade.cancel()
                    animatorShow.end()
                    animatorShow.start()
                    if (!animated) {
                        animatorShow.end()
                    }
                }
            }
        }
    }

    private fun updateTranslationY() {
        // Pushes the frame down by the gap to the parent's bottom times (1 - value). With parent
        // height 2000, top 1700 and paddingTop 20, the offset is 280 at value 0, 140 at 0.5 and 0
        // at 1. The code requires Float animated values and a View parent.
        translationY =
            ((parent as View).height - top - paddingTop) * (1 - animatorShow.animatedValue as Float)
        LogTag.DEFAULT
    }

    /**
     * The cast throws if the resource does not inflate to a ValueAnimator. A null target suits the
     * show animator, whose effect is applied through the update callback.
     */
    private fun loadAnimator(context: Context, id: Int, target: Any?): ValueAnimator =
        AnimatorInflater.loadAnimator(context, id).apply {
            setTarget(target)
        } as ValueAnimator


    override fun onAnimationStart(animation: Animator) {
        if (animation == animatorShow) {
            // Blocks clicks while the frame slides.
            isClickable = false
        }
    }


    override fun onAnimationEnd(animation: Animator) {
        if (animation == animatorShow) {
            // Clicks come back only when the animation finished at fraction 1; any other final
            // fraction leaves the frame unclickable.
            isClickable = (animation as ValueAnimator).animatedFraction == 1f
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (animation == animatorShow) {
            updateTranslationY()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Sets the icon and floating reference type, then creates both animators and attaches this
        // view as listener and click handler.
        micAnimatorView.let {
            it.setImageDrawable(it.getDrawable(R.drawable.btn_in_meeting_mic_blue_anim_bottom))
            it.mAudioReferenceType = MicAnimatorView.Companion.AudioReferenceType.AudioReferenceTypeFloating
            it.setIconMapType(1)
            animatorShow = loadAnimator(
                context,
                R.animator.in_meeting_floating_mic_show, null
            );
            animatorFade = loadAnimator(context, R.animator.in_meeting_floating_mic_fade, it);
            animatorShow.addListener(this)
            animatorShow.addUpdateListener(this)
            setOnClickListener(this)
        }
    }

    /**
     * translationY depends on top, so it is recomputed whenever the view is moved or laid out.
     */
    override fun offsetTopAndBottom(offset: Int) {
        super.offsetTopAndBottom(offset)
        updateTranslationY()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateTranslationY()
    }

    override fun onStateChange(value: Variant.Map) {
        super<MVVMView>.onStateChange(value)
        val data = value.getMap("data")
        // A missing "data" map or "animated" key counts as not animated.
        applyState(value.getInt("state"), data?.getBoolean("animated") ?: false)
    }

    override fun onClick(v: View?) {
        // Clicks are dropped and logged while the mic view is loading.
        if (micAnimatorView.isLoading()) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "disable click when loading", null,
                "FloatingMicFrame.kt", "onClick", 142
            )
        } else {
            viewModel.handle(0)
        }
    }

    @VMProperty(name = RProp.InMeetingFloatMicVm_kSelfInfo)
    fun onMicViewSelfInfo(userInfo: Variant.Map) {
        micAnimatorView.setUser(userInfo)
    }

    /**
     * Passes the view-model data to a permission guide handler. The cast throws if the hosting
     * activity is not a BaseActivity.
     */
    @VMProperty(name = RProp.InMeetingFloatMicVm_kShowMediaNotAccessible)
    fun onMediaNotAccessible(data: Variant.Map) {
        (activity as BaseActivity).requestPermissionHandler(
            PermissionGuideHandler(
                this,
                data,
                2,
                1
            )
        )
    }

    /**
     * Mode codes compared with the "state" integer that onStateChange receives.
     */
    companion object {
        private const val TYPE_MAIN_PAGE = 1
        private const val TYPE_HANDS_UP = 3
        private const val TYPE_CONFIRM = 2
        private const val TYPE_INVISIBLE = 4
    }
}
