/*
 * Refuses to patch, with code 1, unless free internal storage is larger than a rough estimate of
 * what the merge needs.
 */
package com.tencent.wemeet.sdk.upgrade.delta.worker

import com.tencent.wemeet.sdk.upgrade.delta.PatchParam
import com.tencent.wemeet.sdk.upgrade.delta.PatchResult
import com.tencent.wemeet.sdk.util.StorageUtils
import java.io.File

internal class CheckVolumeWorker : Worker {
    override fun getName(): String = "CheckVolume"

    override fun doAction(patchParam: PatchParam): WorkerResult {
        // The estimate is twice the old APK plus the diff: a 100 MB APK and a 20 MB diff need more
        // than 240 MB free. A missing file counts as length 0.
        val estimatedSize = (File(patchParam.oldFile).length() + File(patchParam.diffFile).length()) * 2
        val internalSize = StorageUtils.getAvailableInternalMemorySize()

        PatchTask.TAG.d { "estimated:$estimatedSize  internal:$internalSize" }

        return if (StorageUtils.getAvailableInternalMemorySize() > estimatedSize) {
            ContinueResult()
        } else {
            ErrorResult(PatchResult(1, "disk space not enough"))
        }
    }
}
