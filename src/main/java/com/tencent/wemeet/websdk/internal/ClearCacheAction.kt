/*
 * Stores an id and boolean flag and forwards both to session.setScrollable when invoked.
 */
package com.tencent.wemeet.websdk.internal

class ClearCacheAction(
    private val id: Long,
    private val includeDiskFiles: Boolean,
) : (CaptionSentence) -> Unit {
    override fun invoke(session: CaptionSentence) {
        session.setScrollable(id, includeDiskFiles)
    }
}
