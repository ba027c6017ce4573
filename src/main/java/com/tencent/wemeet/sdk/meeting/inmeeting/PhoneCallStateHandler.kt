/*
 * Logs the parameter map given at construction, then forwards that same map to the application
 * view model's handle method.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class PhoneCallStateHandler(
    private val params: Variant.Map
) {

    fun handlePhoneCallState() {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "updatePhoneCallState handle data: $params",
            null,
            "InMeetingActivity.kt",
            "invokeSuspend",
            2935
        )
        // Logging happens first, so the log records the map's contents before handle receives it.
        AppInitializer.applicationVm.handle(
            8,
            params
        )
    }

}
