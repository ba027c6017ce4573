/*
 * Hosts a subclass's content view inside a bottom-sheet wrapper and keeps the sheet's layout,
 * gestures, status bar and callbacks in step with the orientation. setupTouchInterception wraps
 * the content. After that, onStart, onConfigurationChanged and the margin and gesture setters
 * rerun initBottomSheetView, which rebuilds the behavior, rehooks the sheet view's listeners and
 * rewrites the sheet's layout params. When isPortrait is false, a
 * MeetingHorizontalBottomSheetBehavior moves the sheet and reports offsets through
 * bottomSheetCallback. In portrait there is no behavior, and the sheet view's slide listeners move
 * the sheet and report progress. The first layout after each init records the vertex values that
 * offset progress is measured against.
 */
package com.tencent.wemeet.sdk.base.widget.meeting

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.IntDef
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import app.binding.BottomSheetWrapperBinding
import com.tencent.wemeet.ktextensions.getLocationOnScreen as getScreenLocation
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.behavior.BottomSheetBehavior
import com.tencent.wemeet.sdk.behavior.MeetingHorizontalBottomSheetBehavior
import com.tencent.wemeet.sdk.behavior.SheetSlideCallback
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import events.EventDispatcher
import java.math.BigDecimal
import kotlin.math.max
import kotlin.math.min

abstract class MeetingBottomSheetFragment : MeetingBaseBottomSheetFragment() {
    protected var bottomSheetContainer: FrameLayout? = null
        private set
    protected var designBottomSheet: RelativeLayout? = null
        private set
    protected var bottomSheetView: MeetingBottomSheetView? = null
        private set
    /**
     * Holds a raw Configuration orientation value, set in onCreate and onConfigurationChanged;
     * isPortrait also counts forceVertical as portrait.
     */
    protected var orientation = 0
    /**
     * Length of the sheet along its slide axis: height when portrait, width otherwise. Taken on
     * the first layout after each init and used as the divisor in onOffsetChanged.
     */
    private var vertexDistance = 0
    /**
     * Sheet edge at that same layout (bottom when portrait, right otherwise); an offset top equal
     * to it gives progress 0.
     */
    private var originVertex = 0
    private var progressCallback: ((progress: Float) -> Unit)? = null
    private var scaleCallback: ((scale: Float) -> Unit)? = null
    private var settleCallback: ((progress: Float) -> Unit)? = null
    // Starts at the sheet view's own default; the view is created later than onCreate.
    private var fixedFullScreen = true
    /**
     * Created by initBottomSheetListener and dropped by postBottomDialogLeftEvent after one run,
     * so the vertex values are taken once per init.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Portrait top margin read through curTopMargin; replaced by updateBottomFragmentTopMargin as
     * the sheet view reports height changes.
     */
    private var topMargin = DensityUtil.dp2px(48f)
    private var forceVertical = false
    private var gestureEnabled = true
    /**
     * Null whenever isPortrait is true; a new instance replaces it on each initBehavior call while
     * it is false.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    protected var contentView: View? = null
        private set
    private var useCustomLayout = false
    /**
     * Stays 0 unless the behavior reports state 5, which sets 2 or 3; onDestroy passes it to
     * onBottomSheetDismissed.
     */
    private var dismissReason = 0

    protected open val isGestureEnabled: Boolean
        get() = gestureEnabled

    open val halfScreenHeightTopSpace: Int
        get() = roundToInt(219f)

    private val overlayMode = false

    open val extraIndicatorHeight: Int
        get() = roundToInt(10f)

    /**
     * Null before the fragment view exists or if the id is not found, and 0 until the sheet view
     * is measured.
     */
    private val bottomSheetHeight: Int?
        get() = view?.findViewById<View>(R.id.meetingBottomSheetView)?.measuredHeight

