package com.tencent.wemeet.sdk.util

interface ActivityResultObservable {
    val observers: MutableList<InMeetingSpeakerViewProvider>
        get() = getObservers()

    fun addObserver(activityResultObserver: InMeetingSpeakerViewProvider) {
        // Each observer may be registered once; a duplicate add throws instead of being ignored.
        if (observers.contains(activityResultObserver)) {
            throw IllegalArgumentException("can not add single $activityResultObserver twice")
        }
        observers.add(activityResultObserver)
    }

    fun removeObserver(activityResultObserver: InMeetingSpeakerViewProvider) {
        // Removing an observer that was never added throws, so add and remove calls must be
        // paired.
        if (!observers.contains(activityResultObserver)) {
            throw IllegalArgumentException("can not removeObserver $activityResultObserver before addObserver")
        }
        observers.remove(activityResultObserver)
    }
}
