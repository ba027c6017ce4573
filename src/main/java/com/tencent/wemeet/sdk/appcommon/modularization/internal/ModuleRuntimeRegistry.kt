/*
 * Keeps a process-wide map from module name to ModuleRuntime: register adds an entry, unregister
 * removes it, and getOrThrow looks one up. Each name holds at most one runtime at a time.
 * Registering a name that is already taken, or unregistering a name that is absent, fails `check`
 * with IllegalStateException. The map is a plain HashMap with no locking in this object.
 */
package com.tencent.wemeet.sdk.appcommon.modularization.internal

import android.annotation.SuppressLint
import android.os.Build
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal object ModuleRuntimeRegistry {
    /**
     * Copies the current keys into a new list, so later register or unregister calls do not change
     * a list already returned.
     */
    internal val moduleNames: List<String> get() = modules.keys.toList()

    fun register(name: String, runtime: ModuleRuntime) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "name = $name, runtime = $runtime", null, "ModuleRuntimeRegistry.kt", "register", 18)
        // A second runtime can never silently replace the first one under the same name.
        check(!modules.containsKey(name))
        modules[name] = runtime
    }

    /**
     * Throws ModuleNotFoundException instead of returning null when the name is absent.
     */
    fun getOrThrow(name: String): ModuleRuntime =
        modules[name] ?: throw ModuleNotFoundException(name)

    @SuppressLint("NewApi")
    fun unregister(name: String, runtime: ModuleRuntime) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "name = $name, runtime = $runtime", null, "ModuleRuntimeRegistry.kt", "unregister", 24)
        check(modules.containsKey(name))
        // remove(key, value) is only available from API 24
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and up, the entry is removed only if it still maps to this exact runtime;
            // otherwise the map is left unchanged.
            modules.remove(name, runtime)
        } else {
            // Below API 24, the entry is removed whatever runtime it maps to.
            modules.remove(name)
        }
    }

    class ModuleNotFoundException(name: String) : RuntimeException("module '$name' not found")
    class ModuleNotInitException(name: String) : RuntimeException("module '$name' not init")

    private val modules = hashMapOf<String, ModuleRuntime>()
}
