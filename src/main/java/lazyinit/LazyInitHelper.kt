package lazyinit

import com.tencent.wemeet.sdk.launch.WebLaunchManager

/**
 * Starts the web process's initialisation the first time a remote MVVM activity asks whether app
 * common is loaded, for a web process that no launch path started yet; WebLaunchManager skips a
 * second start.
 */
object LazyInitHelper {
    private var initialized = false

    fun isInitialized(): Boolean = initialized

    fun initialize() {
        initialized = true
        WebLaunchManager.initWebProcess()
    }
}
