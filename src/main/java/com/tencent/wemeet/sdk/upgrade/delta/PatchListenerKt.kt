/*
 * Wraps outcome values into a PatchResult and delivers it through onPatchResult, so a caller can
 * report a result in one call.
 */
package com.tencent.wemeet.sdk.upgrade.delta

fun PatchResultListener.sendResult(code: Int, msg: String, deltaSize: Long = 0) {
    onPatchResult(PatchResult(code, msg, deltaSize))
}


fun PatchResultListener.sendResultDetail(
    code: Int,
    msg: String,
    deltaSize: Long = 0,
    fullSize: Long = 0,
    duration: Long,
    remoteDuration: Long = 0
) {
    onPatchResult(PatchResult(code, msg, deltaSize, fullSize, duration, remoteDuration))
}
