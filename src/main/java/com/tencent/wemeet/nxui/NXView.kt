/*
 * Connects an Android View to a native UI node identified by a Long pointer, and serves as the JNI
 * entry point the native side uses to drive that view. Native code finds an instance through
 * NXRuntime.getViewFromRef. It then calls the companion functions to set properties, measure,
 * place, reorder or hide children, push layer data to an NXViewRoot, move focus and capture
 * pixels. Calls back into native go through nativePtr, which bindNativePtr sets once and release
 * clears. Native calls made while nativePtr is zero are skipped after ensureValid logs them.
 * Property changes and events go to the NXContainerView bindings, except the two semantics keys,
 * which this class keeps and reads when the view attaches to a window.
 */
package com.tencent.wemeet.nxui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.Size
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import render.NativeElementList
import render.NativeLayout
import render.NativeRenderNodeList
import render.NativeRenderTree
import render.RenderSegments
import render.RenderStroke
import com.tencent.wemeet.nxui.layout.LayerTree
import com.tencent.wemeet.nxui.layout.MeasuredSize
import com.tencent.wemeet.nxui.layout.SizeConstraints
import com.tencent.wemeet.nxui.layout.heightRange
import com.tencent.wemeet.nxui.layout.toVariant
import com.tencent.wemeet.nxui.layout.widthRange
import com.tencent.wemeet.nxui.render.LayerData
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.nio.ByteBuffer
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import view.pool.NXLayoutHost

