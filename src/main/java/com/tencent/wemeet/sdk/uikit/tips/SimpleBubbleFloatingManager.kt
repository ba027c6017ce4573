/*
 * Shows a bubble tip in its own window, added through the activity's WindowManager, with an arrow
 * pointing at an anchor view, and keeps it placed as layouts change. Callers set content, center
 * view and anchor through chained setters, call showAt to record the anchor and window manager,
 * then call show. show builds the SimpleBubbleLayout, registers window, layout and configuration
 * listeners, and adds the window invisible. Once the window attaches, updatePosition recomputes
 * the spot through computePositions and reveals the bubble; later layout passes reposition it only
 * when hasPositionChanged sees a new size or anchor location. A lifecycle observer hides the
 * bubble in picture-in-picture, shows it again afterwards, and dismisses it on destroy.
 */
package com.tencent.wemeet.sdk.uikit.tips

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.wemeet.ktextensions.getLocationInWindow
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

@Suppress("unused")
class SimpleBubbleFloatingManager(activity: Activity) {
    /**
     * Assigned in init by casting the constructor argument, so passing an Activity that is not an
     * AppCompatActivity throws ClassCastException.
     */
    private val activity: AppCompatActivity

    private var centerView: View? = null
    private var clickedView: View? = null
    private var contentView: View? = null
    /**
     * Position has only TOP, so computePositions has a single branch to follow.
     */
    private var position: Position = Position.TOP
    private var horizontalOffset: Int = 0
    private var verticalOffset: Int = 0
    /**
     * When non-zero, computePositions overwrites verticalOffset with its negation, so a topOffset
     * of 20 moves the bubble 20 px up, and that value stays stored in verticalOffset.
     */
    private var topOffset: Int = 0
    private var enabled: Boolean = false
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var dismissListener: DismissListener? = null
    private var windowManager: WindowManager? = null
    private var bubbleLayout: SimpleBubbleLayout? = null
    /**
     * The forwarding lambda set in initBubbleLayout reads this at the moment of each outside
     * touch, so a later value takes effect without rebuilding the bubble; dismissBubble clears it.
     */
    private var outsideTouchCallback: (() -> Unit)? = null

    // 缓存参数
    private var lastWidth: Int = 0
    /**
     * Bubble size and anchor window location seen at the last hasPositionChanged call; they start
     * at zero, so the first check with a non-zero size reports a change.
     */
    private var lastX: Int = 0
    private var lastY: Int = 0
    private var lastHeight: Int = 0

    // 是否已经attach到window
    private var attached: Boolean = false

    // 是否是画中画模式
    private var inPipMode: Boolean = false

    // 更新时，前window未显示，需要缓存需要更新，以便再window rendered后更新
    private var pendingUpdate: Boolean = false

    // 自动消失
    private var autoDismissDelay: Long = 5000
    /**
     * When true, each show posts dismissRunnable to run after autoDismissDelay (5000 ms); hide and
     * dismiss cancel it.
     */
    private var autoDismiss: Boolean = true


    /**
     * Only affects later show calls; a dismiss already posted by an earlier show still runs.
     */
    fun setAutoDismiss(autoDismiss: Boolean): SimpleBubbleFloatingManager {
        this.autoDismiss = autoDismiss
        return this
    }

    /**
     * Last seen requestedOrientation, seeded in init; the global layout listener compares against
     * it to detect a rotation request and delay repositioning.
     */
    private var orientation = -1
    private var statusBarHeight: Int = 0

    private val handler = Handler(Looper.getMainLooper())

    private var lifecycleObserver: DefaultLifecycleObserver? = null

    /**
     * globalLayoutListener is non-null only after attachListeners has run in show, so before the
     * first show this does nothing and positioning waits for the attach callback.
     */
    private fun refreshLayout() {
        if (globalLayoutListener != null) {
            updatePosition()
        }
    }

