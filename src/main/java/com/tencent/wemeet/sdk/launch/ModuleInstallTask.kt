/*
 * Reads the bundled module metadata JSON at startup and turns its "internal" and "dynamic" entries
 * into name and version records. The internal records go to the primary module registry and the
 * dynamic records to the fallback registry. Before that, module bus messages are routed to sticky
 * statistics. Afterwards the module directories are registered as init parameters for
 * AppInitializer.
 */
package com.tencent.wemeet.sdk.launch

import com.google.gson.JsonParser
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.module.ModuleEventBus
import com.tencent.wemeet.sdk.module.ModuleInfo
import com.tencent.wemeet.sdk.module.ModuleRegistry
import com.tencent.wemeet.sdk.module.MessageListener
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask
import java.io.InputStreamReader

class ModuleInstallTask : LaunchTask("ModuleInstall", false) {

    companion object {}

    override fun run() {
        // Registered before any module is loaded, so messages the bus emits while loading already
        // reach statistics.
        ModuleEventBus.setListener(StatCallback())

        // The stream is closed after parsing, and a missing asset or bad JSON throws out of run().
        val stream = AppGlobals.getApplication().assets.open("wemeet_module_metadata.json")
        val metadata = InputStreamReader(stream).use { JsonParser.parseReader(it).asJsonObject }

        val internal = ArrayList<ModuleInfo>()
        val dynamic = ArrayList<ModuleInfo>()

        // A missing "internal" key leaves the list empty, but an entry without "name" or "version"
        // throws, because get returns null there.
        metadata.get("internal")?.asJsonArray?.forEach {
            val moduleJson = it.asJsonObject
            internal.add(
                ModuleInfo(
                    moduleName = moduleJson.get("name").asString,
                    version = moduleJson.get("version").asString
                )
            )
        }

        // Follows the same parsing rules as the internal list.
        metadata.get("dynamic")?.asJsonArray?.forEach {
            val moduleJson = it.asJsonObject
            dynamic.add(
                ModuleInfo(
                    moduleName = moduleJson.get("name").asString,
                    version = moduleJson.get("version").asString
                )
            )
        }

        ModuleRegistry.primaryInstance.loadModules(internal)
        ModuleRegistry.fallbackInstance.loadModules(dynamic)

        val dynamicModuleDir =
            AppDirManager.getDirPath(AppGlobals.getApplication(), 8)

        val params = mapOf(
            "modules_directory" to "modules",  // 本地模块存储的目录，相对于内部存储
            "dynamic_modules_directory" to dynamicModuleDir  // 按需模块存储的目录
        )
        AppInitializer.addInitParams(params)
    }

    /**
     * Forwards each bus message unchanged as a sticky statistics event.
     */
    private class StatCallback : MessageListener {
        override fun onMessage(eventKey: String, params: Map<String, String>) {
            Statistics.statSticky(eventKey, params)
        }
    }
}
