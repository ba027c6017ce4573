/*
 * Adapts TmCallback.Stub to a ValueCallback that accepts Boolean or a supertype, passing the
 * bundle's "result" flag, or false when the key is missing.
 */
package com.tencent.wemeet.websdk.internal

import android.os.Bundle
import com.tencent.smtt.sdk.ValueCallback

class EvaluateResultCallback(private val callback: ValueCallback<in Boolean>): TmCallback.Stub() {
    override fun onCallback(bundle: Bundle) {
        val result = bundle.getBoolean("result", false)
        callback.onReceiveValue(result)
    }
}
