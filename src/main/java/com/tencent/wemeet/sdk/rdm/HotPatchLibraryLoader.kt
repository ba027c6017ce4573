/*
 * Wraps another LibraryLoader. Native libraries go through HotPatch while a patch is loaded but
 * its native libraries are not installed. Otherwise loading goes straight to the wrapped loader,
 * and name mapping always does.
 */
package com.tencent.wemeet.sdk.rdm

import android.content.Context
import com.tencent.wemeet.app.rdm.HotPatch
import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class HotPatchLibraryLoader(private val context: Context, private val baseLibraryLoader: LibraryLoader) : LibraryLoader {
    override fun mapLibraryName(library: String): String? {
        return baseLibraryLoader.mapLibraryName(library)
    }

    override fun loadLibrary(library: String) {
        // Both checks must hold. With no patch loaded, or with its libraries already installed,
        // the else branch is taken.
        if (HotPatch.isTinkerLoaded(context) && !HotPatch.isSoInstalled()) {
            // 让Tinker加载so
            HotPatch.loadLibrary(context, library, baseLibraryLoader)
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "load library $library with baseLibraryLoader", null, "HotPatchLibraryLoader.kt", "loadLibrary", 15)
            baseLibraryLoader.loadLibrary(library)
        }
    }
}
