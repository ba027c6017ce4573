/*
 * Stores an id, then passes it with the invoke-time callback to session.removeObserver.
 */
package com.tencent.wemeet.websdk.internal

class CanGoBackBundleAction(
    private val id: Long,
) : (CaptionSentence, TmCallback) -> Unit {
    override fun invoke(session: CaptionSentence, callback: TmCallback) {
        session.removeObserver(id, callback)
    }
}
