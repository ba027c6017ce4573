/*
 * Callable that calls show on a CaptionSentence with its stored id.
 */
package com.tencent.wemeet.websdk.internal

internal class ReleaseWebView(private val id: Long) : Function1<CaptionSentence, Unit> {
    override fun invoke(aidl: CaptionSentence) {
        aidl.show(id)
    }
}
