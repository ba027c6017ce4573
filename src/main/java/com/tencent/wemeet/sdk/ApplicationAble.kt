package com.tencent.wemeet.sdk

import android.content.Context
import android.content.res.Configuration

/**
 * The Application callbacks that ApplicationProxy forwards to its target.
 */
interface ApplicationAble {
    fun onBaseContextAttached(base: Context)

    fun onCreate()

    fun onTrimMemory(level: Int)

    fun onTerminate()

    fun onLowMemory()

    fun onConfigurationChanged(newConfig: Configuration)
}
