/*
 * Forwards an id, script and content length to session.loadRequest with a null callback argument;
 * the companion object is a separate action that calls onCallback(null) on a given TmCallback.
 */
package com.tencent.wemeet.websdk.internal

class EvaluateJavascriptAction(
    private val id: Long,
    private val script: String,
    private val contentLength: Int
) : (CaptionSentence) -> Unit {
    override fun invoke(session: CaptionSentence) {
        session.loadRequest(id, script, contentLength, null)
    }

    internal companion object : (TmCallback) -> Unit {
        override fun invoke(callAidlSafely: TmCallback) {
            callAidlSafely.onCallback(null)

        }
    }
}
