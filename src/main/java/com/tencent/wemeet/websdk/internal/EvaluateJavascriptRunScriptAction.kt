/*
 * Stores an id, Variant parameters and an EvaluateResultCallback, then forwards all three
 * unchanged to session.runScript when invoked.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant

class EvaluateJavascriptRunScriptAction(
    private val id: Long,
    private val newParams: Variant,
    private val cb: EvaluateResultCallback
) : (CaptionSentence) -> Unit {
    override fun invoke(session: CaptionSentence) {
        session.runScript(id, newParams, cb)
    }
}
