/*
 * Handles uncaught exceptions by passing each one first to the default handler captured at
 * construction. Then, only in the web process, it also passes the exception to the preload
 * component's handler.
 */
package crash.handler

import com.tencent.wemeet.components.webcore.preload.ServiceWorkerExceptionHandler
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.isWebProcess

class CrashHandler : Thread.UncaughtExceptionHandler {
    /**
     * This is read once at construction. If the instance is created after being installed as the
     * default, it captures itself.
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    // Handler of the web core preload component, used only in the web process
    private val preloadHandler = ServiceWorkerExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        defaultHandler?.uncaughtException(t, e)

        if (AppGlobals.application.isWebProcess()) {
            preloadHandler.uncaughtException(t, e)
        }
    }
}
