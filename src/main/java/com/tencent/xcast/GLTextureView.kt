/*
 * Hosts a GLRootImpl inside a TextureView, drawing into its SurfaceTexture and forwarding touch,
 * lifecycle, attach, layout and texture events to the root. The view registers itself as its own
 * SurfaceTextureListener while it is being built, so texture availability, resize and destruction
 * flow straight to the root. The root reaches back through the ViewCallback methods, which return
 * this view and its current SurfaceTexture. Callers run onResume and onPause on the main thread.
 */
package com.tencent.xcast

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import androidx.annotation.MainThread

open class GLTextureView : TextureView, TextureView.SurfaceTextureListener, GLStateHolder.ViewCallback {
    private val root: GLRootImpl = GLRootImpl(this)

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

    override fun getSurface(): Any? {
        // Null until the TextureView has created its SurfaceTexture, which happens only after it
        // is attached to a hardware-accelerated window.
        return surfaceTexture
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        root.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        root.onDetachedFromWindow()
        super.onDetachedFromWindow()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        root.onSurfaceSizeChanged(width, height)
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) { // Nothing to do
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Unlike the holder-based view, the texture already has a size when it becomes available,
        // so real dimensions reach the root here rather than zeros.
        root.onSurfaceAvailable(width, height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        root.onSurfaceDestroyed()
        // Returning true tells TextureView to release the SurfaceTexture itself once this callback
        // returns, after the root has been told to stop using it.
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        root.onLayout(changed)
    }

    protected fun finalize() {
        // Runs on the garbage collector's finalizer thread, not the main thread, so the root can
        // get onSurfaceDestroyed a second time after onSurfaceTextureDestroyed has already sent
        // it.
        root.onSurfaceDestroyed()
    }

    @MainThread
    private fun initialize() {
        // Only the listener is registered; unlike the surface-backed view, no pixel format is
        // requested.
        setSurfaceTextureListener(this)
    }

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize()
    }
}
