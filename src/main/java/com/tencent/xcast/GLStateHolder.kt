/*
 * Coordinates one view's rendering on a shared GL thread: main-thread surface and lifecycle
 * callbacks record requests in flags guarded by GLThread.lock, wake the GL thread with notifyAll,
 * and most of them then block until it reacts. On the GL thread, handleFlags turns those requests
 * into EGL work (pausing, tearing down after surface or context loss, creating a context,
 * scheduling a surface) and returns false once a frame is ready. performDraw then creates the
 * surface, makes it current, reports context and size changes to the renderer, draws and swaps.
 * Render completion travels back through wantRenderNotification, DrawStage and renderComplete, so
 * a waiting caller is released on the pass after its frame is swapped.
 */
package com.tencent.xcast

import android.annotation.TargetApi
import android.view.TextureView
import android.view.View
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.tencent.avlab.sdk.Platform
import java.lang.ref.WeakReference
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGL11

/**
 * Registered with GLThread in surfaceCreated and removed at the end of surfaceDestroyed; both the
 * main thread and the GL thread read and write its flags under GLThread.lock.
 */
class GLStateHolder(view: ViewCallback) {
    companion object {
        const val TAG = "GLStateHolder"
        /**
         * When set, and only in a debug build, requestRenderNextFrame logs the file and line of a
         * frame taken from the caller's stack.
         */
        internal var DEBUG_INVALIDATE = false
    }

    //-----------------------------------------------------------------
    // GLThread lock guarded instance fields
    //-----------------------------------------------------------------

    @Volatile
    private var requestRender = false

    /**
     * Set when EGL surface creation or a swap fails; it keeps readyToDraw false until handleFlags
     * sees the surface lost and clears it for the next surface.
     */
    @Volatile
    private var surfaceIsBad = false

    /**
     * Whether the platform surface exists, as reported by surfaceCreated and surfaceDestroyed;
     * handleFlags compares it with waitingForSurface to detect the surface going away and coming
     * back.
     */
    @Volatile
    private var hasSurface = false

    /**
     * Set by checkSurface after each EGL surface creation attempt, successful or not, and cleared
     * by surfaceCreated, whose wait it ends.
     */
    @Volatile
    private var finishedCreatingEglSurface = false

    /**
     * Set by the GL thread once it has released the EGL surface after losing the platform surface,
     * which lets surfaceDestroyed return; cleared when the surface is back.
     */
    @Volatile
    private var waitingForSurface = false

    /**
     * Debounces requestRenderNextFrame: set when a request is posted and cleared by performDraw,
     * so repeated calls before the next drawn frame post nothing more.
     */
    @Volatile
    private var renderRequested = false

    /**
     * Pause state asked for by pause and resume; paused holds the state the GL thread has
     * acknowledged, and handleFlags copies this value into it.
     */
    @Volatile
    private var requestPaused = false

    /**
     * Set by handleFlags on the pass after a frame drawn with a notification; the waits in
     * surfaceChanged, resume and requestRenderAndWait end on it, and each new request clears it.
     */
    @Volatile
    private var renderComplete = false

    @Volatile
    private var wantRenderNotification = false

    @Volatile
    private var paused = false

    /**
     * Size from the main-thread callbacks; readyToDraw needs both values positive, so a surface
     * reported as 1080×0 is never drawn.
     */
    private var width = 0
    private var height = 0
    /**
     * For a TextureView, losing the surface also destroys the EGL context after notifying the
     * renderer; for other views only the EGL surface is released.
     */
    private val isTextureView: Boolean

    /**
     * Milliseconds bound on each single wait in surfaceDestroyed; the loop re-checks and waits
     * again, so a timeout alone does not make it return.
     */
    private val WAIT_TIME: Long = 5000L

    /**
     * Starts true, so the first prepared draw reports the size and asks for a render notification;
     * surfaceChanged sets it again.
     */
    private var sizeChanged = true
    /**
     * True from surfaceCreated until the end of surfaceDestroyed; pause, resume and
     * requestRenderAndWait do nothing while it is false.
     */
    private var _isInHolder = false
    /**
     * Set by handleFlags when it prepares a frame and consumed by performDraw; every pass of
     * handleFlags resets it first.
     */
    private var _performDraw = false

