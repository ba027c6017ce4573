package crash.handler

import com.tencent.wemeet.components.webcore.preload.ServiceWorkerExceptionHandler
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.isWebProcess

class CrashHandler : Thread.UncaughtExceptionHandler {
    private val defaultHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    // Handler of the web core preload component, used only in the web process
    private val preloadHandler = ServiceWorkerExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        // The preload handler is consulted only in the web process, before the previous default
        // handler, which usually ends the process.
        if (AppGlobals.application.isWebProcess()) {
            preloadHandler.uncaughtException(t, e)
        }
        defaultHandler?.uncaughtException(t, e)
    }
}
