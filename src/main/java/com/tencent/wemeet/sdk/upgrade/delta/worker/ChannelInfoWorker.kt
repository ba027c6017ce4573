/*
 * Copies the channel information read from the old APK into the freshly patched APK and checks it
 * by reading it back. With no channel info the step passes straight through. If a validator
 * rejects the info, the step passes only when the output already matches the expected MD5, and
 * otherwise returns error 15. A failed write gives error 10, and a read-back mismatch gives error
 * 11.
 */
package com.tencent.wemeet.sdk.upgrade.delta.worker

import android.util.Log
import channelreader.ApkChannelReader
import channelwriter.ApkChannelWriter
import com.tencent.wemeet.sdk.upgrade.delta.PatchParam
import com.tencent.wemeet.sdk.upgrade.delta.PatchResult
import com.tencent.wemeet.sdk.util.DigestUtil
import java.io.File

internal class ChannelInfoWorker : Worker {
    override fun getName(): String = "ChannelInfo"

    override fun doAction(patchParam: PatchParam): WorkerResult {
        // 读取旧APK的渠道信息
        val currentChannelInfo = ApkChannelReader.readChannelInfo(File(patchParam.oldFile))
        PatchTask.TAG.d { "currentChannelInfo $currentChannelInfo" }
        if (currentChannelInfo.isNullOrEmpty()) {
            // 渠道信息为空时，直接继续后续操作
            return ContinueResult()
        }

        val channelValidator = UpgradeValidators.channelInfoValidator()
        if (channelValidator != null && !channelValidator(currentChannelInfo)) {
            PatchTask.TAG.w { "bad channel info, try continue as default channel: $currentChannelInfo" }
            // The rejected info is not written, so the patched file is accepted as the
            // default-channel APK only if its digest equals newApkMd5.
            if (DigestUtil.digestFile("MD5", File(patchParam.outNewFile)) == patchParam.newApkMd5) {
                return ContinueResult()
            }
            return ErrorResult(PatchResult(15, "bad channel info"))
        }

        try {
            ApkChannelWriter.writeChannelInfo(File(patchParam.outNewFile), currentChannelInfo, true)
        } catch (error: Throwable) {
            PatchTask.TAG.e { "writeChannelInfoFail:${Log.getStackTraceString(error)}" }
            return ErrorResult(PatchResult(10, "write channel fail"))
        }

        // Reading the output back and comparing it confirms that the written channel info actually
        // landed in the file.
        if (ApkChannelReader.readChannelInfo(File(patchParam.outNewFile)) == currentChannelInfo) {
            return ContinueResult()
        }
        return ErrorResult(PatchResult(11, "valid channel fail"))
    }
}
