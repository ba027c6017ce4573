/*
 * Keeps one process-wide recorder that periodically captures screenshots of the app's root views
 * and stores each frame in a replay cache, tagged with a timestamp and the top activity name.
 * Every public entry point first runs `init` lazily. `init` reads the "replay_report" config once
 * and sets `enableThisTime`; when that flag is false, the entry points only log. `start` sizes and
 * builds a `ScreenshotRecorder` and starts a self-reposting capture task on `ThreadManager`.
 * Root-view add and remove events bind or unbind the recorder under `rootViewsLock`, and app
 * background and foreground events pause and resume it.
 */
package com.tencent.bugly.common.replay

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import com.tencent.bugly.common.replay.tool.MainLooperHandler
import com.tencent.bugly.common.replay.tool.gracefullyShutdown
import com.tencent.bugly.common.thread.ThreadManager
import com.tencent.bugly.common.utils.AndroidVersion
import com.tencent.bugly.common.utils.ContextUtil
import com.tencent.bugly.proguard.ReplayReportConfig
import com.tencent.bugly.proguard.RootViewsLock
import com.tencent.rmonitor.base.config.InMeetingSpeakerViewProvider
import com.tencent.rmonitor.common.logger.Logger
import lifecycle.ActivityLifecycleCallback
import lifecycle.ActivityLifecycleHooks
import lifecycle.ActivityStack
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

/**
 * 录屏管理器，负责录屏的开始、停止、暂停与恢复，并将截图写入回放缓存
 */
