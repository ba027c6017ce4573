/*
 * Logs the value returned by the web view after the token update script runs, using the docs list
 * activity's tag and printing null as is.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.util.Log
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
internal object TokenUpdateValueCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        value.logValue()
    }

    private fun String?.logValue() {
        Log.d(DocsListWebViewActivity.TAG, "valueCallback:$this")
    }
}
