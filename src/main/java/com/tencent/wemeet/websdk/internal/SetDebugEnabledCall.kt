/*
 * When invoked, calls setVisible on the given CaptionSentence with the stored id and enabled flag.
 */
package com.tencent.wemeet.websdk.internal

internal class SetDebugEnabledCall(private val id: Long, private val enabled: Boolean) : (CaptionSentence) -> Unit {
    override fun invoke(callAidlSafely: CaptionSentence) {
        callAidlSafely.setVisible(id, enabled)
    }
}
