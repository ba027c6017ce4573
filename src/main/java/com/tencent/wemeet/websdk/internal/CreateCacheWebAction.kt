/*
 * Stateless singleton that calls destroy() on each session it is given.
 */
package com.tencent.wemeet.websdk.internal

object CreateCacheWebAction : (CaptionSentence) -> Unit {
    override fun invoke(session: CaptionSentence) {
        session.destroy()
    }
}
