/*
 * Extends the immersive bars layout into the in-meeting root view: after inflation it binds its
 * children, and on each layout it reads top and bottom dependent heights from the base class and
 * pushes the resulting bounds into the tips container, float container and the video, web share,
 * third-app, bullet and small-video providers. A nested helper turns horizontal drags into paging
 * between the drive-mode page and the top panel, fed by touch interception, onTouchEvent,
 * computeScroll and onScrollChanged. The status bar height captured in onApplyWindowInsets feeds
 * the notch offset used during layout. The base class's immersive show and hide hooks fan out to
 * the callback, providers, corner buttons and EventBus.
 */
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
import com.tencent.wemeet.sdk.meeting.inmeeting.view.DualPageContainerHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.view.DriveModeView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingFloatingTips
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingTopPanel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.ImmersiveBarsLayout
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.NotchUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import immersive.ViewStateListener
import app.binding2.InMeetingViewBinding
import app.model.ExpandedState
import org.greenrobot.eventbus.EventBus

/**
 * 视频会议 view 基类
 */
@WemeetModule(name = "app")
open class InMeetingViewBase : ImmersiveBarsLayout {
    /**
     * Assigned in onFinishInflate; reading it earlier, including through driveModeView or the
     * scroll helper, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: InMeetingViewBinding

    /**
     * Every use goes through a safe call, so with no callback set the small-mode and immersive
     * notifications are skipped.
     */
    private var callback: Callback? = null

    fun setCallback(cb: Callback) {
        callback = cb
    }

    /**
     * Fed by the immersive hooks below: onShowEnd reports small mode true and the others report
     * false, and the listener is told immersive true on onShowEnd and false on onReverseShowStart.
     */
    interface Callback {
        fun onSmallModeChanged(smallMode: Boolean)
        fun getViewStateListener(): ViewStateListener?
    }

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors, so XML inflation with
     * (Context, AttributeSet) can build this view.
     */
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

    /**
     * The stub's inflate listener set in onFinishInflate also sets this flag to true.
     */
    internal fun setInMeetingCaptionStubInflate(inflated: Boolean) {
        captionStubInflated = inflated
    }

    fun isCaptionStubInflated(): Boolean {
        return captionStubInflated
    }

    /**
     * Built during construction with this view passed in; its overrides read binding only when
     * called, so it must not be driven before onFinishInflate.
     */
    private val scrollHelper = InMeetingScrollHelper(context, this)

    /**
     * Maps the two-page helper onto this view: page width is the view width, the scroll offset is
     * scrollX, the current page is the drive-mode view and the adjacent page is the top panel.
     */
    class InMeetingScrollHelper(c: Context, private val base: InMeetingViewBase) : DualPageContainerHelper(c) {
        override fun canScrollChild(position: Int): Boolean {
            return base.canScroll(position)
        }

        // Returns the display density as the scale, for example 3.0 on a 480 dpi screen.
        override fun getSnapThresholdScale(): Float {
            return base.resources.displayMetrics.density
        }

        override fun getPageWidth(): Int {
            return base.width
        }

        override fun getScrollOffset(): Int {
            return base.scrollX
        }

        // Requests a redraw on the next frame; drawing calls computeScroll, which steps the helper
        // again.
        override fun onScrollStep() {
            ViewCompat.postInvalidateOnAnimation(base)
        }

        // Once a drag starts, ancestors are told not to intercept, so they cannot take over the
        // gesture midway.
        override fun onDragStart() {
            base.parent.requestDisallowInterceptTouchEvent(true)
        }

        // Only the horizontal offset changes; scrollTo also fires onScrollChanged, which moves the
        // adjacent page along.
        override fun setScrollOffset(x: Int) {
            base.scrollTo(x, base.scrollY)
        }

        override fun onArriveAtFirstPage() {
            base.driveModeView.onPageEnter()
        }

        override fun onLeaveFirstPage() {
            base.driveModeView.onPageLeave()
        }