@TargetApi(26)
class BuglyReplayManager private constructor(val buglyReplayOptions: BuglyReplayOptions) :
    ActivityLifecycleCallback,
    OnRootViewsChangedListener, IReplay {

    /**
     * Set only by `init`, from the remote config, and never reset afterwards, so the decision
     * holds for the life of the instance.
     */
    private var enableThisTime = false

    /**
     * Becomes true at the end of `init`, which makes later `init` calls return immediately.
     */
    var isInitialize: Boolean = false
        get() = field
        private set

    private var recorder: ScreenshotRecorder? = null
    private var recorderConfig: ScreenshotRecorderConfig? = null
    /**
     * `start` uses `getAndSet`, so a second `start` while recording builds nothing new; only
     * `stop` clears it.
     */
    private val isRecording = AtomicBoolean(false)
    private var rootViewsSpy: RootViewsSpy? = null
    /**
     * Kept in the order views were added, so after a removal the last remaining entry is treated
     * as the root to record; read and written only while `rootViewsLock` is held.
     */
    private val rootViews = ArrayList<WeakReference<View>>()
    private val rootViewsLock = RootViewsLock()

    private val capturer by lazy {
        Executors.newSingleThreadScheduledExecutor(WindowRecorderThreadFactory())
    }
    private val mainLooperHandler = MainLooperHandler()

    private val periodicRunnable = object : Runnable {
        override fun run() {
            recorder?.capture()
            // The delay uses integer division: a frameRate of 10 gives 100 ms and 3 gives 333 ms,
            // while a null config falls back to 1, giving 1000 ms.
            ThreadManager.postDelayed(
                this,
                (1000 / (recorderConfig?.frameRate ?: 1)).toLong()
            )
        }
    }

    private val replayCache = ReplayCache(buglyReplayOptions)

    private val screenshotRecorderCallback = object : ScreenshotRecorderCallback {
        override fun onScreenshotRecorded(bitmap: Bitmap, recycle: Boolean) {
            // The frame is handed to `ThreadManager` before it is cached, and the bitmap is
            // recycled right after `addFrame` returns, so the cache must be done with its pixels
            // by then.
            ThreadManager.post {
                Logger.instance.v(TAG, "onScreenshotRecorded, w: ${bitmap.width}, h: ${bitmap.height}")
                replayCache.addFrame(
                    bitmap = bitmap,
                    stamp = System.currentTimeMillis(),
                    activityName = ActivityStack.getTopActivityName()
                )
                if (recycle) {
                    bitmap.recycle()
                }
            }
        }

        override fun onScreenshotRecorded(screenshot: File, frameTimestamp: Long) {

        }
    }

    private fun init() {
        if (isInitialize) {
            return
        }
        val replayReportConfig =
            InMeetingSpeakerViewProvider.getInstance().getConfig("replay_report")
        // The feature is enabled only when the config exists, is a `ReplayReportConfig` and
        // reports enabled; in every other case the flag stays false.
        if (replayReportConfig != null && replayReportConfig is ReplayReportConfig && replayReportConfig.isReplayReportEnabled()) {
            enableThisTime = true
        }
        // Lifecycle hooks are registered even when replay is disabled, so `onBackground` and
        // `onForeground` still reach `pause` and `resume`, which then only log.
        ActivityLifecycleHooks.register(this)

        if (rootViewsSpy == null) {
            rootViewsSpy = RootViewsSpy.create()
        }
        isInitialize = true
    }

    override fun close() {
        if (!isInitialize) {
            init()
        }
        if (!enableThisTime) {
            Logger.instance.w(TAG, "close: not enabled")
            return
        }
        // Unsubscribing first stops root-view events from rebinding the recorder while `stop`
        // tears it down.
        rootViewsSpy?.let {
            if (it.listeners.contains(this)) {
                it.listeners.remove(this)
            }
        }
        stop()
        capturer.gracefullyShutdown()
        ThreadManager.remove(periodicRunnable)
    }

    override fun onCreate(activity: Activity) {
    }

    override fun onPostCreate(activity: Activity) {
    }

    override fun onStart(activity: Activity) {
    }

    override fun onResume(activity: Activity) {
    }

    override fun onPause(activity: Activity) {
    }

    override fun onStop(activity: Activity) {
    }

    override fun onDestroy(activity: Activity) {
    }

    override fun onBackground() {
        pause()
    }

    override fun onForeground() {
        resume()
    }

    /**
     * On removal, the recorder follows the newest remaining root. For example, with roots [A, B]
     * and B removed, B is unbound, every reference to B is dropped, and A is bound again.
     */
    override fun onRootViewsChanged(root: View, added: Boolean) {
        rootViewsLock.acquire().use {
            if (added) {
                rootViews.add(WeakReference(root))
                recorder?.bind(root)
            } else {
                recorder?.unbind(root)
                rootViews.removeAll { it.get() == root }
                rootViews.lastOrNull()?.get()?.let {
                    if (root != it) {
                        recorder?.bind(it)
                    }
                }
            }
        }
    }

    fun pause() {
        if (!isInitialize) {
            init()
        }
        if (!enableThisTime) {
            Logger.instance.w(TAG, "pause: not enabled")
            return
        }
        recorder?.pause()
        // Removing the periodic task stops capture calls while paused; `resume` reposts it.
        ThreadManager.remove(periodicRunnable)
    }

    fun resume() {
        if (!isInitialize) {
            init()
        }
        if (!enableThisTime) {
            Logger.instance.w(TAG, "resume: not enabled")
            return
        }
        recorder?.resume()
        // Removing before posting keeps a single capture chain, even if `resume` runs twice
        // without a `pause` in between.
        ThreadManager.remove(periodicRunnable)
        ThreadManager.postDelayed(periodicRunnable, 100)
    }

    fun start() {
        if (!isInitialize) {
            init()
        }
        if (!enableThisTime) {
            Logger.instance.w(TAG, "start: not enabled")
            return
        }
        if (!isRecording.getAndSet(true)) {
            val context = ContextUtil.getGlobalContext()
            val wm =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            val windowSize: Rect
            // On R and later, the window bounds come from `currentWindowMetrics`; on older
            // versions, the real display size is used.
            if (AndroidVersion.isOverR()) {
                windowSize = wm.currentWindowMetrics.bounds
            } else {
                val point = Point()
                wm.defaultDisplay.getRealSize(point)
                windowSize = Rect(0, 0, point.x, point.y)
            }

            val density = context.resources.displayMetrics.density

            // The size is converted to dp and then scaled. For example, a height of 2400 px at
            // density 2.75 with sizeScale 1.0 gives 872.7, which rounds to 873 before `toEvenSize`
            // adjusts it.
            val scaledHeight = windowSize.height() / density * buglyReplayOptions.quality.sizeScale
            val desireHeight = ScreenshotRecorderConfig.toEvenSize(scaledHeight.roundToInt())
            val scaledWidth = windowSize.width() / density * buglyReplayOptions.quality.sizeScale
            val desireWidth = ScreenshotRecorderConfig.toEvenSize(scaledWidth.roundToInt())

            // The two float arguments are the ratios from real window pixels to recorded pixels,
            // one for width and one for height.
            recorderConfig = ScreenshotRecorderConfig(
                desireWidth,
                desireHeight,
                desireWidth.toFloat() / windowSize.width(),
                desireHeight.toFloat() / windowSize.height(),
                buglyReplayOptions.frameRate,
                buglyReplayOptions.quality.bitRate
            )

            // The recorder gets its own new single-thread executor, separate from `capturer`.
            recorder = ScreenshotRecorder(
                recorderConfig!!,
                buglyReplayOptions,
                mainLooperHandler,
                Executors.newSingleThreadScheduledExecutor(WindowRecorderThreadFactory()),
                screenshotRecorderCallback
            )

            ThreadManager.remove(periodicRunnable)
            ThreadManager.postDelayed(periodicRunnable, 100)

            rootViewsSpy?.let {
                if (!it.listeners.contains(this)) {
                    it.listeners.add(this)
                }
            }

            // If the app is already in the background, the recorder starts paused; the capture
            // task is still posted.
            if (!ActivityLifecycleHooks.foregroundChecker.isForeground(ContextUtil.getGlobalContext())) {
                recorder?.pause()
            }
        }
    }

    /**
     * Stop keeps the root-view listener registered, so root changes are still tracked in
     * `rootViews` with a null recorder until `close` runs.
     */
    fun stop() {
        if (!isInitialize) {
            init()
        }
        if (!enableThisTime) {
            Logger.instance.w(TAG, "stop: not enabled")
            return
        }
        rootViewsLock.acquire().use {
            rootViews.forEach {
                recorder?.unbind(it.get())
            }
            rootViews.clear()
        }

        recorder?.close()
        recorder = null
        // Clearing the flag lets a later `start` build a fresh config and recorder.
        isRecording.set(false)

        ThreadManager.remove(periodicRunnable)
    }

    /**
     * Creates daemon threads named with a per-factory counter, so they do not keep the process
     * alive.
     */
    private class WindowRecorderThreadFactory : ThreadFactory {
        private var threadCount = 0
        override fun newThread(r: Runnable): Thread {
            return Thread(r, "BuglyWindowRecorder-" + threadCount++).also {
                it.isDaemon = true
            }
        }
    }

    companion object {

        private const val TAG = "BuglyReplayManager"

        @Volatile
        private var instance: BuglyReplayManager? = null

        /**
         * Uses double-checked locking on the volatile field; `options` is used only by the first
         * successful call, and later calls return the existing instance.
         */
        fun getOrCreate(options: BuglyReplayOptions): BuglyReplayManager =
            instance ?: synchronized(this) {
                instance ?: BuglyReplayManager(options).also { instance = it }
            }

        /**
         * Returns null until `getOrCreate` has run.
         */
        fun getInstance(): BuglyReplayManager? = instance
    }
}
