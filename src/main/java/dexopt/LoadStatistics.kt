package dexopt

import android.os.Build
import com.tencent.wemeet.sdk.module.ModuleEventBus

/**
 * Sends the outcome of module loads and of explicit interpret-mode compiles to ModuleEventBus, the
 * way Dex2OatTask reports its dex2oat result.
 */
class LoadStatistics {

    companion object {

        fun reportInterpretMode(isSuc: Boolean, optDir: String, cost: Long, msg: String) {
            val properties = HashMap<String, String>()
            properties["isSuc"] = isSuc.toString()
            properties["optDir"] = optDir
            properties["cost"] = cost.toString()
            properties["msg"] = msg
            properties["os_level"] = Build.VERSION.SDK_INT.toString()
            ModuleEventBus.sendEvent("interpret_mode", properties)
        }

        /**
         * loadMode is 2 when the loader used previously optimized output, otherwise 1.
         */
        @JvmStatic
        fun reportModuleLoad(
            moduleName: String, stage: Int, type: Int, loadMode: Int, msg: String, cost: Long, path: String
        ) {
            val properties = HashMap<String, String>()
            properties["module"] = moduleName
            properties["stage"] = stage.toString()
            properties["type"] = type.toString()
            properties["loadMode"] = loadMode.toString()
            properties["msg"] = msg
            properties["cost"] = cost.toString()
            properties["path"] = path
            ModuleEventBus.sendEvent("module_load", properties)
        }
    }
}