        override fun getAdjacentPageView(): InMeetingTopPanel {
            return base.binding.rlInMeetingTop
        }

        override fun getCurrentPageView(): DriveModeView {
            return base.driveModeView
        }
    }

    /**
     * The helper's canScrollChild delegates here; the base returns false for every position, and
     * subclasses override it to allow paging.
     */
    open fun canScroll(position: Int): Boolean {
        return false
    }

    /**
     * Content height is the view height minus the orientation-dependent dependent height minus the
     * corner buttons' cached excess, e.g. 2000 - 300 - 100 = 1600.
     */
    private fun getContentHeight(): Int {
        val dependentHeight =
            maxDependentHeight(if (resources.isLandscape()) 2 else 6)
        val bottomExcessHeight = binding.cornerButtons.bottomExcessHeightCache
        return height - dependentHeight - bottomExcessHeight
    }

    /**
     * On a notched device the offset is half the status bar height (96 gives 48), falling back to
     * half the navigation bar height while no status bar inset has arrived; otherwise it is a
     * fixed 10dp.
     */
    private fun getTopOffset(activity: Activity): Int {
        return if (NotchUtil.hasNotch(activity)) {
            if (startBarHeight > 0) {
                (startBarHeight / 2)
            } else {
                (NavigationBarUtil.getNavigationBarHeight() / 2)
            }
        } else {
            DensityUtil.dp2px(10)
        }
    }

    private fun getFloatContainerReservedTop(): Int {
        return maxDependentHeight(16)
    }

    /**
     * Stays 0 until onApplyWindowInsets receives non-null insets, which makes getTopOffset use the
     * navigation bar fallback.
     */
    private var startBarHeight = 0

    /**
     * Reports the helper's total page width as the scroll range, which View.canScrollHorizontally
     * relies on.
     */
    override fun computeHorizontalScrollRange(): Int {
        return scrollHelper.getTotalWidth()
    }

    /**
     * Runs on every frame of a scroll animation so the helper can move to its next position.
     */
    override fun computeScroll() {
        super.computeScroll()
        scrollHelper.computeScroll()
    }

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {

        // Null insets keep the previously captured height.
        if (insets != null) {
            startBarHeight = WindowInsetsCompat.toWindowInsetsCompat(insets)
                .getInsets(WindowInsetsCompat.Type.statusBars()).top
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
        // The insets are passed on to the base class unchanged.
        return super.onApplyWindowInsets(insets)
    }

    protected override fun onFinishInflate() {
        super.onFinishInflate()
        // Must come first: every statement after it here reads binding.
        binding = InMeetingViewBinding.bind(this)
        binding.floatContainer.setLikeAnimPlayer(binding.likeAnimPlayer)
        binding.floatContainer.bindCornerButtonHost(binding.cornerButtons)
        // Leaving drive mode pages back to the last page, away from the drive-mode view.
        driveModeView.setCallback(object : DriveModeView.DriveModeListener {
            override fun onDriveModeExit() {
                scrollHelper.scrollToLastPage()
            }
        })
        binding.clInmeetingCaptionStub.setOnInflateListener { _, _ ->
            captionStubInflated = true
        }

        // Looked up from the root view, so the toolbar may sit outside this view; when not found
        // it stays null and layoutFloatContainer skips the PiP guide.
        toolBar = rootView.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar)
    }

    private var toolBar: View? = null

