package perf

import android.app.Application
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * The performance overlay that the qapm options can switch on ("show_perf_ui"). The overlay
 * itself belongs to the performance SDK, which is not part of this build; init records that it
 * was asked for, once per process.
 */
object PerfUiManager {

    @Volatile
    var isInitialized = false
        private set

    @Synchronized
    fun init(application: Application) {
        if (isInitialized) {
            return
        }
        isInitialized = true
        LoggerHolder.log(6, LogTag.DEFAULT.name, "perf ui init for ${application.packageName}", null,
                "PerfUiManager.kt", "init", 0)
    }
}
