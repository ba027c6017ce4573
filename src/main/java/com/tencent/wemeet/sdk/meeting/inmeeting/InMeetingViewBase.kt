package com.tencent.wemeet.sdk.meeting.inmeeting

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.isPortrait
import com.tencent.wemeet.ktextensions.offsetToBelow
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.view.DriveModeDragHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.view.DriveModeView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingFloatingTips
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingTopPanel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.ImmersiveBarsLayout
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.NotchUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import providers.ViewStateListener
import app.binding2.InMeetingViewBinding
import lk.c_2

/**
 * 视频会议 view 基类
 */
@WemeetModule(name = "app")
open class InMeetingViewBase : ImmersiveBarsLayout {
    lateinit var binding: InMeetingViewBinding

    private var callback: Callback? = null

    fun setCallback(cb: Callback) {
        callback = cb
    }

    interface Callback {
        fun onSmallModeChanged(smallMode: Boolean)
        fun getViewStateListener(): ViewStateListener?
    }

    @JvmOverloads
    constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        ctx,
        attrs,
        defStyleAttr
    )

    enum class ButtonToastType {
        BUTTON_MIC_TOAST,
        BUTTON_SPEAKER_TOAST,
        BUTTON_CAMERA_TOAST,
    }

    enum class ShowButtonListsType {
        BUTTON_SHOW,
        SWITCH_SHOW,
        NONE_SHOW,
    }

    // Caption have been lazy inflate
    private var captionStubInflated = false

    internal fun setInMeetingCaptionStubInflate(inflated: Boolean) {
        captionStubInflated = inflated
    }

    fun isCaptionStubInflated(): Boolean {
        return captionStubInflated
    }

    private val scrollHelper = InMeetingScrollHelper(context, this)

    /**
     * Hands the drive mode drag helper this view's size, scroll, top panel and drive mode view,
     * and forwards drag start and end to the drive mode page.
     */
    class InMeetingScrollHelper(c: Context, private val base: InMeetingViewBase) : DriveModeDragHelper(c) {
        override fun canScrollTo(position: Int): Boolean {
            return base.canScroll(position)
        }

        override fun getDensity(): Float {
            return base.resources.displayMetrics.density
        }

        override fun getViewWidth(): Int {
            return base.width
        }

        override fun getCurrentScrollX(): Int {
            return base.scrollX
        }

        override fun postInvalidate() {
            ViewCompat.m0(base)
        }

        override fun requestDisallowIntercept() {
            base.parent.requestDisallowInterceptTouchEvent(true)
        }

        override fun scrollToX(x: Int) {
            base.scrollTo(x, base.scrollY)
        }

        override fun onDragStart() {
            base.driveModeView.onPageEnter()
        }

        override fun onDragEnd() {
            base.driveModeView.onPageLeave()
        }

        override fun getTopPanel(): InMeetingTopPanel {
            return base.binding.rlInMeetingTop
        }

        override fun getDriveModeView(): DriveModeView {
            return base.driveModeView
        }
    }

    /**
     * Subclasses enable drive mode scrolling per position; the base class allows none.
     */
    open fun canScroll(position: Int): Boolean {
        return false
    }

    /**
     * Usable height for bullets: view height minus dependents (flag 2 in landscape, 6 otherwise)
     * minus the cached extra bottom height. 2000 - 300 - 50 gives 1650.
     */
    private fun getContentHeight(): Int {
        val dependentHeight =
            maxDependentHeight(if (resources.isLandscape()) 2 else 6)
        val bottomExcessHeight = binding.bottomBar.bottomExcessHeightCache
        return height - dependentHeight - bottomExcessHeight
    }

    /**
     * With a notch, half the start bar height is used, or half the navigation bar height while no
     * inset has arrived yet (startBarHeight is 0); without a notch a fixed 10dp. A start bar of
     * 80px gives 40.
     */
    private fun getTopOffset(activity: Activity): Int {
        return if (NotchUtil.hasNotch(activity)) {
            if (startBarHeight > 0) {
                (startBarHeight / 2)
            } else {
                (NavigationBarUtil.getBarHeight() / 2)
            }
        } else {
            DensityUtil.dp2px(10)
        }
    }

    private fun getFloatContainerReservedTop(): Int {
        return maxDependentHeight(16)
    }

    /**
     * Stays 0 until onApplyWindowInsets has run, which makes getTopOffset fall back to the
     * navigation bar height.
     */
    private var startBarHeight = 0

    override fun computeHorizontalScrollRange(): Int {
        return scrollHelper.computeScrollRange()
    }

    override fun computeScroll() {
        super.computeScroll()
        scrollHelper.computeScroll()
    }

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {

        if (insets != null) {
            // Keeps the inset's b value for the type returned by WindowInsetsCompat.Type.g(); a
            // null insets leaves the previous value.
            startBarHeight = WindowInsetsCompat.x(insets)
                .f(WindowInsetsCompat.Type.g()).b
        }


        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "startBarHeight: $startBarHeight",
            null,
            "InMeetingActivity.kt",
            "onApplyWindowInsets",
            219
        )
        // Insets are still passed to the super class unchanged, so child views get them too.
        return super.onApplyWindowInsets(insets)
    }

    protected override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding has to exist before any code touches binding or driveModeView; both fail before
        // inflation finishes.
        binding = InMeetingViewBinding.bind(this)
        binding.floatContainer.likeAnimPlayer = binding.likeAnimPlayer
        driveModeView.callback = object : DriveModeView.DriveModeListener {
            override fun onDriveModeExit() {
                scrollHelper.exitDriveMode()
            }
        }
        // Marks the caption as inflated when the stub inflates, so isCaptionStubInflated stays
        // correct without callers setting it.
        binding.captionStub.setOnInflateListener { _, _ ->
            captionStubInflated = true
        }

        // Looked up from the root view because the tool bar may sit outside this layout; stays
        // null if absent, and then the pip guide is not positioned.
        toolBar = rootView.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar)
    }

    private var toolBar: View? = null

    /**
     * 处理滑动
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Both handlers are always called, since or on Booleans does not short-circuit, so super
        // still sees every event.
        return scrollHelper.onInterceptTouchEvent(ev).or(super.onInterceptTouchEvent(ev))
    }

    protected override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // The base layout must run first so the helper and the offsets below read this pass's
        // sizes and child positions.
        super.onLayout(changed, left, top, right, bottom)
        scrollHelper.onLayout(this)
        val h = height
        // Flag values passed to maxDependentHeight are kept as written: 1 for top, 2 for bottom, 6
        // and 16 elsewhere.
        val dependentTopHeight = maxDependentHeight(1)
        val dependentBottomHeight = maxDependentHeight(2)
        val startY = dependentTopHeight.identity()
        // endY is the lowest usable y; with height 2000 and a bottom dependent height of 300 it is
        // 1700.
        val endY = h - dependentBottomHeight

        binding.tipsContainer.apply {
            val bannerView = binding.bannerView
            // Tips sit below whichever is lower, the top dependents or a visible banner; a hidden
            // banner counts as 0.
            val dependentTop =
                startY.coerceAtLeast(if (bannerView.visibility == VISIBLE) bannerView.bottom else 0)
            // Offsets by the difference from the current top, so a repeated layout with unchanged
            // inputs moves nothing; asActivity must not return null here or this throws.
            offsetToBelow(dependentTop + getTopOffset(context.asActivity()!!) - this.top)
        }

        // In portrait, once the tips have a height, the float container starts below them plus the
        // floating tips height; otherwise it starts at startY.
        layoutFloatContainer(
            startY + if (binding.tipsContainer.isPortrait() && binding.tipsContainer.height > 0) (binding.tipsContainer.height + InMeetingFloatingTips.getTipsHeight()) else 0,
            endY
        )

        binding.mainContentContainer.videoProvider?.apply {
            setBottomInset(startY)
            setStyle(endY)
        }

        binding.mainContentContainer.webShareProvider?.apply {
            setTopBarOffset(dependentTopHeight, dependentBottomHeight)
        }

        binding.mainContentContainer.webThirdAppProvider?.apply {
            setTopBarOffset(dependentTopHeight, dependentBottomHeight)
        }

        // Passes the same offsets to the same provider as the block above.
        binding.mainContentContainer.webThirdAppProvider?.apply {
            setTopBarOffset(dependentTopHeight, dependentBottomHeight)
        }

        // Bullet content height uses the current height, so it must run after super.onLayout.
        binding.floatContainer.bulletProvider?.apply {
            setContentHeight(getContentHeight())
            if (isBulletShowing()) {
                binding.mainContentContainer.videoProvider?.setButtonIndex(bulletMaxTop)
            }
        }

        binding.smallVideoContainer.apply {
            val topMargin = startY + getTopOffset(getActivity())
            smallVideoProvider?.apply {
                setSize(
                    topMargin,
                    getFloatContainerReservedTop()
                )
                setMode(endY)
            }
        }


    }

    private fun layoutFloatContainer(startY: Int, endY: Int) {
        binding.floatContainer.apply {
            val webShareProvider = binding.mainContentContainer.webShareProvider
            // A visible web share top bar pushes floating views down by its height.
            val y = if (webShareProvider != null && webShareProvider.isVisible) {
                startY + webShareProvider.webShareTopBarHeight
            } else {
                startY
            }
            offsetFloatingViews(y + getTopOffset(getActivity()), getFloatContainerReservedTop())
            toolBar?.also {
                positionPipGuide(endY, it)
            }
        }
    }

    protected override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollHelper.onScrollChanged(l)
    }

    val driveModeView: DriveModeView get() = binding.driveModeLayout.root

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The super handler runs even when the helper has used the event.
        return scrollHelper.onTouchEvent(event).or(super.onTouchEvent(event))
    }

    protected override fun applyBottomOffset(percent: Float, offset: Float) {
        super.applyBottomOffset(percent, offset)

        binding.mainContentContainer.videoProvider?.setCornerPosition(percent, offset)
        binding.smallVideoContainer.smallVideoProvider?.setPosition(percent, offset)
    }

    protected override fun applyTopOffset(percent: Float, offset: Float) {
        super.applyTopOffset(percent, offset)

        binding.floatContainer.applyParallaxOffset(offset.toFloat())
        // Tips follow the top offset at 60 percent of its distance, so an offset of -100 moves
        // them -60.
        binding.tipsContainer.translationY = (offset.toFloat() * 0.6f)

        binding.smallVideoContainer.smallVideoProvider?.setOffset(percent, offset)
    }

    /**
     * End of entering immersive mode: small mode is switched on only here, after the animation
     * finishes.
     */
    protected override fun onShowEnd() {
        super.onShowEnd()
        callback?.onSmallModeChanged(true)
        callback?.getViewStateListener()?.onImmersiveChanged(true)
        binding.mainContentContainer.videoProvider?.setVisibilityFlags(true, true)
        binding.smallVideoContainer.smallVideoProvider?.setEnabledFlags(true, true)
        binding.bottomBar.setImmersiveState(true, true)
        binding.bottomBar.applyImmersive(true)
        setCooperationContainerStyle(true)
        c_2.d().n(ImmersiveEnterEvent())
    }

    /**
     * Start of entering immersive mode: small mode stays off until onShowEnd.
     */
    protected override fun onShowStart() {
        super.onShowStart()
        setBulletVisible(true)
        binding.sweetSheetLayout.dismissSweetSheet()
        callback?.onSmallModeChanged(false)
        binding.mainContentContainer.videoProvider?.setVisibilityFlags(true, false)
        binding.smallVideoContainer.smallVideoProvider?.setEnabledFlags(true, false)
        binding.headerBar.onImmersiveStart(true)
        binding.sideBar.setImmersive(true)
        binding.bottomBar.setImmersiveState(true, false)
        c_2.d().q(ProcessMonitor())
    }

    /**
     * Fully shown again: every immersive flag is reset to the non-immersive state.
     */
    protected override fun onHidden() {
        super.onHidden()
        callback?.onSmallModeChanged(false)
        binding.mainContentContainer.videoProvider?.setVisibilityFlags(false, true)
        binding.smallVideoContainer.smallVideoProvider?.setEnabledFlags(false, true)
        binding.bottomBar.applyImmersive(false)
        binding.sideBar.setImmersive(false)
        setCooperationContainerStyle(false)
        binding.bottomBar.setImmersiveState(false, true)
    }

    private fun setCooperationContainerStyle(isImmerse: Boolean) {
        if (isImmerse) {
            // In immersive mode the cooperation bar moves up by the header height and turns
            // transparent; leaving restores position and background.
            val translationY =
                -resources.getDimensionPixelOffset(R.dimen.wemeet_header_height_with_bg)
            binding.cooperationContainer.translationY = translationY.toFloat()
            binding.cooperationContainer.setBackgroundColor(getColor(R.color.transparent))
        } else {
            binding.cooperationContainer.translationY = 0f
            binding.cooperationContainer.setBackgroundColor(getColor(com.tencent.wemeet.sdk.R.color.cooperation_bar_bg))
        }
    }

    /**
     * Start of leaving immersive mode: bullets are hidden and immersive change listeners are told
     * false.
     */
    protected override fun onReverseShowStart() {
        super.onReverseShowStart()
        setBulletVisible(false)
        binding.sweetSheetLayout.dismissSweetSheet()
        callback?.onSmallModeChanged(false)
        callback?.getViewStateListener()?.onImmersiveChanged(false)
        binding.mainContentContainer.videoProvider?.setVisibilityFlags(false, false)
        binding.smallVideoContainer.smallVideoProvider?.setEnabledFlags(false, false)
        binding.headerBar.onImmersiveStart(false)
        binding.bottomBar.setImmersiveState(false, false)
    }

    private fun setBulletVisible(visible: Boolean) {
        val canShow = visible
        binding.floatContainer.bulletProvider?.setImmersive(canShow)

    }

    private fun Resources.isLandscape(): Boolean {
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun Int.identity(): Int {
        return this
    }

}
