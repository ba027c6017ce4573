/*
 * Runs the delta-upgrade steps in a fixed order (parameter check, volume check, patch apply,
 * channel copy and MD5 check), all on the IO dispatcher under a 60-second timeout. A worker that
 * fails has its PatchResult returned at once, and one that reports finished ends the run early as
 * a success. Exceptions become code 4, cancellation between workers gives code 3, a timeout gives
 * code 2, and a full run gives code 0 with the diff and output sizes. The outcome reaches the
 * listener on the main thread unless the caller's scope was cancelled.
 */
package com.tencent.wemeet.sdk.upgrade.delta.worker

import android.os.SystemClock
import android.util.Log
import com.tencent.wemeet.sdk.upgrade.delta.PatchResultListener
import com.tencent.wemeet.sdk.upgrade.delta.PatchParam
import com.tencent.wemeet.sdk.upgrade.delta.PatchResult
import com.tencent.wemeet.sdk.upgrade.delta.sendResult
import com.tencent.wemeet.sdk.upgrade.delta.sendResultDetail
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import timing.CostTimer

internal class PatchTask(private val patchParam: PatchParam, private val listener: PatchResultListener) {

    companion object {
        /**
         * Shared with the workers, which log under the same tag.
         */
        val TAG = LogTag("PatchTask")
    }

    private val timeoutMillis = 60 * 1000L
    /**
     * Order matters: ChannelInfoWorker and CheckMd5Worker work on outNewFile, which
     * PatchApplyWorker creates.
     */
    private val workers = listOf<Worker>(
        ValidParamWorker(),
        CheckVolumeWorker(),
        PatchApplyWorker(),
        ChannelInfoWorker(),
        CheckMd5Worker(patchParam.outNewFile, patchParam.newApkMd5),
    )

    suspend fun doPatch() {
        TAG.d { "patch params: $patchParam" }

        withContext(Dispatchers.IO) {
            val startTime = SystemClock.elapsedRealtime()
            val result = withTimeoutOrNull<PatchResult>(timeoutMillis) {
                for (worker in workers) {
                    TAG.d { "Worker[${worker.name}] start..." }
                    val workerStartTimestamp = SystemClock.elapsedRealtime()
                    try {
                        val result = worker.doAction(patchParam)
                        if (!result.succeeded) {
                            // A failed worker must carry a patchResult, and that result stops the
                            // whole run.
                            return@withTimeoutOrNull result.patchResult!!
                        }

                        if (result.finished) {
                            TAG.d { "Worker[${worker.name}] finished, cost: ${CostTimer.elapsedSince(workerStartTimestamp)} ms" }
                            if (!isActive) {
                                TAG.d { "patch task is canceled" }
                                return@withTimeoutOrNull PatchResult(3, "canceled")
                            }
                            TAG.d { "patch task is ended early" }
                            break // worker 提前结束整个流程，跳过剩余的 worker
                        }
                    } catch (error: Throwable) {
                        val errMsg = Log.getStackTraceString(error)
                        LoggerHolder.log(3, TAG.name, null, error, "PatchTask.kt", "invokeSuspend", 56)
                        return@withTimeoutOrNull PatchResult(4, errMsg)
                    }
                    TAG.d { "Worker[${worker.name}] finished, cost: ${CostTimer.elapsedSince(workerStartTimestamp)} ms" }
                    // isActive turns false once the timeout fires or the caller cancels, so the
                    // run stops between workers with code 3.
                    if (!isActive) {
                        TAG.d { "patch task is canceled" }
                        return@withTimeoutOrNull PatchResult(3, "canceled")
                    }
                }

                val outputFile = patchParam.outNewFile
                val deltaSize = File(patchParam.diffFile).length()
                val fullSize = File(outputFile).length()
                // This point is reached after the last worker or after an early finish, so both
                // count as success.
                return@withTimeoutOrNull PatchResult(0, outputFile, deltaSize, fullSize)
            }

            TAG.d { "end of doPatch" }
            // When the outer coroutine was cancelled, no result is delivered to the listener.
            if (!isActive) {
                return@withContext
            }

            withContext(Dispatchers.Main) {
                // null means the 60-second limit passed before the block returned.
                if (result == null) {
                    listener.sendResult(2, "timeout")
                } else {
                    listener.sendResultDetail(
                        result.code,
                        result.data,
                        result.deltaSize,
                        result.fullSize,
                        CostTimer.elapsedSince(startTime)
                    )
                }
            }
        }
    }
}
