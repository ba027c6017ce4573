/*
 * Gives reflection entry points, kept by @Keep so they can be found by name, for bringing up
 * modules. init turns a module name into a package name and calls the init method on that
 * package's ModuleInitBridge object; getRuntime hands loading to ModuleClassloaderProvider. load
 * only reports a module error, to the fallback registry when that registry lists the name and to
 * the primary registry otherwise.
 */
package com.tencent.wemeet.module.loader

import androidx.annotation.Keep
import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.wemeet.sdk.module.ModuleClassloaderProvider
import com.tencent.wemeet.sdk.module.ModuleRegistry
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object ModuleLoadApi {

    private fun isDynamicModule(name: String): Boolean {
        // A name is treated as dynamic only if the fallback registry's modules map has it as a
        // key.
        return ModuleRegistry.fallbackInstance.modules.containsKey(name)
    }

    @Keep
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun getRuntime(name: String, className: String): Any {
        return ModuleClassloaderProvider.loadInstance(name, className)
    }

    @Keep
    fun init(name: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "init module name = $name", null, "ModuleLoadApi.kt", "init", 22)
        try {
            // Underscores are dropped, e.g. "video_call" resolves to
            // com.tencent.wemeet.module.videocall.modules.ModuleInitBridge.
            val pkgName = name.replace("_", "")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "init module pkgName = $pkgName", null, "ModuleLoadApi.kt", "init", 25)

            val moduleInitBridgeClass =
                Class.forName("com.tencent.wemeet.module.$pkgName.modules.ModuleInitBridge")

            val INSTANCEField = moduleInitBridgeClass.getField("INSTANCE").apply {
                isAccessible = true
            }
            // INSTANCE is a static field, so it is read with a null receiver and passed as the
            // target of the no-argument init call.
            ReflectMonitor.invoke(moduleInitBridgeClass.getDeclaredMethod("init"), INSTANCEField[null])

        } catch (e: Exception) {
            // Any failure, such as a missing bridge class, is logged and swallowed, so init never
            // throws to its caller.
            LoggerHolder.log(1, LogTag.DEFAULT.name, "init module exception name = $name, e = ${e.message}", null, "ModuleLoadApi.kt", "init", 32)
            e.printStackTrace()
        }


    }

    @Keep
    fun load(name: String, path: String, module_dll_name: String) {
        if (isDynamicModule(name)) {
            ModuleRegistry.fallbackInstance.reportModuleError(name, path, module_dll_name)
        } else {
            ModuleRegistry.primaryInstance.reportModuleError(name, path, module_dll_name)
        }
    }
}
