/*
 * Captures an id and two flags, fromCache and isTemplate, and passes them in that order to
 * host.setEnabled.
 */
package com.tencent.wemeet.websdk.internal

class OnWebViewCreated(private val id: Long, private val fromCache: Boolean, private val isTemplate: Boolean) :
        (ITmWebKitHost) -> Unit {

    override fun invoke(host: ITmWebKitHost) {
        host.setEnabled(id, fromCache, isTemplate)
    }
}
