/*
 * Calls close on the host with the stored id each time it is invoked.
 */
package com.tencent.wemeet.websdk.internal

internal class DestroyTmWebViewSessionAction(private val id: Long): (ITmWebKitHost) -> Unit {
    override fun invoke(callAidlSafely: ITmWebKitHost) {
        callAidlSafely.close(id)
    }
}
