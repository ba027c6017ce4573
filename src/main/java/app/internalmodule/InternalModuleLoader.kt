/*
 * Loads a module's native library by the given library name, through a LibraryLoader that the
 * factory produces anew on each load call.
 */
package app.internalmodule

import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class InternalModuleLoader(private val libLoader: () -> LibraryLoader)
{
    private var _loadState : Int = 60
    fun getLoadState() = _loadState

    fun getRetryCount() : Int = 2

    /**
     * 加载 so
     */
    fun load(name: String, path: String, module_dll_name: String): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "load internal module lib: $name", null,
            "InternalModuleLoader.kt", "load", 13)
        _loadState = 60
        libLoader().loadLibrary(module_dll_name)
        _loadState = 70
        return true
    }
}
