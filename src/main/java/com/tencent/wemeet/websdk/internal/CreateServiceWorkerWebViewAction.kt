/*
 * Stateless singleton that calls pause() on each session it is given.
 */
package com.tencent.wemeet.websdk.internal

object CreateServiceWorkerWebViewAction : (CaptionSentence) -> Unit {
    override fun invoke(session: CaptionSentence) {
        session.pause()
    }
}
