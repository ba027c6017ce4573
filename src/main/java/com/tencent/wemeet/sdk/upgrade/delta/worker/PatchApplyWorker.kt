/*
 * Rebuilds the new APK from the old APK and the diff with ApkPatch, working inside a delta_upgrade
 * folder under the app cache. It clears leftover temp files, then creates a fresh scratch file and
 * a fresh output file there. It sizes the memory cache and thread count from the device, and
 * deletes the scratch file after patching. On success the temp output is renamed to outNewFile; a
 * nonzero return code or a failed rename gives error 9.
 */
package com.tencent.wemeet.sdk.upgrade.delta.worker

import android.app.ActivityManager
import android.content.Context
import com.tencent.wemeet.sdk.ApkPatch
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.upgrade.delta.PatchParam
import com.tencent.wemeet.sdk.upgrade.delta.PatchResult
import com.tencent.wemeet.sdk.util.StorageUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import java.io.File

internal class PatchApplyWorker : Worker {
    override fun getName(): String = "PatchApply"

    private companion object {
        /**
         * Matches the names produced by the two createTempFile calls in doAction, which put a
         * random part between these prefixes and suffixes, so leftovers from earlier runs are
         * found.
         */
        private fun isTempPatchFile(file: File, name: String): Boolean {
            return (name.startsWith("uncompress") && name.endsWith(".apkdata"))
                    || (name.startsWith(".tmp_patch") && name.endsWith(".apk"))
        }

        private fun getOrCreateDeltaDir(context: Context): File {
            // externalCacheDir can be null, in which case the internal cache is used.
            val deltaDir = File(context.externalCacheDir ?: context.cacheDir, "delta_upgrade")
            if (!deltaDir.exists()) {
                deltaDir.mkdir()
            }
            return deltaDir
        }
    }

    override fun doAction(patchParam: PatchParam): WorkerResult {
        /**
         * 1. 删掉delta目录（{externalCacheDir}/delta_upgrade/）下以前的临时文件
         * 2. 创建临时文件 uncompress[随机数].apkdata 和 .tmp_patch[随机数].apk
         * 3. 合成增量包，内存缓存最多200M，指定使用的线程数和文件路径
         * 4. 返回结果后，把uncompress文件删掉
         * 5. 合成成功时，重命名patch文件到patchParam.outNewFile指定的路径下面；失败时删掉patch文件
         */
        val deltaDir = getOrCreateDeltaDir(AppGlobals.application)

        // listFiles returns null if the folder can't be listed, and then nothing is removed.
        deltaDir.listFiles(::isTempPatchFile)?.forEach {
            LogTag.DEFAULT.d { "remove tmp file: $it" }
            it.delete()
        }

        val uncompressFile = File.createTempFile("uncompress", ".apkdata", deltaDir)
        val tmpPatchFile = File.createTempFile(".tmp_patch", ".apk", deltaDir)

        val sysManager = AppGlobals.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        sysManager.getMemoryInfo(info)
        // Half the free memory, capped at 200 MB: with 300 MB free it is 150 MB, and with 1 GB
        // free it stays at 200 MB.
        val memoryCacheSize = minOf(info.availMem / 2, 200L * 1024L * 1024L)
        // 留出2个核心，至少使用1个线程
        val threadNum = maxOf(Runtime.getRuntime().availableProcessors() - 2, 1)
        LogTag.DEFAULT.d { String.format("memoryCacheSize: %.2fMB, threadNum: $threadNum", memoryCacheSize / 1024.0f / 1024.0f) }
        val ret = ApkPatch.patch(
            patchParam.oldFile,
            patchParam.diffFile,
            tmpPatchFile.absolutePath,
            memoryCacheSize,
            uncompressFile.absolutePath,
            threadNum,
        )
        StorageUtils.deleteRecursively(uncompressFile)
        if (ret == 0) {
            // renameTo signals failure by returning false rather than throwing, so its result is
            // checked here.
            if (!tmpPatchFile.renameTo(File(patchParam.outNewFile))) {
                // failed
                return ErrorResult(PatchResult(9, "failed rename ${tmpPatchFile.absolutePath} to ${patchParam.outNewFile}"))
            }
            return ContinueResult()
        } else {
            StorageUtils.deleteRecursively(tmpPatchFile)
            return ErrorResult(PatchResult(9, "patch failed, err=$ret"))
        }
    }
}
