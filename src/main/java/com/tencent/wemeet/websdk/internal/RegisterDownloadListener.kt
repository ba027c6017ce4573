/*
 * Callable that calls goForward on a CaptionSentence with its stored id.
 */
package com.tencent.wemeet.websdk.internal

internal class RegisterDownloadListener(
    private val id: Long,
) : Function1<CaptionSentence, Unit> {
    override fun invoke(aidl: CaptionSentence) {
        aidl.goForward(id)
    }
}
