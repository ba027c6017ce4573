package com.tencent.wemeet.sdk.auth

/**
 * An activity that hands its activity results on to the listeners added here (share SDK
 * callbacks that need onActivityResult).
 */
interface ActivityResultHost {
    fun addActivityResultObserver(listener: ActivityResultListener)

    fun removeActivityResultObserver(listener: ActivityResultListener)
}
