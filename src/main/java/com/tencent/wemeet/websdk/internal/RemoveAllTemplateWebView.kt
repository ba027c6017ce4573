/*
 * Singleton callable that calls refresh, with no arguments, on a CaptionSentence.
 */
package com.tencent.wemeet.websdk.internal

internal object RemoveAllTemplateWebView : Function1<CaptionSentence, Unit> {
    override fun invoke(aidl: CaptionSentence) {
        aidl.refresh()
    }
}
