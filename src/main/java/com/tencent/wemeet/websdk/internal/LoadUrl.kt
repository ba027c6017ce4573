/*
 * Callable that passes its stored id and url string to setTitle on a CaptionSentence.
 */
package com.tencent.wemeet.websdk.internal

internal class LoadUrl(private val id: Long, private val url: String) :
    Function1<CaptionSentence, Unit> {
    override fun invoke(aidl: CaptionSentence) {
        aidl.setTitle(id, url)
    }
}
