/*
 * Hosts a GLRootImpl inside a SurfaceView and forwards touch, lifecycle, window attach and detach,
 * layout and SurfaceHolder surface events to it. The view registers itself as its holder's
 * callback while it is being built, so the root receives surface creation, resize, destruction and
 * redraw requests with no other wiring. The root reaches back through the ViewCallback methods,
 * which return this view and its SurfaceHolder as the drawing surface. Callers run onResume and
 * onPause on the main thread to keep the root in step with the host's lifecycle.
 */
package com.tencent.xcast

import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import androidx.annotation.MainThread

open class GLSurfaceView : SurfaceView, GLStateHolder.ViewCallback, SurfaceHolder.Callback2 {
    /**
     * Property initializers run before either secondary constructor body, so the root already
     * exists when initialize registers the holder callbacks.
     */
    private val root: GLRootImpl = GLRootImpl(this)

    /**
     * Touches go only to the root, and super.dispatchTouchEvent is never called, so the value
     * returned to the window is whatever the root decides.
     */
    override fun dispatchTouchEvent(evt: MotionEvent): Boolean {
        return root.dispatchTouchEvent(evt)
    }

    @MainThread
    open fun onResume() {
        root.onResume()
    }

    @MainThread
    open fun onPause() {
        root.onPause()
    }

    fun setContentPane(content: GLView?) {
        root.setContentPane(content)
    }

    override fun getView(): View {
        return this
    }

    override fun getRootImpl(): GLRootImpl {
        return root
    }

    /**
     * Returns the SurfaceHolder itself, not a Surface; the return type is Any? because the
     * texture-backed view returns a SurfaceTexture through the same method.
     */
    override fun getSurface(): Any? {
        return holder
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        root.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // The root is told first, while the view is still attached, and only then does SurfaceView
        // tear down its own window state.
        root.onDetachedFromWindow()
        super.onDetachedFromWindow()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        root.onSurfaceSizeChanged(width, height)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The holder reports no size at creation, so zeros are passed; Android follows
        // surfaceCreated with at least one surfaceChanged that carries the real width and height.
        root.onSurfaceAvailable(0, 0)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        root.onSurfaceDestroyed()
    }

    override fun surfaceRedrawNeeded(holder: SurfaceHolder) {
        root.onSurfaceRedrawNeeded()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Only the changed flag reaches the root; the bounds are dropped.
        root.onLayout(changed)
    }

    @MainThread
    private fun initialize() {
        val holder = getHolder()
        holder?.addCallback(this)
        // RGB_888 asks for an opaque 24-bit surface with no alpha channel.
        holder?.setFormat(PixelFormat.RGB_888)
    }

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize()
    }
}
