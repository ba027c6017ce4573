/*
 * Provides a class loader that, after its own lookup, falls back to searching each module loader
 * registered in ModuleClassloaderProvider.loaders and returns the first match. Misses in
 * individual modules are logged and printed; only a miss everywhere throws ClassNotFoundException.
 * The single instance is created lazily under a lock, using a parent loader cast to
 * BaseDexClassLoader. That cast throws ClassCastException if the parent is some other kind of
 * loader.
 */
package com.tencent.wemeet.sdk.module

import android.os.SystemClock

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import dalvik.system.BaseDexClassLoader

import kotlin.LazyThreadSafetyMode

class WemeetClassloader private constructor(loader: BaseDexClassLoader?) : ClassLoader(loader) {

    /**
     * Turns a miss into null instead of an exception, so findClass can move on to the next module.
     */
    private fun loadClassOrNull(name: String, loader: ClassLoader, moduleName: String): Class<*>? {
        return try {
            loader.loadClass(name)
        } catch (ex: ClassNotFoundException) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "class $name not found in module $moduleName", null,
                "WemeetClassloader.kt", "load", 39)
            ex.printStackTrace()
            null
        }
    }

    @Throws(ClassNotFoundException::class)
    override fun findClass(name: String): Class<*>? {
        var loadedClass: Class<*>? = null
        try {
            // The base ClassLoader.findClass throws ClassNotFoundException. It is caught here so
            // that the module search below still runs.
            loadedClass = super.findClass(name)
        } catch (ex: java.lang.ClassNotFoundException) {
            ex.printStackTrace()
        }

        val startTime = SystemClock.elapsedRealtime()

        if (loadedClass == null) {
            // This iterates a HashMap, so if several modules contain the same class name, map
            // order decides which one wins, not the order in which modules were registered.
            for (entry in ModuleClassloaderProvider.loaders) {
                val c = loadClassOrNull(name, entry.value, entry.key)
                if (c != null) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "class $name found in module ${entry.key}", null,
                        "WemeetClassloader.kt", "findClass", 23)
                    loadedClass = c
                    break
                }
            }
        }

        val endTime = SystemClock.elapsedRealtime()
        // The logged cost covers only the module search, because startTime is taken after the
        // super.findClass attempt.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "load module class cost = ${endTime - startTime}", null,
            "WemeetClassloader.kt", "findClass", 28)
        return loadedClass ?: throw ClassNotFoundException("$name not found")
    }

    companion object {
        private val instance: WemeetClassloader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val baseDexClassLoader = WemeetClassloader::javaClass.javaClass.classLoader as BaseDexClassLoader
            WemeetClassloader(baseDexClassLoader)
        }
    }
}
