/*
 * Hosts a native view tree inside an Android ViewGroup: it creates a native root handle, forwards
 * touch, hover, scroll, key, focus, configuration, window insets, lifecycle state and screen
 * position to native code, and applies the layer operations native code sends back to a LayerTree
 * that dispatchDraw paints. A frame is requested through scheduleFrame or scheduleInvalidate, runs
 * in the Choreographer callback doFrame, and posts the native post-frame step to the front of the
 * main queue. inflateView or inflateNavigator must run exactly once before native calls take
 * effect, because every forwarding path is skipped while the handle is zero. dispose reverses the
 * setup. Embedded Android child views are placed from rectangles stored by setChildRect.
 */
package com.tencent.wemeet.nxui

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Size
import android.view.Choreographer
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStructure
import android.view.ViewTreeObserver
import android.view.WindowInsets

import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import app.ui.OwnerLifecycleObserver
import app.ui.children
import app.ui.spToPixels
import app.keymap.KeyEventMapper
import accessibility.SemanticsAccessibilityDelegate
import com.tencent.wemeet.nxui.internal.text.TextInputService
import com.tencent.wemeet.nxui.layout.LayerTree
import com.tencent.wemeet.nxui.layout.getLayerId
import com.tencent.wemeet.nxui.layout.SizeConstraints
import com.tencent.wemeet.nxui.render.LayerData
import com.tencent.wemeet.nxui.render.LayerNode
import com.tencent.wemeet.nxui.render.LayerProperties
import render.NativeElementList
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.reference.GlobalViewRefTable
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import geometry.PointPacker

import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.roundToInt