    /**
     * Detached from the behavior and set to null in onDestroy.
     */
    private var bottomSheetCallback: SheetSlideCallback? = object : SheetSlideCallback {
        // Starts at -1 so the first computed progress is always reported.
        private var lastProgress: Float = -1f
        // Rewritten on every state-1 report; the value at the time of a state-5 report picks the
        // dismiss reason.
        private var settled: Boolean = false

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onOffsetChanged(top: Int) {
            super.onOffsetChanged(top)
            // Example: originVertex 1800 and vertexDistance 1200; a top of 1200 gives (1800 -
            // 1200) / 1200 = 0.5, and a top of 1800 gives 0. The quotient goes through
            // roundToTwoDecimalsFloat before it is compared.
            val currentProgress = BigDecimal((originVertex - top).toDouble() / vertexDistance).roundToTwoDecimalsFloat()
            // Equal rounded values are dropped, so progressCallback sees each step once.
            if (currentProgress == lastProgress) {
                return
            }
            progressCallback?.invoke(currentProgress)
            lastProgress = currentProgress
        }

        override fun onStateChanged(bottomSheet: View, newState: Int, vertexDisplayed: Boolean) {
            val t = activity ?: return
            when (newState) {
                1 -> {
                    settled = vertexDisplayed
                }
                // Hides the keyboard, removes the fragment without exit animation and records
                // reason 3 if the last state-1 report had the vertex displayed, else 2.
                5 -> {
                    KeyboardUtil.hideKeyboard(t)
                    MANAGER.dismissWithoutExitAnimation(this@MeetingBottomSheetFragment)
                    dismissReason = if (settled) 3 else 2
                }
            }
        }

        override fun onHidden() {
            designBottomSheet?.requestLayout()
        }

        override fun onSettled() {
            // Hands over the last reported progress, which is still -1 if no offset change was
            // reported since this callback object was created.
            settleCallback?.invoke(lastProgress)
        }
    }

