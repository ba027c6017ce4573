/*
 * A FrameLayout that hosts a slide-out panel, laid out as a bottom sheet in portrait and as a
 * full-height side panel in landscape. It publishes the panel's screen location, size, slide
 * progress, showing state and a half-immersive value through StateFlows registered on the
 * enclosing BaseActivity. onAttachedToWindow inflates the layout and finds the views. A subclass
 * then calls setContentView, which builds the sheet behavior, measures the sheet, attaches the
 * content and plays the enter animation. dismiss, dismissWithoutAnimation and the behavior's
 * hidden state each run the reverse path. Flow writes go through viewModelScope, which is null
 * unless a subclass overrides it, so nothing is published by default.
 */
package com.tencent.wemeet.module.tordedex.view

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.tencent.wemeet.module.tordedex.R
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.ktextensions.locationOnScreen as screenLocation
import com.tencent.wemeet.sdk.appcommon.coroutines.ViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBottomSheetView
import com.tencent.wemeet.sdk.base.widget.meeting.roundToTwoDecimals
import com.tencent.wemeet.sdk.base.widget.meeting.roundToTwoDecimalsFloat
import com.tencent.wemeet.sdk.behavior.BottomSheetBehavior
import com.tencent.wemeet.sdk.behavior.MeetingHorizontalBottomSheetBehavior
import com.tencent.wemeet.sdk.behavior.MeetingVerticalBottomSheetBehavior
import com.tencent.wemeet.sdk.behavior.SheetSlideCallback
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.ValueProvider
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.view.dismiss
import com.tencent.wemeet.sdk.view.show

import provider.HalfImmersiveModeFlowHolder
import provider.SheetLocationFlowHolder
import provider.SheetProgressFlowHolder
import provider.SheetShowingFlowHolder
import provider.SheetSizeFlowHolder

