/*
 * Stateless singleton that calls release() on each session it is given.
 */
package com.tencent.wemeet.websdk.internal

object ClearCacheWebAction : (CaptionSentence) -> Unit {
    override fun invoke(session: CaptionSentence) {
        session.release()
    }
}
