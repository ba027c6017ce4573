// Stand-in for the media engine's GL view root: it keeps the content pane of a GLSurfaceView or
// GLTextureView, lays it out to the view's size, passes touches to it and forwards the surface
// and lifecycle events to a GLStateHolder. Drawing is the engine's: with no GL thread here
// (see GLThread), the GL callbacks are never called and nothing is drawn.
package com.tencent.xcast

import android.view.MotionEvent
import android.view.View
import java.util.concurrent.locks.ReentrantLock

class GLRootImpl(private val viewCallback: GLStateHolder.ViewCallback) : GLRoot {
    companion object {
        @JvmField
        var LOG_ATTACH_DETACH = false

        @JvmField
        var DEBUG_FPS = false

        @JvmField
        var DEBUG_DRAWING_STAT = false

        @JvmField
        var DEBUG_PROFILE_SLOW_ONLY = false

        private val updateLock = ReentrantLock()

        /** Holds (true) or lets go (false) every root's view tree updates. */
        @JvmStatic
        fun lockUpdate(lock: Boolean) {
            if (lock) updateLock.lock() else updateLock.unlock()
        }
    }

    private val renderLock = ReentrantLock()
    private val stateHolder = GLStateHolder(viewCallback)
    private var contentPane: GLView? = null

    override fun lockRenderThread() = renderLock.lock()

    override fun unlockRenderThread() = renderLock.unlock()

    override fun requestRender() = stateHolder.requestRenderNextFrame()

    override fun requestLayoutContentPane() {
        val view: View = viewCallback.getView()
        contentPane?.let {
            it.measure(view.width, view.height)
            it.layout(0, 0, view.width, view.height)
        }
        requestRender()
    }

    fun setContentPane(content: GLView?) {
        if (contentPane === content) return
        contentPane?.detachFromRoot()
        contentPane = content
        content?.attachToRoot(this)
        requestLayoutContentPane()
    }

    fun dispatchTouchEvent(event: MotionEvent): Boolean = contentPane?.dispatchTouchEvent(event) ?: false

    fun onResume() = stateHolder.resume()

    fun onPause() = stateHolder.pause()

    fun onAttachedToWindow() = requestLayoutContentPane()

    fun onDetachedFromWindow() = stateHolder.surfaceDestroyed()

    fun onSurfaceAvailable(width: Int, height: Int) = stateHolder.surfaceCreated(width, height)

    fun onSurfaceSizeChanged(width: Int, height: Int) = stateHolder.surfaceChanged(width, height)

    fun onSurfaceDestroyed() = stateHolder.surfaceDestroyed()

    fun onSurfaceRedrawNeeded() = stateHolder.requestRenderAndWait()

    fun onLayout(changed: Boolean) {
        if (changed) requestLayoutContentPane()
    }

    // Called by GLStateHolder on the GL thread, which does not run here.
    fun onContextCreated() {}

    fun onSizeChanged(width: Int, height: Int) {}

    fun onContextDestroy() {}

    fun onDrawFrame() {}
}
