/*
 * Manages modules that are loaded in-process through InternalModuleLoader rather than installed.
 * loadModules only records each module at index 20, and buildModuleKey is not supported here: it
 * logs an error and returns an empty string. The actual load happens in reportModuleError. It
 * checks that the module is registered, sends a progress event, and calls the loader. It then
 * always finishes with one onModuleMessage that carries the loader's own state and retry count.
 */
package com.tencent.wemeet.sdk.modules.common

import app.internalmodule.InternalModuleLoader
import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.module.ExceptionHandlerHolder
import com.tencent.wemeet.sdk.module.ModuleInfo
import com.tencent.wemeet.sdk.module.ModuleLocation
import com.tencent.wemeet.sdk.module.ModuleRegistry
import com.tencent.wemeet.sdk.os.LooperMessageLogging
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class InternalModuleManagerImpl : ModuleRegistry() {
    /**
     * The lambda supplies LibraryLoader.loader to InternalModuleLoader, and the property is read
     * each time the lambda is invoked.
     */
    private val internalModuleLoader = InternalModuleLoader { LibraryLoader.loader }

    override fun buildModuleKey(path: String, name: String, version: String): String {
        LoggerHolder.log(1, LogTag.DEFAULT.name, "unexpected call, in internalModuleManager , name = $name", null, "InternalModuleManagerImpl.kt", "install", 24)
        return ""
    }

    override fun loadModules(modules: List<ModuleInfo>) {
        // Registration only; no library is loaded until reportModuleError is called for that name.
        modules.forEach { addModule(ModuleLocation(it, 20)) }
    }

    override fun reportModuleError(name: String, path: String, module_dll_name: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "load module ===> $name", null, "InternalModuleManagerImpl.kt", "startLoad", 29)
        // Names that were never passed to loadModules are reported with code 30 and return before
        // any load attempt or progress event.
        if (!hasModule(name)) {
            onModuleMessage(name, 30, 0, 0, "Module[$name] loader info not register.")
            LoggerHolder.log(1, LogTag.DEFAULT.name, "Module[$name] loader info not register.", null, "InternalModuleManagerImpl.kt", "startLoad", 33)
            return
        }
        val info = getModule(name)!!

        // Index 70 is only logged, and the load still goes ahead.
        if (info.index == 70) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "unexpected call", null, "InternalModuleManagerImpl.kt", "startLoad", 37)
        }

        internalModuleLoader.let {
            var message = "load $name suc"
            try {
                // 预先上报进度
                onModuleEvent(name, 30, it.getRetryCount())
                LoggerHolder.log(6, LogTag.DEFAULT.name, "start load $name, so: $module_dll_name, currentMessageId: ${LooperMessageLogging.getMessageCount()}", null, "InternalModuleManagerImpl.kt", "startLoad", 43)
                // A false result and a thrown Throwable both replace the success message: the
                // former with a fixed failure text, the latter with the exception's message after
                // it is passed to the global handler.
                val ret = it.load(name, path, module_dll_name)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "end load $name, so: $module_dll_name, currentMessageId: ${LooperMessageLogging.getMessageCount()}", null, "InternalModuleManagerImpl.kt", "startLoad", 45)
                if(ret) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "Module $name loaded.", null, "InternalModuleManagerImpl.kt", "startLoad", 47)
                }else {
                    LoggerHolder.log(4, LogTag.DEFAULT.name, "Module $name load failed!", null, "InternalModuleManagerImpl.kt", "startLoad", 49)
                    message = "Module $name load failed!"
                }
            }catch (e: Throwable) {
                ExceptionHandlerHolder.getHandler().handle(e)
                message = e.message ?: "load $name exception"
            } finally {
                // Runs on success, failure and exception alike, so each call that reaches the
                // loader ends with one final message whose state and retry count come from the
                // loader itself.
                onModuleMessage(name, it.getLoadState(), it.getRetryCount(), 0, message)
            }
        }
    }

}