    /**
     * 处理滑动
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Kotlin's Boolean.or evaluates both sides, so the base class still sees every event even
        // when the helper intercepts.
        return scrollHelper.shouldInterceptTouch(ev).or(super.onInterceptTouchEvent(ev))
    }

    protected override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // The base layout runs first so the pages and offsets below work from the children's final
        // positions.
        super.onLayout(changed, left, top, right, bottom)
        scrollHelper.layoutPages(this)
        val h = height
        val dependentTopHeight = maxDependentHeight(1)
        val dependentBottomHeight = maxDependentHeight(2)
        val startY = dependentTopHeight.identity()
        val endY = h - dependentBottomHeight

        binding.meetingTopTipsContainer.apply {
            val bannerView = binding.rvInMeetingNotificationBanner
            // Tips sit below whichever is lower, the dependent top height or a visible banner's
            // bottom: startY 120 with banner bottom 200 gives 200.
            val dependentTop =
                startY.coerceAtLeast(if (bannerView.visibility == VISIBLE) bannerView.bottom else 0)
            // Passes the distance from the current top, e.g. 200 + 48 - 150 = 98; the double bang
            // throws if the context is not an Activity.
            offsetToBelow(dependentTop + getTopOffset(context.asActivity()!!) - this.top)
        }

        // In portrait with a measured tips container, the float area starts below it plus the edge
        // margin: 120 + 80 + margin; otherwise it starts at startY.
        layoutFloatContainer(
            startY + if (binding.meetingTopTipsContainer.isPortrait() && binding.meetingTopTipsContainer.height > 0) (binding.meetingTopTipsContainer.height + InMeetingFloatingTips.edgeMargin) else 0,
            endY
        )

        binding.mainContainer.videoProvider?.apply {
            setBottomInset(startY)
            setStyle(endY)
        }

        binding.mainContainer.webShareProvider?.apply {
            setTopBarOffset(dependentTopHeight, dependentBottomHeight)
        }

        binding.mainContainer.webThirdAppProvider?.apply {
            onImmersiveMarginChanged(dependentTopHeight, dependentBottomHeight)
        }

        binding.mainContainer.webThirdAppProvider?.apply {
            onImmersiveMarginChanged(dependentTopHeight, dependentBottomHeight)
        }

        // The bullet area is bounded by the content height, and while bullets show, the video
        // provider receives their maximum top.
        binding.floatContainer.bulletProvider?.apply {
            onBulletBottomChanged(getContentHeight())
            if (isBulletViewShown()) {
                binding.mainContainer.videoProvider?.setButtonIndex(bulletMaxTop)
            }
        }

        // Small video is placed below the top bars by the same notch-aware offset as the tips and
        // float views.
        binding.meetingSmallVideoContainer.apply {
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

    /**
     * A visible web share page pushes floating views below its top bar: startY 150 with a bar of
     * 80 gives 230, before the notch offset is added.
     */
    private fun layoutFloatContainer(startY: Int, endY: Int) {
        binding.floatContainer.apply {
            val webShareProvider = binding.mainContainer.webShareProvider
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

    /**
     * Keeps the adjacent page in step with scrollX after every scroll change, including those made
     * by the helper.
     */
    protected override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollHelper.setAdjacentOffset(l)
    }

    /**
     * Reads binding on each access, so it is usable only after onFinishInflate.
     */
    val driveModeView: DriveModeView get() = binding.driveModeContent.root

    /**
     * Both handlers always run, for the same reason as in onInterceptTouchEvent.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return scrollHelper.onTouchEvent(event).or(super.onTouchEvent(event))
    }

    /**
     * The bottom bar's progress is forwarded so the video corner and small video follow the bar.
     */
    protected override fun applyBottomOffset(percent: Float, offset: Float) {
        super.applyBottomOffset(percent, offset)

        binding.mainContainer.videoProvider?.setCornerPosition(percent, offset)
        binding.meetingSmallVideoContainer.smallVideoProvider?.setPosition(percent, offset)
    }

    protected override fun applyTopOffset(percent: Float, offset: Float) {
        super.applyTopOffset(percent, offset)

        binding.floatContainer.applyParallaxOffset(offset.toFloat())
        // Tips move at 60% of the bar offset, so an offset of -100 shifts them by -60.
        binding.meetingTopTipsContainer.translationY = (offset.toFloat() * 0.6f)

        binding.meetingSmallVideoContainer.smallVideoProvider?.setOffset(percent, offset)
    }

    /**
     * Completion of the show animation: small mode on, providers and corner buttons switched to
     * their fully shown flags, the cooperation bar lifted and made transparent, and
     * ExpandedState(true) posted.
     */
    protected override fun onShowEnd() {
        super.onShowEnd()
        callback?.onSmallModeChanged(true)
        callback?.getViewStateListener()?.onImmersiveStateChanged(true)
        binding.mainContainer.videoProvider?.setVisibilityFlags(true, true)
        binding.meetingSmallVideoContainer.smallVideoProvider?.setEnabledFlags(true, true)
        binding.cornerButtons.setChildrenState(true, true)
        binding.cornerButtons.setChildrenActive(true)
        setCooperationContainerStyle(true)
        EventBus.getDefault().post(ExpandedState(true))
    }

    /**
     * The sticky post lets subscribers that register later still receive the last ToggleParams.
     */
    protected override fun onShowStart() {
        super.onShowStart()
        setBulletVisible(true)
        binding.rlInMeetingToolBar.dismissSweetSheet()
        callback?.onSmallModeChanged(false)
        binding.mainContainer.videoProvider?.setVisibilityFlags(true, false)
        binding.meetingSmallVideoContainer.smallVideoProvider?.setEnabledFlags(true, false)
        binding.rlInMeetingToolBar.onImmersiveModeChanged(true)
        binding.floatingMicFrame.setImmersive(true)
        binding.cornerButtons.setChildrenState(true, false)
        EventBus.getDefault().postSticky(ToggleParams())
    }

    protected override fun onHidden() {
        super.onHidden()
        callback?.onSmallModeChanged(false)
        binding.mainContainer.videoProvider?.setVisibilityFlags(false, true)
        binding.meetingSmallVideoContainer.smallVideoProvider?.setEnabledFlags(false, true)
        binding.cornerButtons.setChildrenActive(false)
        binding.floatingMicFrame.setImmersive(false)
        setCooperationContainerStyle(false)
        binding.cornerButtons.setChildrenState(false, true)
    }

    /**
     * In immersive style the bar is raised by the header height dimension and made transparent;
     * otherwise it returns to 0 with its own background colour.
     */
    private fun setCooperationContainerStyle(isImmerse: Boolean) {
        if (isImmerse) {
            val translationY =
                -resources.getDimensionPixelOffset(R.dimen.wemeet_header_height_with_bg)
            binding.ooperationContainer.translationY = translationY.toFloat()
            binding.ooperationContainer.setBackgroundColor(getColor(R.color.transparent))
        } else {
            binding.ooperationContainer.translationY = 0f
            binding.ooperationContainer.setBackgroundColor(getColor(com.tencent.wemeet.sdk.R.color.cooperation_bar_bg))
        }
    }

    /**
     * Mirrors onShowStart with false flags, and also tells the listener that immersive state is
     * off.
     */
    protected override fun onReverseShowStart() {
        super.onReverseShowStart()
        setBulletVisible(false)
        binding.rlInMeetingToolBar.dismissSweetSheet()
        callback?.onSmallModeChanged(false)
        callback?.getViewStateListener()?.onImmersiveStateChanged(false)
        binding.mainContainer.videoProvider?.setVisibilityFlags(false, false)
        binding.meetingSmallVideoContainer.smallVideoProvider?.setEnabledFlags(false, false)
        binding.rlInMeetingToolBar.onImmersiveModeChanged(false)
        binding.cornerButtons.setChildrenState(false, false)
    }

    /**
     * Forwards the flag unchanged to the bullet provider, if there is one.
     */
    private fun setBulletVisible(visible: Boolean) {
        val canShow = visible
        binding.floatContainer.bulletProvider?.onUpdateImmersiveState(canShow)

    }

    private fun Resources.isLandscape(): Boolean {
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun Int.identity(): Int {
        return this
    }

}
