/*
 * Tracks whether the app is in the foreground or background and notifies registered callbacks when
 * that changes. init runs once, seeds the state from the process's running importance, then
 * registers the tracker for activity lifecycle and component callbacks. The tracker counts
 * started-but-not-stopped activities. A start makes the app foreground, and a stop that brings the
 * count to zero makes it background. The state lambdas and addCallback share the class lock, so
 * notification and registration never interleave.
 */
package com.tencent.qmethod.monitor.base.defaultImpl

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.tencent.qmethod.pandoraex.api.ItemChangeFieldReader
import com.tencent.qmethod.pandoraex.api.WebKitCallback
import com.tencent.qmethod.pandoraex.core.VisibilityWatcher
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.qmethod.pandoraex.monitor.MethodMonitor
import monitor.DeviceInfo
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

@Suppress("TooManyFunctions")
object PMonitorAppStateManager : ItemChangeFieldReader, AppStateManager {
    /**
     * Guards init so the tracker's seeding and registration run at most once, even with concurrent
     * callers.
     */
    private val initialized = AtomicBoolean()

    /**
     * Only read or written under the class lock; addCallback rejects duplicates.
     */
    private val callbacks = arrayListOf<AppStateCallback>()

    /**
     * These lambdas are called from updateAppState only on an actual state transition, and they
     * notify while holding the class lock.
     */
    private val appStateTracker = LifecycleAppStateTracker(
        onForeground = {
            synchronized(PMonitorAppStateManager::class.java) {
                callbacks.forEach {
                    it.onAppForeground()
                }
            }
        },
        onBackground = {
            synchronized(PMonitorAppStateManager::class.java) {
                callbacks.forEach {
                    it.onAppBackground()
                }
            }
        }
    )

    override fun init() {
        if (initialized.compareAndSet(false, true)) {
            appStateTracker.init(DeviceInfo.config().application)
        }
    }

    override fun isForeground(): Boolean {
        return appStateTracker.isForeground()
    }

    override fun addCallback(appStateCallback: AppStateCallback) {
        synchronized(PMonitorAppStateManager::class.java) {
            // Duplicates are detected with equals, so registering the same callback twice still
            // notifies it only once.
            if (!callbacks.contains(appStateCallback)) {
                callbacks.add(appStateCallback)
            }
        }
    }

    private class LifecycleAppStateTracker(
        private val onForeground: (() -> Unit)?,
        private val onBackground: (() -> Unit)?
    ) : Application.ActivityLifecycleCallbacks, ComponentCallbacks2, WebKitCallback {

        companion object {
            /**
             * Indexed directly by the appState values 0, 1 and 2 to build log text.
             */
            private val stateNames = arrayListOf("unknown", "foreground", "background")
        }

        // 0：unknown
        // 1：foreground
        // 2：background
        private var appState = 0
        /**
         * Example: A starts (1), B starts (2), A stops (1), so the app stays foreground; B stops
         * (0), so it becomes background.
         */
        private val foregroundCount = AtomicInteger(0)
        /**
         * True from init until the first activity start or stop. It lets the first stop consult
         * process importance instead of assuming background.
         */
        private var pendingInit = false

        /**
         * Looks up this pid among running processes and requires foreground importance with reason
         * code 0. A null context, a null list or any thrown error yields false.
         */
        private fun isForegroundProcess(context: Context?): Boolean {
            try {
                if (context != null) {
                    val pid = android.os.Process.myPid()
                    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    return InstalledAppListMonitor.getRunningAppProcesses(activityManager)
                        ?.filter {
                            it?.pid == pid
                        }?.any {
                            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                                    && it.importanceReasonCode == 0
                        } ?: false
                }
            } catch (ignore: Throwable) {
                // ignore
            }
            return false
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityDestroyed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onConfigurationChanged(newConfig: Configuration) {}

        override fun onLowMemory() {}

        /**
         * Both WebKitCallback hooks treat the event as proof of foreground.
         */
        override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
            updateAppState(1)
        }

        override fun onNewIntent(activity: Activity?, intent: Intent?) {
            updateAppState(1)
        }

        override fun onTrimMemory(level: Int) {}

        /**
         * Fires before onActivityStarted, so the foreground state is set before the count rises.
         */
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
            updateAppState(1)
        }

        override fun onActivityStarted(activity: Activity) {
            foregroundCount.incrementAndGet()
            if (foregroundCount.get() < 0) {
                foregroundCount.set(0)
            }
            VisibilityWatcher.debug("LifecycleCallback", "onActivityStarted, foregroundCount: $foregroundCount")
            // Only the first visible activity triggers this; later starts would be ignored by
            // updateAppState anyway, since the state is unchanged.
            if (foregroundCount.get() <= 1) {
                updateAppState(1)
            }

            if (pendingInit) {
                pendingInit = false
            }
        }

        override fun onActivityStopped(activity: Activity) {
            foregroundCount.decrementAndGet()
            VisibilityWatcher.debug("LifecycleCallback", "onActivityStopped, foregroundCount: $foregroundCount")
            // Example: count 1 drops to 0 and the state becomes background (2), unless init is
            // still pending and the process reports foreground importance.
            if (foregroundCount.get() <= 0) {
                val appState = if (pendingInit && isForegroundProcess(activity.applicationContext)) {
                    1
                } else {
                    2
                }
                if (appState == 1) {
                    foregroundCount.set(0)
                } else {
                    foregroundCount.set(0)
                }
                updateAppState(appState)
            }

            if (pendingInit) {
                pendingInit = false
            }
        }

        /**
         * Listeners fire only when the state differs from the current one, and the new state picks
         * which listener runs. Foreground to foreground does nothing but log.
         */
        private fun updateAppState(state: Int) {
            val preAppState = appState
            val preForeCount = foregroundCount.get()
            if (state != appState) {
                appState = state
                if (isForeground()) {
                    onForeground?.invoke()
                } else {
                    onBackground?.invoke()
                }
            }
            VisibilityWatcher.debug(
                "LifecycleCallback",
                "updateAppState, preAppState: ${stateNames[preAppState]}, curAppState: ${stateNames[appState]}, "
                        + "preForeCount: $preForeCount, curForeCount: $foregroundCount"
            )
        }

        /**
         * Requires appState to still be unknown; a second call logs an error and returns. The
         * state is seeded before registering, so isForeground is meaningful before any activity
         * event arrives.
         */
        fun init(application: Application) {
            if (appState != 0) {
                VisibilityWatcher.error("LifecycleCallback", "init error when lastAppState is not unknown.")
                return
            }
            val appState = if (isForegroundProcess(application)) {
                foregroundCount.set(0)
                1
            } else {
                foregroundCount.set(0)
                2
            }
            // Set before registration so the first lifecycle event, whichever comes, clears it.
            pendingInit = true
            updateAppState(appState)
            VisibilityWatcher.debug(
                "LifecycleCallback", "realInit, appState: ${stateNames[appState]}, "
                        + "foregroundCount: $foregroundCount"
            )

            application.registerActivityLifecycleCallbacks(this)
            application.registerComponentCallbacks(this)
            MethodMonitor.registerImplClass(this)
        }

        /**
         * Unknown (0) counts as not foreground, as does background (2).
         */
        fun isForeground(): Boolean {
            return appState == 1
        }
    }
}
