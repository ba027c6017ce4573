/*
 * Manages a GLView container whose GLVideoView children are keyed by viewId, and hosts that
 * container as the content pane of a GLSurfaceView added to a caller's FrameLayout. Callers look
 * up, add or remove video views by source string. create builds the surface and attaches it.
 * resume and pause act only between create and destroy, since they go through rootView. destroy
 * clears the children and detaches the surface. The companion's debugFlags setter spreads one bit
 * mask over static logging switches in several rendering classes.
 */
package com.tencent.xcast

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.MainThread

/**
 * The init block gives the helper match-parent layout params, so the content pane spans the whole
 * surface.
 */
open class GLViewHelper @MainThread constructor() : GLView() {
    protected open var rootView: GLSurfaceView? = null
    protected open var rootViewParent: FrameLayout? = null

    @MainThread
    open fun getViewWithSource(src: String): GLVideoView? {
        val containerView = this
        // A linear scan that skips non-video components and returns the first GLVideoView whose
        // viewId equals src, or null if none matches.
        for (i in 0 until containerView.getComponentCount()) {
            val comp = containerView.getComponent(i)
            if (comp is GLVideoView) {
                if (TextUtils.equals(comp.viewId, src)) {
                    return comp
                }
            }
        }
        return null
    }

    @MainThread
    open fun addViewWithSource(src: String): GLVideoView {
        val v = getViewWithSource(src)
        // The lookup runs first, so repeated calls with the same src return the existing view
        // instead of adding a second one for that source.
        return v ?: GLVideoView().apply {
            this.viewId = src
            this@GLViewHelper.addComponent(this)
        }
    }

    @MainThread
    open fun removeAllView() {
        removeAllComponents()
    }

    @MainThread
    open fun removeViewWithSource(src: String) {
        getViewWithSource(src)
            ?.let { removeComponent(it) }
    }

    @MainThread
    fun resume(): Unit? {
        // This returns null, and does nothing, before create or after destroy, because rootView is
        // null then.
        return rootView?.onResume()
    }

    @MainThread
    fun pause(): Unit? {
        return rootView?.onPause()
    }

    @MainThread
    fun create(parent: FrameLayout): Boolean {
        val context = parent.context
        backgroundColor = Color.BLACK
        rootView = GLSurfaceView(context)
        // Setting this helper as the content pane is what makes the surface render the helper's
        // components.
        rootView!!.setContentPane(this)
        rootViewParent = parent
        // The surface fills the parent.
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        rootViewParent!!.addView(rootView!!, params)
        return true
    }

    @MainThread
    fun destroy() {
        // The surface view is removed from the parent's hierarchy before the references are
        // cleared.
        removeAllView()
        rootView?.let { rootViewParent?.removeView(it) }
        rootView = null
        rootViewParent = null
    }

    companion object {
        const val DEBUG_FPS = 0x00000001
        const val DEBUG_DRAWING_STAT = 0x00000004
        const val DEBUG_CANVAS = 0x00000010
        const val DEBUG_TEXTURE_CREATE = 0x00000400
        const val DEBUG_EGL_CREATE = 0x00000800
        const val DEBUG_PAUSE_RESUME = 0x00000200
        const val DEBUG_VIEW_ATTACH = 0x00000100

        // Setting the flags switches the debug logging of the rendering classes.
        @JvmStatic
        var debugFlags: Int = 0
            set(value) {
                field = value
                // Each switch is the masked bit compared with zero. For example, 0x401 turns on
                // FPS and texture-creation logging and turns every other switch off.
                GLRootImpl.DEBUG_FPS = value and DEBUG_FPS != 0
                GLStateHolder.DEBUG_INVALIDATE = value and DEBUG_INVALIDATE != 0
                GLRootImpl.DEBUG_DRAWING_STAT = value and DEBUG_DRAWING_STAT != 0
                GLRootImpl.DEBUG_PROFILE_SLOW_ONLY = value and DEBUG_PROFILE_SLOW_ONLY != 0
                GLRootImpl.LOG_ATTACH_DETACH = value and DEBUG_VIEW_ATTACH != 0
                GLES20Canvas.DEBUG_LOG = value and DEBUG_CANVAS != 0
                EGLCore.LOG_EGL = value and DEBUG_EGL_CREATE != 0
                NativeTexture.LOG_TEXTURE_CREATE = value and DEBUG_TEXTURE_CREATE != 0
                GLThread.LOG_PAUSE_RESUME = value and DEBUG_PAUSE_RESUME != 0
                GLThread.LOG_SURFACE = value and DEBUG_SURFACE != 0
                GLThread.LOG_THREADS = value and DEBUG_THREADS != 0
                GLThread.LOG_RENDERER = value and DEBUG_RENDERING != 0
                // Per-frame draw logging has no bit of its own and always follows the renderer
                // switch.
                GLThread.LOG_RENDERER_DRAW_FRAME = GLThread.LOG_RENDERER
            }

        /**
         * These constants are compile-time values, so the setter above can read them even though
         * they are declared after it.
         */
        const val DEBUG_INVALIDATE = 0x00000002
        const val DEBUG_PROFILE_SLOW_ONLY = 0x00000008
        const val DEBUG_SURFACE = 0x00000020
        const val DEBUG_THREADS = 0x00000040
        const val DEBUG_RENDERING = 0x00000080
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