    /**
     * NOT_TOUCH_MODAL lets touches outside the bubble reach the windows behind it,
     * WATCH_OUTSIDE_TOUCH still reports those touches to the bubble, and NOT_FOCUSABLE keeps key
     * input with the activity. TOP|START gravity makes the x and y set in createLayoutParams
     * offsets from the top-left corner.
     */
    private fun createDefaultLayoutParams(): WindowManager.LayoutParams =
        WindowManager.LayoutParams().apply {
            format = PixelFormat.TRANSLUCENT

            flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            gravity = Gravity.TOP or Gravity.START
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }

    /**
     * Creates the bubble only once, but adds the content view on every call, so a show after hide
     * or dismiss (which remove it) puts the content back.
     */
    private fun initBubbleLayout() {
        if (bubbleLayout == null) {
            bubbleLayout = SimpleBubbleLayout(activity).also { bubble ->
                bubble.setOutsideTouchable {
                    outsideTouchCallback?.invoke()
                }
            }
        }

        // Android's ViewGroup throws IllegalStateException when the child already has a parent;
        // the fallback removes the view from the bubble and adds it again.
        try {
            contentView?.let { bubbleLayout?.addContentView(it) }
        } catch (e: IllegalStateException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "BubbleLayout add content view error:${e.message}",
                null, "SimpleBubbleFloatingManager.kt", "initBubbleLayout", 121)
            tryRemoveAndAddContentView()
        }
        bubbleLayout?.layoutParams = createDefaultLayoutParams()
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED on both axes, which gives computePositions
        // a measured width and height before the window exists.
        bubbleLayout?.measure(0, 0)
    }

    private fun tryRemoveAndAddContentView() {
        try {
            contentView?.let {
                bubbleLayout?.removeContentView(it)
                bubbleLayout?.addContentView(it)
            }
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "BubbleLayout tryRemoveAndAddContentView error:${e.message}",
                null, "SimpleBubbleFloatingManager.kt", "tryRemoveAndAddContentView", 137)
        }
    }

    /**
     * Returns the bubble window origin, the arrow position inside the bubble, and whether the
     * bubble was flipped below the anchor.
     */
    private fun computePositions(
        targetView: View,
        curBubbleLayout: SimpleBubbleLayout
    ): Triple<Point, Point, Boolean> {
        val clickedViewWidth = targetView.measuredWidth
        val clickedViewHeight = targetView.measuredHeight
        val location = targetView.getLocationInWindow()
        val x = location.x
        val y = location.y
        val bubbleMeasuredWidth = curBubbleLayout.getMeasuredWidth()
        val bubbleLayoutHeight = curBubbleLayout.getMeasuredHeight()
        val centerViewHeight = centerView?.measuredHeight ?: 0
        val screenSize = getScreenSize(activity)
        val screenWidth = screenSize[0]
        val bubbleLayoutTitleWidth = curBubbleLayout.getArrowWidth()
        val bubbleLayoutTitleHeight = curBubbleLayout.getArrowHeight()
        val bubbleLayoutTitleMarginTop = curBubbleLayout.getArrowMarginTop()
        var needRelayoutCenterView = false

        val curBubbleLayoutLoc = Point()
        val arrowLoc = Point()

        val windowDisplayFrame: Rect = Rect()
        curBubbleLayout.getWindowVisibleDisplayFrame(windowDisplayFrame)
        when (position) {
            // Centers the bubble over the anchor. Example: anchor x 100, width 40, bubble width
            // 200, arrow width 10 and no offset give bubble x 100 + 20 - 100 = 20 and arrow x 100
            // - 20 + 20 - 5 = 95.
            Position.TOP -> {
                // 计算x的理论值
                curBubbleLayoutLoc.x = x + clickedViewWidth / 2 - bubbleMeasuredWidth / 2 + horizontalOffset
                // 设置指示器的x的理论值
                arrowLoc.x = x - curBubbleLayoutLoc.x + clickedViewWidth / 2 - bubbleLayoutTitleWidth / 2
                // 设置指示器的y的位置
                arrowLoc.y = bubbleLayoutHeight - bubbleLayoutTitleHeight + bubbleLayoutTitleMarginTop
                // Clamps the bubble to the screen edges and recomputes the arrow, so it still
                // points at the anchor center. Example: anchor x 10, width 40, bubble width 200
                // gives -70, which is clamped to 0; the arrow x becomes 10 + 20 - 5 = 25.
                if (curBubbleLayoutLoc.x <= 0) {
                    curBubbleLayoutLoc.x = 0
                    arrowLoc.x = x + clickedViewWidth / 2 - bubbleLayoutTitleWidth / 2
                } else if (curBubbleLayoutLoc.x + bubbleMeasuredWidth > screenWidth) {
                    curBubbleLayoutLoc.x = screenWidth - bubbleMeasuredWidth
                    arrowLoc.x =
                        x - curBubbleLayoutLoc.x + clickedViewWidth / 2 - bubbleLayoutTitleWidth / 2
                }


                verticalOffset = if (this.topOffset != 0) -topOffset else verticalOffset
                // 计算y的理论值
                curBubbleLayoutLoc.y = y - bubbleLayoutHeight + verticalOffset
                // With no FLAG_FULLSCREEN, the visible frame top is subtracted. Example: anchor y
                // 300, bubble height 120, frame top 60 give 300 - 120 - 60 = 120.
                if (isNotFullscreen(activity)) {
                    curBubbleLayoutLoc.y -= windowDisplayFrame.top
                }
                // A negative y means the bubble would pass the top edge, so it is placed below the
                // anchor using the bubble height less the center view height. The flag returned
                // with it makes the callers rotate the arrow.
                if (curBubbleLayoutLoc.y < 0) {
                    val top =
                        bubbleLayoutHeight - centerViewHeight
                    curBubbleLayoutLoc.y =
                        y + clickedViewHeight + bubbleLayoutTitleHeight - (top - bubbleLayoutTitleHeight) + horizontalOffset
                    if (isNotFullscreen(activity)) {
                        curBubbleLayoutLoc.y -= windowDisplayFrame.top
                    }
                    needRelayoutCenterView = true
                    arrowLoc.y = top - bubbleLayoutTitleHeight * 2 - bubbleLayoutTitleMarginTop * 2
                }
            }
        }
        return Triple(
            curBubbleLayoutLoc,
            arrowLoc,
            needRelayoutCenterView
        )
    }

    /**
     * Returns true unless a bubble exists and its measured size and the anchor's window location
     * all match the cached values; a missing anchor always counts as a change.
     */
    private fun hasPositionChanged(): Boolean {
        val location = clickedView?.getLocationInWindow()
        val newX = location?.x
        val newY = location?.y

        val hasChanged: Boolean =
            !(bubbleLayout != null && lastWidth == bubbleLayout?.measuredWidth
                    && bubbleLayout != null && lastHeight == bubbleLayout?.measuredHeight
                    && newX != null && lastX == newX
                    && newY != null && lastY == newY)
        // The cache is refreshed whether or not a change was found, so a second call with the same
        // geometry returns false.
        bubbleLayout?.let { lastWidth = it.measuredWidth }
        bubbleLayout?.let { lastHeight = it.measuredHeight }
        newX?.let { lastX = it }
        newY?.let { lastY = it }
        return hasChanged
    }

    /**
     * force skips the change check; the attach callback and the picture-in-picture return use it,
     * because the cached geometry may still match a window that was removed.
     */
    fun updatePosition(force: Boolean = false) {
        if (force || hasPositionChanged()) {
            if (clickedView == null) {
                return
            }
            val curBubbleLayout = bubbleLayout ?: return
            // Requires both the view's own attach state and the attached flag set by
            // onAttachedToWindow.
            val isAttached = curBubbleLayout.isAttachedToWindow && attached
            if (!isAttached) {
                // Marks the update for a 50 ms delayed retry once onAttachedToWindow fires.
                pendingUpdate = true
                LoggerHolder.log(
                    3,
                    LogTag.DEFAULT.name,
                    "view not attached to window , cannot update view layout!",
                    null,
                    "SimpleBubbleFloatingManager.kt",
                    "updateCenterViewPosition",
                    342
                )
                return
            }
            val computeResult = computePositions(clickedView!!, curBubbleLayout)
            val currentLayoutParams = createLayoutParams(computeResult.first.x, computeResult.first.y)
            windowManager?.updateViewLayout(curBubbleLayout, currentLayoutParams)
            // addCenterView adds the bubble INVISIBLE, so the first successful update here is what
            // reveals it.
            bubbleLayout?.let { ViewUtils.visible(it) }
            bubbleLayout?.setArrowX(computeResult.second.x)
            bubbleLayout?.setArrowY(computeResult.second.y)
            if (computeResult.third) {
                // rotateArrow is called on every update that reports a flip, not just once.
                bubbleLayout?.rotateArrow()
            }
        }
    }


    /**
     * Sets the bubble to GONE; the next updatePosition that runs its layout update sets it visible
     * again.
     */
    fun invalidateBubble() {
        bubbleLayout?.let { ViewUtils.gone(it) }
    }

    private fun attachListeners() {
        // Listeners are registered on the bubble itself, so they track the bubble window and stop
        // when detachListeners runs.
        bubbleLayout?.setOnWindowChangedListener(object : SimpleBubbleLayout.WindowChangedListener {
            override fun onAttachedToWindow() {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "BubbleLayout onAttachedToWindow",
                    null, "SimpleBubbleFloatingManager.kt", "onAttachedToWindow", 146)
                attached = true
                // A pending update means updatePosition ran before attachment; it is retried 50 ms
                // later instead of immediately.
                if (pendingUpdate) {
                    pendingUpdate = false
                    handler.postDelayed({
                        updatePosition(true)
                    }, 50)
                } else {
                    updatePosition(true)
                }
            }

            override fun onDetachedFromWindow() {
                // Dropping the listeners on detach stops layout and configuration events from
                // repositioning a removed window; the next show registers them again.
                detachListeners()
                LoggerHolder.log(6, LogTag.DEFAULT.name, "BubbleLayout onDetachedFromWindow",
                    null, "SimpleBubbleFloatingManager.kt", "onDetachedFromWindow", 160)
                attached = false
            }
        })
        if (globalLayoutListener == null) {
            globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                // A changed requestedOrientation means a rotation is under way, so the update
                // waits 100 ms for the new layout before measuring.
                if (orientation != activity.requestedOrientation) {
                    handler.postDelayed({
                        updatePosition()
                    }, 100)
                } else {
                    updatePosition()
                }
                orientation = activity.requestedOrientation
            }
        }
        // Removing before adding keeps a single registration when show runs more than once, such
        // as after leaving picture-in-picture.
        removeGlobalLayoutListener()
        addGlobalLayoutListener()
        bubbleLayout?.setOnConfigurationChangedListener(object :
            SimpleBubbleLayout.ConfigurationChangedListener {
            override fun onConfigurationChanged(newConfig: Configuration?) {
                // Repositions only while requestedOrientation is unchanged; a rotation request is
                // left to the delayed global-layout path.
                if (orientation == activity.requestedOrientation) {
                    updatePosition()
                }
            }
        })
        // Tapping the bubble dismisses it and notifies dismissListener.
        bubbleLayout?.setOnClickListener {
            dismissBubble(true)
        }

    }

    /**
     * A single Runnable instance lets removeCallbacks cancel exactly the auto-dismiss that show
     * posted.
     */
    private val dismissRunnable: Runnable = Runnable {
        dismissBubble(true)
    }

    private fun addGlobalLayoutListener() {
        if (globalLayoutListener != null) {
            val viewTreeObserver = bubbleLayout?.getViewTreeObserver()
            viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    private fun removeGlobalLayoutListener() {
        if (globalLayoutListener != null) {
            val viewTreeObserver = bubbleLayout?.getViewTreeObserver()
            viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    private fun detachListeners() {
        removeGlobalLayoutListener()
        bubbleLayout?.setOnConfigurationChangedListener(null)
        bubbleLayout?.setOnWindowChangedListener(null)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Only restores VISIBLE; it does not change the stacking order of windows.
     */
    fun bringBubbleToFront() {
        bubbleLayout?.let { ViewUtils.visible(it) }
    }

    /**
     * Registers the lifecycle observer at construction, so picture-in-picture and destroy handling
     * apply from the start until dismissBubble removes it.
     */
    init {
        this.activity = activity as AppCompatActivity
        setEnabled(true)
        statusBarHeight = getStatusBarHeight(this.activity)
        orientation = this.activity.requestedOrientation
        lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dismissBubble(false)
                // Clears every pending post, including delayed updates and the auto-dismiss, so
                // none run after destroy.
                handler.removeCallbacksAndMessages(null)
                this@SimpleBubbleFloatingManager.activity.getLifecycle().removeObserver(this)
            }

            override fun onPause(owner: LifecycleOwner) {
                adoptPipMode()
            }

            override fun onResume(owner: LifecycleOwner) {
                adoptPipMode()
            }

        }
        this.activity.getLifecycle().addObserver(lifecycleObserver!!)
    }

    /**
     * Before API N picture-in-picture cannot be detected and counts as off. The local value is
     * compared with the stored field, so only a real transition hides or shows the bubble.
     */
    private fun adoptPipMode() {
        var inPipMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode
        if (inPipMode != this.inPipMode) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "pip mode change current is $inPipMode",
                null,
                "SimpleBubbleFloatingManager.kt",
                "adoptPipMode",
                496
            )
            if (inPipMode) {
                hideBubble()
            } else {
                // show re-adds the content and window and, with autoDismiss on, restarts the
                // dismiss timer; the delayed forced update gives the resized activity time to lay
                // out.
                show()
                handler.postDelayed(
                    {
                        updatePosition(true)
                    }, 100
                )
            }
            this.inPipMode = inPipMode
        }
    }


    /**
     * Removes the window like dismissBubble but keeps the lifecycle observer and outside-touch
     * callback and does not notify, so leaving picture-in-picture can show the bubble again.
     */
    private fun hideBubble() {
        detachListeners()
        contentView?.let { bubbleLayout?.removeContentView(it) }
        if (bubbleLayout?.isAttachedToWindow == true && attached) {
            windowManager?.removeView(bubbleLayout)
        }
        handler.removeCallbacks(dismissRunnable)
    }

    /**
     * notify is false on destroy, so dismissListener only hears about dismissals by tap or
     * timeout.
     */
    fun dismissBubble(notify: Boolean) {
        detachListeners()
        contentView?.let { bubbleLayout?.removeContentView(it) }
        // removeView runs only when the window is both attached and flagged attached, so it is not
        // removed twice.
        if (bubbleLayout?.isAttachedToWindow == true && attached) {
            windowManager?.removeView(bubbleLayout)
        }
        if (notify) {
            dismissListener?.dismiss()
        }
        handler.removeCallbacks(dismissRunnable)
        // After this, lifecycle events no longer reach the manager, so a bubble shown again later
        // is not hidden for picture-in-picture or dismissed on destroy.
        lifecycleObserver?.let { activity.lifecycle.removeObserver(it) }
        outsideTouchCallback = null
    }

    /**
     * Needs showAt and setContentView first; without an anchor or content, addCenterView logs and
     * returns, leaving no window.
     */
    fun show() {
        initBubbleLayout()
        attachListeners()
        addCenterView()
        if (autoDismiss)
            handler.postDelayed(dismissRunnable, autoDismissDelay)
    }


    fun addCenterView() {
        if (bubbleLayout == null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "mBubbleLayout == null",
                null, "SimpleBubbleFloatingManager.kt", "addCenterView", 284)
            return
        }
        if (contentView == null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "mAddView == null",
                null, "SimpleBubbleFloatingManager.kt", "addCenterView", 288)
            return
        }
        if (clickedView == null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "mClickedView == null",
                null, "SimpleBubbleFloatingManager.kt", "addCenterView", 292)
            return
        }
        // The bubble stays invisible until the first attach-driven updatePosition, so it never
        // appears at an unadjusted spot.
        ViewUtils.invisible(bubbleLayout!!)
        val computeResult = computePositions(clickedView!!, bubbleLayout!!)
        val layoutParams = createLayoutParams(computeResult.first.x, computeResult.first.y)
        bubbleLayout?.setArrowX(computeResult.second.x)
        bubbleLayout?.setArrowY(computeResult.second.y)
        try {
            // If showAt was never called, windowManager is null and no window is added; errors
            // from addView are logged and ignored.
            windowManager?.addView(bubbleLayout, layoutParams)
        } catch (e: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name,
                "mWindowManager addView error:${e.message}",
                null, "SimpleBubbleFloatingManager.kt", "addCenterView", 305)
        }
        if (computeResult.third) {
            bubbleLayout?.rotateArrow()
        }
    }

    /**
     * Reads the default display metrics through the application context; computePositions uses
     * only the width, for edge clamping.
     */
    private fun getScreenSize(context: Context): IntArray {
        val wm = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val screenSize = IntArray(2)
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        screenSize[0] = outMetrics.widthPixels
        screenSize[1] = outMetrics.heightPixels
        return screenSize
    }

    /**
     * Returns the top of the decor view's visible frame, which is the status bar height when one
     * is shown.
     */
    private fun getStatusBarHeight(activity: AppCompatActivity): Int {
        val rectangle = Rect()
        val window = activity.window
        window.decorView.getWindowVisibleDisplayFrame(rectangle)
        return rectangle.top
    }

    private fun createLayoutParams(x: Int, y: Int): WindowManager.LayoutParams {
        return createDefaultLayoutParams().apply {
            this.x = x
            this.y = y
        }
    }


    /**
     * Calling this again after show repositions the bubble for the new anchor through
     * refreshLayout.
     */
    fun showAt(targetView: View): SimpleBubbleFloatingManager {
        this.clickedView = targetView
        this.windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        clickedView?.getLocationOnScreen(anchorLocation)
        refreshLayout()
        return this
    }

    fun isNotFullscreen(activity: AppCompatActivity): Boolean {
        return (activity.getWindow().getAttributes().flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0
    }

    fun setCenterView(centerView: View): SimpleBubbleFloatingManager {
        this.centerView = centerView
        return this
    }

    fun setContentView(contentView: View): SimpleBubbleFloatingManager {
        this.contentView = contentView
        return this
    }

    fun setPosition(position: Position): SimpleBubbleFloatingManager {
        this.position = position
        return this
    }


    fun setDismissListener(dismissListener: DismissListener): SimpleBubbleFloatingManager {
        this.dismissListener = dismissListener
        return this
    }

    /**
     * If the bubble already exists, the callback is set on it directly and replaces the forwarding
     * lambda; otherwise initBubbleLayout installs forwarding later.
     */
    fun setOutsideTouchCallback(callback: (() -> Unit)?): SimpleBubbleFloatingManager {
        this.outsideTouchCallback = callback
        bubbleLayout?.setOutsideTouchable(callback)
        return this
    }

    /**
     * Called only from dismissBubble(true), which runs on a tap on the bubble or the auto-dismiss
     * timeout.
     */
    interface DismissListener {

        fun dismiss()
    }

    private val anchorLocation = IntArray(2)

    enum class Position {
        TOP
    }


}
