package com.tencent.wemeet.websdk.internal

/**
 * Always answers with a null bundle, so receivers must accept null.
 */
internal object EvaluateJavascriptAction : (TmCallback) -> Unit {
    override fun invoke(callAidlSafely: TmCallback) {
        callAidlSafely.onCallback(null)

    }
}
