/*
 * Stores an id and passes it to session.startTimer when invoked.
 */
package com.tencent.wemeet.websdk.internal

class ClearViewAction(
    private val id: Long
) : (CaptionSentence) -> Unit {
    override fun invoke(session: CaptionSentence) {
        session.startTimer(id)
    }
}
