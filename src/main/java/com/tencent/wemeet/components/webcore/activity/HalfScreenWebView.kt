/*
 * Shows a web page in a bottom sheet that the user can drag down or swipe sideways to dismiss.
 * Touch handling works in two stages. onInterceptTouchEvent only takes over a gesture that is
 * mostly sideways. onTouchEvent then offsets the content with scrollTo while the finger moves, and
 * on release either finishes the host activity or runs a fling and then a reset animation, both
 * driven frame by frame through a shared Scroller. A VelocityTracker shared by both stages is
 * created on demand and recycled at the end of each gesture. setupLayout reads the show_indicator
 * and show_header intent flags to style the sheet and add a top indicator.
 */
package com.tencent.wemeet.components.webcore.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.widget.RelativeLayout
import android.widget.Scroller
import androidx.core.content.ContextCompat
import com.tencent.wemeet.components.webcore.R
import com.tencent.wemeet.components.webcore.view.CommonBrowserView
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.view.dp2px
import com.tencent.wemeet.sdk.view.setVisible
import kotlin.math.abs

class HalfScreenWebView constructor(
    context: Context,
    attrs: AttributeSet
) : CommonBrowserView(context, attrs) {
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Created lazily by addVelocityMovement and recycled on up or cancel, so it only holds the
     * events of the current gesture.
     */
    private var velocityTracker: VelocityTracker? = null

    private var showHeader = false
    private var showIndicator = true
    /**
     * Guards against adding the indicator twice, since setupLayout runs from both initHeaderView
     * and resetHeaderView.
     */
    private var indicatorAdded = false

    private val screenWidth = DensityUtil.getScreenWidth()

    private fun addVelocityMovement(event: MotionEvent) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)
    }

    /**
     * Reposts itself every animation frame while the fling is still running. When the fling ends,
     * it starts a 500 ms scroll from the current offset back to (0, 0) and passes control to the
     * reset loop.
     */
    private fun flingStep() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            postOnAnimation { flingStep() }
        } else {
            scroller.startScroll(
                scroller.currX, scroller.currY,
                -scroller.currX, -scroller.currY, 500
            )
            startResetAnimation()
        }
    }

    private fun resetStep() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            startResetAnimation()
        } else {
            // Snaps exactly to the origin once the reset scroll ends, so no leftover offset from
            // rounding remains.
            scrollTo(0, 0)
        }
    }

    /**
     * The fling starts at the current scrollY, with a quarter of the release velocity negated, and
     * has no vertical limits. Its projected end and the current offset both decide whether to
     * dismiss. For example, at density 3, 60 dp is 180 px, so a sheet already dragged down 200 px
     * (scrollY -200) finishes the activity straight away; a 100 px drag with a short projected
     * fling animates back instead.
     */
    private fun flingOrFinish(velocity: Int) {
        scroller.fling(
            0, scrollY, 0, (-velocity / 4),
            0, 0, Int.MIN_VALUE, Int.MAX_VALUE
        )
        if (abs(scroller.finalY) >= 60.dp2px() || abs(scrollY) >= 60.dp2px()) {
            context.asActivity()?.finish()
        } else {
            startFlingAnimation()
        }
    }

    private fun setupLayout() {
        val colorTransparent = ContextCompat.getColor(getActivity(), android.R.color.transparent)

        // The container and root are transparent, so the activity's mask shows around the sheet,
        // while the web view and contentWhiteBg share one opaque background color.
        containerView.setBackgroundColor(colorTransparent)
        val colorContainerBg = ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_background_senary)

        binding.webView.setBackgroundColor(colorContainerBg)

        binding.contentWhiteBg.setBackgroundColor(colorContainerBg)
        binding.contentWhiteBg.setVisible(true)

        webviewRootView.setBackgroundColor(colorTransparent)
        webViewHeaderView.setVisible(showHeader)
        if (showIndicator && !indicatorAdded) {
            // When the host is a HalfScreenWebViewActivity, the indicator layout comes from its
            // overridable getIndicatorLayoutId; any other host gets the default indicator layout.
            val bgView = if (getActivity() is HalfScreenWebViewActivity) {
                LayoutInflater.from(context).inflate(
                    (getActivity() as HalfScreenWebViewActivity).getIndicatorLayoutId(),
                    this@HalfScreenWebView,
                    false
                )
            } else {
                LayoutInflater.from(context).inflate(
                    R.layout.wm_webcore_indicator_view,
                    this@HalfScreenWebView,
                    false
                )
            }
            // The indicator is 20 dp tall and pinned to the top edge.
            addView(
                bgView,
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, 20.dp2px()
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }
            )
            (webViewHeaderView.layoutParams as RelativeLayout.LayoutParams).also {
                // Places the header below the view with id indicatorBgView, so the header sits
                // under the indicator strip.
                it.addRule(RelativeLayout.BELOW, R.id.indicatorBgView)
            }
            indicatorAdded = true
        }
    }

    /**
     * Returns speeds in pixels per second, because of the 1000 ms unit. With no tracker it returns
     * (0, 0).
     */
    private fun getMVelocity(): Pair<Int, Int> {
        velocityTracker?.computeCurrentVelocity(1000)
        val xVelocity = velocityTracker?.xVelocity?.toInt() ?: 0
        val yVelocity = velocityTracker?.yVelocity?.toInt() ?: 0
        return Pair(xVelocity, yVelocity)
    }

    private fun recycleVelocityTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    private fun resetTouchState() {
        downX = 0f
        downY = 0f
        lastX = 0f
        lastY = 0f
    }

    private fun startFlingAnimation() {
        postOnAnimation { flingStep() }
    }

    private fun startResetAnimation() {
        postOnAnimation { resetStep() }
    }

    private val scroller: Scroller by lazy {
        Scroller(context)
    }

    override fun initFromIntent() {
        super.initFromIntent()
        getActivity().intent.apply {
            // Each flag falls back to the field's current value, so the indicator is shown and the
            // header hidden unless the intent says otherwise.
            showIndicator = getBooleanExtra("show_indicator", showIndicator)
            showHeader = getBooleanExtra("show_header", showHeader)
        }
    }

    override fun initHeaderView() {
        super.initHeaderView()
        setupLayout()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val moveX = ev.x
        val moveY = ev.y
        // Movements recorded here feed the velocity check below and stay in the tracker if
        // onTouchEvent takes over the gesture.
        addVelocityMovement(ev)

        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = moveX
                downY = moveY
                false
            }
            MotionEvent.ACTION_MOVE -> {
                lastX = moveX
                lastY = moveY
                val dx = lastX - downX
                val dy = lastY - downY
                val (velocityX, velocityY) = getMVelocity()
                var shouldIntercept = false
                // Takes the gesture only when the sideways distance beats the vertical one by more
                // than 100 px. For example, a move from (0, 0) to (150, 20) gives 150 - 20 = 130,
                // which passes if the x velocity also exceeds the y velocity.
                if (Math.abs(dx) - Math.abs(dy) > 100 && velocityX > velocityY) {
                    shouldIntercept = true
                }
                if (shouldIntercept) {
                    // Resets the down point to the point of interception, so the offset in
                    // onTouchEvent starts from zero instead of jumping by the distance already
                    // moved.
                    downX = moveX
                    downY = moveY
                }
                shouldIntercept
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                resetTouchState()
                recycleVelocityTracker()
                false
            }
            else -> {
                false
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val moveX = event.x
        val moveY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = moveX
                downY = moveY
            }
            MotionEvent.ACTION_MOVE -> {
                lastX = moveX
                lastY = moveY
                val dx: Float = lastX - downX
                val dy: Float = lastY - downY
                // x 滑动
                if (abs(dx) > abs(dy)) {
                    if (dx > 0) {
                        if (dx < screenWidth) {
                            // A rightward drag also moves the content down, by the horizontal
                            // distance. Leftward or upward drags, and drags longer than the screen
                            // width or view height, leave the current offset unchanged.
                            scrollTo(0, -dx.toInt())
                        }
                    }
                } else { // y 滑动
                    if (dy > 0) {
                        if (dy < height) {
                            scrollTo(0, -dy.toInt())
                        }
                    }
                }
                addVelocityMovement(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                addVelocityMovement(event)
                val (velocityX, velocityY) = getMVelocity()
                // The larger of the two velocities is used, so a fast sideways release counts the
                // same as a fast downward one.
                flingOrFinish(Math.max(velocityX, velocityY))
                /** reset status  */
                resetTouchState()
                recycleVelocityTracker()
            }
            else -> { }
        }
        // Always returns true so this view keeps receiving the rest of each gesture it handles.
        return true
    }

    private companion object {}

    override fun resetHeaderView() {
        super.resetHeaderView()
        setupLayout()
    }
}
