package com.tencent.wemeet.websdk.internal

/**
 * Only the id is forwarded, to goBack.
 */
internal class UnregisterDownloadListenerCall(private val id: Long) : (TmWebKitSession2) -> Unit {
    override fun invoke(callAidlSafely: TmWebKitSession2) {
        callAidlSafely.goBack(id)
    }
}
