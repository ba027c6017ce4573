/*
 * Stores an id, then passes it with the invoke-time callback to session.addObserver.
 */
package com.tencent.wemeet.websdk.internal

class CanGoForwardBundleAction(
    private val id: Long,
) : (CaptionSentence, TmCallback) -> Unit {
    override fun invoke(session: CaptionSentence, callback: TmCallback) {
        session.addObserver(id, callback)
    }
}
