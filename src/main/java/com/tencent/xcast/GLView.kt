/*
 * Keeps a tree of views in which each node holds its bounds in its parent's coordinates, a
 * measured size and a set of atomic flag bits. The main thread changes the tree. Each change holds
 * GLRootImpl.lockUpdate and the root's render-thread lock, then calls requestLayout, which walks
 * up to the root. The worker-thread pass runs measure, then layout, then render, each recursing
 * into the children. Children are kept in z-order: render draws index 0 first, and hit tests and
 * touch dispatch search from the last index. A new ACTION_DOWN picks a motionTarget child, and
 * that child receives the rest of the gesture.
 */
package com.tencent.xcast

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.tencent.avlab.sdk.Platform
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Base node of the tree. Subclasses override onMeasure, onLayout, render or onTouch, and an
 * onMeasure override must call setMeasuredSize.
 */
open class GLView : NativeObject() {
    
    companion object {
        private const val TAG = "GLView"
        /**
         * Bits held in viewFlags. Each is a distinct power of two, so several can be set together.
         */
        private const val FLAG_INVISIBLE = 1
        private const val FLAG_SET_MEASURED_SIZE = 2
        private const val FLAG_LAYOUT_REQUESTED = 4

        const val VISIBLE = 0
        const val INVISIBLE = 1
    }

    /**
     * Returns the live Rect rather than a copy, so a caller that mutates it moves or resizes this
     * view directly.
     */
    val bounds: Rect
        @AnyThread get() {
            return this._bounds
        }

    /**
     * Stored in the parent's coordinate space: renderChild translates by left/top and touch
     * dispatch offsets by them.
     */
    private val _bounds = Rect()

    /**
     * A value of 0 means no background fill, because renderBackground skips it.
     */
    var backgroundColor = 0

    /**
     * Created on the first addComponent, so null means no children. Index order is the z-order,
     * with the last element on top.
     */
    private var components: ArrayList<GLView>? = null
    /**
     * Held weakly, so a view does not keep its root alive. onAttachToRoot sets it and
     * onDetachFromRoot resets it to an empty reference.
     */
    private var _glRoot = WeakReference<GLRoot>(null)

