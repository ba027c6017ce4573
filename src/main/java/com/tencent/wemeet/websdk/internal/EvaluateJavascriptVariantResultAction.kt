/*
 * Packs the stored outcome under "result" in a new Bundle and sends it to the callback.
 */
package com.tencent.wemeet.websdk.internal

import android.os.Bundle

internal class EvaluateJavascriptVariantResultAction(private val result: Boolean?): (TmCallback) -> Unit {
    override fun invoke(callAidlSafely: TmCallback) {
        val outBundle = Bundle()
        // A null result throws NullPointerException here, before onCallback is reached.
        outBundle.putBoolean("result", result!!)
        callAidlSafely.onCallback(outBundle)
    }
}
