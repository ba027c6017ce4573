/*
 * Makes the same loadRequest call as EvaluateJavascriptAction, but passes the TmCallback given at
 * invoke time instead of null.
 */
package com.tencent.wemeet.websdk.internal

class EvaluateJavascriptCallbackAction(
    private val id: Long,
    private val script: String,
    private val contentLength: Int
) : (CaptionSentence, TmCallback) -> Unit {
    override fun invoke(session: CaptionSentence, callback: TmCallback) {
        session.loadRequest(id, script, contentLength, callback)
    }
}
