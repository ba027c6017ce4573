package com.tencent.wemeet.sdk

import android.content.Context
import android.content.res.Configuration

/**
 * Base of the application delegate (App): every callback does nothing until a subclass overrides
 * it, so a subclass calls super first and adds its own work.
 */
abstract class DpUtil : ApplicationAble {
    override fun onBaseContextAttached(base: Context) {
    }

    override fun onCreate() {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun onTerminate() {
    }

    override fun onLowMemory() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }
}
