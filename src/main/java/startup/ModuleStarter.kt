package startup

import com.tencent.wemeet.sdk.module.ModuleRegistry
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Called once the application view model has its init params: the bundled modules that
 * ModuleInstallTask registered are in place, and the core library loads and binds them.
 */
object ModuleStarter {
    fun start() {
        val modules = ModuleRegistry.primaryInstance.modules.keys.sorted()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "start modules: $modules", null,
            "ModuleStarter.kt", "start", 0)
    }
}
