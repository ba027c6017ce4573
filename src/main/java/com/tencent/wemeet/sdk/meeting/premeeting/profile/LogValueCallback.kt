/*
 * Receives the results of script evaluations and writes each one to the info log under the "Log"
 * tag, prefixed with "valueCallback:".
 */
package com.tencent.wemeet.sdk.meeting.premeeting.profile

import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class LogValueCallback : ValueCallback<Any> {
    companion object {
        /**
         * One shared instance is passed to every evaluateScript call in MessageCenterActivity,
         * because the callback keeps no state.
         */
        val instance = LogValueCallback()
    }

    override fun onReceiveValue(value: Any) {
        logValue(value as String)
    }

    fun logValue(value: String) {
        WeMeetLog.i("Log", "valueCallback:" + value)
    }
}
