package com.tencent.wemeet.sdk.wmlaunch

/**
 * One step of the app's launch. run() does its work; main marks a step that must run on the main
 * thread.
 */
abstract class LaunchTask(val name: String, val main: Boolean = false) : Runnable {
    abstract override fun run()
}
