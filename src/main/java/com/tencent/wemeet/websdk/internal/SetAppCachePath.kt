/*
 * Callable that passes its stored id and path string to setOrigin on a CaptionSentence.
 */
package com.tencent.wemeet.websdk.internal

internal class SetAppCachePath(private val id: Long, private val path: String) :
    Function1<CaptionSentence, Unit> {
    override fun invoke(aidl: CaptionSentence) {
        aidl.setOrigin(id, path)
    }
}
