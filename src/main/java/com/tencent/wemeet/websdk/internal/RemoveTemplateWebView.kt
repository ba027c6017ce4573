/*
 * Callable that calls navigate with its stored url on a CaptionSentence.
 */
package com.tencent.wemeet.websdk.internal

internal class RemoveTemplateWebView(private val url: String) : Function1<CaptionSentence, Unit> {
    override fun invoke(aidl: CaptionSentence) {
        aidl.navigate(url)
    }
}
