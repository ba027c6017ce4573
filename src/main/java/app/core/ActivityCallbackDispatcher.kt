/*
 * Fans out Activity lifecycle events to every registered Application.ActivityLifecycleCallbacks,
 * in registration order. Each dispatch method takes a snapshot of the list under its lock and
 * calls the matching method on each entry outside the lock, so a callback added during a dispatch
 * is first called on the next event.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle

object ActivityCallbackDispatcher {
    /**
     * Only touched inside synchronized(callbacks), by registerCallback and snapshotCallbacks.
     */
    private val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()

    /**
     * Returns an array copy, so iteration needs no lock, or null when the list is empty, which the
     * ?. callers turn into a no-op.
     */
    private fun snapshotCallbacks(): Array<Application.ActivityLifecycleCallbacks>? =
        synchronized(callbacks) {
            if (callbacks.isNotEmpty()) callbacks.toTypedArray() else null
        }
    fun dispatchActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        snapshotCallbacks()?.forEach {
            it.onActivityCreated(activity, savedInstanceState)
        }
    }
    fun dispatchActivityDestroyed(activity: Activity) {
        snapshotCallbacks()?.forEach { it.onActivityDestroyed(activity) }
    }

    fun dispatchActivityPaused(activity: Activity) {
        snapshotCallbacks()?.forEach { it.onActivityPaused(activity) }
    }

    fun dispatchActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        snapshotCallbacks()?.let { cbs ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cbs.forEach { it.onActivityPreCreated(activity, savedInstanceState) }
            }
        }
    }

    fun dispatchActivityResumed(activity: Activity) {
        snapshotCallbacks()?.forEach { it.onActivityResumed(activity) }
    }

    fun dispatchActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        snapshotCallbacks()?.forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    fun dispatchActivityStarted(activity: Activity) {
        snapshotCallbacks()?.forEach { it.onActivityStarted(activity) }
    }

    fun dispatchActivityStopped(activity: Activity) {
        snapshotCallbacks()?.forEach { it.onActivityStopped(activity) }
    }

    fun registerCallback(callback: Application.ActivityLifecycleCallbacks) {
        synchronized(callbacks) { callbacks.add(callback) }
    }
}
