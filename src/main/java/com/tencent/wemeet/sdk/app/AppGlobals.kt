/*
 * Holds this process's Application and watches its activities through lifecycle callbacks that
 * init registers once. A count of started activities gives the process-wide foreground and
 * background state, and each switch is posted as an event on the default EventBus. It also keeps
 * weak references to the current and top activity and to every created activity, plus helpers that
 * run or post work on the main Looper's Handler. init must run before application, appName or the
 * context getters are read, because the lateinit backing field throws until it is set.
 */
package com.tencent.wemeet.sdk.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.greenrobot.eventbus.EventBus as AppEventBus
import java.lang.ref.WeakReference

// 1. 观察进程级前后台
// 2. 提供页面和进程信息
object AppGlobals {
    /**
     * Assigned only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mApplication: Application

    val application: Application
        get() = mApplication

    var processName: String = ""

    /**
     * The router path of the page that was opened last.
     */
    var currentRouterPath: String = ""

    /**
     * Never assigned here, so invoking it before someone sets it throws.
     */
    lateinit var isDebug: () -> Boolean

    /**
     * Activities between onActivityStarted and onActivityStopped; 0 means none is visible.
     */
    private var startedActivityCount = 0
    /**
     * Copied from the activity that just stopped, so the start of its recreated instance is not
     * taken as a return to foreground.
     */
    private var isChangingConfigurations = false

    var applicationState = ApplicationState.BACKGROUND
        private set

    /**
     * The current activity is cleared on pause, stop and destroy, while the top activity is
     * cleared only on destroy, so top can outlive current.
     */
    private var currentActivityRef = WeakReference<Activity>(null)
    private var topActivityRef = WeakReference<Activity>(null)

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Weak references keep this list from holding destroyed activities alive; collected ones are
     * pruned on each destroy.
     */
    private val activityRefs = ArrayList<WeakReference<Activity>>()

    /**
     * Builds a new list on each read and skips collected references, e.g. three references with
     * one cleared give two activities.
     */
    val activities: List<Activity>
        get() = ArrayList<Activity>().apply {
            activityRefs.forEach {
                (it.get())?.let(::add)
            }
        }

    val appName: String
        get() {
            val pm = mApplication.packageManager
            // Stays null when the lookup throws, and the label then falls back to "Unknown".
            var ai: ApplicationInfo? = null
            try {
                ai = pm.getApplicationInfo(mApplication.applicationInfo.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            val applicationName =
                (if (ai != null) pm.getApplicationLabel(ai) else "Unknown") as String
            return applicationName
        }

    fun init(application: Application) {
        // A second call returns here, so the callbacks are registered once and the first
        // Application is kept.
        if (this::mApplication.isInitialized) {
            return
        }

        mApplication = application
        application.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)
    }

    private val mActivityLifecycleCallbacks = object : DismissProvider() {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            // An activity already finishing or destroyed is neither tracked nor made current.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            setCurrentActivity(WeakReference(activity))
            setTopActivity(WeakReference(activity))

            activityRefs.add(WeakReference(activity))
        }

        override fun onActivityDestroyed(activity: Activity) {
            clearCurrentActivity(activity)
            clearTopActivity(activity)

            // Also drops references whose activity was already collected.
            activityRefs.removeAll {
                val ref = it.get()
                ref == null || ref == activity
            }
        }

        override fun onActivityPaused(activity: Activity) {
            clearCurrentActivity(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            setCurrentActivity(WeakReference(activity))
            setTopActivity(WeakReference(activity))
        }

        override fun onActivityStarted(activity: Activity) {
            // The first start after the count reaches 0, unless an activity is being recreated for
            // a configuration change, is the move to foreground; the event is posted before the
            // state changes.
            if (startedActivityCount == 0 && !isChangingConfigurations) {
                AppEventBus.getDefault().post(ApplicationForegroundEvent(activity))
                applicationState = ApplicationState.FOREGROUND
            }
            isChangingConfigurations = false
            ++startedActivityCount
        }

        override fun onActivityStopped(activity: Activity) {
            // Paired with onActivityStarted; the count reaching 0 outside a configuration change
            // means no activity is visible, so the process went to background.
            --startedActivityCount
            // Rotation trace: A stops with count 1→0 and the flag true, so no background event;
            // recreated A starts at count 0 with the flag true, so no foreground event; the flag
            // resets and count returns to 1.
            isChangingConfigurations = activity.isChangingConfigurations
            if (startedActivityCount == 0 && !isChangingConfigurations) {
                AppEventBus.getDefault().post(
                    ApplicationBackgroundEvent(activity)
                )
                applicationState = ApplicationState.BACKGROUND
            }
            clearCurrentActivity(activity)
        }
    }

    private fun clearCurrentActivity(activity: Activity) {
        // Clears only if the reference still points at this activity, so A pausing after B resumed
        // leaves B as current.
        if (currentActivityRef.get() == activity) {
            currentActivityRef.clear()
        }
    }

    private fun clearTopActivity(activity: Activity) {
        if (topActivityRef.get() == activity) {
            topActivityRef.clear()
        }
    }

    private fun setCurrentActivity(weakReference: WeakReference<Activity>) {
        currentActivityRef = weakReference
    }

    private fun setTopActivity(weakReference: WeakReference<Activity>) {
        topActivityRef = weakReference
    }

    fun getCurrentActivity() = currentActivityRef.get()
    fun getTopActivity() = topActivityRef.get()

    /**
     * Property and function forms of the accessors above, as callers use them.
     */
    val currentActivity: Activity?
        @JvmName("currentActivityOrNull") get() = currentActivityRef.get()
    val topActivity: Activity?
        @JvmName("topActivityOrNull") get() = topActivityRef.get()

    /**
     * The JvmName keeps this function's JVM signature from clashing with the getter of the
     * application property.
     */
    @JvmName("applicationOf")
    fun getApplication(): Application = mApplication
    fun getAppContext(): Context = mApplication.applicationContext
    fun getContext(): Context = mApplication
    /** The app's own package name, as the ad SDK's load parameters list it (apkNames). */
    fun getApkName(): String = mApplication.packageName

    fun runOnUiThread(action: () -> Unit) = runOnMainThread(action)
    fun postOnUiThread(action: () -> Unit) = postAction(action)
    fun removeCallbacks(runnable: Runnable) {
        mainHandler.removeCallbacks(runnable)
    }

    /**
     * Runs the action at once when already on the main thread, otherwise posts it to the main
     * Handler.
     */
    fun runOnMainThread(action: () -> Unit) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            postAction(action)
        } else {
            action()
        }
    }

    fun postRunnable(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    fun postAction(action: () -> Unit) {
        mainHandler.post { action() }
    }

    /**
     * Delay is in milliseconds, 500 by default.
     */
    fun postActionDelayed(delay: Int = 500, action: () -> Unit) {
        mainHandler.postDelayed({ action() }, delay.toLong())
    }

    fun postRunnableDelayed(delay: Long, runnable: Runnable) {
        mainHandler.postDelayed(runnable, delay)
    }
}
