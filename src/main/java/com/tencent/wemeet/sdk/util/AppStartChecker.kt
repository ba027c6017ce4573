package com.tencent.wemeet.sdk.util

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Tells AppInitializer.start whether this is the first start of the app in this process (a cold
 * start); later starts, after coming back from the background, answer false.
 */
object AppStartChecker {

    private val started = AtomicBoolean(false)

    fun check(): Boolean = started.compareAndSet(false, true)
}
