/*
 * Installs one dynamic feature module from an apk, either a given file (installFromApk) or the apk
 * bundled in assets or a debug apk (install). Both entry points run the same sequence: compute
 * versionChanged, clear the stale optimized-dex directory, copy the apk into the module location,
 * extract native libs and module assets, record the new version, and on pre-O devices run a
 * dex2oat task. Progress is exposed through the mutable state field, which each step overwrites
 * before it runs. Failures are raised as ModuleInstallException with a numeric code, usually after
 * a rollback through FeatureFileManager.
 */
package com.tencent.wemeet.dynamicfeature.installer

import android.content.Context
import androidx.preference.PreferenceManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.libraryloader.relinker.ABIUtils
import com.tencent.wemeet.sdk.module.ModuleInfo
import com.tencent.wemeet.sdk.module.ModuleInstallException
import com.tencent.wemeet.sdk.module.ModuleInstaller
import com.tencent.wemeet.sdk.uikit.toast.SystemToast
import com.tencent.wemeet.sdk.util.FileUtil2
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import dexopt.OemCompat
import app.cynenex.FeatureLoader
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipFile
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The useApkFile flag passed down every helper is true on the installFromApk path and false on the
 * install path, and it selects separate apk, lib and module directories and separate preference
 * keys for the two paths.
 */
class DynamicModuleInstaller(metaData: ModuleInfo) : ModuleInstaller(metaData) {
    /**
     * Stays null until setListener is called; it is read only when runDexOpt builds a Dex2OatTask,
     * so it must be set before an install for that task to receive it.
     */
    private var listener: ModuleInstallListener? = null
    /**
     * Progress value returned by getState: it starts at 10, becomes 12 when an install starts, 11
     * once a verified copy begins, 13 during lib extraction and 14 during asset extraction.
     */
    private var state: Int = 10

    /**
     * 安装模块
     * 安装成功后返回模块目录路径，无需安装时返回空字符串
     */
    fun installFromApk(apk: File): String {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "install module start, path = $apk...",
            null,
            "DynamicModuleInstaller.kt",
            "install",
            86
        )

        val context = AppGlobals.application
        // Debug builds always reinstall; for example, a release build where needsUpdate() is false
        // gives versionChanged = false, so an existing copy is reused.
        val versionChanged = AppGlobals.isDebug() || needsUpdate()
        state = 12
        val dstFeature =
            FeatureFileManager.getModuleApkFile(context, metaData.name, true)

        // The stale optimized-dex output is cleared before the new apk is copied, so code
        // optimized for an older apk is not reused with the new one.
        deleteOatFileIfNeeded(dstFeature, versionChanged, true)

        // copyFeatureFromFile returns true when it skips an unchanged copy, so this branch is
        // taken only when a release-build source apk fails dex validation; that source has already
        // been deleted and rolled back.
        if (!copyFeatureFromFile(context, apk, dstFeature, versionChanged)) {
            LoggerHolder.log(
                4,
                LogTag.DEFAULT.name,
                "install module stop, do not need install versionChanged = $versionChanged",
                null,
                "DynamicModuleInstaller.kt",
                "install",
                97
            )
            return ""
        }

        // Runs even when the copy was skipped, so libs and assets are still checked against the
        // existing apk.
        installInternal(dstFeature, versionChanged, true)

        val oatPath = dstFeature.absolutePath

        runDexOpt(oatPath, true)

        // The canonical path resolves symlinks and relative segments, so callers receive a stable
        // absolute directory.
        val moduleDir = getModuleDir(context, true).canonicalPath