    /**
     * Written only through setMeasuredSize during a measure pass.
     */
    var measuredWidth = 0
        protected set
    var measuredHeight = 0
        protected set
    /**
     * In onMeasure, a size above 0 is used exactly, WRAP_CONTENT takes the largest child, and any
     * other value takes the spec size.
     */
    var layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
    )
        protected set

    /**
     * Set by addComponent and cleared when the view is removed. A view with a parent cannot be
     * added again.
     */
    protected var parent: GLView? = null

    open var viewId = "video-render"

    /**
     * The child that consumed the current gesture's ACTION_DOWN. It receives every later event
     * until ACTION_UP or ACTION_CANCEL.
     */
    private var motionTarget: GLView? = null

    @AnyThread
    fun getComponentCount(): Int {
        // Returns 0 before any child has been added.
        return this.components?.size ?: 0
    }

    @MainThread
    fun getComponent(index: Int): GLView? {
        // With no child list this throws ArrayIndexOutOfBoundsException. With a list, an
        // out-of-range index fails inside ArrayList instead.
        this.components?.let {
            return it[index]
        } ?: throw ArrayIndexOutOfBoundsException (index)
    }

    @MainThread
    fun hasComponent(component: GLView): Boolean {
        // Uses equals (the == operator) to compare each child with the argument.
        val mComponents = this.components

        mComponents?.let {
            val N = it.size
            for (i in 0 until N) {
                if (it[i] == component) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Atomic, because the worker-thread measure/layout pass and requestLayout calls from other
     * threads both read and update these bits.
     */
    private val viewFlags = AtomicInteger(0)

    /**
     * Sizes from the last measure call. The value -1 never matches a real size, so requestLayout
     * uses it to force the next measure to run again.
     */
    private var lastWidthSpec = -1
    private var lastHeightSpec = -1

    val glRoot: GLRoot?
            get() {
                return this._glRoot.get()
            }

    val width: Int
            get() {
                // For example, left 10 and right 110 give a width of 100.
                return this._bounds.right - this._bounds.left
            }

    val height: Int
            get() {
                return this._bounds.bottom - this._bounds.top
            }

    val visibility: Int
            get() {
                // The view counts as VISIBLE unless the FLAG_INVISIBLE bit is set.
                return if (this.viewFlags.get() and GLView.FLAG_INVISIBLE == 0) {
                    GLView.VISIBLE
                } else {
                    GLView.INVISIBLE
                }
            }

    fun setVisibility(visibility: Int) {
    }

    /**
     * ORs the bit in with compareAndSet. If another thread changed the flags between the read and
     * the swap, the loop re-reads and retries, so no other bit update is lost.
     */
    private fun setFlag(flag: Int) {
        var expected = this.viewFlags.get()
        if (this.viewFlags.compareAndSet(expected, expected or flag)) {
            return
        }
        // how could set flag failed
        do {
            expected = this.viewFlags.get()
        } while (!this.viewFlags.compareAndSet(expected, expected or flag))
    }

    /**
     * Same retry scheme, masking the bit out. For example, flags 6 with flag 4 cleared leaves 2.
     */
    private fun clearFlag(flag: Int) {
        var expected = this.viewFlags.get()
        if (this.viewFlags.compareAndSet(expected, expected and flag.inv())) {
            return
        }
        // how could clear flag failed
        do {
            expected = this.viewFlags.get()
        } while (!this.viewFlags.compareAndSet(expected, expected and flag.inv()))
    }

    @MainThread
    fun addComponent(component: GLView) {
        // A view can have only one parent, so it must be removed from its old parent before it is
        // added here.
        if (component.parent != null) {
            throw IllegalStateException("addComponent.invalid.param")
        }
        if (this.components == null) {
            this.components = ArrayList()
        }

        this.components?.let {
            // Takes the update lock and then the render-thread lock, and the finally block
            // releases them in reverse order.
            GLRootImpl.lockUpdate(true)
            val root = this._glRoot.get()
            root?.lockRenderThread()
            try {
                // The child is appended on top of the z-order. Its parent is linked before the
                // root is pushed down its whole subtree.
                it.add(component)
                component.parent = this
                if (root != null) {
                    component.onAttachToRoot(root)
                } else {
                    if (GLRootImpl.LOG_ATTACH_DETACH) {
                        Platform.logInfo("GLView", "${this.hashCode()}.add.${component.hashCode()}.null.root")
                    }
                }

                this.requestLayout()
            } catch (e: Exception) {
                component.parent = null
                it.remove(component)
                throw e
            } catch (e: Error) {
                component.parent = null
                it.remove(component)
                throw e
            } finally {
                root?.unlockRenderThread()
                GLRootImpl.lockUpdate(false)
            }
        } ?: throw IllegalStateException("invalid.prop.components")
    }

    @MainThread
    fun removeComponent(component: GLView): Boolean {
        GLRootImpl.lockUpdate(true)
        val root = this._glRoot.get()
        root?.lockRenderThread()
        try {
            // Returns true only if the view was a child. In that case it is detached through
            // removeOneComponent before the layout request.
            return this.components?.let {
                if (it.remove(component)) {
                    this.removeOneComponent(component)
                    this.requestLayout()
                    true
                } else {
                    if (GLRootImpl.LOG_ATTACH_DETACH) {
                        Platform.logInfo("GLView", "${this.hashCode()}.rm.${component.hashCode()}")
                    }
                    this.requestLayout()
                    false
                }
            } ?: false
        } finally {
            root?.unlockRenderThread()
            GLRootImpl.lockUpdate(false)
        }
    }

    @MainThread
    fun removeAllComponents() {
        GLRootImpl.lockUpdate(true)
        val root = this._glRoot.get()
        root?.lockRenderThread()
        try {
            // Detaches every child first and clears the list once afterwards, so removing entries
            // does not shift the indices during the loop.
            this.components?.let {
                val N = it.size
                for (i in 0 until N) {
                    this.removeOneComponent(it[i])
                }
                
                it.clear()
                this.requestLayout()
            }
        } finally {
            root?.unlockRenderThread()
            GLRootImpl.lockUpdate(false)
        }
    }

    @MainThread
    private fun removeOneComponent(component: GLView) {
        GLRootImpl.lockUpdate(true)
        val root = this._glRoot.get()
        root?.lockRenderThread()
        try {
            // If the removed child holds the current gesture, a synthetic ACTION_CANCEL at (0,0)
            // is sent through this view's dispatchTouchEvent. That forwards the event to the child
            // and then clears motionTarget.
            if (this.motionTarget == component) {
                val now = SystemClock.uptimeMillis()
                val cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                this.dispatchTouchEvent(cancel)
                cancel.recycle()
            }

            // The child is detached from the root before its parent link is cleared.
            component.onDetachFromRoot()
            component.parent = null
        } finally {
            root?.unlockRenderThread()
            GLRootImpl.lockUpdate(false)
        }
    }

    @MainThread
    fun switchWithFront(v: GLView) {
        val root = this._glRoot.get()
        root?.lockRenderThread()
        try {
            this.components?.let {
                if (it.size >= 2) {
                    val idx = it.indexOf(v)
                    if (idx >= 0) {
                        val tmp = it[it.size - 1]
                        it[it.size - 1] = it.get(idx)
                        it[idx] = tmp
                        this.requestLayout()
                    }
                }
            }
        } finally {
            root?.unlockRenderThread()
        }
    }

    @MainThread
    fun switchWithBack(v: GLView) {
        val root = this._glRoot.get()
        root?.lockRenderThread()
        try {
            this.components?.let {
                if (it.size >= 2) {
                    val idx = it.indexOf(v)
                    if (idx >= 0) {
                        val tmp = it[0]
                        it[0] = it.get(idx)
                        it[idx] = tmp
                        this.requestLayout()
                    }
                }
            }
        } finally {
            root?.unlockRenderThread()
        }
    }

    @MainThread
    fun bringToFront(component: GLView) {
        val root = this._glRoot.get()
        root?.lockRenderThread()
        try {
            this.components?.let {
                if (it.size >= 2) {
                    if (it.indexOf(component) >= 0) {
                        it.remove(component)
                        it.add(component)
                        this.requestLayout()
                    }
                }
            }
        } finally {
            root?.unlockRenderThread()
        }
    }

    @MainThread
    fun bringToBack(component: GLView) {
        val root = this._glRoot.get()
        root?.lockRenderThread()
        try {
            this.components?.let {
                if (it.size >= 2) {
                    if (it.indexOf(component) >= 0) {
                        it.remove(component)
                        it.add(0, component)
                        this.requestLayout()
                    }
                }
            }
        } finally {
            root?.unlockRenderThread()
        }
    }

    @MainThread
    fun componentsHitTest(x: Int, y: Int): GLView? {
        if (this._bounds.contains(x, y) == false) {
            return null
        }

        val root = this._glRoot.get()
        root?.lockRenderThread()
        var view: GLView? = null
        try {
            this.components?.let {
                var idx = it.size - 1
                while (idx >= 0) {
                    view = it[idx].componentsHitTest(x, y)
                    if (view != null) {
                        break
                    }
                    idx -= 1
                }

                if (view == null) {
                    view = this
                }
                this.requestLayout()
                return view
            }
            return this
        } finally {
            root?.unlockRenderThread()
        }
    }

    @MainThread
    fun attachToRoot(root: GLRoot) {
        if (this.parent == null) {
            this.glRoot
        }

        this.onAttachToRoot(root)
        if (GLRootImpl.LOG_ATTACH_DETACH) {
            Platform.logInfo("GLView", "${this.hashCode()}.at.r.${root.hashCode()}")
        }
    }

    @MainThread
    fun detachFromRoot() {
        if (this.parent == null) {
            this.glRoot
        }

        this.onDetachFromRoot()
        if (GLRootImpl.LOG_ATTACH_DETACH) {
            Platform.logInfo("GLView", "${this.hashCode()}.de.r.${this.glRoot?.hashCode()}")
        }
    }

    /**
     * Only asks the root to render again. It does nothing while the view is detached.
     */
    fun invalidate() {
        val root = this._glRoot.get()
        root?.requestRender()
    }

    /**
     * Moves the view horizontally and keeps its width. For example, width 100 and left 20 give
     * right 120.
     */
    fun setLeft(left: Int) {
        val oldWidth = this.width
        this._bounds.left = left
        this._bounds.right = left + oldWidth
    }

    fun setTop(top: Int) {
        val oldHeight = this.height
        this._bounds.top = top
        this._bounds.bottom = top + oldHeight
    }

    @WorkerThread
    private fun setBounds(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        if (Log.isDebugBuild()) {
            Platform.logDebug(TAG,  "rd|bound.%h.ltrb.%d.%d.%d.%d".format(Locale.getDefault(), this, left, top, right, bottom))
        }

        val orgW = this._bounds.right - this._bounds.left
        val orgH = this._bounds.bottom - this._bounds.top

        this._bounds.set(left, top, right, bottom)

        return (orgW != this._bounds.right - this._bounds.left) || (orgH != this._bounds.bottom - this._bounds.top)
    }

    @WorkerThread
    protected fun setMeasuredSize(width: Int, height: Int) {
        this.setFlag(FLAG_SET_MEASURED_SIZE)

        this.measuredWidth = width
        this.measuredHeight = height
    }

    /**
     * Marks this view for layout and resets the cached sizes. It then recurses up the parents so
     * every ancestor is marked, and the topmost one asks the root to lay out the content pane.
     */
    fun requestLayout() {
        this.setFlag(FLAG_LAYOUT_REQUESTED)
        this.lastWidthSpec = -1
        this.lastHeightSpec = -1

        if (Log.isDebugBuild()) {
            Platform.logDebug(TAG, "rd|requestLayout.start.%h.w.%d.h.%d".format(Locale.getDefault(), this, this.measuredWidth, this.measuredHeight))
        }
        val parent = this.parent
        parent?.requestLayout() ?: run {

            val root = this._glRoot.get()
            root?.requestLayoutContentPane()
        }
        if (Log.isDebugBuild()) {
            Platform.logDebug(TAG, "rd|requestLayout.end.%h.w.%d.h.%d".format(Locale.getDefault(), this, this.measuredWidth, this.measuredHeight))
        }
    }

    @SuppressLint("WrongThread")
    @WorkerThread
    protected open fun onMeasure(w: Int, h: Int) {
        // Each child is measured with the same sizes, and the largest results are kept. For
        // example, children of 100x40 and 60x80 under WRAP_CONTENT give 100x80.
        var maxChildW = 0
        var maxChildH = 0

        val N = this.getComponentCount()
        for (i in 0 until N) {
            val c = this.getComponent(i)
            c?.let {
                it.measure(w, h)

                val tmpChildW = it.measuredWidth
                if (maxChildW <= tmpChildW) {
                    maxChildW = tmpChildW
                }

                val tmpChildH = it.measuredHeight
                if (maxChildH <= tmpChildH) {
                    maxChildH = tmpChildH
                }
            }
        }

        val width = when {
            // A size of 0 is neither positive nor WRAP_CONTENT, so it falls through to the spec
            // size.
            this.layoutParams.width > 0 -> {
                this.layoutParams.width
            }
            this.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT -> {
                maxChildW
            }
            else -> {
                w
            }
        }

        val height = when {
            this.layoutParams.height > 0 -> {
                this.layoutParams.height
            }
            this.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT -> {
                maxChildH
            }
            else -> {
                h
            }
        }

        this.setMeasuredSize(width, height)
    }

    @SuppressLint("WrongThread")
    @WorkerThread
    protected open fun onLayout(changeSize: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        // Keeps each child's current left/top and resizes it to its measured size, so children are
        // positioned by whoever sets their bounds.
        val N = this.getComponentCount()
        for (i in 0 until N) {
            val c = this.getComponent(i) ?: break
            val cRect = c.bounds

            val childLeft = cRect.left
            val childTop = cRect.top
            c.layout(childLeft, childTop, childLeft + c.measuredWidth, childTop + c.measuredHeight)

        }
    }

    @WorkerThread
    internal fun measure(w: Int, h: Int) {
        // Only the size part of each MeasureSpec is used, and onMeasure receives those sizes
        // rather than the specs.
        val width = View.MeasureSpec.getSize(w)
        val height = View.MeasureSpec.getSize(h)
        // The measure runs again when either size changed or a layout was requested. Otherwise the
        // cached measured size stands.
        if (width != this.lastWidthSpec || height != this.lastHeightSpec || this.viewFlags.get() and FLAG_LAYOUT_REQUESTED != 0) {
            if (Log.isDebugBuild()) {
                Platform.logDebug(TAG, "rd|measure.start.%h.spec.%dx%d.sz.%dx%d".format(Locale.getDefault(), this, width, height, this.measuredWidth, this.measuredHeight))
            }

            this.lastWidthSpec = width
            this.lastHeightSpec = height

            this.clearFlag(FLAG_SET_MEASURED_SIZE)
            this.onMeasure(width, height)

            if (Log.isDebugBuild()) {
                Platform.logDebug(TAG, "rd|measure.end.%h.spec.%dx%d.sz.%dx%d".format(Locale.getDefault(), this, width, height, this.measuredWidth, this.measuredHeight))
            }

            // Fails if onMeasure returned without calling setMeasuredSize, because the flag was
            // cleared just before the call.
            if (this.viewFlags.get() and FLAG_SET_MEASURED_SIZE == 0) {
                throw IllegalStateException("${this::class.java.name} should call setMeasuredSize() in onMeasure()")
            }
        } else {
            if (Log.isDebugBuild()) {
                Platform.logDebug(TAG, "rd|measure.%h.spec.%dx%d.ret".format(Locale.getDefault(), this, width, height))
            }
        }
    }

    @WorkerThread
    fun layout(left: Int, top: Int, right: Int, bottom: Int) {
        if (Log.isDebugBuild()) {
            Platform.logDebug(TAG, "rd|layout.%h.ltrb.%d.%d.%d.%d".format(Locale.getDefault(), this, left, top, right, bottom))
        }

        val didSizeChange = this.setBounds(left, top, right, bottom)

        // The flag is cleared before onLayout, so a requestLayout raised while children are being
        // laid out stays set for the next pass.
        this.clearFlag(FLAG_LAYOUT_REQUESTED)
        this.onLayout(didSizeChange, left, top, right, bottom)
    }

    /**
     * The root is stored before recursing, so the whole subtree ends up sharing the same root.
     */
    protected open fun onAttachToRoot(root: GLRoot) {
        this._glRoot = WeakReference(root)

        val N = this.getComponentCount()
        for (i in 0 until N) {
            this.getComponent(i)!!.onAttachToRoot(root)
        }
    }

    /**
     * Children are detached first, and then this view's own root reference is cleared.
     */
    protected open fun onDetachFromRoot() {
        val N = this.getComponentCount()
        for (i in 0 until N) {
            this.getComponent(i)!!.onDetachFromRoot()
        }

        this._glRoot = WeakReference(null)
    }

    /**
     * Forwards the change only to children that are VISIBLE themselves.
     */
    protected open fun onVisibilityChanged(visibility: Int) {
        val N = this.getComponentCount()
        for (i in 0 until N) {
            val c = this.getComponent(i)!!
            if (c.visibility == VISIBLE) {
                c.onVisibilityChanged(visibility)
            }

        }
    }

    /**
     * Handles touches this view receives when no child takes them. The default consumes nothing.
     */
    protected open fun onTouch(event: MotionEvent): Boolean {
        return false
    }

    @SuppressLint("WrongThread")
    @WorkerThread
    open fun render(canvas: GLCanvas) {
        this.renderBackground(canvas)

        canvas.save()
        val N = this.getComponentCount()
        for (i in 0 until N) {
            this.renderChild(canvas, this.getComponent(i))
        }
        canvas.restore()
    }

    @WorkerThread
    protected open fun renderChild(canvas: GLCanvas, component: GLView?) {
        // Invisible children are skipped. A null component throws through the !! operator.
        if (component!!.visibility != VISIBLE) {
            return
        }

        val cRect = component._bounds
        var xoffset = cRect.left
        var yoffset = cRect.top

        // Translates into the child's coordinates, renders it, then translates back, so the next
        // sibling starts from this view's origin.
        canvas.translate(xoffset.toFloat(), yoffset.toFloat())
        component.render(canvas)
        canvas.translate((-xoffset).toFloat(), (-yoffset).toFloat())
    }

    @WorkerThread
    protected open fun renderBackground(canvas: GLCanvas) {
        if (this.backgroundColor != 0) {
            // Fills the local rectangle from (0,0) to width by height, because the canvas is
            // already translated to this view.
            canvas.fillRect(0.0f, 0.0f, this.width.toFloat(), this.height.toFloat(), this.backgroundColor)
        }
    }

    /**
     * Shifts the event into the child's coordinates. For example, a child at left 50 and top 20
     * sees a touch at (70,30) as (20,10). The offset is undone on both paths, so the caller's
     * event stays in this view's coordinates.
     */
    protected open fun dispatchTouchEvent(event: MotionEvent, x: Int, y: Int,
                                          component: GLView, checkBounds: Boolean): Boolean {
        val cRect = component._bounds

        val cl = cRect.left
        val ct = cRect.top
        
        // When checkBounds is false, as for an ongoing gesture, the event is delivered even if it
        // has moved outside the child.
        if (!checkBounds || cRect.contains(x, y)) {
            event.offsetLocation((-cl).toFloat(), (-ct).toFloat());

            if (component.dispatchTouchEvent(event)) {
                event.offsetLocation(cl.toFloat(), ct.toFloat())
                return true
            }

            event.offsetLocation(cl.toFloat(), ct.toFloat())
        }

        return false
    }

    fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val action = event.action

        // Later events of an ongoing gesture go to the target whatever it returns, and this view
        // always reports them as consumed.
        this.motionTarget?.let {
            if (action != MotionEvent.ACTION_DOWN) {
                this.dispatchTouchEvent(event, x, y, it, false)
                if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                    this.motionTarget = null;
                }
                return true
            } else {
                // A new ACTION_DOWN arrived while the previous target is still active: cancel it first
                val cancelEvent = MotionEvent.obtain(event)
                cancelEvent.action = MotionEvent.ACTION_CANCEL
                this.dispatchTouchEvent(cancelEvent, x, y, it, false)
                cancelEvent.recycle()
                this.motionTarget = null;
            }
        }

        // A new gesture searches visible children from the top. The first one that consumes
        // ACTION_DOWN becomes motionTarget, and if none does, this view's onTouch decides.
        if (action == MotionEvent.ACTION_DOWN) {
            val N = this.getComponentCount()
            var idx = N - 1
            while (idx >= 0) {
                val c = this.getComponent(idx)!!
                if (c.visibility == VISIBLE) {
                    if (this.dispatchTouchEvent(event, x, y, c, true)) {
                        this.motionTarget = c
                        return true
                    }
                }
                idx -= 1
            }
        }

        return this.onTouch(event)
    }
}
