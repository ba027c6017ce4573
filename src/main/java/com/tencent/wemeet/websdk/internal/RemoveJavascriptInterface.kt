/*
 * Callable that passes its stored id and interfaceName string to setUrl on a given
 * CaptionSentence.
 */
package com.tencent.wemeet.websdk.internal

internal class RemoveJavascriptInterface(private val id: Long, private val interfaceName: String) :
    Function1<CaptionSentence, Unit> {
    override fun invoke(aidl: CaptionSentence) {
        aidl.setUrl(id, interfaceName)
    }
}
