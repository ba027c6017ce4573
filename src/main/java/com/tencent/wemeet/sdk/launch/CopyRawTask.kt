/*
 * Copies each asset listed by CommunicateCtrl.INSTANCE.getResourceSizes() into the folder from
 * AppDirManager.getDir(context, 5), but only when the stored "app_version" differs from the
 * current version/environment string or a file in that folder is missing or has a different size.
 * run decides whether to copy, then hands one copyEntry call per asset to a fixed thread pool and
 * waits for all of them. The workers share the volatile failure flags and the failed-key list, and
 * run reads them only after the pool has terminated. The result is reported through
 * Statistics.statSticky. "app_version" is written only when no failure was recorded, so a later
 * run that sees the old value copies again.
 */
package com.tencent.wemeet.sdk.launch

import android.app.Application
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.preference.PreferenceManager
import com.tencent.wemeet.ProfileGuidedOpt
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.CommunicateCtrl
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.base.PlatformExt
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.util.FileUtil2
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * 拷贝raw目录文件
 */
class CopyRawTask(name: String = "CopyRawTask") : LaunchTask(name) {

    companion object

    /**
     * Starts true. Any worker failure, or an interrupt while waiting for the pool, sets it false,
     * and that blocks the "app_version" update.
     */
    @Volatile
    private var copySucceeded = true

    /**
     * Set when copyQuietly returns false or the copy throws. It is reported as copy_api_fail.
     */
    @Volatile
    private var copyApiFailed = false

    /**
     * Set when the copy call succeeded but the target file is not there afterwards.
     */
    @Volatile
    private var fileNotExistAfterCopy = false

    /**
     * Can only be set when size verification is switched on in preferences.
     */
    @Volatile
    private var fileSizeNotEqualAfterCopy = false

    /**
     * Keys of failed assets. Pool threads add to it concurrently, and its toString() goes into the
     * report.
     */
    @Volatile
    private var failedCopyList = CopyOnWriteArrayList<String>()


