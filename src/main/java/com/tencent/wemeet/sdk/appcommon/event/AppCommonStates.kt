/*
 * Marks the app-common layer as loaded and announces it four ways: a volatile flag for polling, a
 * deferred that suspended awaitLoaded callers resume on, appCommonLoadedState set inside
 * MainScope, and a sticky EventBus event.
 */
package com.tencent.wemeet.sdk.appcommon.event

import android.os.Looper
import com.tencent.wemeet.sdk.coroutines.MainScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

object AppCommonStates {
    @Volatile
    var appCommonLoaded = false
        private set

    private val loadedDeferred = CompletableDeferred<Boolean>()

    @Suppress("UNUSED")
    suspend fun awaitLoaded() {
        loadedDeferred.await()
    }

    @Suppress("UNUSED", "WeakerAccess", "RedundantSuppression")
    fun setAppCommonLoaded() {
        // Main-thread comparison; the result is not acted upon.
        Looper.getMainLooper() == Looper.myLooper()
        appCommonLoaded = true
        loadedDeferred.complete(true)

        MainScope.launch {
            appCommonLoadedState.value = true
        }
        // Posted sticky, so subscribers that register after this call still receive the event.
        EventBus.getDefault().postSticky(AppCommonLoadedEvent)
    }
}