import java.math.BigDecimal

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@WemeetModule(name = "sim_interpret")
open class InMeetingBottomSheetLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Cached Configuration orientation value, refreshed in onAttachedToWindow and
     * onConfigurationChanged. It stays 0 until attach, and with 0 neither branch of updateLayout's
     * orientation check runs and isVertical is false.
     */
    private var orientation: Int = 0
    protected var bottomSheet: RelativeLayout? = null
    private var bottomSheetView: MeetingBottomSheetView?=null
    private var behavior: BottomSheetBehavior<RelativeLayout>? = null
    private var bottomSheetContainer: FrameLayout? = null
    /**
     * Set by setContentView; it receives the two-decimal fraction computed in the callback's
     * onStateChanged(Int).
     */
    private var vertexBottomSheetCallback: ((Float) -> Unit)? = null
    /**
     * Size and trailing edge of the sheet along its drag axis (height and bottom in portrait,
     * width and right otherwise), captured on the first global layout after each updateLayout.
     */
    private var sheetSize = 0
    private var sheetPosition = 0
    private var contentView: View? = null

    private var bottomBar: View? = null

    /**
     * Installed by initBottomSheetListener when bottomSheetView exists; the interpolator calls it
     * with each new two-decimal progress step.
     */
    private var animationUpdateListener: ((Float) -> Unit)? = null

    /**
     * These flows must stay declared above the init block, because Kotlin runs initializers in
     * order and init wraps them in holders.
     */
    private val sheetLocationFlow =
        MutableStateFlow(0)
    private val sheetSizeFlow =
        MutableStateFlow(Pair(0, 0))
    private val progressFlow = MutableStateFlow(0f)
    private val showingFlow = MutableStateFlow(false)
    private val halfImmersiveModeChange = MutableStateFlow(0)
    protected val bottomSheetHalfImmersiveModeChange: MutableStateFlow<Int> get() = halfImmersiveModeChange

    /**
     * Defaults to null, which makes every postBottomFragment… call and the layout-time flow
     * updates no-ops; a subclass must override it to publish anything.
     */
    open val viewModelScope: ViewModelScope?
        get() = null

    /**
     * Unwraps the ContextWrapper chain until it reaches a BaseActivity, a non-wrapper, or a
     * wrapper whose base is itself. If no BaseActivity is found, none of the five holders is
     * registered.
     */
    init {
        var context: Context = context
        do {
            if (context is BaseActivity ||
                context !is ContextWrapper ||
                context == context.baseContext
            ) break
            context = context.baseContext
        } while (true)

        val baseActivity = context as? BaseActivity
        if (baseActivity != null) {
            // Each provider returns the same holder instance, so every consumer of a holder type
            // reads the same flow owned by this view.
            val sheetLocationHolder = SheetLocationFlowHolder(sheetLocationFlow)
            ProviderRegistry.ProviderBinding(SheetLocationFlowHolder::class.java, object : ValueProvider<SheetLocationFlowHolder> {
                override val value: SheetLocationFlowHolder get() = sheetLocationHolder
            }).register(
                baseActivity
            )
            val sheetSizeHolder = SheetSizeFlowHolder(sheetSizeFlow)
            ProviderRegistry.ProviderBinding(SheetSizeFlowHolder::class.java, object : ValueProvider<SheetSizeFlowHolder> {
                override val value: SheetSizeFlowHolder get() = sheetSizeHolder
            }).register(
                baseActivity
            )
            val sheetProgressHolder = SheetProgressFlowHolder(progressFlow)
            ProviderRegistry.ProviderBinding(SheetProgressFlowHolder::class.java, object : ValueProvider<SheetProgressFlowHolder> {
                override val value: SheetProgressFlowHolder get() = sheetProgressHolder
            }).register(
                baseActivity
            )
            val sheetShowingHolder = SheetShowingFlowHolder(showingFlow)
            ProviderRegistry.ProviderBinding(SheetShowingFlowHolder::class.java, object : ValueProvider<SheetShowingFlowHolder> {
                override val value: SheetShowingFlowHolder get() = sheetShowingHolder
            }).register(
                baseActivity
            )
            val halfImmersiveModeHolder = HalfImmersiveModeFlowHolder(
                halfImmersiveModeChange
            )
            ProviderRegistry.ProviderBinding(HalfImmersiveModeFlowHolder::class.java, object : ValueProvider<HalfImmersiveModeFlowHolder> {
                override val value: HalfImmersiveModeFlowHolder get() = halfImmersiveModeHolder
            }).register(baseActivity)
        }
    }

    /**
     * Eases the enter and exit animations and reports progress rounded to two decimals. The return
     * value is the unrounded ease, so the motion itself is not stepped. When hiding, it reports 1
     * minus the value, so progress runs from 1 down to 0. For input 0.25 the ease is about 0.1464,
     * which rounds to two decimals; when hiding, 1 minus that is reported.
     */
    private val interpolator =
        object : AccelerateDecelerateInterpolator() {
            private var isShowing = true
            private var lastValue = -1f

            fun setShowing(showing: Boolean) {
                isShowing = showing
            }

            override fun getInterpolation(input: Float): Float {
                val interpolation = super.getInterpolation(input)
                val decimal = BigDecimal(interpolation.toDouble()).roundToTwoDecimals()
                val value: Float
                if (isShowing) {
                    value = decimal.toFloat()
                } else {
                    value = BigDecimal(1).subtract(decimal).roundToTwoDecimalsFloat()
                }
                // Only changes in the rounded value are reported. lastValue survives across
                // animations and starts at -1, so the first frame is always sent.
                if (value == lastValue) return interpolation
                animationUpdateListener?.invoke(value)
                lastValue = value
                return interpolation
            }
        }

    /**
     * Receives behavior events. It turns one state into the full dismiss sequence and turns edge
     * positions into a slide fraction.
     */
    private val bottomSheetCallback: SheetSlideCallback =
        object : SheetSlideCallback {
            private var wasDragging = false
            private var lastOffset = -1f
            override fun onSlide(bottomSheet: View, f: Float) {}
            override fun onHidden() {
                this@InMeetingBottomSheetLayout.bottomSheet?.requestLayout()
            }

            override fun onStateChanged(bottomSheet: View, i: Int, a: Boolean) {
                // State 1 only records the flag and returns, so it never reaches the state 5
                // branch.
                if (i == 1) {
                    wasDragging = a
                    return
                }
                // Mirrors dismiss, but plays the exit animation without the progress interpolator
                // and hides bottomSheetView at once instead of at the animation's end.
                if (i == 5) {
                    val animation =
                        AnimationUtils.loadAnimation(context, outAnimationRes)
                    startAnimation(animation)
                    bottomSheetView?.dismiss()
                    onSheetDismissed()
                    postBottomFragmentIsShowing(false)
                    if (bottomBar?.visibility == View.VISIBLE) {
                        bottomBar?.dismiss()
                    }
                }
            }

            // Treats i as the current edge coordinate. With sheetPosition 1200, sheetSize 600 and
            // i 900, the offset is (1200 - 900) / 600 = 0.5. Equal rounded offsets are dropped,
            // just as the interpolator drops repeated values.
            override fun onStateChanged(i: Int) {
                super.onStateChanged(i)
                val offset =
                    (sheetPosition - i).toDouble() / sheetSize
                val roundedOffset = BigDecimal(offset).roundToTwoDecimalsFloat()
                if (roundedOffset == lastOffset) return
                vertexBottomSheetCallback?.invoke(roundedOffset)
                lastOffset = roundedOffset
            }
        }

    /**
     * Orientation 0 picks the shorter screen side and any other value picks the longer one.
     */
    private fun selectMetric(orientation: Int, metricsWidth: Int, metricsHeight: Int): Int =
        if (orientation == 0) {
            min(metricsWidth, metricsHeight)
        } else {
            max(metricsWidth, metricsHeight)
        }

    /**
     * Each call replaces the behavior with a new vertical or horizontal one chosen from the cached
     * orientation. The cast requires bottomSheet to sit directly in a CoordinatorLayout.
     */
    private fun setupBottomSheetBehavior() {
        if (bottomSheet != null) {
            val layoutParams =
                bottomSheet?.layoutParams as CoordinatorLayout.LayoutParams
            behavior = if (isVertical) {
                MeetingVerticalBottomSheetBehavior<RelativeLayout>()
            } else {
                MeetingHorizontalBottomSheetBehavior<RelativeLayout>()
            }
            layoutParams.setBehavior(behavior)
            behavior?.setBottomSheetCallback(bottomSheetCallback)
            behavior?.setHideable(true)
            bottomSheet?.requestLayout()
        }
    }

    /**
     * The listener fires once and then removes itself, so sizes are captured from the first layout
     * after each updateLayout. Each updateLayout call adds a fresh listener.
     */
    private fun initBottomSheetListener(bottomSheetLayout: RelativeLayout) {

        bottomSheetLayout.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    sheetSize = if (isVertical) {
                        bottomSheetLayout.height
                    } else {
                        bottomSheetLayout.width
                    }
                    sheetPosition =
                        if (isVertical) bottomSheetLayout.bottom else bottomSheetLayout.right
                    viewModelScope?.launch {
                        // Reads the live configuration through isLandscape rather than the cached
                        // orientation. In landscape it publishes the sheet's screen x and its
                        // width; otherwise it publishes 0 and its height.
                        sheetLocationFlow.value = if (isLandscape) bottomSheetLayout.screenLocation.x else 0
                        sheetSizeFlow.value = if (isLandscape) {
                            Pair(bottomSheetLayout.width, 0)
                        } else {
                            Pair(0, bottomSheetLayout.height)
                        }
                    }
                    bottomSheetLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        bottomSheetView?.setGestureEnable(true)
        // A slide-to-dismiss gesture runs the same animated dismiss as a tap outside.
        bottomSheetView?.setSlideDismissListener{ dismiss() }
        bottomSheetView?.let {
            animationUpdateListener = { postBottomFragmentProgressEvent(it) }
        }
    }

    /**
     * Rebuilds the behavior and listener, then sizes the sheet for the cached orientation.
     * Landscape hides the bottom bar and both indicators, sets full height, and sets the width to
     * a third of the longer visible side. Portrait sets full width and wrap-content height.
     */
    private fun updateLayout() {
        setupBottomSheetBehavior()
        val bottomSheetLayout = bottomSheet
        if (bottomSheetLayout != null) {
            initBottomSheetListener(bottomSheetLayout)
            val context: Context = context ?: return

            val verticalIndicator: View = bottomSheetLayout.findViewById(R.id.verticalIndicator)
            val horizontalIndicator: View =
                bottomSheetLayout.findViewById(R.id.horizontalIndicator)
            val layoutParams: ViewGroup.LayoutParams = bottomSheetLayout.layoutParams
            val params = layoutParams as CoordinatorLayout.LayoutParams
            updateBackground()
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                bottomBar?.dismiss()

                val densityUtil: DensityUtil = DensityUtil
                // Passing 1 selects the longer side. For a visible area of 2400 × 1080, the width
                // is 2400 / 3 = 800.
                params.width = computeWidth(
                    1,
                    densityUtil.getVisibleWidth(context),
                    densityUtil.getVisibleHeight(context)
                )
                params.height = ViewGroup.LayoutParams.MATCH_PARENT

                // Requests state 3 from the behavior; this is the only place that state is
                // requested.
                expandBottomSheet()
                verticalIndicator.visibility = View.GONE
                horizontalIndicator.visibility = View.GONE

            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                bottomBar?.show()

                val densityUtil: DensityUtil = DensityUtil
                params.width = computeWidth(
                    0,
                    densityUtil.getVisibleWidth(context),
                    densityUtil.getVisibleHeight(context)
                )

                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                verticalIndicator.visibility = View.VISIBLE
                horizontalIndicator.visibility = View.GONE
            }

        }
        // The layoutParams here is this view's own, because the sheet's local params are out of
        // scope. Its height follows the orientation only once bottomSheetContainer has been found.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (bottomSheetContainer != null) layoutParams.height = LayoutParams.MATCH_PARENT
        } else if (bottomSheetContainer != null) {
            layoutParams.height = LayoutParams.WRAP_CONTENT
        }
        requestLayout()
    }

    /**
     * Reads the current resources configuration, while isVertical reads the cached field, so the
     * two can disagree until onConfigurationChanged updates the cache.
     */
    private val isLandscape: Boolean
        get() = (context?.resources?.configuration?.orientation
            ?: Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE

    private val isVertical: Boolean
        get() = orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * Marks the sheet as showing and makes touchOutside clickable, so taps beside the panel
     * dismiss it. It then animates this whole layout in, with the interpolator reporting progress
     * from 0 up to 1.
     */
    private fun showBottomSheet() {
        postBottomFragmentIsShowing(true)
        bottomSheetView?.findViewById<View>(R.id.touchOutside)?.let {
            it.isClickable = true
        }
        if (isVertical) {
            bottomBar?.show()
        } else {
            bottomBar?.dismiss()
        }
        val animation =
            AnimationUtils.loadAnimation(context, enterAnimationRes)
        startAnimation(animation)
        interpolator.setShowing(true)
        animation.interpolator = interpolator
        bottomSheetView?.show()
    }

    private fun postBottomFragmentIsShowing(isShow: Boolean) {
        viewModelScope?.launch { showingFlow.value = isShow }
    }

    private fun postBottomFragmentProgressEvent(progress: Float) {
        viewModelScope?.launch { progressFlow.value = progress }
    }


    private fun expandBottomSheet() {
        behavior?.setState(3)
    }

    /**
     * Portrait draws the shaped drawable on the inner container and landscape draws the other
     * drawable on the sheet. The unused view's background is cleared so that only one is visible.
     */
    private fun updateBackground() {
        val background =
            if (isVertical) ContextCompat.getDrawable(context, R.drawable.wm_sim_interpret_bg_control_view_shape) else ContextCompat.getDrawable(context, R.drawable.wm_sim_interpret_bg_control_view)
        if (isVertical) {
            bottomSheetContainer?.background = background
            bottomSheet?.background = null
        } else {
            bottomSheet?.background = background
            bottomSheetContainer?.background = null
        }
    }

    /**
     * The sheet consumes every touch so taps on the panel never reach touchOutside behind it.
     * touchOutside starts non-clickable here and is enabled by showBottomSheet.
     */
    private fun attachContentView(view: View?) {
        contentView = view
        bottomSheetContainer?.addView(contentView)
        bottomSheet?.setOnTouchListener(OnTouchListener { view, event ->
            consumeTouchEvent(
                view,
                event
            )
        })
        bottomSheetView?.findViewById<View>(R.id.touchOutside)?.let {
            it.isClickable = false
            it.setOnClickListener { view -> onTouchOutsideClicked(view) }
        }

    }

    /**
     * 点击最外层bottomsheet事件
     */
    private fun onTouchOutsideClicked(v: View) {
        dismiss()
    }

    /**
     * 触摸事件不进行传递，消费处理掉
     */
    private fun consumeTouchEvent(view: View, event: MotionEvent): Boolean {
        return true
    }


    private val outAnimationRes: Int
        get() = if (isVertical) {
            BaseR.anim.meeting_vertical_bottom_sheet_dialog_out
        } else {
            BaseR.anim.meeting_horizontal_bottom_sheet_dialog_out
        }

    private val enterAnimationRes: Int
        get() = if (isVertical) {
            BaseR.anim.meeting_vertical_bottom_sheet_dialog_enter
        } else {
            BaseR.anim.meeting_horizontal_bottom_sheet_dialog_enter
        }

    /**
     * Orientation 0 always yields MATCH_PARENT; any other value yields the chosen side divided by
     * 3 with integer division.
     */
    private fun computeWidth(orientation: Int, metricsWidth: Int, metricsHeight: Int): Int {
        if (orientation == 0) {
            return ViewGroup.LayoutParams.MATCH_PARENT
        }
        val screenSize: Int = selectMetric(orientation, metricsWidth, metricsHeight)
        return screenSize / 3
    }

    /**
     * 面板收起回调
     */
    protected open fun onSheetDismissed() {}

    companion object {
    }

    /**
     * Inflates only while bottomSheetView is null, so a re-attach does not add a second copy.
     * Layout and behavior are not set up here; that waits for setContentView.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (bottomSheetView == null) inflate(context, R.layout.wm_sim_interpret_bottom_sheet_layout, this)
        orientation = context?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
        bottomSheetView = findViewById(R.id.meetingBottomSheetView)
        bottomSheet = bottomSheetView?.findViewById(R.id.designBottomSheet)

        bottomSheetContainer =
            bottomSheet?.findViewById(R.id.bottomSheetContainer)
        bottomBar = bottomSheet?.findViewById(R.id.bottomBarHeight)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The orientation is updated before updateLayout so the rebuilt behavior, sizes and
        // backgrounds match the new configuration.
        orientation = context?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
        super.onConfigurationChanged(newConfig)
        updateLayout()
    }

    /**
     * updateLayout runs first so the behavior and measurements exist before showing. Only the
     * first non-null content view is attached, and later calls reuse it.
     */
    protected fun setContentView(view: View?) {
        updateLayout()
        if (contentView == null) attachContentView(view)
        showBottomSheet()
        vertexBottomSheetCallback = { progress -> postBottomFragmentProgressEvent(progress) }
    }

    /**
     * Progress is reported from 1 down to 0 while this layout animates out. bottomSheetView is
     * hidden only when the animation ends, but onSheetDismissed and the bottom bar change run
     * immediately.
     */
    protected fun dismiss() {
        postBottomFragmentIsShowing(false)
        bottomSheetView?.findViewById<View>(R.id.touchOutside)?.let {
            it.isClickable = false
        }
        val animation =
            AnimationUtils.loadAnimation(context, outAnimationRes)
        startAnimation(animation)
        interpolator.setShowing(false)
        animation.interpolator = interpolator
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                bottomSheetView?.dismiss()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        onSheetDismissed()
        if (bottomBar?.visibility == View.VISIBLE) {
            bottomBar?.dismiss()
        }
    }

    /**
     * Closes the sheet at once: the same steps as dismiss, without the exit animation.
     */
    protected fun dismissWithoutAnimation() {
        postBottomFragmentIsShowing(false)
        bottomSheetView?.dismiss()
        onSheetDismissed()
        if (bottomBar?.visibility == View.VISIBLE) {
            bottomBar?.dismiss()
        }
    }
}
