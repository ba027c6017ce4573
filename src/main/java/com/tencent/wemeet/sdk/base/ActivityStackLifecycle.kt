package com.tencent.wemeet.sdk.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps ActivityStackManager's stack in step with the activities of this process: each activity
 * is added when it is created and removed when it is destroyed.
 */
object ActivityStackLifecycle : Application.ActivityLifecycleCallbacks {

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStackManager.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStackManager.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