        return moduleDir
    }

    /**
     * 安装模块
     */
    override fun install() {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "install module start...",
            null,
            "DynamicModuleInstaller.kt",
            "install",
            55
        )

        val context = AppGlobals.application
        // Same versionChanged rule as installFromApk.
        val versionChanged = AppGlobals.isDebug() || needsUpdate()
        state = 12
        val dstFeature =
            FeatureFileManager.getModuleApkFile(context, metaData.name, false)

        deleteOatFileIfNeeded(dstFeature, versionChanged, false)
        val debugApkFile = FeatureFileManager.getDebugApkFile(context, metaData.name)
        // A debug apk is used only in debug builds and only when that file exists; otherwise the
        // bundled asset is used.
        val isDebugApkCopied = AppGlobals.isDebug() && debugApkFile.exists()

        // debug 若 debug apk 存在，将 debug apk 拷贝到模块安装目录下
        if (!isDebugApkCopied) {
            copyFeatureFromAssets(context, metaData.name, dstFeature, versionChanged)
        } else {
            // versionChanged is forced to true so the debug apk always overwrites the installed
            // copy, even when the version is unchanged.
            copyFeatureFromFile(context, debugApkFile, dstFeature, true)
        }
        installInternal(dstFeature, versionChanged, false)

        val oatPath = dstFeature.absolutePath
        runDexOpt(oatPath, false)

        // debug 打印日志提示信息
        if (isDebugApkCopied) {
            val formatter: DateFormat = SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.getDefault())
            LoggerHolder.log(
                4,
                LogTag.DEFAULT.name,
                "install module ${metaData.name} apk for debug, compiled at ${formatter.format(Date(debugApkFile.lastModified()))}",
                null,
                "DynamicModuleInstaller.kt",
                "install",
                74
            )
            // The toast is launched on a MainScope coroutine so it is shown on the main thread,
            // whatever thread install runs on.
            MainScope().launch {
                SystemToast.createToast(context, "Module [${metaData.name}] updated").show()
            }
        }
    }

    fun setListener(listener: ModuleInstallListener) {
        this.listener = listener
    }

    /**
     * 当系统OTA或者版本有更新时，需要清除原来的优化过的dex文件，重新走安装流程
     */
    private fun deleteOatFileIfNeeded(
        dst: File,
        versionChanged: Boolean,
        useApkFile: Boolean
    ) {
        // When no apk is installed yet there is nothing optimized to clear.
        if (!dst.exists()) {
            return
        }

        // 系统OTA版本更新时，需要删除对应的oat文件
        val prefs = PreferenceManager.getDefaultSharedPreferences(AppGlobals.application)
        // For example, a module named "chat" on the installFromApk path uses the key
        // "module_opt_dir_chattrue"; HandlerListener.saveOatPath writes keys of the same shape.
        val optDirKey = "module_opt_dir_${metaData.name}$useApkFile"
        val osKey = "system_fingerprint"

        val optDirPath = prefs.getString(optDirKey, null)
        // An empty string stands in when no fingerprint has been stored yet.
        val lastSysOta = prefs.getString(osKey, "")
        // The directory is cleared when a path was stored and OemCompat.isSystemOta reports a
        // change from the saved fingerprint, or when the module version changed.
        if ((optDirPath != null && OemCompat.isSystemOta(lastSysOta)) || versionChanged) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "OEM or version changed , versionChanged $versionChanged",
                null,
                "DynamicModuleInstaller.kt",
                "deleteOatFileIfNeeded",
                108
            )
            // Even with versionChanged true, the method returns here if no directory path was ever
            // stored.
            val optDir = File(optDirPath ?: return)
            if (optDir.exists()) {
                FileUtil2.clearDirectory(optDir)
            }
        }
    }

    /**
     * 从内置apk进行安装
     */
    private fun copyFeatureFromAssets(
        context: Context,
        packageName: String,
        dstFeature: File,
        versionChanged: Boolean
    ) {
        // An unchanged module whose apk is already in place is not copied again.
        if (!versionChanged && dstFeature.exists()) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "install stop , feature $packageName apk already copy.",
                null,
                "DynamicModuleInstaller.kt",
                "copyFeature",
                156
            )
            return
        }
        val dstFeatureParentDir: File? = dstFeature.parentFile
        if (null != dstFeatureParentDir && !dstFeatureParentDir.exists()) {
            dstFeatureParentDir.mkdirs()
        }
        // For a package name "chat" this opens "features/chat.apk" from the app assets.
        val assetName = "features" + File.separator + packageName + ".apk"
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "install copy $assetName to $dstFeature",
            null,
            "DynamicModuleInstaller.kt",
            "copyFeature",
            163
        )
        val input: InputStream = try {
            context.assets.open(assetName)
        } catch (e: IOException) {
            e.printStackTrace()
            val msg = "install openAssets $assetName failed!"
            LoggerHolder.log(3, LogTag.DEFAULT.name, msg, null, "DynamicModuleInstaller.kt", "copyFeature", 170)
            // A missing asset triggers a rollback before the exception carrying code 12 is thrown.
            FeatureFileManager.rollback(context, packageName, false)
            throw ModuleInstallException(
                12,
                msg, e
            )
        }
        // copyQuietly reports failure by returning false; this path throws code 12 without the
        // rollback done for a failed open.
        if (!FileUtil2.copyQuietly(
                input,
                BufferedOutputStream(FileOutputStream(dstFeature))
            )
        ) {
            val msg = "install copy $assetName to $dstFeature failed!"
            throw ModuleInstallException(
                12,
                msg
            )
        }
    }

    /**
     * copy 文件
     */
    private fun copyFeatureFromFile(
        context: Context,
        srcFile: File,
        dstFile: File,
        versionChanged: Boolean
    ): Boolean {
        if (!versionChanged && dstFile.exists()) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "install feature ${metaData.name} apk already copy.",
                null,
                "DynamicModuleInstaller.kt",
                "copyFeature",
                183
            )

            // Returning true lets the caller go on with extraction against the existing copy.
            return true
        }

        state = 11

        // 检查APK文件
        if (!(AppGlobals.isDebug()) && !FeatureLoader.isDexValid(context, srcFile)) {
            FileUtil2.deleteFileSafely(srcFile)
            FeatureFileManager.rollback(context, metaData.name)
            LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                "install invalid feature apk: $dstFile",
                null,
                "DynamicModuleInstaller.kt",
                "copyFeature",
                193
            )

            return false
        }

        // 创建目标文件夹
        val dstPathParent: File? = dstFile.parentFile
        if (null != dstPathParent && !dstPathParent.exists()) {
            dstPathParent.mkdirs()
        }

        // 拷贝文件
        if (!FileUtil2.copyQuietly(
                FileInputStream(srcFile),
                BufferedOutputStream(FileOutputStream(dstFile))
            )
        ) {
            val msg = "install failed , copy file exception: srcFile = $srcFile , dstFile = $dstFile"

            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                msg,
                null,
                "DynamicModuleInstaller.kt",
                "copyFeature",
                203
            )

            throw ModuleInstallException(
                11,
                msg
            )
        }

        return true
    }

    override fun getState() = state

    private fun extractLibs(
        apkFile: File,
        versionChanged: Boolean,
        useApkFile: Boolean
    ): Boolean {
        val context = AppGlobals.application
        // The selected ABI chooses which lib folder is extracted from the apk.
        val abiStr = ABIUtils.getSelectedAbi() // arm64-v8a等
        val dstDir: File =
            FeatureFileManager.getLibDir(context, metaData.name, useApkFile)
        val libsDir = try {
            // The ABI is asserted non-null, so a null value raises NullPointerException, which the
            // IOException handler below does not catch.
            val libs =
                FeatureLoader.extractLibs(apkFile, abiStr!!, dstDir, versionChanged)
            for (lib in libs) {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "extract lib: ${lib.absolutePath}",
                    null,
                    "DynamicModuleInstaller.kt",
                    "extractLibs",
                    223
                )
            }
            // No libs with versionChanged true rolls back and throws code 13; no libs with
            // versionChanged false falls through, and the method returns false.
            if (libs.isEmpty() && versionChanged) {
                FeatureFileManager.rollback(
                    AppGlobals.application,
                    metaData.name
                )
                val msg =
                    "install libs is empty apk = $apkFile , abiStr = $abiStr, dstDir $dstDir , force = $useApkFile, libsDir = $libs"
                throw ModuleInstallException(
                    13,
                    msg
                )
            }
            libs
        } catch (e: IOException) {
            LoggerHolder.log(
                4,
                LogTag.DEFAULT.name,
                "install extract native libs failed for module ${metaData.name}",
                e,
                "DynamicModuleInstaller.kt",
                "extractLibs",
                231
            )
            // IO failures during extraction are wrapped as code 13 with the cause attached.
            throw ModuleInstallException(
                13,
                "install failed , extractLibs occur exception: ${e.message}",
                e
            )

        }
        // True only when at least one lib was extracted.
        return libsDir.isNotEmpty()
    }

    private fun extractAssets(
        context: Context,
        apkFile: File,
        versionChanged: Boolean,
        useApkFile: Boolean
    ): Boolean {
        val start = System.nanoTime()

        val moduleDir: File = getModuleDir(context, useApkFile)

        val successful = try {
            // use closes the zip even when copying throws.
            ZipFile(apkFile).use { apk ->
                val assetsPath = moduleDir.canonicalPath
                // For a module id "m1" the prefix is "assets/modules/m1/", and each requested name
                // is looked up under it.
                val moduleAssetPath =
                    "assets${File.separator}modules${File.separator}${metaData.id}${File.separator}"

                // The lambda returns null for a name with no zip entry, and the result of
                // copyModuleAsset becomes the return value of this method.
                copyModuleAsset(assetsPath, versionChanged) { name ->
                    val entry =
                        apk.getEntry("$moduleAssetPath$name") ?: return@copyModuleAsset null
                    apk.getInputStream(entry)
                }
            }
        } catch (e: Exception) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "install extract asset failed",
                e,
                "DynamicModuleInstaller.kt",
                "extractAssets",
                255
            )

            FeatureFileManager.rollback(context, metaData.name)

            throw ModuleInstallException(
                14,
                "install failed , extractLibs occur exception: ${e.message}",
                e
            )
        }
        val costTimes = System.nanoTime() - start
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "install extract module manifest: $costTimes ns",
            null,
            "DynamicModuleInstaller.kt",
            "extractAssets",
            259
        )
        return successful
    }

    private fun installInternal(
        apkFile: File,
        versionChanged: Boolean,
        useApkFile: Boolean
    ) {
        val context: Context = AppGlobals.application
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "install module , ready to install feature apk: $apkFile",
            null,
            "DynamicModuleInstaller.kt",
            "installInternal",
            135
        )

        // 拷贝so库
        state = 13
        // extractLibs returns false only when no libs exist and the version is unchanged;
        // returning here also skips assets and the version update.
        if (!extractLibs(apkFile, versionChanged, useApkFile)) {
            LoggerHolder.log(
                4,
                LogTag.DEFAULT.name,
                "install module abort because extract libs failed.",
                null,
                "DynamicModuleInstaller.kt",
                "installInternal",
                139
            )

            return
        }

        // 拷贝 Assets
        state = 14
        // A false result from asset extraction is only logged; the version update below still
        // runs.
        if (!extractAssets(context, apkFile, versionChanged, useApkFile)) {
            LoggerHolder.log(
                4,
                LogTag.DEFAULT.name,
                "install module abort because extract assets failed.",
                null,
                "DynamicModuleInstaller.kt",
                "installInternal",
                145
            )
        }

        // Reached only when lib extraction neither threw nor returned false, so the version is
        // recorded after the files are in place.
        if (versionChanged) {
            updateModuleVersion()
        }
    }

    private fun runDexOpt(
        oatPath: String,
        useApkFile: Boolean
    ) {
        // Dex optimization runs only below Android O; on newer releases this method does nothing.
        if (!OemCompat.isBelowAndroidO()) {
            return
        }
        val dexoptTask = Dex2OatTask(
            metaData.name,
            oatPath,
            useApkFile,
            listener
        )
        // run() is called directly on the calling thread.
        dexoptTask.run()
    }

}
