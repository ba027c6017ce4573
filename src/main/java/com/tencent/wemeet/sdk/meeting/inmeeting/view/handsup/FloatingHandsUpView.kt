/*
 * Shows a floating hands-up indicator inside an ImmersiveBarsLayout and keeps its position in step
 * with orientation, immersive mode, a floating window and the interactive emoji panel. The view
 * model pushes state through the VMProperty methods: updateUi toggles visibility and reports it to
 * the InMeetingView found for the host activity, and the other two properties pass their values to
 * that same provider. Three flags are set by setEntering, setFloatingVisible and the EventBus
 * subscriber, and each of these re-runs applyPortraitParams or applyLandscapeParams so the margins
 * match the latest flags. Clicks and the public putHandsDown and cancelHandsDown calls go back to
 * the view model through handle.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding2.FloatingHandsUpBinding
import app.model.EmojiPanelVisibleChangedEvent as InMeetingInteractivePanelVisibleChanged
import app.torvirio.MVVMViewUtils

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.ImmersiveBarsLayout
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DimenUtil

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus as AppEventBus

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "app")
class FloatingHandsUpView : ConstraintLayout, MVVMStatefulView, ImmersiveBarsLayout.BarLayoutHandler {

    /**
     * A new ViewModelMetadata is built on every read of this property.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(296)
    private lateinit var binding: FloatingHandsUpBinding

    /**
     * True while immersive mode is on. Only setEntering sets it, and both apply methods read it to
     * choose margins.
     */
    private var entering: Boolean = false
    /**
     * Whether the floating window is shown. Only the portrait immersive branch reads it, where it
     * switches from centered to a computed left margin.
     */
    private var floatingVisible: Boolean = false
    /**
     * Holds the last EmojiPanelVisibleChangedEvent value. It only changes the landscape immersive
     * margin, and only while this view is visible.
     */
    private var inInteractiveMode: Boolean = false

    @JvmOverloads
    constructor(ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        ctx,
        attributeSet,
        defStyleAttr
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflates the binding layout and attaches it as children of this view, so this must run
        // before anything reads binding.
        binding = FloatingHandsUpBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // EventBus throws if the same subscriber registers twice, so the check lets the view be
        // re-attached without error.
        if (!AppEventBus.getDefault().isRegistered(this)) {
            AppEventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering on detach stops events from reaching a view that is off screen. The check
        // skips a subscriber that was never registered.
        if (AppEventBus.getDefault().isRegistered(this)) {
            AppEventBus.getDefault().unregister(this)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The listener is installed only once a view model exists, because the handler calls
        // getViewModel().
        setOnThrottleClickListener {
            this@FloatingHandsUpView.getViewModel().handle(1)
        }
    }

    @VMProperty(name = 0)
    fun updateUi(isHandsUp: Boolean) {
        // InMeetingView is told first, for both true and false, before the visibility changes.
        notifyHandsUpVisible(isHandsUp)
        if (isHandsUp) {
            visibility = View.VISIBLE
            // Layout is recomputed only when the view is shown, so a hidden view keeps its old
            // params until it appears again.
            updateLayoutForOrientation()
        } else {
            visibility = View.GONE
        }
    }

    @VMProperty(name = 1)
    fun updateHandsDownUi(data: Variant.Map) {
        // The provider is looked up on every call, keyed by the activity that hosts this view.
        val inMeetingView = ProviderRegistry.Lookup(InMeetingView::class.java).get(MVVMViewUtils.getBaseActivity(this))
        inMeetingView.onMeetingInfo(data.copy())
    }

    @VMProperty(name = 2)
    fun showConfirmAlert(visible: Boolean) {
        val inMeetingView = ProviderRegistry.Lookup(InMeetingView::class.java).get(MVVMViewUtils.getBaseActivity(this))
        inMeetingView.setMirror(visible)
    }

    private fun notifyHandsUpVisible(isHandsUpVisible: Boolean) {
        ProviderRegistry.Lookup(InMeetingView::class.java)
            .get(MVVMViewUtils.getBaseActivity(this))
            .setCameraOn(isHandsUpVisible)
    }

    private fun removeCenterHorizontalRule(layoutParams: RelativeLayout.LayoutParams) {
        // Clears the centering rule so each apply pass starts from the same state and does not
        // keep a rule from an earlier pass.
        layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
    }

    override fun applyPortraitParams(params: ImmersiveBarsLayout.LayoutParams) {
        // There are three cases. Outside immersive mode the view is centered at the normal
        // portrait margin. In immersive mode without a floating window it is centered at the
        // floating-mic margin. In immersive mode with the floating window it is not centered and
        // is placed by its left margin.
        removeCenterHorizontalRule(params)
        if (!entering) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            params.bottomMargin = resources.getDimensionPixelOffset(R.dimen.in_meeting_hands_up_portrait_margin_bottom)
        } else {
            if (!floatingVisible) {
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                params.bottomMargin = resources.getDimensionPixelOffset(
                    com.tencent.wemeet.module.base.R.dimen.core_floating_mic_frame_immersive_margin_bottom_portrait
                )
            } else {
                val bottomMargin =
                    resources.getDimensionPixelOffset(R.dimen.in_meeting_hands_up_immersive_portrait_margin_bottom)
                // Puts the indicator's right edge half the right-margin dimension to the left of
                // screen center. For example, a 1080px screen, a 40px margin and a 200px
                // background give 540 - 20 - 200 = 320.
                val leftMargin =
                    DeviceUtil.screenWidth / 2 - DimenUtil.dimenToPx(R.dimen.in_meeting_hands_up_immersive_margin_right) / 2 - DimenUtil.dimenToPx(
                        R.dimen.in_meeting_hands_up_bg_width
                    )
                // Margins are written only when they differ, but the params are still reassigned
                // below in every case.
                if (params.bottomMargin != bottomMargin || params.leftMargin != leftMargin) {
                    params.bottomMargin = bottomMargin
                    params.leftMargin = leftMargin
                }
            }
        }
        // Reassigning layoutParams makes the view request a new layout with the edited params.
        layoutParams = params
    }

    override fun applyLandscapeParams(params: ImmersiveBarsLayout.LayoutParams) {
        removeCenterHorizontalRule(params)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // Landscape is always centered and only the bottom margin varies. Outside immersive mode
        // it reuses the portrait margin. In immersive mode the emoji margin applies only when the
        // panel is open and this view is visible.
        if (!entering) {
            params.bottomMargin = resources.getDimensionPixelOffset(R.dimen.in_meeting_hands_up_portrait_margin_bottom)
        } else if (inInteractiveMode && visibility == View.VISIBLE) {
            params.bottomMargin =
                resources.getDimensionPixelOffset(R.dimen.in_meeting_hands_up_emoji_immersive_la_margin_bottom)
        } else {
            params.bottomMargin =
                resources.getDimensionPixelOffset(R.dimen.in_meeting_hands_up_immersive_landscape_margin_bottom)
        }
        layoutParams = params
    }

    private fun updateLayoutForOrientation() {
        val p = parent
        // Returns early unless the parent is an ImmersiveBarsLayout, which makes the cast below
        // valid. An orientation that is neither portrait nor landscape leaves the params
        // untouched.
        if (p !is ImmersiveBarsLayout) return

        val layoutParams = layoutParams as ImmersiveBarsLayout.LayoutParams
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyPortraitParams(layoutParams)
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapeParams(layoutParams)
        }
    }

    fun putHandsDown() {
        getViewModelScope().launch {
            getViewModel().handle(0)
        }
    }

    fun cancelHandsDown() {
        getViewModelScope().launch {
            getViewModel().handle(2)
        }
    }

    /**
     * 是否进入沉浸模式
     *
     * @param entering Boolean true进入，false退出
     */
    fun setEntering(entering: Boolean) {
        this.entering = entering
        // Goes through updateLayoutForOrientation, so nothing changes if the parent is not an
        // ImmersiveBarsLayout.
        updateLayoutForOrientation()
    }

    /**
     * 更新浮窗可见状态并重新布局
     * @param visible Boolean 浮窗是否可见
     */
    fun setFloatingVisible(visible: Boolean) {
        this.floatingVisible = visible
        // Unlike setEntering, this path checks only for null params, not the parent type, and
        // treats every non-landscape orientation as portrait.
        val p: ImmersiveBarsLayout.LayoutParams? = layoutParams as ImmersiveBarsLayout.LayoutParams?
        if (p != null) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                applyLandscapeParams(p)
            } else {
                applyPortraitParams(p)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInMeetingInteractivePanelVisibleChanged(event: InMeetingInteractivePanelVisibleChanged) {
        // The flag is stored in any orientation, but params are re-applied only in landscape,
        // because the portrait layout never reads it.
        inInteractiveMode = event.visible
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapeParams(layoutParams as ImmersiveBarsLayout.LayoutParams)
        }
    }
}