    /**
     * Runs first in every initBottomSheetView, so the behavior and its callback are rebuilt on
     * each rotation, margin change or gesture toggle.
     */
    private fun initBehavior() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${javaClass.simpleName}, mActivity: $activity", null,
                "MeetingBottomSheetFragment.kt", "initBehavior", 289)
        designBottomSheet?.apply {
            val layoutParams = layoutParams as CoordinatorLayout.LayoutParams
            bottomSheetBehavior = if (isPortrait()) {
                null
            } else {
                MeetingHorizontalBottomSheetBehavior<View>()
            }
            // Only the horizontal behavior gets dragging turned off here; the sheet view's own
            // gestures are switched in initBottomSheetListener.
            if (!isGestureEnabled && isLandscape()) {
                (bottomSheetBehavior as? MeetingHorizontalBottomSheetBehavior<*>)?.setDraggable(false)
            }
            layoutParams.behavior = bottomSheetBehavior

            // Wired after creation because each call makes a new behavior. Hideable lets the
            // behavior reach state 5, which is the dismiss path in bottomSheetCallback.
            bottomSheetBehavior?.setBottomSheetCallback(bottomSheetCallback)
            bottomSheetBehavior?.setHideable(true)
            requestLayout()
        }
    }

    /**
     * Called on every init: arms a one-shot layout listener for the vertex values and re-registers
     * all sheet view listeners.
     */
    private fun initBottomSheetListener(bottomSheet: RelativeLayout) {
        if (globalLayoutListener == null) {
            globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { postBottomDialogLeftEvent() }
        }
        // Removing before adding keeps a single registration when an earlier listener object has
        // not yet run.
        bottomSheet.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        bottomSheet.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        bottomSheetView?.setGestureEnable(isGestureEnabled)
        bottomSheetView?.apply {
            // Slide-to-dismiss from the sheet view also skips the exit animation, like the
            // behavior's state-5 path.
            setSlideDismissListener { MANAGER.dismissWithoutExitAnimation(this@MeetingBottomSheetFragment) }
            setHorizontalSlideProgressListener { progress, changeY, force ->
                dispatchHorizontalProgress(progress, changeY, force)
            }
            setVerticalSlideProgressListener { progress, changeY, force -> dispatchVerticalProgress(progress, changeY, force) }
            setVerticalSlideHeightListener { currentHeight -> updateBottomFragmentTopMargin(currentHeight) }
            setScaleSlideListener { scale -> this@MeetingBottomSheetFragment.scaleCallback?.invoke(scale) }
            // The mode is recorded first, so getSheetMode and getScreenMode already show the new
            // mode inside onFullScreenChanged; then exactly one of onFullScreen and onHalfScreen
            // runs.
            setSwitchScreenModelListener { isFullScreen ->
                this@MeetingBottomSheetFragment.switchScreenMode(isFullScreen)
                this@MeetingBottomSheetFragment.onFullScreenChanged(isFullScreen)
                if (isFullScreen) this@MeetingBottomSheetFragment.onFullScreen()
                if (!isFullScreen) this@MeetingBottomSheetFragment.onHalfScreen()
            }
        }
    }

    /**
     * Runs on the first global layout after registration, when the sheet's size and position for
     * that pass are known.
     */
    private fun postBottomDialogLeftEvent() {
        designBottomSheet?.apply {
            originVertex = if (isPortrait()) {
                vertexDistance = this.height
                this.bottom
            } else {
                vertexDistance = this.width
                this.right
            }
            // Only when isPortrait is false, the sheet's left screen x is posted as a
            // BottomDialogLeftEvent on the default EventDispatcher.
            if (isLandscape()) {
                val location = this.getScreenLocation()
                val x = location.x
                EventDispatcher.getDefault().post(BottomDialogLeftEvent(x))
            }
            // Unregisters itself and drops the reference, so the next initBottomSheetListener
            // creates a fresh listener.
            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            globalLayoutListener = null
            LoggerHolder.log(6, LogTag.DEFAULT.name, "vertexDistance:$vertexDistance, originVertex:$originVertex", null,
                    "MeetingBottomSheetFragment.kt", "postBottomDialogLeftEvent", 376)
        }
    }

    private fun expandBehavior() {
        // Requests state 3 from the behavior; does nothing while the behavior is null.
        bottomSheetBehavior?.setState(3)
    }

    /**
     * Sets the behavior's peek height from calculateSheetHeight. It is called only when
     * orientation is landscape, so the value passed is 2 and the non-zero branch there applies.
     */
    private fun updateBehaviorMaxWidth() {
        val context = context ?: return
        bottomSheetBehavior?.setPeekHeight(calculateSheetHeight(
                orientation, DensityUtil.getVisibleWidth(context), DensityUtil.getVisibleHeight(context)))
    }

    /**
     * Moves the sheet by changeY and turns the sheet view's horizontal slide into progressCallback
     * values.
     */
    private fun dispatchHorizontalProgress(progress: Float, changeY: Float, force: Boolean) {
        val bottomSheetHeight = bottomSheetHeight ?: return
        //减去屏幕中间HalfScreenHeight的部分
        designBottomSheet?.translationY = changeY
        // Slides shorter than this offset report nothing while expanded full screen; the remaining
        // bottomSheetHeight - offset pixels map onto the progress range.
        val offset = roundToInt(219f)
        val proRange = bottomSheetHeight - offset
        // Example: bottomSheetHeight 1500 and an offset of 300; changeY 900 gives (900 - 300) /
        // 1200 = 0.5, which then goes through invert. A progress of 0 forces the reported value to
        // 0.
        if (isExpandedFullScreen && changeY >= offset) {
            var slideProgress = BigDecimal((changeY - offset).toDouble() / proRange)
                .roundToTwoDecimalsFloat().let(::invert)
            if (progress == 0f) {
                slideProgress = 0f
            }
            progressCallback?.invoke(slideProgress)
        }
        //此时向下滑动手势完成时直接全屏处理，不需要滑动
        if (isExpandedFullScreen && progress == 1f && force) {
            // When changeY also passed the offset, this follows the report above in the same call,
            // so a forced full slide may be delivered twice.
            progressCallback?.invoke(progress)
        }
        // Outside expanded full screen, which includes every case where isPortrait is false, the
        // sheet view's progress passes through unchanged.
        if (!isExpandedFullScreen) {
            progressCallback?.invoke(progress)
        }
    }

    /**
     * Takes the same steps as dispatchHorizontalProgress, fed by the sheet view's vertical slide
     * listener.
     */
    private fun dispatchVerticalProgress(progress: Float, changeY: Float, force: Boolean) {
        val bottomSheetHeight = bottomSheetHeight ?: return
        //减去屏幕中间HalfScreenHeight的部分
        designBottomSheet?.translationY = changeY
        val offset = roundToInt(219f)
        val proRange = bottomSheetHeight - offset
        if (isExpandedFullScreen && changeY >= offset) {
            var slideProgress = BigDecimal((changeY - offset).toDouble() / proRange)
                .roundToTwoDecimalsFloat().let(::invert)
            if (progress == 0f) {
                slideProgress = 0f
            }
            progressCallback?.invoke(slideProgress)
        }
        //此时向下滑动手势完成时直接全屏处理，不需要滑动
        if (isExpandedFullScreen && progress == 1f && force) {
            progressCallback?.invoke(progress)
        }
        if (!isExpandedFullScreen) {
            progressCallback?.invoke(progress)
        }
    }

    /**
     * A null content view yields no wrapper. Inside this function, contentView means the
     * parameter, which hides the property; the property is set to that parameter.
     */
    private fun wrapBottomSheetView(contentView: View?): View? {
        if (contentView == null) {
            return null
        }

        // Inflated without a parent; the wrapper is returned to the caller of
        // setupTouchInterception.
        val inflate = BottomSheetWrapperBinding.inflate(LayoutInflater.from(context), null, false)
        val wrapper = inflate.root

        bottomSheetView = wrapper.findViewById(R.id.meetingBottomSheetView)
        bottomSheetView?.apply {
            // The sheet view gets its spacing and full-screen lock before the content is added.
            // fixedFullScreen carries any value passed to setFixedFullScreen before the view
            // existed.
            setHalfScreenHeightTopSpace(this@MeetingBottomSheetFragment.halfScreenHeightTopSpace)
            setFullScreenHeightTopSpace(this@MeetingBottomSheetFragment.fullScreenHeightTopSpace)
            setExtraIndicatorHeight(this@MeetingBottomSheetFragment.extraIndicatorHeight)
            setJustFullScreen(this@MeetingBottomSheetFragment.fixedFullScreen)
        }
        designBottomSheet = bottomSheetView?.findViewById(R.id.designBottomSheet)
        this.contentView = contentView
        contentView.tag = "MeetingPanelStackContainer"
        bottomSheetContainer = designBottomSheet?.findViewById(R.id.bottomSheetContainer)

        // Content goes into the container inside designBottomSheet, so updateBackground and
        // refreshSheetLayout paddings apply around it.
        bottomSheetContainer?.addView(contentView)

        bottomSheetView?.apply {
            setHorizontalSlideEnable(this@MeetingBottomSheetFragment.isHorizontalSlideEnabled)
            setVerticalSlideUpEnable(this@MeetingBottomSheetFragment.isVerticalSlideUpEnabled)
        }
        bottomSheetView?.findViewById<View>(R.id.touchOutside)?.setOnClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "touchOutside", null,
                    "MeetingBottomSheetFragment.kt", "wrapBottomSheetView\$lambda\$9", 250)
            val act = activity ?: return@setOnClickListener
            // When isCancelableOnTouchOutside is false, the tap does nothing at all.
            if (!isCancelableOnTouchOutside()) return@setOnClickListener
            if (isPortrait()) {
                KeyboardUtil.hideKeyboard(act)
                MANAGER.dismiss(this@MeetingBottomSheetFragment)
            } else {
                // When isPortrait is false, a tap while the keyboard is shown only hides it; a
                // later tap dismisses.
                if (KeyboardUtil.isKeyboardShown(act)) {
                    KeyboardUtil.hideKeyboard(act)
                    return@setOnClickListener
                }
                MANAGER.dismiss(this@MeetingBottomSheetFragment)
            }
        }
        designBottomSheet?.let { bottomSheet ->
            ViewCompat.setOnApplyWindowInsetsListener(bottomSheet, ApplyWindowInsetsListener { onImeVisibilityChanged() })
            // Returning true consumes touches that reach the sheet itself, so they end there
            // instead of going on to views beneath.
            bottomSheet.setOnTouchListener { _, _ -> true }
        }
        return wrapper
    }

    open val fullScreenHeightTopSpace: Int
        get() = NavigationBarUtil.getStatusBarHeight()

    open val isHorizontalSlideEnabled: Boolean
        get() = true

    open val isVerticalSlideUpEnabled: Boolean
        get() = true

    override fun setupTouchInterception(contentView: View?): View? {
        return wrapBottomSheetView(contentView)
    }

    protected open val curTopMargin: Int
        get() = topMargin

    val bottomSheetTopMargin: Int
        get() = curTopMargin

    protected open val isUseCustomLayout: Boolean
        get() = useCustomLayout

    protected open fun isOverlayMode(): Boolean {
        return overlayMode
    }

    /**
     * False whenever isPortrait is false. In portrait it is the negation of isExpandedFullScreen:
     * the full-screen margin is 0 in overlay mode, fullScreenHeightTopSpace otherwise.
     */
    val isCollapsedState: Boolean
        get() = if (isOverlayMode()) {
            isPortrait() && curTopMargin != 0
        } else {
            isPortrait() && curTopMargin != fullScreenHeightTopSpace
        }

    /**
     * Example outside overlay mode with a status bar 80 px high: curTopMargin 80 means expanded
     * full screen, and any other margin means collapsed.
     */
    val isExpandedFullScreen: Boolean
        get() = if (isOverlayMode()) {
            isPortrait() && curTopMargin == 0
        } else {
            isPortrait() && curTopMargin == fullScreenHeightTopSpace
        }

    protected open fun onBottomSheetDismissed(reason: Int) {}

    protected open fun onLayoutInitialized() {}

    /**
     * Called from onStart, onConfigurationChanged, updateBottomFragmentTopMargin, setSlideEnabled
     * and showSheet. It returns early before the views exist or once the context is gone.
     */
    protected open fun initBottomSheetView() {
        initBehavior()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${javaClass.simpleName}, mActivity: $activity", null,
                "MeetingBottomSheetFragment.kt", "initBottomSheetView", 308)

        val bottomSheet = designBottomSheet ?: return
        this.initBottomSheetListener(bottomSheet)
        val context = context ?: return
        val verticalIndicator = bottomSheet.findViewById<View>(R.id.verticalIndicator)
        val horizontalIndicator = bottomSheet.findViewById<View>(R.id.horizontalIndicator)

        val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        // Custom layouts get no background and no indicators; onLayoutInitialized runs for them on
        // every init.
        if (!isUseCustomLayout) {
            updateBackground()
        } else {
            verticalIndicator.visibility = View.GONE
            horizontalIndicator.visibility = View.GONE
            onLayoutInitialized()
        }
        // orientation holds the raw Configuration value, so a value that is neither constant, with
        // forceVertical false, matches no branch and leaves the layout params unchanged.
        if (orientation == ORIENTATION_LANDSCAPE && !forceVertical) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "orientation: ORIENTATION_LANDSCAPE", null,
                    "MeetingBottomSheetFragment.kt", "initBottomSheetView", 324)

            updateBehaviorMaxWidth()
            layoutParams.setMargins(0, 0, 0, 0)
            // calculateSheetWidth(1, ...) returns half the longer visible side: a 2400 x 1080
            // visible area gives a sheet 1200 px wide, full height, with no margins.
            layoutParams.width = calculateSheetWidth(1,
                    DensityUtil.getVisibleWidth(context), DensityUtil.getVisibleHeight(context))
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            expandBehavior()
            if (!isUseCustomLayout) {
                verticalIndicator.visibility = View.GONE
                horizontalIndicator.visibility = View.GONE
            }
        } else if (forceVertical || orientation == ORIENTATION_PORTRAIT) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "orientation: ORIENTATION_PORTRAIT", null,
                    "MeetingBottomSheetFragment.kt", "initBottomSheetView", 339)
            // A portrait sheet fills the width and starts curTopMargin below the top; its
            // indicator is visible only outside overlay mode.
            layoutParams.setMargins(0, curTopMargin, 0, 0)
            layoutParams.width = calculateSheetWidth(0,
                    DensityUtil.getVisibleWidth(context), DensityUtil.getVisibleHeight(context))
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            if (!isUseCustomLayout) {
                verticalIndicator.visible = !isOverlayMode()
                horizontalIndicator.visibility = View.GONE
            }
        }
    }

    /**
     * 更新背景
     */
    protected open fun updateBackground() {
        val bg = if (isPortrait()) {
            resources.getDrawable(R.drawable.wm_core_vertical_bottom_sheet_bg)
        } else {
            resources.getDrawable(R.drawable.wm_core_horizontal_bottom_sheet_bg)
        }
        // Overlay mode paints the whole sheet; otherwise only the content container gets the
        // drawable.
        val view = if (isOverlayMode()) designBottomSheet else bottomSheetContainer
        view ?: return
        view.background = bg
    }

    override fun updateStatusBar() {
        val activity = activity ?: return
        // Light status bar mode follows isStatusBarLight, which is true in portrait by default.
        NavigationBarUtil.setStatusBarLightMode(activity, isStatusBarLight)
        // Outside overlay mode the bar is always translucent. In overlay mode it is opaque when
        // isPortrait is false or when the sheet is expanded full screen.
        if (!isOverlayMode()) {
            NavigationBarUtil.setStatusBarTranslucent(activity, true)
        } else {
            if (isPortrait()) {
                NavigationBarUtil.setStatusBarTranslucent(activity, !isExpandedFullScreen)
            } else {
                NavigationBarUtil.setStatusBarTranslucent(activity, false)
            }
        }
    }

    override fun applyStyle() {
        refreshLayout()
    }

    /**
     * 控制状态栏前景色
     */
    open val isStatusBarLight: Boolean
        get() = isPortrait()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate; orientation falls back to portrait when the context or its
        // configuration is null.
        retainInstance = true
        super.onCreate(savedInstanceState)
        val context = context
        orientation = context?.resources?.configuration?.orientation ?: ORIENTATION_PORTRAIT
        LoggerHolder.log(6, LogTag.DEFAULT.name, "curOrientation:$orientation", null,
                "MeetingBottomSheetFragment.kt", "onCreate", 118)
    }

    /**
     * Order: releaseResources, progress callback dropped, dismiss reason reported, then the sheet
     * view's mode listener, layout listener and behavior callback detached.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
        progressCallback = null
        onBottomSheetDismissed(dismissReason)
        bottomSheetView?.apply {
            setSwitchScreenModelListener(null)
        }
        designBottomSheet?.let { bottomSheet ->
            globalLayoutListener?.let { listener ->
                bottomSheet.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                globalLayoutListener = null
            }
        }
        bottomSheetBehavior?.setBottomSheetCallback(null)
        bottomSheetCallback = null
    }

    protected fun isForceVertical() = forceVertical

    protected fun setForceVertical(force: Boolean) {
        forceVertical = force
    }

    protected open fun setGestureEnabled(enabled: Boolean) {
        gestureEnabled = enabled
    }

    /**
     * forceVertical makes every orientation count as portrait for the behavior, layout, background
     * and status bar.
     */
    override fun isPortrait(): Boolean {
        return orientation == ORIENTATION_PORTRAIT || forceVertical
    }

    open fun setTopMargin(topMargin: Int) {
        this.topMargin = topMargin
    }

    /** The top margin a panel goes back to when it is expanded again: the full-screen top space. */
    fun getDefaultTopMargin(): Int = fullScreenHeightTopSpace

    fun getCurrentTopMargin(): Float = curTopMargin.toFloat()

    /**
     * Run by applyStyle. Overlay mode expanded full screen gets a white background padded by the
     * status bar height, with the padding removed again in dark theme inside split multi-window.
     * All other cases are transparent with no padding.
     */
    open fun refreshLayout() {
        val view = view ?: return
        if (!isOverlayMode()) {
            view.setBackgroundColor(resources.getColor(android.R.color.transparent))
            view.setPadding(0, 0, 0, 0)
        } else {
            if (isExpandedFullScreen) {
                view.setBackgroundColor(resources.getColor(android.R.color.white))
                view.setPadding(0, NavigationBarUtil.getStatusBarHeight(), 0, 0)

                if (AppThemeUtil.isDarkTheme()) {
                    // If the activity is gone, this returns with the white background and status
                    // bar padding already applied.
                    val activity = activity ?: return
                    if (SplitWindowManager.matchesSplitScheme(activity) && SplitWindowManager.isInSplitMultiWindow(activity, activity.contentResolver)) {
                        view.setPadding(0, 0, 0, 0)
                    }
                }
            } else {
                view.setBackgroundColor(resources.getColor(android.R.color.transparent))
                view.setPadding(0, 0, 0, 0)
            }
        }
    }

    protected open fun onFullScreenChanged(isFullScreen: Boolean) {
    }

    // region Sheet mode, style and layout
    /** The sheet's mode, one of SHEET_MODE_HALF_SCREEN and SHEET_MODE_FULL_SCREEN. */
    private var sheetMode = getDefaultSheetMode()

    /** The mode a new sheet starts in; read while the fragment is constructed. */
    protected open fun getDefaultSheetMode(): Int = SHEET_MODE_HALF_SCREEN

    open fun getSheetMode(): Int = sheetMode

    protected open fun setSheetMode(mode: Int) {
        sheetMode = mode
    }

    /** Whether the sheet is in full-screen mode, as the sheet view's screen mode takes it. */
    fun getScreenMode(): Boolean = getSheetMode() == SHEET_MODE_FULL_SCREEN

    /** Called when the sheet view switches between half and full screen; records the new mode. */
    protected open fun switchScreenMode(isFullScreen: Boolean) {
        setSheetMode(if (isFullScreen) SHEET_MODE_FULL_SCREEN else SHEET_MODE_HALF_SCREEN)
    }

    /** Whether the sheet can be hidden and shown again instead of being removed. */
    open fun isSupportHide(): Boolean = false

    /** Whether the area outside the sheet is dimmed. */
    open fun isDimEnabled(): Boolean = true

    /** Whether the sheet follows the user's drag gestures. */
    open fun isDraggable(): Boolean = true

    /** Horizontal padding between the screen edges and the sheet's content. */
    open val screenHorizontalPadding: Int
        get() = 0

    /** Space kept below the sheet's content (e.g. for the navigation bar). */
    open val bottomSpacing: Int
        get() = 0

    /** The system bar inset a full-screen sheet keeps clear of at its top. */
    protected open val systemBarInset: Int
        get() = NavigationBarUtil.getStatusBarHeight()

    /** Whether the subclass styles the status bar itself; the default styling is then skipped. */
    open fun useCustomStatusBar(): Boolean = false

    /** Re-applies the status bar styling, unless the sheet styles the status bar itself. */
    open fun refreshStatusBar() {
        if (!useCustomStatusBar()) {
            updateStatusBar()
        }
    }

    /** The view that holds the sheet's content. */
    fun getContentContainer(): FrameLayout? = bottomSheetContainer

    /** The drag indicator above the content. */
    fun getIndicatorView(): View? = designBottomSheet?.findViewById(R.id.verticalIndicator)

    /** The sheet's laid-out width in pixels, 0 before the sheet is laid out. */
    fun getSheetWidth(): Int = designBottomSheet?.width ?: 0

    /** Applies dim, drag, paddings and the full-screen top space to the sheet's views. */
    fun refreshSheetLayout() {
        val wrapper = bottomSheetView ?: return
        wrapper.setFullScreenHeightTopSpace(systemBarInset)
        wrapper.setGestureEnable(isGestureEnabled && isDraggable())
        if (!isDimEnabled()) {
            wrapper.findViewById<View>(R.id.touchOutside)?.background = null
        }
        bottomSheetContainer?.let {
            it.setPadding(screenHorizontalPadding, it.paddingTop, screenHorizontalPadding, bottomSpacing)
        }
    }

    /** Called after onFullScreenChanged when the sheet view switches back to half screen. */
    protected open fun onHalfScreen() {
    }

    /** Whether a tap outside the sheet dismisses it. */
    open fun isCancelableOnTouchOutside(): Boolean = true

    /**
     * Null until setPeekHeight is called; getPeekHeight then returns the stored value.
     */
    private var peekHeight: Int? = null

    /** The height the sheet shows at half screen: the half-screen top space of the sheet view. */
    open fun getPeekHeight(): Int = peekHeight ?: halfScreenHeightTopSpace

    open fun setPeekHeight(peekHeight: Int) {
        this.peekHeight = peekHeight
        // Also pushed to the sheet view when it already exists.
        bottomSheetView?.setHalfScreenHeightTopSpace(peekHeight)
    }

    /** Lays a sheet that is shown again after being hidden out anew and restyles the status bar. */
    protected open fun showSheet() {
        // initBottomSheetView rebuilds the behavior, listeners and layout params before the status
        // bar is restyled.
        initBottomSheetView()
        refreshStatusBar()
    }

    /** Frees what the sheet holds when it is destroyed; called from onDestroy. */
    protected open fun releaseResources() {
    }
    // endregion

    /** Called after onFullScreenChanged when the sheet view switches to full screen. */
    protected open fun onFullScreen() {
    }

    /** Called when the soft keyboard shows or hides, as the sheet's window insets report it. */
    protected open fun onImeVisibilityChanged() {
    }

    /** Whether the panel's full-screen button is offered: a portrait sheet not yet at full screen. */
    val isFullScreenNotMobile: Boolean
        get() = isCollapsedState

    /** Sets the sheet view's mode fields: half screen, or full screen when false. */
    fun setHalfScreenFlag(isHalfScreen: Boolean) {
        bottomSheetView?.setBottomFragmentScreenMode(!isHalfScreen)
    }

    /** Locks the sheet view to full screen: it then only dismisses or restores. */
    fun setFixedFullScreen(fixed: Boolean) {
        fixedFullScreen = fixed
        bottomSheetView?.setJustFullScreen(fixed)
    }

    /**
     * 底部弹窗中内容区域改变大小回调
     */
    protected fun setScaleCallback(scaleCallback: (scale: Float) -> Unit) {
        this.scaleCallback = scaleCallback
    }

    /**
     * 底部弹窗中内容区域滑动回调
     */
    protected fun setProgressCallback(progressCallback: (progress: Float) -> Unit) {
        this.progressCallback = progressCallback
    }

    /**
     * 底部弹窗停稳回调, with the last progress reported
     */
    protected fun setOnSettleListener(settleCallback: (progress: Float) -> Unit) {
        this.settleCallback = settleCallback
    }

    /**
     * 回到半屏
     */
    fun resetBottomSheetSlide() {
        bottomSheetView?.switchToHalfScreen()
    }

    /**
     * 上下滑动时，设置当前的topMargin
     *
     * @param topMargin 距离屏幕顶部的距离
     */
    fun updateBottomFragmentTopMargin(topMargin: Int) {
        // Fed by the sheet view's vertical slide height listener. initBottomSheetView then applies
        // the value, through curTopMargin, as the portrait top margin. A subclass overriding
        // curTopMargin decides whether this value is used.
        this.setTopMargin(topMargin)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "curOrientation:$orientation", null,
                "MeetingBottomSheetFragment.kt", "updateBottomFragmentTopMargin", 488)
        initBottomSheetView()
    }

    /**
     * 手势滑动
     */
    fun setSlideEnabled(isEnabled: Boolean) {
        // The re-init carries the flag to the sheet view's setGestureEnable and, when isPortrait
        // is false, to the behavior's draggable flag.
        this.setGestureEnabled(isEnabled)
        initBottomSheetView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Status bar styling waits until the activity is created, since updateStatusBar returns
        // early without one.
        updateStatusBar()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Orientation comes from the context's resources rather than newConfig; it is set before
        // super and before the re-init reads it.
        orientation = context?.resources?.configuration?.orientation ?: ORIENTATION_PORTRAIT
        LoggerHolder.log(6, LogTag.DEFAULT.name, "curOrientation:$orientation", null,
                "MeetingBottomSheetFragment.kt", "onConfigurationChanged", 170)
        super.onConfigurationChanged(newConfig)
        initBottomSheetView()
    }

    override fun onStart() {
        super.onStart()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "curOrientation:$orientation", null,
                "MeetingBottomSheetFragment.kt", "onStart", 229)
        // Every start re-runs the full init, so the layout matches the current orientation and
        // margin.
        initBottomSheetView()
    }

    /**
     * Limits annotated values to the two Configuration orientation constants.
     */
    @IntDef(ORIENTATION_LANDSCAPE, ORIENTATION_PORTRAIT)
    @Retention(AnnotationRetention.RUNTIME)
    private annotation class Orientation

    @Retention(AnnotationRetention.RUNTIME)
    annotation class DismissReason
    companion object {
        /**
         * These helpers treat 0 as one case and any other value as the other; they do not compare
         * against ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2). Example for 2400 x 1080:
         * orientation 2 gives 2400 x 0.8 = 1920, and orientation 0 gives 2400 x 0.6 = 1440, with
         * toInt truncating.
         */
        private fun calculateSheetHeight(orientation: Int, visibleWidth: Int, visibleHeight: Int): Int {
            val length: Int
            val ratio: Double
            if (orientation == 0) {
                length = getMaxSideLength(orientation, visibleWidth, visibleHeight)
                ratio = 0.6
            } else {
                length = getMinSideLength(orientation, visibleWidth, visibleHeight)
                ratio = 0.8
            }
            return (length * ratio).toInt()
        }

        private fun calculateSheetWidth(orientation: Int, visibleWidth: Int, visibleHeight: Int): Int {
            return if (orientation == 0) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                getMinSideLength(orientation, visibleWidth, visibleHeight) / 2
            }
        }

        /**
         * Returns the longer side only for 0; any other value returns the shorter side.
         */
        private fun getMaxSideLength(orientation: Int, visibleWidth: Int, visibleHeight: Int): Int {
            return if (orientation == 0) {
                max(visibleWidth, visibleHeight)
            } else {
                min(visibleWidth, visibleHeight)
            }
        }

        /**
         * Returns the shorter side only for 0; any other value returns the longer side, as
         * calculateSheetWidth and calculateSheetHeight use it.
         */
        private fun getMinSideLength(orientation: Int, visibleWidth: Int, visibleHeight: Int): Int {
            return if (orientation == 0) {
                min(visibleWidth, visibleHeight)
            } else {
                max(visibleWidth, visibleHeight)
            }
        }
        /**
         * Values held by sheetMode and compared by getScreenMode.
         */
        const val SHEET_MODE_HALF_SCREEN = 0
        const val SHEET_MODE_FULL_SCREEN = 1
        const val ORIENTATION_PORTRAIT = Configuration.ORIENTATION_PORTRAIT
        const val ORIENTATION_LANDSCAPE = Configuration.ORIENTATION_LANDSCAPE
    }
}