    /**
     * Held weakly so the holder does not keep the view alive; each use goes through a null-safe
     * call and is skipped once the view is collected.
     */
    private val _viewWeakRef: WeakReference<ViewCallback>
    private var _eglState: EGLState
    private val _drawStage: DrawStage

    init {
        isTextureView = view.getView() is TextureView
        sizeChanged = true
        _drawStage = DrawStage()
        _eglState = EGLState()
        _viewWeakRef = WeakReference(view)
    }

    /**
     * EGL context and surface for this view plus the pending work handleFlags schedules for the
     * next performDraw.
     */
    private inner class EGLState: EGLCore() {
        /**
         * Set when a swap reports EGL_CONTEXT_LOST; the next handleFlags tears down surface and
         * context, and destroyContext clears it.
         */
        var lostEglContext = false
        /**
         * Pending work for checkSurface, set by handleFlags and cleared only once done;
         * createEglSurface stays set if surface creation fails.
         */
        var createEglSurface = false
        var createEglContext = false
        /**
         * Separate from the outer sizeChanged: this one marks an onSizeChanged call still owed to
         * the renderer, with w and h captured by handleFlags.
         */
        var sizeChanged = false
        var w = 0
        var h = 0

        /**
         * Runs the scheduled work in the order the renderer relies on: the EGL surface is created
         * from the view's native window, then made current, and only then is onContextCreated
         * called, so renderer setup runs with a current context. On a failed creation it marks the
         * surface bad, wakes surfaceCreated and returns without making anything current.
         */
        @WorkerThread
        fun checkSurface() {
            if (createEglSurface) {
                if (GLThread.LOG_SURFACE)
                    Platform.logInfo(TAG, hashCode().toString() + ".egl.createSurface")
                val callback = _viewWeakRef.get()
                val nativeWindow = callback?.getSurface()
                if (!_eglState.createSurface(nativeWindow)) {
                    // Both outcomes set finishedCreatingEglSurface under the lock so a
                    // surfaceCreated blocked on it is released.
                    synchronized(GLThread.lock) {
                        finishedCreatingEglSurface = true
                        surfaceIsBad = true
                        GLThread.lock.notifyAll()
                    }
                    return
                }
                synchronized(GLThread.lock) {
                    finishedCreatingEglSurface = true
                    GLThread.lock.notifyAll()
                }
                createEglSurface = false
            }
            makeCurrent()
            if (createEglContext) {
                if (GLThread.LOG_RENDERER) {
                    Platform.logInfo(TAG, hashCode().toString() + ".onSurfaceCreated")
                }
                val callback = _viewWeakRef.get()
                callback?.getRootImpl()?.onContextCreated()
                createEglContext = false
            }
        }

        /**
         * Clearing the flag here makes the teardown in handleFlags run once per loss.
         */
        override fun destroyContext() {
            super.destroyContext()
            lostEglContext = false
        }

        /**
         * Delivers a pending onSizeChanged with the size captured when the draw was prepared,
         * once, before the frame is drawn.
         */
        @WorkerThread
        fun notifySizeChange() {
            if (sizeChanged) {
                if (GLThread.LOG_RENDERER) {
                    Platform.logInfo(TAG, hashCode().toString() + ".onSurfaceChanged(" + w + ", "
                            + h + ")")
                }
                val callback = _viewWeakRef.get()
                callback?.getRootImpl()?.onSizeChanged(w, h)
                sizeChanged = false
            }
        }

        /**
         * A lost context is only recorded here and handled by the next handleFlags; any other
         * failure marks the surface bad, which stops readyToDraw until the surface is replaced.
         */
        override fun swapBuffers(): Int {
            val swapError = super.swapBuffers()
            when (swapError) {
                EGL10.EGL_SUCCESS -> {
                }
                EGL11.EGL_CONTEXT_LOST -> {
                    if (GLThread.LOG_SURFACE) {
                        Platform.logInfo(TAG, hashCode().toString() + ".egl.context.lost.tid."
                                + Thread.currentThread().id)
                    }
                    lostEglContext = true
                }
                else -> {
                    // Other errors typically mean that the current surface is bad,
                    // probably because the SurfaceView surface has been destroyed,
                    // but we haven't been notified yet.
                    synchronized(GLThread.lock) {
                        surfaceIsBad = true
                        GLThread.lock.notifyAll()
                    }
                }
            }
            return swapError
        }
    }

