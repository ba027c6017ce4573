/*
 * Adapts TmCallback.Stub to a ValueCallback by passing on the bundle's "result" boolean, or false
 * when that key is missing.
 */
package com.tencent.wemeet.websdk.internal

import android.os.Bundle
import com.tencent.smtt.sdk.ValueCallback

class TemplateResultCallback(private val callback: ValueCallback<Boolean>) : TmCallback.Stub() {
    override fun onCallback(bundle: Bundle) {
        val result = bundle.getBoolean("result", false)
        callback.onReceiveValue(result)
    }
}
