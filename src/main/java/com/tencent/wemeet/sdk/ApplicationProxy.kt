/*
 * Forwards every application lifecycle callback to one ApplicationAble built by reflection from
 * App. createTarget must run before any other call, because target is lateinit and reading it
 * unset throws.
 */
package com.tencent.wemeet.sdk

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.tencent.wemeet.app.App

object ApplicationProxy : ApplicationAble {

    lateinit var target: ApplicationAble

    fun createTarget(application: Application) {
        // Calls App's public constructor that takes an Application; the cast throws if the
        // instance is not an ApplicationAble.
        target = App::class.java.getConstructor(Application::class.java).newInstance(application) as ApplicationAble
    }

    override fun onBaseContextAttached(base: Context) {
        target.onBaseContextAttached(base)
    }

    override fun onCreate() {
        target.onCreate()
    }

    override fun onTrimMemory(level: Int) {
        target.onTrimMemory(level)
    }

    override fun onTerminate() {
        target.onTerminate()
    }

    override fun onLowMemory() {
        target.onLowMemory()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        target.onConfigurationChanged(newConfig)
    }


}