    /**
     * Used as a condition of the waiting loops, so a waiter stops once the context or surface is
     * gone, and also once handleFlags has cleared requestRender.
     */
    @AnyThread
    private fun ableToDraw(): Boolean {
        return _eglState.hasContext() && _eglState.hasSurface() && readyToDraw()
    }

    /**
     * Every condition must hold, including a pending requestRender, so the GL thread waits while
     * nothing has asked for a frame.
     */
    @AnyThread
    private fun readyToDraw(): Boolean {
        return (!paused) && hasSurface && (!surfaceIsBad) &&
                (width > 0) && (height > 0) &&
                (requestRender)
    }

    /**
     * Lets the renderer release its GL objects; onContextDestroy needs a current context, and
     * without a context the call is skipped with an error log.
     */
    @WorkerThread
    private fun notifyContextDestroy() {
        val callback = _viewWeakRef.get()
        if (!_eglState.hasContext()) {
            Platform.logError(TAG, "${hashCode()}.destroy.invalid.context")
            return
        }

        var needReleaseSurface = false
        // With no surface, a surface is created from a null window just for the callback and
        // destroyed after it; otherwise the existing surface is made current.
        if (!_eglState.isCurrentContext()) {
            needReleaseSurface = !_eglState.hasSurface()
            if (needReleaseSurface) {
                _eglState.createSurface(null)
            } else {
                _eglState.makeCurrent()
            }
        }
        callback?.getRootImpl()?.onContextDestroy()
        if (needReleaseSurface) {
            _eglState.destroySurface()
        }
    }

    /**
     * Releases EGL resources without telling the renderer, so teardown paths call
     * notifyContextDestroy first.
     */
    @WorkerThread
    fun stopEglSurfaceLocked() {
        _eglState.destroySurface()
    }

    @WorkerThread
    fun stopEglContextLocked() {
        _eglState.destroyContext()
    }

