package com.tencent.wemeet.module.meetinglive.liveplayer

import android.app.Activity
import android.view.View
import java.lang.ref.WeakReference

/**
 * Holds the live player's one-time set-up and the video view the live page binds to it.
 */
object LiveSDKManager {
    private var initialized = false
    private var activityRef: WeakReference<Activity>? = null
    private var videoViewRef: WeakReference<View>? = null

    fun initialize() {
        if (initialized) {
            return
        }
        initialized = true
    }

    fun bindVideoView(activity: Activity, videoView: View) {
        activityRef = WeakReference(activity)
        videoViewRef = WeakReference(videoView)
    }
}