    /**
     * Holds "app_version", the "android_copy_raw_file_size_verify" switch and "last_odex_size".
     */
    private val defaultSP: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppGlobals.application)

    /**
     * 拷贝单个文件
     */
    private fun copyEntry(
        targetFolder : File,
        sizeEntry: Map.Entry<String, Number>,
        context: Application,
        backVersionSize: Boolean
    ) {
        // Runs on a pool thread. Every failure adds the key to failedCopyList and clears
        // copySucceeded, then returns without throwing, so one bad asset does not stop the others.
        // The asset is opened by its full key, while the target path drops the key's first
        // segment.
        try {
            // 拼接目标路径：去掉 raw/ 前缀
            val relativePath =
                sizeEntry.key.substringAfter(File.separatorChar)
            // For example, "raw/a/b.json" becomes targetFolder/a/b.json. A key with no separator
            // keeps its whole name.
            val targetFile = File(targetFolder, relativePath)

            val parent = targetFile.parentFile
            if (parent != null) {
                // Several workers may reach this for the same parent. The result of mkdirs is not
                // checked; if the folder is still missing, FileOutputStream throws and the catch
                // below records the failure.
                if (!parent.exists()) {
                    LoggerHolder.d(LogTag.DEFAULT, "create dir ${parent.absolutePath}")
                    parent.mkdirs()
                }
            }
            LoggerHolder.d(
                LogTag.DEFAULT,
                "threadId ${Thread.currentThread()} start copy file : ${sizeEntry.key}"
            )

            // FileOutputStream truncates any existing target, so a stale copy is overwritten.
            val copy = FileUtil2.copyQuietly(
                BufferedInputStream(context.assets.open(sizeEntry.key)),
                BufferedOutputStream(FileOutputStream(targetFile))
            )
            if (!copy) {
                failedCopyList.add(sizeEntry.key)
                copySucceeded = false
                copyApiFailed = true
                return
            }
            // 拷贝结束校验文件是否存在
            if (!targetFile.exists()) {
                failedCopyList.add(sizeEntry.key)
                copySucceeded = false
                fileNotExistAfterCopy = true
                return
            }

            // Compares the copied length with the packaged size. This happens only when the
            // preference (default true) asks for it.
            if (backVersionSize) {
                if (targetFile.length() != sizeEntry.value.toLong()) {
                    failedCopyList.add(sizeEntry.key)
                    copySucceeded = false
                    fileSizeNotEqualAfterCopy = true
                    return
                }
            }
            LoggerHolder.d(
                LogTag.DEFAULT,
                "threadId ${Thread.currentThread()} finish copy file : ${sizeEntry.key}"
            )
        } catch (e : Exception) {
            // 异常
            failedCopyList.add(sizeEntry.key)
            // An asset that cannot be opened, or a target that cannot be created, ends up here and
            // is counted as an API failure.
            copySucceeded = false
            copyApiFailed = true
            LoggerHolder.i(
                LogTag.DEFAULT,
                "threadId ${Thread.currentThread()} ${failedCopyList}",
                e
            )
        }
    }

    /**
     * Turns each flag into "1" or "0" for the statistics map.
     */
    private fun toFlag(flag: Boolean) = if (flag) "1" else "0"


    override fun run() {
        recordOatFileSize()

        val context = AppGlobals.application

        // Defaults to "" when nothing is stored, so the first launch never matches buildVersion
        // and always copies.
        val lastBuildVersion = defaultSP.getString(
            "app_version",
            ""
        )
        val buildVersion = "${PlatformExt.getAppVersion()}_${BuildFlags.buildEnvironment}"
        val backVersionSize =
            defaultSP.getBoolean("android_copy_raw_file_size_verify", true)
        // 获取拷贝目标目录
        val copyRawFileTargetFolder = AppDirManager.getDir(context, 5)

        // Short-circuits: the per-file check in checkRawFiles runs only when the versions match.
        if (lastBuildVersion != buildVersion || !checkRawFiles(copyRawFileTargetFolder)) {
            LoggerHolder.d(
                LogTag.DEFAULT,
                "copy raw files, backVersionSize = $backVersionSize，targetFolder=${copyRawFileTargetFolder.absolutePath}"
            )
            if (!copyRawFileTargetFolder.exists()) {
                copyRawFileTargetFolder.mkdirs()
            }

            // 使用线程池进行复制
            val procNum = Runtime.getRuntime().availableProcessors().coerceAtLeast(2)
            // Uses at least two threads, even on a single-core device.
            val threadPool = Executors.newFixedThreadPool(procNum)

            // 以文件 size 作为校验条件
            val resourceSize = CommunicateCtrl.INSTANCE.getResourceSizes()
                .filter {
                    // Skips keys under "raw/.DS_Store" and keys with no dot. For example,
                    // "raw/a.json" is kept and "raw/fonts" is dropped.
                    !it.key.startsWith("raw/.DS_Store") && it.key.split(".").size >= 2
                } // filter .DS_Store and folder
            for (sizeEntry in resourceSize) {
                threadPool.execute {
                    copyEntry(
                        copyRawFileTargetFolder,
                        sizeEntry,
                        context,
                        backVersionSize
                    )
                }
            }

            // 确保所有任务执行完毕后才继续
            threadPool.shutdown()
            try {
                // The wait is effectively unbounded (2147483647 ms, about 24.9 days). It must
                // finish before the flags are read. An interrupt counts as a failure, so the
                // version is not saved.
                threadPool.awaitTermination(Int.MAX_VALUE.toLong(), TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                copySucceeded = false
                LoggerHolder.e(LogTag.DEFAULT, throwable = e)
            }

            // 上报拷贝结果
            Statistics.statSticky(
                "android_startup_assets_copy",
                mapOf(
                    "is_update" to toFlag((TextUtils.isEmpty(lastBuildVersion))),
                    "copy_result" to toFlag(copySucceeded),
                    "copy_api_fail" to toFlag(copyApiFailed),
                    "file_not_exist_after_copy" to toFlag(fileNotExistAfterCopy),
                    "file_size_not_eq_after_copy" to toFlag(fileSizeNotEqualAfterCopy),
                    "file_failed_copy_list" to failedCopyList.toString()
                )
            )

            // commit() writes synchronously and returns whether it succeeded, which lets the
            // failure be logged.
            if (copySucceeded) {
                val refreshNewVersionCode =
                    defaultSP.edit().putString("app_version", buildVersion)
                        .commit()
                if (!refreshNewVersionCode) {
                    LoggerHolder.i(LogTag.DEFAULT, "refresh version_code failed")
                }
            } else {
                // copySucceeded = false时，输出异常log
                LoggerHolder.e(LogTag.DEFAULT, "copy failed")
            }
        }


    }

    /**
     * Returns false on the first missing or size-mismatched file and true when every listed file
     * matches; an empty list also gives true. It always checks size, whatever the verify
     * preference says.
     */
    private fun checkRawFiles(targetFolder: File): Boolean {
        // 过滤掉raw/.DS_Store文件和目录
        val resourceSize = CommunicateCtrl.INSTANCE.getResourceSizes()
            .filter {
                !it.key.startsWith("raw/.DS_Store") && it.key.split(".")
                    .size >= 2
            }

        for (sizeEntry in resourceSize) {
            try {
                // 拼接目标路径：去掉 raw/ 前缀
                val relativePath =
                    sizeEntry.key.substringAfter(File.separatorChar)
                val targetFile = File(targetFolder, relativePath)
                // 需存在 && size与打包时候相同
                if (!targetFile.exists() || targetFile.length() != sizeEntry.value
                        .toLong()
                ) {
                    return false
                }
            } catch (e: Exception) {
                LoggerHolder.e(LogTag.DEFAULT, throwable = e)
                return false
            }
        }
        return true
    }

    /**
     * Reads the profile-guided-optimization status and stores it as "last_odex_size" with apply(),
     * which does not wait for the disk write.
     */
    private fun recordOatFileSize() {
        val oatFileSize : Long = ProfileGuidedOpt.instance.queryStatus()
        logInfo("[PGO] oatFileSize=$oatFileSize")
        defaultSP.edit().putLong("last_odex_size", oatFileSize).apply()
    }
}
