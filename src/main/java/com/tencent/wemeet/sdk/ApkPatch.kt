/*
 * Loads the native "apk_patch" library when the object is first accessed, and exposes its static
 * native patch function, which returns an Int.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import kotlin.jvm.JvmStatic

object ApkPatch {
    init {
        LibraryLoader.loader.loadLibrary("apk_patch")
    }

    @JvmStatic
    external fun patch(
        oldApkPath: String,
        patchFilePath: String,
        outNewApkPath: String,
        maxUncompressMemory: Long,
        tempUncompressFilePath: String,
        threadNum: Int
    ): Int
}
