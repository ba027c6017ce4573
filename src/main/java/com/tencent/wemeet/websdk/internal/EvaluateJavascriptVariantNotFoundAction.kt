/*
 * Answers an evaluateJavascript request with no matching session by logging an error and replying
 * with "result" set to false.
 */
package com.tencent.wemeet.websdk.internal

import android.os.Bundle
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal object EvaluateJavascriptVariantNotFoundAction : (TmCallback) -> Unit {
    override fun invoke(callAidlSafely: TmCallback) {
        // level 6 is the error level
        LoggerHolder.log(6, LogTag.DEFAULT.name, "evaluateJavascript.callback, session not found",
                null, "TmWebKitSession.kt", "invoke", 167)
        // A new Bundle is built on every call, so replies never share state.
        val outBundle = Bundle()
        outBundle.putBoolean("result", false)
        callAidlSafely.onCallback(outBundle)
    }
}
