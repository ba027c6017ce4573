/*
 * Defines the pluggable native library loader. Callers go through the volatile companion field
 * loader, which starts as a built-in loader that logs and calls System.loadLibrary and can be
 * replaced. systemLoader always returns that built-in instance.
 */
package com.tencent.wemeet.sdk.libraryloader

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

interface LibraryLoader {
    companion object LibraryLoaderHolder {
        private val SYSTEM_LOADER: LibraryLoader = object : LibraryLoader {
            override fun loadLibrary(library: String) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "loadLibrary with SYSTEM: $library", null,
                    "LibraryLoader.kt", "loadLibrary", 14
                )
                System.loadLibrary(library)
            }
        }

        // Loader currently in use; starts out as the plain System.loadLibrary loader
        @Volatile
        var loader: LibraryLoader = SYSTEM_LOADER

        val systemLoader: LibraryLoader
            get() = SYSTEM_LOADER
    }

    /**
     * The default returns null; implementations may override it to supply a mapped file name.
     */
    fun mapLibraryName(library: String): String? {
        return null
    }

    fun loadLibrary(library: String)
}
