/*
 * Stores a url and TemplateResultCallback and hands both to session.attachCallback when invoked.
 */
package com.tencent.wemeet.websdk.internal

class CreateTemplateWebViewAction(
    private val url: String,
    private val cb: TemplateResultCallback
) : (CaptionSentence) -> Unit {
    override fun invoke(session: CaptionSentence) {
        session.attachCallback(url, cb)
    }
}
