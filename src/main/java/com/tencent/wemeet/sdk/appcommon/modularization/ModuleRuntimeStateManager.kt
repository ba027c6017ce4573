/*
 * Records which module runtimes are loaded across Android instance-state save and restore, and
 * acts only in the default process. onSaveInstanceState writes the registered names, minus app,
 * into the bundle. onRestoreInstanceState reads them back, compares them with the names registered
 * now, and asks native code to initialize the added ones. Both methods log and return early when
 * app common is not loaded.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import android.os.Bundle
import com.tencent.wemeet.sdk.WemeetSession
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.modularization.internal.ModuleRuntimeRegistry
import com.tencent.wemeet.sdk.collection.diff
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 模块状态管理
 */
object ModuleRuntimeStateManager {
    /**
     * Bundle key under which the saved module-name array is stored.
     */
    private const val MODULE_NAME_LIST = "module_name_list"

    @JvmStatic
    private external fun nativeInitModuleRuntime(moduleNames: Array<String>)

    fun onSaveInstanceState(outState: Bundle) {
        if (!AppGlobals.application.isDefaultProcess()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "not main process, ignore", null,
                "ModuleRuntimeStateManager.kt", "onSaveInstanceState", 18)
            return
        }
        // toMutableList gives a new list, so removing app does not change the registry.
        val moduleNameList = ModuleRuntimeRegistry.moduleNames.toMutableList()
        // If app common is not loaded or app is unset, nothing is written, and restore later
        // returns when the array is missing.
        if (WemeetSession.isAppCommonLoaded() && ModuleRuntime.isAppModuleRuntimeSet) {
            // 不需要保存app
            moduleNameList.remove(ModuleRuntime.app.moduleName)
        } else {
            LoggerHolder.log(3, LogTag.DEFAULT.name,
                "error state: ${ModuleRuntime.isAppModuleRuntimeSet}, ${WemeetSession.isAppCommonLoaded()}", null,
                "ModuleRuntimeStateManager.kt", "onSaveInstanceState", 22)
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, moduleNameList.toString(), null,
            "ModuleRuntimeStateManager.kt", "onSaveInstanceState", 26)
        // For example, registered names ["app", "meeting"] are saved as ["meeting"].
        outState.putStringArray(MODULE_NAME_LIST, moduleNameList.toTypedArray())
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        if (!AppGlobals.application.isDefaultProcess()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "not main process, ignore", null,
                "ModuleRuntimeStateManager.kt", "onRestoreInstanceState", 30)
            return
        }
        // A null bundle, as on a fresh start, only logs.
        if (savedInstanceState != null && WemeetSession.isAppCommonLoaded()) {
            val moduleNameList = savedInstanceState.getStringArray(MODULE_NAME_LIST)
                ?: return
            LoggerHolder.log(6, LogTag.DEFAULT.name, moduleNameList.contentToString(), null,
                "ModuleRuntimeStateManager.kt", "onRestoreInstanceState", 36)
            // The diff compares the registered names with the saved ones, and only its added
            // entries go to nativeInitModuleRuntime.
            val moduleNamesDiff = ModuleRuntimeRegistry.moduleNames
                .diff(moduleNameList.asList())
            LoggerHolder.log(6, LogTag.DEFAULT.name, moduleNamesDiff.toString(), null,
                "ModuleRuntimeStateManager.kt", "onRestoreInstanceState", 39)
            nativeInitModuleRuntime(moduleNamesDiff.added.toTypedArray())
        } else {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "$savedInstanceState, ${WemeetSession.isAppCommonLoaded()}", null,
                "ModuleRuntimeStateManager.kt", "onRestoreInstanceState", 32)
        }
    }

    /**
     * 只在主进程中处理状态恢复之类的函数
     */
    private fun runOnMainProcess(function: () -> Unit) {
        // Applies the same default-process guard that the two callbacks repeat inline.
        if (!AppGlobals.application.isDefaultProcess()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "not main process, ignore", null,
                "ModuleRuntimeStateManager.kt", "runOnMainProcess", 45)
            return
        }
        function.invoke()
    }
}