    /**
     * Applies one pass of requested state changes on the GL thread and returns true to wait for
     * the next event or false when a frame has been prepared for performDraw. Its notifyAll calls
     * need the caller to hold GLThread.lock. Example: after surfaceCreated(1080, 1920) it creates
     * the context, schedules a 1080×1920 surface and a size callback, arms a render notification
     * because sizeChanged starts true, clears requestRender and returns false.
     */
    @WorkerThread
    fun handleFlags(): Boolean {
        _performDraw = false
        var pausing = false

        // Handle state changes requested by other threads event
        if (paused != requestPaused) {
            // pausing is true only on the pass where paused flips to true, so resources are
            // released once per pause.
            pausing = requestPaused
            paused = requestPaused
            GLThread.lock.notifyAll()
            if (GLThread.LOG_PAUSE_RESUME) {
                Platform.logInfo(
                    TAG,
                    hashCode().toString() + ".paused." + paused + ".tid." + Thread.currentThread().id
                )
            }
        }

        // Full teardown after a lost context; the context is created again on the next pass that
        // is ready to draw.
        if (_eglState.lostEglContext) {
            notifyContextDestroy()
            stopEglSurfaceLocked()
            stopEglContextLocked()
            GLThread.lock.notifyAll()
        }
        if (pausing) {
            val callback = _viewWeakRef.get()
            // Without a context or view there is no renderer to notify, and the context is left
            // alone; the EGL surface is released in either case.
            val canNofify = _eglState.hasContext() && callback != null
            if (GLThread.LOG_SURFACE) {
                Platform.logInfo(
                    TAG, "${hashCode()}.release.EGL.surface.paused.tid.${Thread.currentThread().id}"
                )
            }
            if (canNofify) {
                notifyContextDestroy()
            }
            stopEglSurfaceLocked()
            if (canNofify) {
                stopEglContextLocked()
                GLThread.lock.notifyAll()
                if (GLThread.LOG_SURFACE) {
                    Platform.logInfo(
                         TAG, "${hashCode()}.releasing.EGL.context.paused.tid.${Thread.currentThread().id}"
                    )
                }
            }
        }

        // The platform surface is gone: release the EGL surface once, then set waitingForSurface
        // so this runs once and surfaceDestroyed can return.
        if (!hasSurface && !waitingForSurface) {
            if (GLThread.LOG_SURFACE) {
                Platform.logInfo(
                    TAG, "${hashCode()}.surfaceView.surface.lost.tid.${Thread.currentThread().id}"
                )
            }
            if (isTextureView) {
                notifyContextDestroy()
            }
            stopEglSurfaceLocked()
            waitingForSurface = true
            // Cleared so the next surface starts without the previous failure.
            surfaceIsBad = false
            if (isTextureView) {
                stopEglContextLocked()
            }
            GLThread.lock.notifyAll()
        }

        if (hasSurface && waitingForSurface) {
            if (GLThread.LOG_SURFACE) {
                Platform.logInfo(
                    TAG, "${hashCode()}.surfaceView.surface.acquired.tid.${Thread.currentThread().id}"
                )
            }
            // Clearing waitingForSurface is what ends surfaceCreated's wait when it was blocked.
            waitingForSurface = false
            GLThread.lock.notifyAll()
        }

        // sending render notification to request render complete requested by another thread
        if (_drawStage.doRenderNotification) {
            if (GLThread.LOG_SURFACE) {
                Platform.logInfo(
                    TAG, "${hashCode()}.sending.render.notification.tid.${Thread.currentThread().id}"
                )
            }
            // The frame flagged by DrawStage.draw has already been drawn and swapped, so waiting
            // callers are released now.
            wantRenderNotification = false
            _drawStage.doRenderNotification = false
            renderComplete = true
            GLThread.lock.notifyAll()
        }

        // Ready to draw
        if (readyToDraw()) {
            if (!_eglState.hasContext()) {
                // The new context is created against the shared offscreen context; failure aborts
                // the GL thread pass with an exception rather than drawing.
                if (!_eglState.createContext(EGLUtil.getOffscreenContext(), true)) {
                    Platform.logError(TAG, "create.context.failed")
                    throw IllegalArgumentException("GLStateHolder: egl.createContext.fail")
                }
                _eglState.createEglContext = true
                GLThread.lock.notifyAll()
            }
            // A missing surface is scheduled with the current size, and checkSurface will also
            // report that size.
            if (_eglState.hasContext() && !_eglState.hasSurface()) {
                _eglState.createEglSurface = true
                _eglState.sizeChanged = true
                _eglState.w = width
                _eglState.h = height
            }

            // if the surface view was destroyed, it would re-create a new one to resume
            if (_eglState.hasSurface() or _eglState.createEglSurface) {

                // notify size change for new surface
                if (sizeChanged) {
                    // A size change forces surface creation again and asks for a render
                    // notification, so surfaceChanged callers can wait for a frame at the new
                    // size.
                    _eglState.sizeChanged = true
                    _eglState.w = width
                    _eglState.h = height
                    wantRenderNotification = true
                    if (GLThread.LOG_SURFACE) {
                        Platform.logInfo(
                             TAG, "${hashCode()}.we.want.render.notification.tid.${Thread.currentThread().id}"
                        )
                    }
                    _eglState.createEglSurface = true
                    sizeChanged = false
                }
                // Consumes the request, so the next pass waits unless a new one arrives.
                requestRender = false
                GLThread.lock.notifyAll()
                if (wantRenderNotification) {
                    _drawStage.wantRenderNotification = true
                }
                _performDraw = true
                return false
            }
        }
        if (GLThread.LOG_THREADS) {
            Platform.logInfo(
                TAG, "${hashCode()}.waiting.tid.${Thread.currentThread().id}" +
                        ".finishedCreatingEglSurface.$finishedCreatingEglSurface" +
                        ".paused.$paused" +
                        ".hasSurface.$hasSurface" +
                        ".surfaceIsBad.$surfaceIsBad" +
                        ".waitingForSurface.$waitingForSurface" +
                        ".width.$width" +
                        ".height.$height" +
                        ".requestRender.$requestRender"
            )
        }
        // waiting for the next event
        return true
    }

    /**
     * Runs only after handleFlags returned false; renderRequested is cleared first so requests
     * made during the frame can post again.
     */
    @WorkerThread
    fun performDraw() {
        if (_performDraw) {
            renderRequested = false
            _eglState.checkSurface()
            _eglState.notifySizeChange()
            _drawStage.draw()
            _eglState.swapBuffers()
            _performDraw = false
        }
    }

    /**
     * Notifies the renderer while a context is still current, then releases all EGL state.
     */
    @WorkerThread
    fun releaseContext() {
        notifyContextDestroy()
        _eglState.release()
    }

