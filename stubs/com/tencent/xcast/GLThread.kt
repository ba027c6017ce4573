// Stand-in for the media engine's shared GL render thread. No render thread runs on this host
// (there is no EGL display), so the thread counts as exited: the GLStateHolder waits that end on
// GLThread.exited return at once, and no holder is ever drawn.
package com.tencent.xcast

import java.util.concurrent.CopyOnWriteArraySet

object GLThread {
    @JvmField
    val lock = java.lang.Object()

    @JvmField
    @Volatile
    var exited = true

    @JvmField
    var LOG_PAUSE_RESUME = false

    @JvmField
    var LOG_SURFACE = false

    @JvmField
    var LOG_THREADS = false

    @JvmField
    var LOG_RENDERER = false

    @JvmField
    var LOG_RENDERER_DRAW_FRAME = false

    private val holders = CopyOnWriteArraySet<GLStateHolder>()

    fun addHolder(holder: GLStateHolder) {
        holders.add(holder)
    }

    fun removeHolder(holder: GLStateHolder) {
        holders.remove(holder)
    }

    fun isInGLThread(): Boolean = false
}
