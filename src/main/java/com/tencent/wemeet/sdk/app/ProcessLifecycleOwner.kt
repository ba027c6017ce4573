/*
 * Derives a process-wide lifecycle by counting started and resumed activities and feeding the
 * count transitions into a LifecycleRegistry. initialize registers ProcessActivityCallbacks. Below
 * Android Q those callbacks count up directly. From Q on, each activity gets PostActivityCallbacks
 * that count up after its own start and resume. Decrements always come from the application-level
 * callbacks. ON_PAUSE is deferred 700 ms on a main-looper handler, and ON_STOP also waits for that
 * pause, so switching between activities emits no pause/stop pair.
 */
package com.tencent.wemeet.sdk.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object ProcessLifecycleOwner : LifecycleOwner {
    /**
     * These count activities past onStart and past onResume; the 0→1 and 1→0 transitions drive the
     * registry events.
     */
    private var startedCount = 0
    private var resumedCount = 0
    private lateinit var mHandler: Handler
    /**
     * paused and stopped record which event the registry last received; they start true because
     * nothing is resumed or started before initialize.
     */
    private var paused = true
    private var stopped = true
    private val registry = LifecycleRegistry(this)
    private var initialized = false
    /**
     * A single instance, so removeCallbacks in incrementResumed cancels exactly the pending pause.
     */
    private val delayedPauseRunnable = Runnable {
        runDelayedPause()
    }

    override fun getLifecycle(): Lifecycle = registry

    private fun decrementResumed() {
        // Example: activity A pauses, the count drops 1→0 and the pause is scheduled; if B resumes
        // within 700 ms, incrementResumed finds paused still false and cancels it, so observers
        // see no ON_PAUSE.
        if (--resumedCount == 0) {
            // only dispatch onPause if
            // and only if
            // Activity no resumed
            mHandler.postDelayed(delayedPauseRunnable, 700)
        }
    }


    private fun incrementResumed() {
        if (++resumedCount == 1) {
            // paused becomes true only after the delayed pause has run, so ON_RESUME is sent on
            // the first resume or after a dispatched ON_PAUSE.
            if (paused) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                paused = false
            } else {
                mHandler.removeCallbacks(delayedPauseRunnable)
            }
        }
    }


    private fun incrementStarted() {
        if (++startedCount == 1) {
            // this is the first activity accept dispatch
            // onStart event
            if (stopped) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                stopped = false
            }
        }
    }

    private fun decrementStarted() {
        // ON_STOP is checked at once but held back while the delayed pause is still pending
        // (paused false); runDelayedPause checks again after pausing.
        startedCount--
        dispatchStopIfIdle()
    }

    private fun setup(context: Context) {
        mHandler = Handler(Looper.getMainLooper())
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            ProcessActivityCallbacks()
        )
    }

    private fun dispatchPauseIfIdle() {
        if (resumedCount == 0) {
            paused = true
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
    }


    private fun dispatchStopIfIdle() {
        if (startedCount == 0 && paused) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            stopped = true
        }
    }

    private fun runDelayedPause() {
        // the following two methods step will be executed on main thread.
        dispatchPauseIfIdle()
        dispatchStopIfIdle()
    }


    @Synchronized
    fun initialize(context: Context) {
        // A second call fails with IllegalStateException, so the registry's ON_CREATE and the
        // callback registration happen only once.
        check(!initialized)
        setup(context)
        initialized = true
    }


    class ProcessActivityCallbacks : DismissProvider() {
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "onActivityPreCreated: activity = $activity",
                null,
                "ProcessLifecycleOwner.kt",
                "onActivityPreCreated",
                104
            )
            // onActivityPreCreated is only invoked from Android Q on, so these per-activity
            // callbacks never duplicate the pre-Q counting below.
            activity.registerActivityLifecycleCallbacks(PostActivityCallbacks())
        }

        override fun onActivityResumed(activity: Activity) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                ProcessLifecycleOwner.incrementResumed()
            }
        }

        override fun onActivityPaused(activity: Activity) {
            ProcessLifecycleOwner.decrementResumed()
        }

        override fun onActivityStarted(activity: Activity) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                ProcessLifecycleOwner.incrementStarted()
            }
        }

        override fun onActivityStopped(activity: Activity) {
            ProcessLifecycleOwner.decrementStarted()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        class PostActivityCallbacks : DismissProvider() {
            override fun onActivityPostStarted(activity: Activity) {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "onActivityPostStarted: activity = $activity",
                    null,
                    "ProcessLifecycleOwner.kt",
                    "onActivityPostStarted",
                    107
                )
                ProcessLifecycleOwner.incrementStarted()
            }

            override fun onActivityPostResumed(activity: Activity) {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "onActivityPostResumed: activity = $activity",
                    null,
                    "ProcessLifecycleOwner.kt",
                    "onActivityPostResumed",
                    112
                )
                ProcessLifecycleOwner.incrementResumed()
            }
        }
    }
}

/** [ProcessLifecycleOwner] under the name the push handlers use */
typealias AppLifecycleOwner = ProcessLifecycleOwner