open class NXView<V : android.view.View>(
        context: Context, val view: V, private val bindings: NXContainerView
) : NXContainerView.EventDispatcher, View.OnAttachStateChangeListener,
        View.OnFocusChangeListener {

    /**
     * Returns true when the key was consumed here, so setProperty does not forward it to the
     * bindings. Any other key, including an unknown one, returns false.
     */
    private fun handleSpecialProperty(key: String, value: Variant): Boolean {
        if (key == "semantics_id") {
            semanticsId = value.asInt()
            return true
        }
        if (key == "native_semantics_node") {
            hasNativeSemanticsNode = value.asBoolean()
            return true
        }
        return false
    }

    /**
     * Returning false from accept makes measureWithConstraints drop the callback after that pass.
     * Returning true keeps it for the next measurement.
     */
    interface MeasureCallback {
        fun accept(constraints: SizeConstraints, width: Double, height: Double): Boolean
    }

    var semanticsId = 0
        private set

    private var hasNativeSemanticsNode = false

    /**
     * The scope runs on the main dispatcher with immediate dispatch. release cancels it, which
     * also makes the Job's isActive read false in ensureValid's log.
     */
    val scope = CoroutineScope(Dispatchers.Main.immediate)

    /**
     * Set at the start of every measureWithConstraints pass and exposed through constraints. It
     * stays null until the first pass.
     */
    private var lastConstraints: SizeConstraints? = null

    private val callbacks = ArrayList<MeasureCallback>()

    /**
     * Cached NXViewRoot, filled lazily by the root getter or on attach, and cleared on detach so a
     * stale root is never reused.
     */
    private var attachedRoot: NXViewRoot? = null

    init {
        NXContext.attach(view, this, context)
    }

    /**
     * Binding may happen only once per instance. A second call while a pointer is still set fails
     * the check with IllegalStateException, but after release it is allowed again.
     */
    fun bindNativePtr(nativePtr: Long) {
        check(this.nativePtr == 0L) {
            "nativePtr is not null, it is ${this.nativePtr}, new nativePtr is $nativePtr"
        }
        this.nativePtr = nativePtr

        // The attach listener only reports future attaches, so a view that is already in a window
        // is registered by hand. The pointer is assigned first so that registration sees a bound
        // view.
        if (view.isAttachedToWindow) {
            onViewAttachedToWindow(view)
        }
        view.addOnAttachStateChangeListener(this)
        view.onFocusChangeListener = this
    }

    fun getOrCreateChild(index: Int, creator: (View) -> NXView<*>) =
        bindings.createChild(index, creator)

    /**
     * True while measureWithConstraints runs, so that requestLayoutIfValid does not start a native
     * content update from inside the native measure callback.
     */
    private var measuring = false

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewType: String

    val constraints get() = lastConstraints
    /**
     * When the cache is empty, the getter asks view.getViewRoot() and keeps a non-null answer
     * until the view detaches.
     */
    val root: NXViewRoot?
        get() {
            if (attachedRoot == null) {
                attachedRoot = view.getViewRoot()
            }
            return attachedRoot
        }

    /**
     * The pointer is zeroed first, so any dispatch, measure or content update reaching this
     * instance afterwards returns early instead of calling native code.
     */
    fun release() {
        nativePtr = 0L
        bindings.onDetach()
        scope.cancel()

        NXContext.detach(view)
        ViewCompat.setAccessibilityDelegate(view, null)

        view.removeOnAttachStateChangeListener(this)
        view.onFocusChangeListener = null
    }

    /**
     * Logs the view, its window attachment and whether the coroutine scope is still active, which
     * helps show whether the call came after release.
     */
    private fun ensureValid(): Boolean {
        if (nativePtr == 0L) {
            val alive = scope.coroutineContext[Job]
            LoggerHolder.log(
                1, LogTag.DEFAULT.name,
                "view is already detached: view = $view, attached = ${view.isAttachedToWindow}, active = ${alive?.isActive}",
                null, "NXView.kt", "ensureValid", 352
            )
            return false
        }
        return true
    }

    /**
     * Asks the native node for its size under the given constraints and rounds each dimension to
     * whole pixels, for example 10.5 × 20.4 becomes 11 × 20. A released view yields 0 × 0.
     */
    fun measureSize(constraints: SizeConstraints) = if (ensureValid()) {
        val size = Variant.fromNative(
            nativeOnMeasure(nativePtr, constraints.toVariant().nativePtr()), true
        ).asMap()
        Size(size.getDouble("width").roundToInt(), size.getDouble("height").roundToInt())
    } else Size(0, 0)

    /**
     * Measures the Android view under native constraints. A fixed axis uses EXACTLY and a free
     * axis uses AT_MOST with the maximum in pixels. The minimums are applied through minimumWidth
     * and minimumHeight, because a MeasureSpec cannot carry a lower bound.
     */
    private fun measureWithConstraints(constraints: SizeConstraints): MeasuredSize {
        measuring = true
        lastConstraints = constraints
        view.run {
            minimumWidth = constraints.minWidthPx
            minimumHeight = constraints.minHeightPx
        }
        val widthMode = if (constraints.isWidthFixed) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST
        val heightMode = if (constraints.isHeightFixed) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST
        val widthSpec = MeasureSpec.makeMeasureSpec(constraints.maxWidthPx, widthMode)
        val heightSpec = MeasureSpec.makeMeasureSpec(constraints.maxHeightPx, heightMode)
        view.measure(widthSpec, heightSpec)
        val measuredWidth = view.measuredWidth.toDouble()
        val measuredHeight = view.measuredHeight.toDouble()
        // The clamped values are what the method returns and what callbacks see, even when the
        // view itself is not measured again.
        val w = measuredWidth.coerceIn(constraints.widthRange)
        val h = measuredHeight.coerceIn(constraints.heightRange)
        // a size more than one pixel outside the constraints is remeasured at the clamped size
        if (measuredWidth <= constraints.minWidth - 1 || measuredWidth >= constraints.maxWidth + 1 ||
            measuredHeight <= constraints.minHeight - 1 || measuredHeight >= constraints.maxHeight + 1
        ) {
            LoggerHolder.log(
                4, LogTag.DEFAULT.name,
                "measuredWidth/measureHeight not in range: size = ${measuredWidth}x${measuredHeight}, constraints = $constraints",
                null, "NXView.kt", "measure", 290
            )
            view.measure(
                MeasureSpec.makeMeasureSpec(w.roundToInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h.roundToInt(), MeasureSpec.EXACTLY)
            )
        }
        // The flag is cleared before callbacks run, so a callback that asks for a content update
        // is not suppressed.
        measuring = false
        callbacks.removeAll {
            !it.accept(constraints, w, h)
        }
        return MeasuredSize(w, h)
    }

    // modes 0 and 1 return a width for a fixed height, modes 2 and 3 a height for a fixed width
    private fun measureWithMode(mode: Int, constraintAxis: Int): Int {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val atMost =
            View.MeasureSpec.makeMeasureSpec(1 shl 29, View.MeasureSpec.AT_MOST)
        // This is a lambda, so the EXACTLY spec is built only for the branch that is taken.
        val exactly = {
            View.MeasureSpec.makeMeasureSpec(constraintAxis, View.MeasureSpec.EXACTLY)
        }
        when (mode) {
            0 -> {
                view.measure(unspecified, exactly())
                return view.measuredWidth
            }
            1 -> {
                view.measure(atMost, exactly())
                return view.measuredWidth
            }
            2 -> {
                view.measure(exactly(), unspecified)
                return view.measuredHeight
            }
            3 -> {
                view.measure(exactly(), atMost)
                return view.measuredHeight
            }
            else -> throw IllegalArgumentException("unknown mode: ${mode}")
        }
    }

    /**
     * Silently does nothing once released or during measurement, unlike requestContentUpdate,
     * which logs when it finds the view released.
     */
    fun requestLayoutIfValid() {
        if (nativePtr != 0L && !measuring) {
            requestContentUpdate()
        }
    }

    /**
     * Callbacks run after every measureWithConstraints until they return false or are removed.
     */
    fun addCallback(callbacks: MeasureCallback) {
        this.callbacks.add(callbacks)
    }

    fun removeCallback(callbacks: MeasureCallback) {
        this.callbacks.remove(callbacks)
    }

    /**
     * Returns null for a view that has not been laid out, since a zero-sized bitmap cannot be
     * created. The view is drawn over a white fill, so transparent areas come out white in the
     * encoded buffer.
     */
    private fun captureBitmap(format: String?): ByteBuffer? {
        return if (view.width == 0 || view.height == 0) null else Bitmap.createBitmap(
            view.width, view.height, Bitmap.Config.ARGB_8888
        ).apply {
            val canvas = Canvas(this)
            canvas.drawColor(Color.WHITE)
            view.draw(canvas)
        }.toByteBuffer(format)
    }

    /**
     * Applies entries one at a time in the map's iteration order, so each key takes the same path
     * as a single setProperty call.
     */
    fun setProperties(properties: Variant) {
        for (entry in properties.asMap()) {
            setProperty(entry.key, entry.value)
        }
    }

    fun setProperty(key: String, value: Variant) {
        if (handleSpecialProperty(key, value)) {
            return
        }
        bindings.handleMessage(key, value)
    }

    fun requestContentUpdate() {
        if (!ensureValid()) return
        nativeOnContentUpdate(nativePtr)
    }

    /**
     * Registering also passes this instance to the bindings, so the event can later be delivered
     * through dispatch.
     */
    fun subscribeEvent(event: Variant): Boolean {
        return bindings.handleEvent(NXEvent.fromVariant(event), this)
    }

    /**
     * Only reports whether the bindings can handle the event, and does not change any registration
     * here.
     */
    fun unsubscribeEvent(event: Variant): Boolean {
        return bindings.canHandle(NXEvent.fromVariant(event))
    }

    /**
     * Native code writes its answer into eventResult. If the view is already released, the empty
     * Variant is returned unchanged.
     */
    override fun dispatch(eventId: Long, event: Variant): Variant {
        val eventResult = Variant.empty()
        if (nativePtr == 0L) {
            return eventResult
        }
        nativeDispatchEvent(nativePtr, eventId, event.nativePtr(), eventResult.nativePtr())

        return eventResult
    }

    private var nativePtr = 0L

    override fun onFocusChange(v: android.view.View?, hasFocus: Boolean) {
        nativeFocusChanged(nativePtr, hasFocus)
    }

    /**
     * For example, moving the child at 1 to 4 inserts it at index 3, because removing it first
     * shifts the later children left by one. Moving from 4 to 1 uses index 1 unchanged.
     */
    private fun moveChildAt(from: Int, to: Int) {
        var index = to
        // the target index is counted before the child is taken out
        if (to > from) {
            index -= 1
        }
        (view as ViewGroup).run {
            val child = getChildAt(from)
            // An NXLayoutHost detaches and reattaches the same child. Other groups fall back to
            // removeViewAt and addView.
            if (this is NXLayoutHost) {
                detachViewFromParent(from)
                attachViewToParent(child, index, child.layoutParams)
            } else {
                removeViewAt(from)
                addView(child, index)
            }
        }
    }

    /**
     * Runs on each attach, and also from bindNativePtr when the view was already attached.
     */
    override fun onViewAttachedToWindow(v: android.view.View) {
        val root = view.getViewRoot()
        attachedRoot = root
        // Registration uses the semantics values most recently set through setProperty.
        root.accessibilityDelegate.attach(view, semanticsId, hasNativeSemanticsNode)
    }

    override fun onViewDetachedFromWindow(v: android.view.View) {
        attachedRoot = null
    }

    companion object {
        @JvmStatic
        @Keep
        private external fun nativeOnContentUpdate(nativeNxView: Long)

        @JvmStatic
        private external fun nativeFocusChanged(nativeView: Long, hasFocus: Boolean)

        @JvmStatic
        @Keep
        private external fun nativeOnMeasure(
            nativeNxView: Long, constraintsVariantPtr: Long
        ): Long

        @JvmStatic
        private external fun nativeOnLayerCaptureResult(
            id: Long, code: Int, buffer: ByteBuffer?
        )

        @JvmStatic
        @Keep
        private external fun nativeDispatchEvent(
            nativeNxView: Long, eventId: Long, eventVariantPtr: Long, eventResultPtr: Long
        )

        /**
         * Each entry point turns its Long reference into an instance through
         * NXRuntime.getViewFromRef before doing any work.
         */
        @JvmStatic
        @Keep
        fun setProperty(viewRef: Long, key: String, valuePtr: Long) {
            NXRuntime.getViewFromRef(viewRef).setProperty(
                key, Variant.fromNative(valuePtr, false)
            )
        }

        @JvmStatic
        @Keep
        fun moveChild(parentViewRef: Long, fromIndex: Int, toIndex: Int) {
            NXRuntime.getViewFromRef(parentViewRef).moveChildAt(fromIndex, toIndex)
        }

        @JvmStatic
        @Keep
        fun setProperties(viewRef: Long, propertiesPtr: Long) {
            NXRuntime.getViewFromRef(viewRef).let {
                it.setProperties(Variant.fromNative(propertiesPtr, false))
            }
        }

        /**
         * Returns the clamped size from measureWithConstraints as a Variant map with "width" and
         * "height" keys.
         */
        @JvmStatic
        @Keep
        fun measure(viewRef: Long, constraintsPtr: Long): Variant {
            return NXRuntime.getViewFromRef(viewRef).measureWithConstraints(
                SizeConstraints.fromVariant(Variant.fromNative(constraintsPtr, false))
            ).run {
                Variant.ofMap("width" to width, "height" to height).variant
            }
        }

        @JvmStatic
        @Keep
        fun measureNegotiation(viewRef: Long, mode: Int, constraint: Double): Double {
            return NXRuntime.getViewFromRef(viewRef).measureWithMode(mode, constraint.roundToInt())
                .toDouble()
        }

        @JvmStatic
        @Keep
        fun placeAt(
            viewRef: Long,
            left: Double,
            top: Double,
            right: Double,
            bottom: Double,
        ) {
            // Placement is skipped silently when the view has no root.
            NXRuntime.getViewFromRef(viewRef).let { view ->
                view.root?.setChildRect(view.view, left, top, right, bottom)
            }
        }

        @JvmStatic
        @Keep
        fun placeNativeViews(viewRef: Long, ptr: Long) {
            // The reference must point at an NXViewRoot, or the cast throws ClassCastException.
            // The same cast is used by the other layer and frame entry points below.
            val root = NXRuntime.getViewFromRef(viewRef).view as NXViewRoot
            val views = NativeLayout(ptr)
            while (true) {
                // a zero id ends the list
                val viewId = views.id
                if (viewId == 0L) break
                val rect = views.rect
                val view = NXRuntime.getViewFromRef(viewId).view
                root.setChildRect(view, rect.left.toDouble(), rect.top.toDouble(), rect.right.toDouble(), rect.bottom.toDouble())
            }
        }

        @JvmStatic
        @Keep
        fun requestFrame(viewRef: Long) {
            val viewRoot = NXRuntime.getViewFromRef(viewRef).view as NXViewRoot
            viewRoot.scheduleFrame()
        }

        @JvmStatic
        @Keep
        fun requestPostFrame(viewRef: Long) {
            val viewRoot = NXRuntime.getViewFromRef(viewRef).view as NXViewRoot
            viewRoot.scheduleInvalidate()
        }

        @JvmStatic
        @Keep
        fun onSemanticsChange(viewRef: Long) {
            val viewRoot = NXRuntime.getViewFromRef(viewRef).view as NXViewRoot
            viewRoot.notifyAccessibilityChanged()
        }

        @JvmStatic
        @Keep
        fun updateLayerProperties(viewRef: Long, ptr: Long) {
            val root = NXRuntime.getViewFromRef(viewRef).view as NXViewRoot
            // For each index from zero up to count, the node at that index is applied to the layer
            // with the id at the same index.
            val children = NativeRenderNodeList(ptr)
            val childCount = children.count
            var layerId: Long
            val view = root.requireNXViewRoot()
            for (i in 0 until childCount) {
                layerId = children.getId(i)
                view.updateLayerProperties(layerId, children.getNode(i))
            }
        }

        @JvmStatic
        @Keep
        fun updateLayerTree(viewRef: Long, layerId: Long, layerInfoPtr: Long) {
            val root = NXRuntime.getViewFromRef(viewRef).view as NXViewRoot
            val layerData = LayerData.fromLayer(NativeRenderTree(layerInfoPtr))
            root.requireNXViewRoot().updateLayerData(layerId, layerData)
        }

        @JvmStatic
        @Keep
        fun updateLayerTree(viewRef: Long, layerTreeOperationsPtr: Long) {
            val operations = NativeElementList(layerTreeOperationsPtr)
            val root = NXRuntime.getViewFromRef(viewRef).view as NXViewRoot
            root.applyLayerOperations(operations)
        }

        @JvmStatic
        @Keep
        fun updateLayers(viewRef: Long, layerTreePtr: Long) {
            val root = (NXRuntime.getViewFromRef(viewRef).view as NXViewRoot).requireNXViewRoot()
            val stream = RenderSegments(layerTreePtr)
            // Invalidation is deferred while layers are applied, so a batch of any size ends with
            // a single invalidate call.
            root.deferInvalidate = true
            for (layer in stream) {
                root.updateLayerData(layer.id, LayerData.fromLayer(layer))
            }
            root.deferInvalidate = false
            root.invalidate()
        }

        @JvmStatic
        @Keep
        fun constructLayerTree(viewRef: Long, layerTreePtr: Long) {
            val renderData = RenderStroke(layerTreePtr)
            NXRuntime.getViewFromRef(viewRef).view.let { v ->
                v as NXViewRoot
                // Replaces the root's whole layer tree with one built from the native stroke data.
                v.layerTree = LayerTree.build(renderData, v)
            }
        }

        @JvmStatic
        @Keep
        fun addChild(parentViewRef: Long, childViewRef: Long, position: Int) {
            val container = NXRuntime.getViewFromRef(parentViewRef)
            val child = NXRuntime.getViewFromRef(childViewRef)
            // Adding a child that already belongs to this container does nothing, and its position
            // is not changed. Use moveChild to reorder it.
            if (child.view.parent == container.view) {
                return
            }
            (container.view as ViewGroup).addView(child.view, position)
        }

        @JvmStatic
        @Keep
        fun removeChild(parentViewRef: Long, childViewRef: Long) {
            val container = NXRuntime.getViewFromRef(parentViewRef)
            val child = NXRuntime.getViewFromRef(childViewRef)
            (container.view as ViewGroup).removeView(child.view)
        }

        @JvmStatic
        @Keep
        fun setHidden(viewRef: Long, hidden: Boolean) {
            // Hidden views use GONE rather than INVISIBLE, so they take no space in Android
            // layout.
            NXRuntime.getViewFromRef(viewRef).view
                .visibility = if (hidden) android.view.View.GONE else android.view.View.VISIBLE
        }

        @JvmStatic
        @Keep
        fun requestLayout(viewRef: Long) {
            NXRuntime.getViewFromRef(viewRef).view.requestLayout()
        }

        @JvmStatic
        @Keep
        fun requestFocus(viewRef: Long): Boolean {
            val view = NXRuntime.getViewFromRef(viewRef).view
            return view.requestFocus()
        }

        @JvmStatic
        @Keep
        fun clearFocus(viewRef: Long) {
            NXRuntime.getViewFromRef(viewRef).view.clearFocus()
        }

        @JvmStatic
        @Keep
        fun capture(viewRef: Long, format: String?): ByteBuffer? {
            return NXRuntime.getViewFromRef(viewRef).captureBitmap(format)
        }

        @JvmStatic
        @Keep
        fun captureLayer(id: Long, key: Long, format: String?): Int {
            // The result is delivered asynchronously through nativeOnLayerCaptureResult, tagged
            // with id so native code can match it. The returned Int is whatever
            // LayerTree.captureLayer returns straight away.
            return LayerTree.captureLayer(key, format) { code: Int, buffer: ByteBuffer? ->
                nativeOnLayerCaptureResult(id, code, buffer)
            }
        }

        @JvmStatic
        @Keep
        fun dispatchPointerEvent(
            viewRef: Long, eventId: Long, x: Float, y: Float
        ): Boolean {
            val view = NXRuntime.getViewFromRef(viewRef)
            // Returns false when the view has no root.
            return view.root?.dispatchTouchToView(view.view, eventId, x, y) ?: false
        }

        @JvmStatic
        @Keep
        fun handleKeyEvent(viewRef: Long): Boolean {
            // The key event goes to the root that requireNXViewRoot finds for this view, with the
            // view itself as the target.
            return NXRuntime.getViewFromRef(viewRef).view.let { target ->
                target.requireNXViewRoot().dispatchKeyEventToTarget(target)
            }
        }

        @JvmStatic
        @Keep
        fun subscribeEvent(viewRef: Long, eventPtr: Long): Boolean {
            return NXRuntime.getViewFromRef(viewRef).subscribeEvent(
                Variant.fromNative(eventPtr, false)
            )
        }

        @JvmStatic
        @Keep
        fun unsubscribeEvent(viewRef: Long, eventPtr: Long): Boolean {
            return NXRuntime.getViewFromRef(viewRef).unsubscribeEvent(
                Variant.fromNative(eventPtr, false)
            )
        }

        @JvmStatic
        @Keep
        fun localPositionToWindow(viewRef: Long, x: Float, y: Float): Long {
            // Each of the four coordinate functions calls the hit-test method named in its body on
            // the root, then turns the result into a Long with roundPacked. The work done matches
            // the hit-test method, not the function's own name.
            return (NXRuntime.getViewFromRef(viewRef).view as NXViewRoot).hitTestSemantic(x, y)
                .roundPacked()
        }

        @JvmStatic
        @Keep
        fun localPositionToScreen(viewRef: Long, x: Float, y: Float): Long {
            return (NXRuntime.getViewFromRef(viewRef).view as NXViewRoot).hitTestLayer(x, y)
                .roundPacked()
        }

        @JvmStatic
        @Keep
        fun screenPositionToLocal(viewRef: Long, x: Float, y: Float): Long {
            return (NXRuntime.getViewFromRef(viewRef).view as NXViewRoot).hitTestPoint(x, y)
                .roundPacked()
        }

        @JvmStatic
        @Keep
        fun windowPositionToLocal(viewRef: Long, x: Float, y: Float): Long {
            return (NXRuntime.getViewFromRef(viewRef).view as NXViewRoot).hitTestBounds(x, y)
                .roundPacked()
        }
    }
}
