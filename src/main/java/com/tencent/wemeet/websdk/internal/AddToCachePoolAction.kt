package com.tencent.wemeet.websdk.internal

object AddToCachePoolAction : (CaptionSentence) -> Unit {
    /**
     * Stateless singleton; calls addToCachePool on whatever session it is given.
     */
    override fun invoke(session: CaptionSentence) {
        session.addToCachePool()
    }
}
