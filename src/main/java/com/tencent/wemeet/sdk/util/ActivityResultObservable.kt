package com.tencent.wemeet.sdk.util

import java.util.WeakHashMap

/**
 * An activity that hands its activity results on to the views that registered for them. The
 * observers are kept per activity, and dropped with it.
 */
interface ActivityResultObservable {
    private val observerList: MutableList<ViewLifecycleHost>
        get() = synchronized(observersByActivity) {
            observersByActivity.getOrPut(this) { ArrayList() }
        }

    fun getObservers(): List<ViewLifecycleHost> = observerList.toList()

    fun registerListener(observer: ViewLifecycleHost) = addObserver(observer)

    fun removeListener(observer: ViewLifecycleHost) = removeObserver(observer)

    fun addObserver(activityResultObserver: ViewLifecycleHost) {
        val observers = observerList
        // Each observer may be registered once; a duplicate add throws instead of being ignored.
        if (observers.contains(activityResultObserver)) {
            throw IllegalArgumentException("can not add single $activityResultObserver twice")
        }
        observers.add(activityResultObserver)
    }

    fun removeObserver(activityResultObserver: ViewLifecycleHost) {
        val observers = observerList
        // Removing an observer that was never added throws, so add and remove calls must be
        // paired.
        if (!observers.contains(activityResultObserver)) {
            throw IllegalArgumentException("can not removeObserver $activityResultObserver before addObserver")
        }
        observers.remove(activityResultObserver)
    }
}

private val observersByActivity = WeakHashMap<ActivityResultObservable, MutableList<ViewLifecycleHost>>()

/** [ActivityResultObservable] under the name the schedule and docs views cast their activity to. */
typealias SimpleActivityResultObservable = ActivityResultObservable