open class NXViewRoot @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NXLayoutContainer(context, attrs),
    Choreographer.FrameCallback,
    ViewTreeObserver.OnScrollChangedListener,
    ViewTreeObserver.OnTouchModeChangeListener,
    ViewTreeObserver.OnPreDrawListener {

    /**
     * Handle of the native root; zero means not yet created or already disposed. It is assigned
     * only in initNativeView and reset in dispose, and the forwarding methods check it before
     * calling native code.
     */
    internal var nativeView: Long = 0
        private set
    internal var layerTree: LayerTree? = null
    /**
     * The first read registers this view in GlobalViewRefTable; initNativeView reads it to create
     * the native root, and dispose removes the registration.
     */
    private val refLazy: Lazy<Long> = lazy {
        GlobalViewRefTable.addRef(this)
    }
    internal val ref: Long
        get() = refLazy.value
    private val nxView = NXView(context, this, VisibilityPropertyBindings(this))

    /**
     * Filled in place by onResolveSizeConstraints on every measure; onMeasure copies it first so
     * it can tell whether the constraints changed.
     */
    private val constraints = SizeConstraints(0.0, 0.0, 0.0, 0.0)

    /**
     * inFrame is true only while doFrame runs, so scheduleInvalidate during a frame sets the flag
     * without posting another callback; the two request flags stop repeated requests from posting
     * duplicate callbacks.
     */
    private var inFrame = false
    private var frameRequested = false
    private var invalidateRequested = false

    private var treeObserverRef: WeakReference<ViewTreeObserver>? = null

    internal val accessibilityDelegate = SemanticsAccessibilityDelegate(this)

    /**
     * Keys are weak, so views that are dropped elsewhere lose their rectangle. Every rectangle,
     * nested or not, is kept in one coordinate space, which layoutChildRects converts to each
     * parent's frame.
     */
    private val childRects = WeakHashMap<View, Rect>()

    /**
     * A copy-on-write list lets a callback add or remove callbacks while dispose is iterating over
     * them.
     */
    private val lifecycleCallbacks = CopyOnWriteArrayList<LifecycleCallback>()

    /**
     * Starts as consumed insets so initNativeView has something to send before the first
     * onApplyWindowInsets replaces it.
     */
    private var windowInsets: WindowInsets? = WindowInsetsCompat.CONSUMED.toWindowInsets()

    /**
     * When set, updateLayerData stores data without invalidating; other update paths ignore it.
     */
    internal var deferInvalidate = false

    /**
     * The callback returns 0 while no native root exists; otherwise the native dispatch result is
     * returned to the processor.
     */
    private val pointerProcessor = NXPointerInputProcessor(this) { pointerEvent ->
        if (nativeView == 0L)
            0
        else
            nativeDispatchPointerEvent(nativeView, pointerEvent.nativePtr())
    }

    private var viewName = ""

    /**
     * Shared buffer, refreshed by refreshLocationOnScreen and syncLocationOnScreen.
     */
    internal var locationInScreenCache: IntArray = intArrayOf(0, 0)

    /**
     * Starts at Int.MIN_VALUE, so the first sync after creation always differs and sends the
     * offset to native code.
     */
    private var previousLocationOnScreen = intArrayOf(Int.MIN_VALUE, Int.MIN_VALUE)

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Replaceable hook that turns measure specs into min and max bounds. Defaults: EXACTLY 300
     * gives 300..300; AT_MOST 500 with a suggested minimum of 0 gives 0..500; UNSPECIFIED gives
     * minimum..Int.MAX_VALUE.
     */
    var onResolveSizeConstraints: (NXViewRoot.(SizeConstraints, Int, Int) -> Unit) = { c, w, h ->
        val wRange = this@NXViewRoot.measureRange(w, suggestedMinimumWidth)
        val hRange = this@NXViewRoot.measureRange(h, suggestedMinimumHeight)
        c.minWidth = wRange.first.toDouble()
        c.maxWidth = wRange.last.toDouble()
        c.minHeight = hRange.first.toDouble()
        c.maxHeight = hRange.last.toDouble()
    }

    /**
     * Gives the allowed size range for one axis: both ends are the spec size for EXACTLY, the
     * upper end is the spec size for AT_MOST, and any other mode has no upper limit.
     */
    private fun measureRange(measureSpec: Int, minSize: Int): IntRange {
        return when (MeasureSpec.getMode(measureSpec)) {
            MeasureSpec.EXACTLY -> {
                MeasureSpec.getSize(measureSpec).let { IntRange(it, it) }
            }
            MeasureSpec.AT_MOST -> {
                IntRange(minSize, MeasureSpec.getSize(measureSpec))
            }
            else -> {
                IntRange(minSize, Int.MAX_VALUE)
            }
        }
    }

    /**
     * Being final, the call made from init always reaches this implementation rather than a
     * subclass override.
     */
    final override fun setWillNotDraw(willNotDraw: Boolean) {
        super.setWillNotDraw(willNotDraw)
    }

    /**
     * Order matters: the name is set, the native root is created (check throws if one already
     * exists, so a second inflate fails), and only then does the runtime inflate content into it.
     */
    fun inflateView(name: String, params: Variant = Variant.NULLPTR) {
        setViewName(name)
        initNativeView()
        NXRuntime.inflateNXViewForName(this, name, params)
    }

    /**
     * Each hit test packs the point with PointPacker, passes it to one of the pointer processor's
     * conversions, and returns the packed Long result.
     */
    fun hitTestLayer(x: Float, y: Float): Long {
        return pointerProcessor.toScreen(PointPacker.of(x, y))
    }

    fun hitTestSemantic(x: Float, y: Float): Long {
        return pointerProcessor.toLocalPoint(PointPacker.of(x, y))
    }

    fun hitTestPoint(x: Float, y: Float): Long {
        return pointerProcessor.toLocal(PointPacker.of(x, y))
    }

    fun hitTestBounds(x: Float, y: Float): Long {
        return pointerProcessor.toLocalNoOffset(PointPacker.of(x, y))
    }

    /**
     * This only works for the event the processor currently holds, and only when its id matches.
     * The event is shifted temporarily so its location equals (x, y). For example, an event at
     * (100, 50) with x=20 and y=10 gives dx=80 and dy=40, is shifted to (20, 10) for dispatch, and
     * is then shifted back.
     */
    fun dispatchTouchToView(view: View, motionEventId: Long, x: Float, y: Float): Boolean {
        val event = pointerProcessor.lastEvent ?: return false
        if (pointerProcessor.lastEventId.toLong() != motionEventId)
            return false
        val dx = event.x - x
        val dy = event.y - y
        event.offsetLocation(-dx, -dy)
        val r = view.dispatchTouchEvent(event)
        event.offsetLocation(dx, dy)
        return r
    }

    fun notifyAccessibilityChanged() {
        accessibilityDelegate.invalidateCache()
    }

    /**
     * Right and bottom are computed from the rounded origin plus the rounded extent, which keeps
     * the size stable. For example, left 10.5 and right 20.4 give left 11 and width round(9.9)=10,
     * so right is 21; rounding right directly would give 20 and a width of 9.
     */
    fun setChildRect(view: View, left: Double, top: Double, right: Double, bottom: Double) {
        val rect = Rect(
            left.roundToInt(),
            top.roundToInt(),
            left.roundToInt() + (right - left).roundToInt(),
            top.roundToInt() + (bottom - top).roundToInt()
        )
        childRects[view] = rect
    }

    /**
     * Positions the view relative to its parent by subtracting the parent's stored origin, then
     * recurses with this view's origin. Views without a stored rectangle, and their subtrees, are
     * left alone.
     */
    private fun layoutChildRects(view: View, adjustLeft: Int, adjustTop: Int) {
        val rect = childRects[view] ?: return
        view.layout(
            rect.left - adjustLeft,
            rect.top - adjustTop,
            rect.right - adjustLeft,
            rect.bottom - adjustTop
        )
        if (view is ViewGroup) {
            view.children().forEach {
                layoutChildRects(it, rect.left, rect.top)
            }
        }
    }

    fun refreshLocationOnScreen() {
        getLocationOnScreen(locationInScreenCache)
    }

    fun addLifecycleCallback(callback: LifecycleCallback) {
        lifecycleCallbacks.add(callback)
    }

    fun removeLifecycleCallback(callback: LifecycleCallback) {
        lifecycleCallbacks.remove(callback)
    }

    /**
     * Posts at most one Choreographer callback until doFrame clears the flag.
     */
    fun scheduleFrame() {
        if (frameRequested) return
        frameRequested = true
        Choreographer.getInstance().postFrameCallback(this)
    }

    /**
     * A request made while nativeDoFrame is running is picked up later in the same doFrame,
     * because the invalidate flag is checked after the native frame call.
     */
    fun scheduleInvalidate() {
        if (invalidateRequested) return
        invalidateRequested = true
        if (!inFrame) {
            Choreographer.getInstance().postFrameCallback(this)
        }
    }

    /**
     * Nothing runs once the handle is zero. The native frame runs first, then the post-frame step
     * is queued.
     */
    override fun doFrame(frameTimeNanos: Long) {
        val handle = nativeView
        if (handle == 0L) return
        inFrame = true
        if (frameRequested) {
            frameRequested = false
            nativeDoFrame(handle)
        }
        if (invalidateRequested) {
            invalidateRequested = false
            // the native post-frame runs ahead of other queued main thread work
            mainHandler.postAtFrontOfQueue {
                // The handle is read again because dispose may run before the queued work does;
                // dispose also removes pending main-handler posts.
                val current = nativeView
                if (current != 0L) {
                    nativePostFrame(current)
                }
            }
        }
        inFrame = false
    }

    /**
     * The name always becomes viewName, but it is used as contentDescription only after the
     * runtime is initialized.
     */
    private fun setViewName(name: String) {
        viewName = name
        if (NXRuntime.isInitialized)
            contentDescription = name
    }

    /**
     * Configuration, insets and lifecycle state may have arrived while the handle was zero and
     * been dropped, so they are pushed again right after creation.
     */
    private fun initNativeView() {
        check(nativeView == 0L)
        nativeView = NXRuntime.createNativeViewRoot(ref)
        nxView.bindNativePtr(nativeView)

        val configuration = context.resources.configuration
        updateConfiguration(configuration)
        windowInsets?.let { dispatchInsets(it) }

        // The native side receives the Lifecycle.State ordinal, the same encoding
        // onLifecycleStateEvent uses.
        lifecycle?.currentState?.also {
            nativeUpdateLifecycleState(nativeView, it.ordinal)
        }
        descendantFocusability = FOCUS_BEFORE_DESCENDANTS
    }

    /**
     * If the context is not of that type, the previous view name is kept and inflation still
     * proceeds.
     */
    fun inflateNavigator(navigatorContext: Variant) {
        // a map type context carries the scheme used as the view name
        navigatorContext.takeIf { it.type() == 7 }
            ?.asMap()
            ?.let {
                setViewName(it.getString("scheme"))
            }
        initNativeView()
        NXRuntime.inflateNXViewFromNavigatorContext(this, navigatorContext)
    }

    /**
     * Throws IllegalStateException when no tree is attached; the layer helpers below go through
     * this, so layer operations fail fast without a tree.
     */
    fun requireLayerTree(): LayerTree {
        return layerTree ?: error("no layer tree attached: $this")
    }

    @JvmName("layerTreeOrNull")
    internal fun getLayerTree(): LayerTree? {
        return layerTree
    }

    @JvmName("attachLayerTree")
    internal fun setLayerTree(tree: LayerTree?) {
        this.layerTree = tree
    }

    private fun addLayerChild(parent: LayerNode, node: LayerNode, index: Int) {
        return requireLayerTree().addChild(parent, index, node)
    }

    private fun removeLayerNode(layerId: Long, recursive: Boolean): LayerNode {
        return requireLayerTree().removeLayerNode(layerId, recursive)
    }

    private fun moveLayerChild(parent: LayerNode, index: Int, targetIndex: Int) {
        return requireLayerTree().moveChild(parent, index, targetIndex)
    }

    /**
     * The tree's return code selects the redraw: 1 invalidates this view, 2 uses requestRedraw,
     * and any other value leaves the view as it is.
     */
    fun updateLayerProperties(layerId: Long, properties: LayerProperties) {
        when (requireLayerTree().updateNodeProperties(layerId, properties)) {
            1 -> {
                invalidate()
            }
            2 -> {
                requestRedraw()
            }
            else -> {}
        }
    }

    /**
     * From API 26 the parent is told through onDescendantInvalidated, and nothing happens if there
     * is no parent; earlier versions fall back to invalidate.
     */
    private fun requestRedraw() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            parent?.onDescendantInvalidated(this, this)
        } else {
            invalidate()
        }
    }

    fun updateLayerData(layerId: Long, data: LayerData) {
        requireLayerTree().updateLayerData(layerId, data)
        if (!deferInvalidate)
            invalidate()
    }

    /**
     * Operations are applied in list order and dispatched on direction: 1 builds a subtree and
     * inserts it, with position -1 meaning append (for a parent with 3 children it goes to index
     * 3); 2 removes a node, recursively when isBold is set; 3 moves a child; 4 sets hidden; 5
     * removes a layer. Unknown codes are ignored. Layout and invalidation are requested once,
     * after the whole batch.
     */
    fun applyLayerOperations(layerTreeOperations: NativeElementList) {
        val total = layerTreeOperations.count
        for (i in 0 until total) {
            val op = layerTreeOperations.getItem(i)
            when (op.direction) {
                1 -> {
                    val tree = requireLayerTree()
                    val parent = tree.getLayer(op.spanLength)
                    val position = op.mode
                    val node = tree.buildSubTree(op.stroke, parent)
                    addLayerChild(parent, node, if (position == -1) parent.children.size else position)
                }
                2 -> {
                    removeLayerNode(op.extent, op.isBold)
                }
                3 -> {
                    val parent = requireLayerTree().getLayer(op.baseline)
                    val srcIndex = op.flagsValue
                    val targetIndex = op.alignment
                    moveLayerChild(parent, srcIndex, targetIndex)
                }
                4 -> {
                    val layerId = op.endOffset
                    val layer = requireLayerTree().getLayer(layerId)
                    layer.setHidden(op.isEnabled)
                }
                5 -> {
                    val layerId = op.startOffset
                    requireLayerTree().removeLayer(layerId)
                }
            }
        }
        requestLayout()
        invalidate()
    }

    /**
     * A zero result from native code maps to Variant.NULLPTR; otherwise the pointer is wrapped
     * with Variant.fromNative(it, true).
     */
    internal fun getSemanticsTree(): Variant {
        return nativeGetSemanticsTree(nativeView)
            .takeIf { it != 0L }
            ?.let { Variant.fromNative(it, true) }
            ?: Variant.NULLPTR
    }

    /**
     * Each event is mapped to the state that follows it (ON_STOP leaves CREATED, ON_PAUSE leaves
     * STARTED). ON_DESTROY and ON_ANY are not forwarded; native teardown happens in dispose.
     */
    private fun onLifecycleStateEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (nativeView == 0L) return
        val state = when (event) {
            Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_STOP -> Lifecycle.State.CREATED
            Lifecycle.Event.ON_START, Lifecycle.Event.ON_PAUSE -> Lifecycle.State.STARTED
            Lifecycle.Event.ON_RESUME -> Lifecycle.State.RESUMED
            Lifecycle.Event.ON_DESTROY -> return
            Lifecycle.Event.ON_ANY -> return
        }
        nativeUpdateLifecycleState(nativeView, state.ordinal)
    }

    /**
     * super.dispatchDraw is not called, so the output comes from the layer tree's root node. The
     * canvas is saved and restored around that draw, and drawing is true only during it.
     */
    override fun dispatchDraw(canvas: Canvas) {
        this.drawing = true
        layerTree?.rootNode?.let {
            canvas.save()
            it.draw(canvas)
            canvas.restore()
        }
        this.drawing = false
    }
    internal var drawing = false
        private set
    override fun requestLayout() {
        super.requestLayout()
    }

    /**
     * Below API 26, the layer tree root is refreshed whenever the window stops being visible.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility != VISIBLE && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            layerTree?.refreshRoot()
        }
    }

    /**
     * Configuration is pushed again because it may have changed while detached. Listeners are
     * first removed from a previous, still-alive observer so they are not registered twice, then
     * added to the current observer. Layers are committed last.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val configuration = context.resources.configuration
        updateConfiguration(configuration)

        treeObserverRef?.get()?.takeIf { it.isAlive }?.let {
            it.removeOnScrollChangedListener(this)
            it.removeOnPreDrawListener(this)
        }
        viewTreeObserver.let {
            it.addOnScrollChangedListener(this)
            it.addOnTouchModeChangeListener(this)
            it.addOnPreDrawListener(this)
            treeObserverRef = WeakReference(it)
        }

        layerTree?.commitLayers()
    }

    /**
     * Clears all three listeners from the observer saved at attach time and drops the reference.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        treeObserverRef?.get()?.removeOnScrollChangedListener(this)
        treeObserverRef?.get()?.removeOnTouchModeChangeListener(this)
        treeObserverRef?.get()?.removeOnPreDrawListener(this)
        treeObserverRef = null
    }

    /**
     * All touch events go to the pointer processor instead of the ViewGroup dispatch, so its
     * result decides consumption.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return pointerProcessor.handleTouchEvent(ev)
    }

    override fun dispatchHoverEvent(event: MotionEvent): Boolean {
        return pointerProcessor.handleHoverEvent(event)
    }

    /**
     * Only ACTION_SCROLL goes to the processor; other generic motion uses the normal dispatch.
     */
    override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
        return if (event.actionMasked == MotionEvent.ACTION_SCROLL)
            pointerProcessor.handleGenericMotion(event)
        else super.dispatchGenericMotionEvent(event)
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    /**
     * Set only for the duration of the native key dispatch, so dispatchKeyEventToTarget can reach
     * the event only when native code calls it synchronously from inside that dispatch.
     */
    private var pendingKeyEvent: KeyEvent? = null
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val handle = nativeView
        // Without a native root, keys use the standard ViewGroup dispatch.
        if (handle == 0L) return super.dispatchKeyEvent(event)
        pendingKeyEvent = event
        val r = nativeDispatchKeyEvent(handle, KeyEventMapper.toVariant(event))
        pendingKeyEvent = null
        return r
    }
    fun dispatchKeyEventToTarget(target: View): Boolean {
        val event = pendingKeyEvent
        if (event == null) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "must call in the  scope of  NXViewRoot's dispatchKeyEvent",
                null, "NXViewRoot.kt", "dispatchKeyEventToTarget", 632
            )
            return false
        }
        // When the target is this view, super is used, because calling dispatchKeyEvent on this
        // view would re-enter the native dispatch.
        return if (target == this) super.dispatchKeyEvent(event)
        else target.dispatchKeyEvent(event)
    }

    override fun onTouchModeChanged(isInTouchMode: Boolean) {
        val handle = nativeView
        if (handle == 0L) return
        nativeOnInputModeChanged(handle, isInTouchMode)
    }

    /**
     * The layout bounds passed in are ignored. Direct children are placed from their stored
     * rectangles, shifted right and down by the padding through the negative adjustment.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        children().forEach {
            layoutChildRects(it, -paddingLeft, -paddingTop)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measured size includes padding, while size does not, so padding is taken off the
        // previous size before the two are compared.
        val oldConstrains = constraints.copy()
        // For example, a measured width of 120 with 10 padding on each side gives a previous width
        // of 100.
        val oldSize = Size(measuredWidth - paddingLeft - paddingRight, measuredHeight - paddingTop - paddingBottom)
        // The hook rewrites constraints in place; the native view then measures against them, and
        // padding is added back for the measured dimension.
        onResolveSizeConstraints(this, constraints, widthMeasureSpec, heightMeasureSpec)
        val size = nxView.measureSize(constraints)
        setMeasuredDimension(size.width + paddingLeft + paddingRight, size.height + paddingTop + paddingBottom)
        // The log is written only when the size or the constraints changed since the previous
        // measure.
        if (size != oldSize || constraints != oldConstrains) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "constraints = $constraints, size = $size, width" +
                    "${MeasureSpec.toString(widthMeasureSpec)}, height" +
                    "${MeasureSpec.toString(heightMeasureSpec)} ($viewName $this)",
                null, "NXViewRoot.kt", "onMeasure", 240
            )
        }
        children().forEach {}
    }

    /**
     * Runs on every pre-draw and scroll change, but native code is called only when the screen
     * position actually moved.
     */
    private fun syncLocationOnScreen() {
        if (nativeView == 0L) return
        getLocationOnScreen(locationInScreenCache)
        if (previousLocationOnScreen[0] != locationInScreenCache[0] || previousLocationOnScreen[1] != locationInScreenCache[1]) {
            previousLocationOnScreen[0] = locationInScreenCache[0]
            previousLocationOnScreen[1] = locationInScreenCache[1]
            nativeUpdateScreenOffset(nativeView, locationInScreenCache[0], locationInScreenCache[1])
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (nativeView != 0L) {
            nativeFocusChanged(nativeView, gainFocus)
        } else
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "nativeView is zero,maybe it has not be created",
                null, "NXViewRoot.kt", "onFocusChanged", 152
            )
    }

    /**
     * Sends density, the factor returned by spToPixels, the locale tags and the orientation
     * together, and logs them first.
     */
    private fun updateConfiguration(configuration: Configuration) {
        if (nativeView == 0L) return
        val metrics = context.resources.displayMetrics
        val density = metrics.density.toDouble()
        val fontScale: Double = metrics.spToPixels().toDouble()
        val locales = configuration.getLanguageTags()
        val orientation = configuration.orientation
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "density = $density, fontScale = $fontScale, locales = ${locales.contentToString()}, orientation = $orientation",
            null, "NXViewRoot.kt", "updateConfiguration", 556
        )
        nativeUpdateConfiguration(nativeView, density, fontScale, locales, orientation)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (nativeView == 0L) return
        updateConfiguration(newConfig)
    }

    /**
     * Returning true lets drawing proceed; the listener is used only to keep the screen offset
     * current.
     */
    override fun onPreDraw(): Boolean {
        syncLocationOnScreen()
        return true
    }

    override fun onScrollChanged() {
        syncLocationOnScreen()
    }

    override fun invalidate() {
        super.invalidate()
    }

    /**
     * Pixel insets are divided by display density before they are sent; for example, a 72 px top
     * inset at density 3.0 becomes 24.0. Each inset type is stored under its type bit as a Long
     * key, and types reported visible are added to the visible list.
     */
    private fun dispatchInsets(androidWindowInsets: WindowInsets) {
        if (nativeView == 0L) return
        val density = context.resources.displayMetrics.density.toDouble()
        val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(androidWindowInsets, this)
        val insets = Variant.newMap()
        val visibleInsets = Variant.newList()
        val types = listOf(
            WindowInsetsCompat.Type.statusBars(), WindowInsetsCompat.Type.navigationBars(), WindowInsetsCompat.Type.captionBar(),
            WindowInsetsCompat.Type.ime(), WindowInsetsCompat.Type.systemGestures(), WindowInsetsCompat.Type.mandatorySystemGestures(),
            WindowInsetsCompat.Type.tappableElement(), WindowInsetsCompat.Type.displayCutout()
        )
        // one map is refilled for every type
        val typeInsets = Variant.ofMap("left" to 0.0, "top" to 0.0, "right" to 0.0, "bottom" to 0.0)
        types.forEach { type ->
            insetsCompat.getInsets(type).let { ins ->
                typeInsets["left"] = ins.left / density
                typeInsets["top"] = ins.top / density
                typeInsets["right"] = ins.right / density
                typeInsets["bottom"] = ins.bottom / density
            }
            insets[type.toLong()] = typeInsets.variant
            if (insetsCompat.isVisible(type))
                visibleInsets.add(type)
        }
        Variant.ofMap(
            "insets" to insets,
            "visible_insets" to visibleInsets
        ).also {
            nativeUpdateWindowInsets(nativeView, it.nativePtr())
        }
    }

    /**
     * The insets are kept so initNativeView can send them if the native root does not exist yet;
     * the result is whatever super returns.
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        windowInsets = insets
        dispatchInsets(insets)

        return super.onApplyWindowInsets(insets)
    }

    private var lifecycle: Lifecycle? = null

    internal val textInputService = TextInputService(this)

    private val lifecycleObserver = object : OwnerLifecycleObserver {
        override fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
            onLifecycleStateEvent(owner, event)
        }
    }

    /**
     * Drawing is enabled so dispatchDraw runs, and the view is made focusable, including in touch
     * mode. The context chain is unwrapped until a LifecycleOwner is found or a wrapper is its own
     * base, and the observer is attached to that owner's lifecycle. Child clipping is turned off.
     */
    init {
        setWillNotDraw(false)
        isFocusable = true
        isFocusableInTouchMode = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            defaultFocusHighlightEnabled = false
            focusable = FOCUSABLE
        }
        var ctx = context
        while (ctx !is LifecycleOwner && ctx is ContextWrapper && ctx != ctx.baseContext) {
            ctx = ctx.baseContext
        }
        (ctx as? LifecycleOwner)?.lifecycle?.also {
            this.lifecycle = it
            it.addObserver(lifecycleObserver)
        }

        clipChildren = false
    }

    /**
     * Returns at once when the handle is zero, so a second call does nothing. Teardown order:
     * callbacks, lifecycle observer, layers, native root, pending main-handler posts (including a
     * queued post-frame step), native view binding, global reference, then the handle is zeroed.
     */
    fun dispose() {
        if (nativeView == 0L) return

        lifecycleCallbacks.forEach {
            it.onDestroy()
        }

        lifecycle?.removeObserver(lifecycleObserver)
        lifecycle = null

        layerTree?.releaseAll()
        nativeDestroyViewRoot(nativeView)
        mainHandler.removeCallbacksAndMessages(null)
        nxView.release()
        GlobalViewRefTable.removeRef(this)
        nativeView = 0
    }

    /**
     * The handle is checked when posting and again inside dispose, so repeated calls still tear
     * down only once.
     */
    fun disposeLater() {
        if (nativeView == 0L) return

        NXRuntime.mainHandler.post {
            dispose()
        }
    }

    fun interface LifecycleCallback {
        fun onDestroy()
    }
    /**
     * Left empty so no view structure is supplied for this view.
     */
    override fun dispatchProvideStructure(structure: ViewStructure) {
        //disable system ui's access to view structure
    }
    /**
     * Walks up from the view to the first ancestor that has a layer id and invalidates that layer;
     * the walk stops at this root or when a parent is not a View.
     */
    fun invalidateLayerOf(view: View) {
        val tree = layerTree ?: return
        var v: View? = view
        while (v != this && v != null) {
            val layerId = v.getLayerId()
            if (layerId != null) {
                tree.getLayer(layerId).invalidate()
                break
            } else {
                v = v.parent as? View
            }
        }
    }

    /**
     * Every native entry point takes the root handle as its first argument; callers check that it
     * is nonzero, except getSemanticsTree.
     */
    companion object {
        @JvmStatic
        private external fun nativeDestroyViewRoot(nativeView: Long)

        @JvmStatic
        private external fun nativeDoFrame(nativeView: Long)

        @JvmStatic
        private external fun nativePostFrame(nativeView: Long)

        @JvmStatic
        private external fun nativeUpdateConfiguration(nativeView: Long, density: Double, fontScale: Double, locales: Array<String>, orientation: Int)

        @JvmStatic
        private external fun nativeUpdateScreenOffset(nativeView: Long, x: Int, y: Int)

        @JvmStatic
        private external fun nativeUpdateWindowInsets(nativeView: Long, ptr: Long)

        @JvmStatic
        private external fun nativeFocusChanged(nativeView: Long, gainFocus: Boolean)

        @JvmStatic
        private external fun nativeUpdateLifecycleState(nativeView: Long, ordinal: Int)

        @JvmStatic
        private external fun nativeGetSemanticsTree(nativeView: Long): Long

        @JvmStatic
        private external fun nativeOnInputModeChanged(nativeView: Long, value: Boolean)

        @JvmStatic
        private external fun nativeDispatchKeyEvent(nativeView: Long, event: Variant): Boolean

        @JvmStatic
        private external fun nativeDispatchPointerEvent(nativeView: Long, ptr: Long): Int
    }
}
