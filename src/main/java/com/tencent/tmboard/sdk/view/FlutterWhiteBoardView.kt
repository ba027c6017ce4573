/*
 * Hosts a native whiteboard inside a TextureView. Construction loads the native library, opens the
 * board and starts a 100 ms polling loop on the main thread. The surface callbacks hand a Surface
 * and its size to JniUtil, and destruction tears everything down in order. Touch events go to
 * native code per pointer. After a finger lifts, a two-stage Timer releases the pen speed canvas
 * unless a later down or move cancels it first. The `tapActive` flag and `timer` are shared
 * between the UI thread and Timer threads, and every access is guarded by the view's monitor.
 */
package com.tencent.tmboard.sdk.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import com.tencent.tmboard.sdk.util.JniUtil
import webkit.WebKitCallback
import java.util.Timer
import java.util.TimerTask

class FlutterWhiteBoardView(context: Context, attrs: AttributeSet) : MonitorTextureView(context, attrs),
    TextureView.SurfaceTextureListener {
    private var surface: Surface? = null

    private var backgroundBitmap: Bitmap? = null
    private var bitmapWidth = 0
    private var bitmapHeight = 0
    private var timer: Timer? = null
    /**
     * True from the first lift until the canvas is released or a down or move cancels it; the
     * timer tasks recheck it so a cancel that lands mid-wait suppresses the release.
     */
    private var tapActive = false

    /**
     * Bound to the main looper, so `updateRunnable` always runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // Polls cooperation data every 100 ms on the main thread
    private val updateRunnable = object : Runnable {
        override fun run() {
            JniUtil.instance.UpdateCooperationData()
            mainHandler.postDelayed(this, 100)
        }
    }

    companion object {
        /**
         * Runs on the first Timer's thread after 800 ms and bails out if a touch cleared the flag
         * meanwhile. It swaps in a fresh Timer so that `cancelTimer` can stop this second stage
         * too. Example: an up at t=0 with no further touch releases at about t=1000 ms, while a
         * down at t=900 clears the flag so nothing is released.
         */
        private fun FlutterWhiteBoardView.scheduleCanvasRelease() {
            synchronized(this) {
                if (!tapActive) return
                timer?.cancel()
                timer = Timer()
                tapActive = true
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        // Locks the view rather than the TimerTask, so this check shares one
                        // monitor with `cancelTimer`.
                        synchronized(this@scheduleCanvasRelease) {
                            if (tapActive) {
                                JniUtil.instance.releasePenSpeedCanvas()
                                tapActive = false
                                // The second stage is done, so its Timer thread ends too.
                                timer?.cancel()
                            }
                        }
                    }
                }, 200)
            }
        }

        // After the last finger is lifted, waits before releasing the pen speed canvas
        private fun FlutterWhiteBoardView.startIdleTimer() {
            synchronized(this) {
                // Further ups while a wait is pending do not restart the 800 ms delay; the first
                // schedule stands.
                if (!tapActive) {
                    tapActive = true
                    timer = Timer()
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            scheduleCanvasRelease()
                        }
                    }, 800)
                }
            }
        }

        private fun FlutterWhiteBoardView.cancelTimer() {
            synchronized(this) {
                // `Timer.cancel` does not interrupt a task already running, so clearing the flag
                // is what stops a release that is already in progress.
                timer?.cancel()
                tapActive = false
            }
        }
    }

    init {
        // The library must load before any JniUtil call, and the board is opened before polling
        // starts.
        System.loadLibrary("tmboard")
        JniUtil.instance.openBoard(WebKitCallback.instance.openBoardParam())
        surfaceTextureListener = this
        mainHandler.post(updateRunnable)
    }


    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Any Surface from an earlier SurfaceTexture is released before the new one is wrapped.
        this.surface?.release()
        this.surface = Surface(surface)
        Log.i("tmboardKP:", "onSurfaceTextureAvailable: ")
        this.surface?.let {
            JniUtil.instance.initWhiteBoardSurface(
                it, width, height, resources.displayMetrics.density
            )
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        Log.i("tmboardKP:", "onSurfaceTextureSizeChanged: ")
        this.surface?.let {
            // `left` and `top` are the view's position within its parent, sent with the new pixel
            // size and density.
            JniUtil.instance.updateWhiteboardConfig(
                it, left, top, width, height, resources.displayMetrics.density
            )
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        Log.i("tmboardKP:", "onSurfaceTextureDestroyed: ")
        Log.i("tmboardKP:", "recycleResource")
        // Polling and timers are stopped before `closeBoard`, so no queued poll or release runs
        // against a closed board.
        mainHandler.removeCallbacks(updateRunnable)
        cancelTimer()
        JniUtil.instance.apply {
            // The native side lets go of the surface before the Java Surface it draws into is
            // released.
            releaseWhiteBoardSurface()
            this@FlutterWhiteBoardView.surface?.release()
            this@FlutterWhiteBoardView.surface = null
            closeBoard(true)
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            // This is the id of the pointer that went down or up; the move branch reads every
            // pointer instead.
            val pointerID = it.getPointerId(it.actionIndex)
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    cancelTimer()
                    JniUtil.instance.tapMultiFingersDown(
                        it.getX(it.actionIndex),
                        it.getY(it.actionIndex),
                        pointerID
                    )
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                    startIdleTimer()
                    JniUtil.instance.tapMultiFingersUp(
                        it.getX(it.actionIndex),
                        it.getY(it.actionIndex),
                        pointerID
                    )
                }
                MotionEvent.ACTION_MOVE -> {
                    // Parallel arrays, where entry i of `x`, `y` and `ids` all describe the same
                    // pointer.
                    val x = FloatArray(it.pointerCount)
                    val y = FloatArray(it.pointerCount)
                    val ids = IntArray(it.pointerCount)
                    for (i in 0 until it.pointerCount) {
                        val pointerIndex = it.findPointerIndex(
                            it.getPointerId(i)
                        )
                        ids[i] = it.getPointerId(i)
                        x[i] = it.getX(pointerIndex)
                        y[i] = it.getY(pointerIndex)
                    }
                    JniUtil.instance.tapMultiFingersMoved(x, y, ids)
                    // Any pending release is dropped while fingers are still dragging.
                    cancelTimer()
                }
            }
            // The event is always consumed, even a null one, so later events of the gesture keep
            // arriving here.
            return true
        } ?: run {
            return true
        }
    }

    /**
     * Only stores and logs the bitmap and its size; nothing is sent to native code here.
     */
    fun setBackgroundBitmap(
        bitmap: Bitmap,
        bitmapWidth: Int,
        bitmapHeight: Int
    ) {
        Log.i(
            "tmboardKP:",
            "bitmap_width: $bitmapWidth height: $bitmapHeight, bitmap: $bitmap"
        )
        backgroundBitmap = bitmap
        this.bitmapWidth = bitmapWidth
        this.bitmapHeight = bitmapHeight
    }
}