    //-----------------------------------------------------------------
    // Called from MainThread
    //-----------------------------------------------------------------

    @MainThread
    fun surfaceCreated(_width: Int, _height: Int) {
        // Marks the surface present with its size, clears any pause request and asks for a frame.
        // It blocks only while the GL thread is still handling an earlier loss, until it
        // acknowledges the new surface, finishes a surface creation attempt, or GLThread exits.
        GLThread.addHolder(this)
        synchronized(GLThread.lock) {
            if (GLThread.LOG_SURFACE) {
                Platform.logInfo(
                    TAG, "${hashCode()}.surfaceCreated.enter.tid.${Thread.currentThread().id}"
                )
            }

            _isInHolder = true
            width = _width
            height = _height
            hasSurface = true
            finishedCreatingEglSurface = false
            requestPaused = false
            requestRender = true
            renderComplete = false
            GLThread.lock.notifyAll()

            while (waitingForSurface && !finishedCreatingEglSurface && !GLThread.exited) {
                try {
                    GLThread.lock.wait()
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag and keeps waiting; only the loop condition ends
                    // the wait.
                    Thread.currentThread().interrupt()
                }
            }
            if (GLThread.LOG_SURFACE) {
                Platform.logInfo(
                    TAG, "${hashCode()}.surfaceCreated.leave.tid.${Thread.currentThread().id}"
                )
            }
        }
    }

