/*
 * Common outcome of a worker step: whether it succeeded, whether patching is complete, and an
 * optional error result.
 */
package com.tencent.wemeet.sdk.upgrade.delta.worker

import com.tencent.wemeet.sdk.upgrade.delta.PatchResult

abstract class WorkerResult(
    val succeeded: Boolean,
    val finished: Boolean,
    val patchResult: PatchResult? = null
)
