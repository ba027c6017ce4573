/*
 * Does nothing when built; when invoked, calls setFocusable on the given CaptionSentence with the
 * stored id and flag.
 */
package com.tencent.wemeet.websdk.internal

internal class SetJavaScriptEnabledCall(private val id: Long, private val enabled: Boolean) : (CaptionSentence) -> Unit {
    override fun invoke(callAidlSafely: CaptionSentence) {
        callAidlSafely.setFocusable(id, enabled)
    }
}
