/*
 * Installs a module's fixed pair of asset files into a per-module directory and records the
 * installed version in the app's default shared preferences. Subclasses implement install and
 * getState, and the protected helpers give them the pieces they need. needsUpdate and
 * updateModuleVersion read and write the same per-module preference key, so the value one stores
 * is what the other compares against. copyModuleAsset writes each asset to a temp file in the
 * target directory and then renames it into place. On failure it deletes the temp file and
 * rethrows as ModuleInstallException.
 */
package com.tencent.wemeet.sdk.module

import android.content.Context
import androidx.preference.PreferenceManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.StorageUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

abstract class ModuleInstaller(val metaData: ModuleInfo) {

    /** 模块存储的首选项存储KEY */
    private val versionKey = metaData.name + "_" + "module_version"

    /** 需要安装的模块资源名称 */
    private val assetNames: List<String> = listOf("manifest.json", "module.res")

    /** UserPreference存储 */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(AppGlobals.getApplication())

    /** 获取模块的安装路径 */
    protected fun getModuleDir(context: Context, isDebug: Boolean): File {
        // isDebug only chooses which of two numeric values is passed to the directory lookup
        // together with the module id.
        return AppDirManager.getModuleDir(context, metaData.id, if (isDebug) 9 else 8)
    }

    /**
     * 释放模块资源文件
     * @param dstPath 待释放文件的目标存储目录
     * @param forceUpdate 是否覆盖更新
     * @param converter 根据文件名获取待安装文件的输入流
     */
    protected fun copyModuleAsset(
        dstPath: String,
        forceUpdate: Boolean,
        converter: (fileName: String) -> InputStream?
    ): Boolean {
        val installRoot = File(dstPath)
        if (!installRoot.exists()) {
            installRoot.mkdirs()
        }
        for (assetName in assetNames) {
            val targetFile = File(installRoot, assetName)
            // Without forceUpdate an existing target file is kept as is, even if it came from an
            // older version.
            if (!forceUpdate && targetFile.exists()) {
                LogTag.DEFAULT.info("install module[${metaData.name}] asset already exist ==> $assetName")
                continue
            }
            // A null stream means this asset is not in the source, so it is skipped rather than
            // failing, and the method can still return true with fewer files installed.
            val input = converter(assetName)
            if (input == null) {
                LogTag.DEFAULT.info("install source input not found, skip item ==> $assetName")
                continue
            }
            // The temp file is created inside the install directory, so the later rename stays
            // within that directory.
            val tempFile = File.createTempFile("tmp-$assetName", "", installRoot)

            try {
                try {
                    // A false result from copyQuietly and a failed rename both count as errors,
                    // and because of short-circuiting no rename is tried when the copy fails.
                    if (!StorageUtils.copyQuietly(input, BufferedOutputStream(tempFile.outputStream())) ||
                            !tempFile.renameTo(targetFile)
                    ) {
                        val error =
                            "install Module[${metaData.name}] assets >> rename failed from ${tempFile.absolutePath} to ${targetFile.absolutePath}"
                        LogTag.DEFAULT.error(error)
                        throw ModuleInstallException(14, error)
                    }
                } catch (ioe: IOException) {
                    LogTag.DEFAULT.error(
                        "install Module[${metaData.name}] assets >> failed to extract asset " +
                                assetName, ioe
                    )
                    // IOExceptions are wrapped with the same code as rename failures, so callers
                    // only have to handle ModuleInstallException.
                    throw ModuleInstallException(
                        14,
                        "extract assets failed, exception: ${ioe.message}", ioe
                    )
                }
            } catch (e: Throwable) {
                // 安装失败时清理临时文件
                StorageUtils.deleteRecursively(tempFile)
                // The delete is best-effort, so the original error is rethrown even when the
                // temp file could not be removed.
                if (tempFile.exists()) {
                    LogTag.DEFAULT.error("install Failed to delete temp file: $tempFile")
                }
                // Rethrowing ends the loop, so assets after the failing one are not attempted and
                // assets already renamed into place stay installed.
                throw e
            }
        }
        if (assetNames.isEmpty()) {
            LogTag.DEFAULT.error("install Failed to delete asset file: assetsList is empty!")
            return false
        }
        return true
    }

    /** 安装模块 */
    abstract fun install()

    /** 当前安装阶段 */
    abstract fun getState(): Int

    /** 是否需要更新 */
    protected fun needsUpdate(): Boolean {
        // This is true when no version has been stored yet and whenever the stored string differs
        // at all, so a downgrade also counts as needing an update.
        return preferences.getString(versionKey, null) != metaData.version
    }

    /**  更新版本 */
    protected fun updateModuleVersion() {
        // commit writes synchronously and reports success, and a failure is only logged, so
        // needsUpdate will keep returning true until a later write succeeds.
        if (!preferences.edit().putString(versionKey, metaData.version).commit()) {
            LogTag.DEFAULT.error("update module version code to ${metaData.version} failed.")
        }
    }

    companion object
}
