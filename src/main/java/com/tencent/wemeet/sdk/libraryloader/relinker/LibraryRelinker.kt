package com.tencent.wemeet.sdk.libraryloader.relinker

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile

/**
 * Copies a native library out of the installed apk (base or split) into workaroundFile, taking the
 * first supported ABI that the apk holds it for, then loads it from there. A file already in place
 * is loaded as it is. Throws UnsatisfiedLinkError when no apk holds the library.
 */
class LibraryRelinker : ReLinker.ReLinkLoader {

    override fun load(
        context: Context,
        supportedAbis: Array<String>,
        libraryName: String,
        workaroundFile: File,
        reLinkerInstance: ReLinkerInstance
    ) {
        if (!workaroundFile.isFile || workaroundFile.length() == 0L) {
            extract(context, supportedAbis, libraryName, workaroundFile)
        }
        System.load(workaroundFile.absolutePath)
    }

    private fun extract(context: Context, supportedAbis: Array<String>, libraryName: String, target: File) {
        val info = context.applicationInfo
        val apks = listOf(info.sourceDir) + (info.splitSourceDirs?.toList() ?: emptyList())
        for (apk in apks) {
            ZipFile(apk).use { zip ->
                for (abi in supportedAbis) {
                    val entry = zip.getEntry("lib/$abi/$libraryName") ?: continue
                    target.parentFile?.mkdirs()
                    zip.getInputStream(entry).use { input ->
                        FileOutputStream(target).use { output -> input.copyTo(output) }
                    }
                    target.setReadable(true, false)
                    return
                }
            }
        }
        throw UnsatisfiedLinkError("$libraryName not found in the apk for ${supportedAbis.joinToString()}")
    }
}