    /**
     * Blocks until the GL thread has released the EGL surface, so the platform surface is not used
     * after this returns, unless GLThread exits.
     */
    @MainThread
    fun surfaceDestroyed() {
        if (!_isInHolder) {
            return
        }
        synchronized(GLThread.lock) {
            // Checked again under the lock, since the first check was made without it.
            if (!_isInHolder) {
                return
            }
            if (GLThread.LOG_SURFACE) {
                Platform.logInfo(
                    TAG, "${hashCode()}.surfaceDestroyed.enter.tid.${Thread.currentThread().id}"
                )
            }
            hasSurface = false
            GLThread.lock.notifyAll()
            while ((!waitingForSurface) && (!GLThread.exited)) {
                try {
                    GLThread.lock.wait(WAIT_TIME)
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }
            if (GLThread.LOG_SURFACE) {
                Platform.logInfo(
                    TAG, "${hashCode()}.surfaceDestroyed.leave.tid.${Thread.currentThread().id}"
                )
            }
            _isInHolder = false
        }
        // Unregistered only after the GL thread has finished with the surface.
        GLThread.removeHolder(this)
    }

    /**
     * Records the new size and asks for a frame, then waits until the GL thread takes up the
     * request, completes a frame, or can no longer draw.
     */
    @MainThread
    fun surfaceChanged(_width: Int, _height: Int) {
        synchronized(GLThread.lock) {
            width = _width
            height = _height
            sizeChanged = true
            requestRender = true
            renderComplete = false

            // If we are already on the GL thread, this means a client callback
            // has caused reentrancy.
            // We need to process the size change eventually though and update our EGLSurface.
            // So we set the parameters and return so they can be processed
            // on our next iteration.
            if (GLThread.isInGLThread()) {
                return
            }
            GLThread.lock.notifyAll()

            // Wait for thread to react to resize and render a frame
            while (!GLThread.exited && !paused && !renderComplete && ableToDraw()) {
                if (GLThread.LOG_SURFACE) {
                    Platform.logInfo(
                        TAG, "${hashCode()}.surfaceChanged.waiting.for.render.complete.from.tid.${Thread.currentThread().id}"
                    )
                }
                try {
                    GLThread.lock.wait()
                } catch (ex: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }
        }
    }

    /**
     * Clears the pause request and asks for a frame; the wait normally ends when handleFlags sets
     * paused back to false.
     */
    @MainThread
    fun resume() {
        if (!_isInHolder) {
            return
        }
        synchronized(GLThread.lock) {
            if (GLThread.LOG_PAUSE_RESUME) {
                Platform.logInfo(
                    TAG, "${hashCode()}.resume.tid.${Thread.currentThread().id}"
                )
            }
            requestPaused = false
            requestRender = true
            renderComplete = false
            GLThread.lock.notifyAll()
            while (!GLThread.exited && paused && !renderComplete) {
                if (GLThread.LOG_PAUSE_RESUME) {
                    Platform.logInfo(
                        TAG, "${hashCode()}.resume.waiting.!paused"
                    )
                }
                try {
                    GLThread.lock.wait()
                } catch (ex: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }
        }
    }

    /**
     * Requests a pause and waits until handleFlags acknowledges it; that same pass, run under the
     * lock, also releases the surface and context before this thread can wake.
     */
    @MainThread
    fun pause() {
        if (!_isInHolder) {
            return
        }
        synchronized(GLThread.lock) {
            if (GLThread.LOG_PAUSE_RESUME) {
                Platform.logInfo(
                    TAG, "${hashCode()}.pause.tid.${Thread.currentThread().id}"
                )
            }
            requestPaused = true
            GLThread.lock.notifyAll()
            while (!GLThread.exited && !paused) {
                if (GLThread.LOG_PAUSE_RESUME) {
                    Platform.logInfo(
                        TAG, "${hashCode()}.pause.waiting.paused"
                    )
                }
                try {
                    GLThread.lock.wait()
                } catch (ex: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }
        }
    }

    /**
     * Asks for a frame with a completion signal and waits for it. Example trace: handleFlags
     * passes wantRenderNotification to DrawStage, draw sets doRenderNotification, and the next
     * handleFlags sets renderComplete. It returns early on the GL thread, where waiting for its
     * own work could never end.
     */
    @AnyThread
    fun requestRenderAndWait() {
        synchronized(GLThread.lock) {
            if (!_isInHolder || GLThread.isInGLThread())
                return
            wantRenderNotification = true
            requestRender = true
            renderComplete = false
            GLThread.lock.notifyAll()
            while (!GLThread.exited && !paused && !renderComplete && ableToDraw()) {
                try {
                    GLThread.lock.wait()
                } catch (ex: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }
        }
    }
    /**
     * Supplies the view, the native window handed to EGL surface creation, and the renderer that
     * receives context, size and draw callbacks.
     */
    interface ViewCallback {
        fun getView(): View
        fun getSurface(): Any?
        fun getRootImpl(): GLRootImpl
    }

//-----------------------------------------------------------------
// Private classes
//-----------------------------------------------------------------

    private inner class DrawStage() {
        /**
         * Armed by handleFlags for one frame; draw turns it into doRenderNotification, which the
         * next handleFlags consumes.
         */
        var wantRenderNotification = false
        var doRenderNotification = false
        
        /**
         * Calls the renderer's onDrawFrame; the notification is only marked here and is delivered
         * after the swap on the next pass.
         */
        @WorkerThread
        fun draw() {
            if (GLThread.LOG_RENDERER_DRAW_FRAME) {
                Platform.logInfo(
                     TAG, "${hashCode()}.onDrawFrame.tid.${Thread.currentThread().id}"
                )
            }

            val callback = _viewWeakRef.get()
            callback?.getRootImpl()?.onDrawFrame()

            if (wantRenderNotification) {
                doRenderNotification = true
                wantRenderNotification = false
            }
        }
    }

//-----------------------------------------------------------------
// Internal function for render & invalidate
//-----------------------------------------------------------------

    // Once the Runnable is posted, we don't need to post it again
    private var requestRenderOnAnimation =
        object : Runnable {
            // Sets requestRender under the lock and wakes the GL thread; the same instance is
            // reused for every post.
            public override fun run() {
                synchronized(GLThread.lock) {
                    requestRender = true
                    GLThread.lock.notifyAll()
                }
            }
        }

    /**
     * Asks for a frame on the view's next animation frame without blocking.
     */
    @TargetApi(16)
    @AnyThread
    fun requestRenderNextFrame() {
        if (DEBUG_INVALIDATE && Log.isDebugBuild()) {
            val e = Thread.currentThread().stackTrace[4]
            Platform.logDebug(
                     TAG, "${hashCode()}.invalidate." + e.fileName + ":" + e.lineNumber
            )
        }
        // Already requested and not yet drawn: nothing more to do.
        if (!renderRequested) {
            renderRequested = true
            // postOnAnimation is a View method from API 16, hence the target; without it the
            // request is made at once on the calling thread.
            if (RenderUtils.HAS_POST_ON_ANIMATION) {
                val callback = _viewWeakRef.get()
                callback?.getView()?.postOnAnimation(requestRenderOnAnimation)
            } else {
                requestRenderOnAnimation.run()
            }
        }
    }
}
