/*
 * Compares the MD5 of a given file with an expected digest and stops the patch chain with code 12
 * when they differ.
 */
package com.tencent.wemeet.sdk.upgrade.delta.worker

import com.tencent.wemeet.sdk.upgrade.delta.PatchParam
import com.tencent.wemeet.sdk.upgrade.delta.PatchResult
import com.tencent.wemeet.sdk.util.DigestUtil
import java.io.File

internal class CheckMd5Worker(private val input: String, private val expectMd5: String) : Worker {
    override fun getName(): String = "CheckMD5"

    override fun doAction(patchParam: PatchParam): WorkerResult {
        val fileMd5 = DigestUtil.digestFile("MD5", File(input))

        PatchTask.TAG.d { "fileMd5: $fileMd5 expect: $expectMd5, file: $input" }
        // This is plain string equality, so the expected digest must match DigestUtil's output
        // character for character, including letter case.
        return if (fileMd5 == expectMd5) {
            ContinueResult()
        } else {
            ErrorResult(PatchResult(12, "apk md5 not match"))
        }
    }
}
