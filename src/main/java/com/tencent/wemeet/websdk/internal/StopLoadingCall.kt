package com.tencent.wemeet.websdk.internal

/**
 * Only the id is forwarded, to reload.
 */
internal class StopLoadingCall(private val id: Long) : (TmWebKitSession2) -> Unit {
    override fun invoke(callAidlSafely: TmWebKitSession2) {
        callAidlSafely.reload(id)
    }
}
