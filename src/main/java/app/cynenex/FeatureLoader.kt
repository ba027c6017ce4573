package app.cynenex

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.wemeet.sdk.util.FileUtil2
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import loaderutil.Dex2OatHelper
import loaderutil.DexValidator
import reflect.ReflectUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * 从apk中加载动态模块
 */
object FeatureLoader {

    /**
     * Returns only the libraries written during this call; a library that already exists while
     * force is false is skipped and left out of the list. For example, with abi "arm64-v8a", the
     * entry lib/arm64-v8a/libfoo.so becomes dstDir/arm64-v8a/libfoo.so.
     */
    fun extractLibs(apk: File, abi: String, dstDir: File, force: Boolean): List<File> {
        val zipFile = ZipFile(apk)
        try {
        val prefixPath = "lib/$abi/"
        val allNames = zipFile.entries()
        val libFiles: MutableList<File> =
            ArrayList()
        var zipEntry: ZipEntry
        var libFile: File
        var soFile: File
        var libName: String
        var attempts: Int
        var extracted: Boolean
        var inputStream: InputStream
        var outputStream: FileOutputStream
        val libExtractDir = File(dstDir, abi)
        val libTmpDir = File(dstDir, "tmp")
        // An empty zip is only logged; the loop below then does nothing, and an empty list is
        // returned.
        if (!allNames.hasMoreElements()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "install library zip file empty! " + apk.absoluteFile + ", abi = " + abi + " , force = " + force, null, "FeatureLoader.kt", "extractLibs", 52)
        }
        while (allNames.hasMoreElements()) {
            zipEntry = allNames.nextElement()
            libName = zipEntry.name
            // This cheap first-character test skips entries such as classes.dex or res/ before the
            // full prefix and suffix check.
            if (libName[0] != 'l') {
                LogTag.DEFAULT
                continue
            }
            if (!(libName.startsWith(prefixPath) && libName.endsWith(".so"))) {
                LogTag.DEFAULT
                continue
            }
            // Only the part after the last slash is kept, so lib/arm64-v8a/sub/libx.so is also
            // written flat as libx.so.
            libName = libName.substring(libName.lastIndexOf('/') + 1)
            libFile = File(libExtractDir, libName)

            if (force || !libFile.exists()) {
                if (!libExtractDir.exists()) {
                    libExtractDir.mkdirs()
                }
                if (!libTmpDir.exists()) {
                    libTmpDir.mkdir()
                }
                // Writing to a uniquely named temporary file and then renaming it means the final
                // file path only receives a fully copied file.
                soFile = File.createTempFile("tmp-$libName", "", libTmpDir)
                attempts = 0
                extracted = false
                // Allows up to three tries; each try opens a new output stream on the same
                // temporary file, which restarts the copy from an empty file.
                while (attempts < 3 && !extracted) {
                    ++attempts
                    try {
                        outputStream = FileOutputStream(soFile)
                        inputStream = zipFile.getInputStream(zipEntry)
                        if (FileUtil2.copyQuietly(inputStream, outputStream) && soFile.renameTo(libFile)) {
                            extracted = true
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "install so success " + libFile + "'", null, "FeatureLoader.kt", "extractLibs", 87)
                        } else {
                            LoggerHolder.log(4, LogTag.DEFAULT.name, (("install Failed to rename '" + soFile.absolutePath) + "' to '") + libFile.absolutePath + "'", null, "FeatureLoader.kt", "extractLibs", 85)
                        }
                    } catch (e: IOException) {
                        LoggerHolder.log(
                            4, LogTag.DEFAULT.name,
                            ("install Failed to extract so :" + libName) + ", attempts times : " + attempts,
                            e, "FeatureLoader.kt", "extractLibs", 91
                        )
                    }
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        "install Extract " + (if (extracted) "succeeded" else "failed") + " '" + libFile.absolutePath + "': length " + libFile.length(),
                        null, "FeatureLoader.kt", "extractLibs", 94
                    )
                    if (!extracted) {
                        // After a failed try, any target file is removed, so a damaged library is
                        // not left behind for a later run to treat as already extracted.
                        FileUtil2.deleteRecursively(libFile)
                        if (libFile.exists()) {
                            LoggerHolder.log(4, LogTag.DEFAULT.name, "install Failed to delete extracted lib that has been corrupted'" + libFile.absolutePath + "'", null, "FeatureLoader.kt", "extractLibs", 100)
                        }
                    } else {
                        libFiles.add(libFile)
                    }
                }
                // After a successful rename the temporary path no longer exists; after a failure
                // this deletes the leftover copy.
                FileUtil2.deleteRecursively(soFile)
                // If one lib fails after three attempts, the whole extraction aborts. In that case
                // the tmp directory cleanup below is skipped.
                if (!extracted) throw IOException("install Could not create lib file " + libFile.absolutePath + ")")
            } else {
                LogTag.DEFAULT
            }
        }
        // The tmp directory is deleted only once every matching entry has been handled without an
        // exception.
        FileUtil2.deleteRecursively(libTmpDir)
        return libFiles
        } finally {
            // The zip is closed both on a normal return and when an IOException is thrown.
            FileUtil2.closeAnyQuietly(zipFile)
        }
    }

    fun isDexValid(context: Context, apk: File): Boolean {
        return try {
            // Any Exception from validation is turned into false; Errors are not caught here.
            DexValidator.isValid(context, apk)
        } catch (t: Exception) {
            LogTag.DEFAULT
            false
        }
    }

    /**
     * 加载指定路径上的dex文件
     */
    fun loadDexs(apk: File, optimizedDirectory: File) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "DEX2OAT MODULE loadDex apk = $apk", null, "FeatureLoader.kt", "loadDexs", 25)
        // The apk is passed as a one-element list, and this object's class loader is the loader
        // that receives the optimized dex.
        Dex2OatHelper.optimize(this.javaClass.classLoader, optimizedDirectory, listOf(apk))
        LoggerHolder.log(6, LogTag.DEFAULT.name, "DEX2OAT MODULE loadDex apk suc = $apk", null, "FeatureLoader.kt", "loadDexs", 28)
    }

    /**
     * 通过反射调用AssetManager中的addAssetPath，加载资源文件
     */
    fun addAssetPath(assets: AssetManager, apk: File) {
        // Looks up addAssetPath(String) on AssetManager and calls it on the given instance with
        // the apk's absolute path; the return value is discarded.
        ReflectMonitor.invoke(
            ReflectUtils.findMethod(AssetManager::class.java, "addAssetPath", String::class.java),
            assets, apk.absolutePath
        )
    }

    /**
     * 将apk的资源加入resource的AssetManager
     */
    fun addResourceAssets(resource: Resources, apk: File) {
        // Adds the apk to the AssetManager that belongs to this Resources object, so lookups
        // through that Resources can see the apk's assets.
        addAssetPath(resource.assets, apk)
    }
}
