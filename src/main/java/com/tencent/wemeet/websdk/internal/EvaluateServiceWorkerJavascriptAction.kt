/*
 * Passes the stored script string to session.setUserAgent when invoked with a session.
 */
package com.tencent.wemeet.websdk.internal

class EvaluateServiceWorkerJavascriptAction(
    private val script: String
) : (CaptionSentence) -> Unit {
    override fun invoke(session: CaptionSentence) {
        session.setUserAgent(script)
    }
}
