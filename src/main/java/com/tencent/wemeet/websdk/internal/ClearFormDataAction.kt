/*
 * Stores an id and passes it to session.cancelTimer when invoked.
 */
package com.tencent.wemeet.websdk.internal

class ClearFormDataAction(
    private val id: Long
) : (CaptionSentence) -> Unit {
    override fun invoke(session: CaptionSentence) {
        session.cancelTimer(id)
    }
}
