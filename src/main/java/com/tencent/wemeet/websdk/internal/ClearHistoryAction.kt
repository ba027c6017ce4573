/*
 * Stores an id and passes it to session.stopTimer when invoked.
 */
package com.tencent.wemeet.websdk.internal

class ClearHistoryAction(
    private val id: Long
) : (CaptionSentence) -> Unit {
    override fun invoke(session: CaptionSentence) {
        session.stopTimer(id)
    }
}
