/*
 * Is the Tinker application delegate: each lifecycle callback runs Tinker's base handling and then
 * forwards to ApplicationProxy. While the base context is attached, Tinker state and native
 * libraries are prepared before ApplicationProxy creates its target. The base attach runs next,
 * and only then does ApplicationProxy receive the context.
 */
package com.tencent.wemeet.app

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import com.tencent.tinker.entry.DefaultApplicationLike
import com.tencent.wemeet.TinkerWrapper
import com.tencent.wemeet.sdk.ApplicationProxy

class WemeetAppLike(
    application: Application?,
    tinkerFlags: Int,
    tinkerLoadVerifyFlag: Boolean,
    applicationStartElapsedTime: Long,
    applicationStartMillisTime: Long,
    tinkerResultIntent: Intent?
) : DefaultApplicationLike(
    application,
    tinkerFlags,
    tinkerLoadVerifyFlag,
    applicationStartElapsedTime,
    applicationStartMillisTime,
    tinkerResultIntent
) {
    override fun onBaseContextAttached(base: Context) {
        // These two Tinker steps come first so the native libraries are installed before
        // ApplicationProxy builds its target.
        TinkerWrapper.setApplicationLike(this)
        TinkerWrapper.installNativeLibrary()
        ApplicationProxy.createTarget(application)
        super.onBaseContextAttached(base)
        // Runs after super so the proxy sees a context that is already attached.
        ApplicationProxy.onBaseContextAttached(base)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        ApplicationProxy.onLowMemory()
    }

    override fun onCreate() {
        // As in every override below, super runs first and ApplicationProxy is notified after it.
        super.onCreate()
        ApplicationProxy.onCreate()
    }

    override fun onTerminate() {
        super.onTerminate()
        ApplicationProxy.onTerminate()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ApplicationProxy.onConfigurationChanged(newConfig)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        ApplicationProxy.onTrimMemory(level)
    }
}
