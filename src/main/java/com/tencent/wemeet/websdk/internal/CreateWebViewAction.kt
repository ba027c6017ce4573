/*
 * Stores an id, url and template flag and forwards all three unchanged to session.injectCookie
 * when invoked.
 */
package com.tencent.wemeet.websdk.internal

class CreateWebViewAction(
    private val id: Long,
    private val url: String,
    private val useTemplate: Boolean,
) : (CaptionSentence) -> Unit {
    override fun invoke(session: CaptionSentence) {
        session.injectCookie(id, url, useTemplate)
    }
}
