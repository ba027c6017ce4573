package com.tencent.wemeet.websdk.internal

object AddToCachePoolAction : (CaptionSentence) -> Unit {
    /**
     * Stateless singleton; calls stop() (the add-to-cache-pool call) on whatever session it is given.
     */
    override fun invoke(session: CaptionSentence) {
        session.stop()
    }
}
