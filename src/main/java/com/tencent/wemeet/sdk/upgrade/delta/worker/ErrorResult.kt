/*
 * Marks a worker step as failed, carrying the PatchResult that explains why.
 */
package com.tencent.wemeet.sdk.upgrade.delta.worker

import com.tencent.wemeet.sdk.upgrade.delta.PatchResult

class ErrorResult(error: PatchResult) : WorkerResult(false, false, error)
