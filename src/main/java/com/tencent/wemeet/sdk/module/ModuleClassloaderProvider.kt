/*
 * Creates access to a Kotlin object singleton by name. It loads the class through the loader
 * registered for the named module, or through the app's own loader when none is registered, then
 * reads its static INSTANCE field. The loaders map is shared with WemeetClassloader, which
 * searches it as a fallback.
 */
package com.tencent.wemeet.sdk.module

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object ModuleClassloaderProvider {
    /**
     * Keyed by module name. This is a plain HashMap with no synchronization.
     */
    val loaders = hashMapOf<String, ClassLoader>()
    
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun loadInstance(name: String, className: String): Any {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$name: $className", null,
            "ModuleClassloaderProvider.kt", "getRuntime", 15)
        // Accepts slash-separated names: for example "a/b/C" becomes "a.b.C", the dotted form that
        // loadClass and forName expect.
        val dotClassName = className.replace("/", ".")
        var clazz = try {
            if (loaders[name] != null) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "use module loader", null,
                    "ModuleClassloaderProvider.kt", "getRuntime", 21)
                loaders[name]?.loadClass(dotClassName)
            } else {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "use app loader", null,
                    "ModuleClassloaderProvider.kt", "getRuntime", 24)
                Class.forName(dotClassName)
            }
        } catch (ex: java.lang.ClassNotFoundException) {
            // A missing class is rethrown as ClassCastException, so callers that catch
            // ClassNotFoundException will not see it.
            throw ClassCastException("class not found, moduleName = $name, className = $className")
        }

        // getField finds only public fields. A class without INSTANCE throws NoSuchFieldException,
        // and get(null) reads INSTANCE as a static field.
        var field = clazz?.getField("INSTANCE")
        return field?.get(null)!!
    }
}
