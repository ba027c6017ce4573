/*
 * Stores an id and interface name and forwards both unchanged to session.setHtml when invoked.
 */
package com.tencent.wemeet.websdk.internal

class AddJavascriptInterfaceAction(
    private val id: Long,
    private val interfaceName: String
) : (CaptionSentence) -> Unit {
    override fun invoke(session: CaptionSentence) {
        session.setHtml(id, interfaceName)
    }
}
