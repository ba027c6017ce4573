/*
 * Validates patch inputs before patching and tells the caller whether to stop, continue or skip
 * ahead. Checks run in a fixed order: a non-empty expected MD5, an already-correct output file,
 * the old file, the diff file, and finally the output's parent directory. The first failing check
 * returns an ErrorResult, and passing every check returns a plain ContinueResult.
 */
package com.tencent.wemeet.sdk.upgrade.delta.worker

import com.tencent.wemeet.sdk.upgrade.delta.PatchParam
import com.tencent.wemeet.sdk.upgrade.delta.PatchResult
import com.tencent.wemeet.sdk.util.DigestUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

class ValidParamWorker : Worker {
    override fun getName(): String = "ValidParam"
    override fun doAction(patchParam: PatchParam): WorkerResult {
        if (patchParam.newApkMd5.isEmpty()) {
            return ErrorResult(PatchResult(8, "empty md5"))
        }

        // An existing output whose MD5 equals newApkMd5 ends validation as finished. This happens
        // before the inputs are checked, so a completed patch still passes even if the old or diff
        // file is gone.
        if (File(patchParam.outNewFile).let { it.exists()
                    && DigestUtil.digestFile("MD5", it) == patchParam.newApkMd5}) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "patch already finished. path: ${patchParam.outNewFile}",
                null, "ValidParamWorker.kt", "doAction", 19
            )
            return ContinueResult(true)
        }

        if (!File(patchParam.oldFile).exists()) {
            return ErrorResult(PatchResult(8, "old apk not exists"))
        }

        if (!File(patchParam.diffFile).exists()) {
            return ErrorResult(
                PatchResult(
                    8, "patch file not exists: ${patchParam.diffFile}"
                )
            )
        }

        if (!createParentDir(patchParam.outNewFile)) {
            return ErrorResult(PatchResult(7, "fail to create dir"))
        }

        return ContinueResult()
    }

    private fun createParentDir(filePath: String): Boolean {
        // Returns false when the path has no parent, as with a bare name like "new.apk", or when
        // mkdirs fails. exists() is checked first because mkdirs returns false for a directory
        // that already exists.
        return File(filePath).parentFile.let { it != null && (it.exists() || it.mkdirs()) }
    }
}
